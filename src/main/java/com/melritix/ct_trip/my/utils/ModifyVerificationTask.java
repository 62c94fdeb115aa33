/*
 * Changes a user's verification info on a background thread for UserInfoPresenter. run sends a
 * modifyVerificationInfo command with userId, newCode, oldCode, pwd, verifyCode and a fixed
 * modifyType of "1". It parses the reply into BaseResponseBean, passes it to handleResult and then
 * posts 110 rather than the 103 used by the nickname and password tasks. As in those tasks, 100
 * comes first and 101 last on every path, with 102 or 104 on failure.
 */
package com.melritix.ct_trip.my.utils;

import com.melritix.ct_trip.net.HttpRequester;
import com.melritix.ct_trip.utils.BaseResponseBean;

import org.json.JSONObject;

/**
 * 修改校验信息
 */
 class ModifyVerificationTask extends Thread {
    private final String userId;
    private final String newCode;
    private final String oldCode;
    private final String pwd;
    private final String verifyCode;
    final UserInfoPresenter presenter;

    ModifyVerificationTask(UserInfoPresenter presenter, String userId,String newCode,String oldCode,String pwd,String verifyCode) {
        this.presenter=presenter;
        this.userId = userId;
        this.newCode = newCode;
        this.oldCode=oldCode;
        this.pwd=pwd;
        this.verifyCode=verifyCode;
    }

    @Override
    public void run() {
        // send start message to view
        presenter.handler.sendEmptyMessage(100);
        try {
            JSONObject jsonParams = new JSONObject();
            JSONObject jsonContent = new JSONObject();
            jsonParams.put("userId", userId);
            jsonParams.put("newCode", newCode);
            jsonParams.put("oldCode", oldCode);
            // modifyType is always "1" here, the same value QueryVerificationTask sends, so a
            // caller cannot pick another type through this task.
            jsonParams.put("modifyType", "1");
            jsonParams.put("pwd", pwd);
            jsonParams.put("verifyCode", verifyCode);
            jsonParams.put("orderChannel", "163");
            jsonParams.put("orderSourceId", "4033");
            jsonContent.put("cmd", "modifyVerificationInfo");
            jsonContent.put("params", jsonParams);
            // get resource from server
            String requestStr = presenter.formatJson(jsonContent.toString());
            String resultStr = "";
            try {
                HttpRequester requester = HttpRequester.get(presenter.context);
                resultStr = requester.post("https://app.busline.example/mobile/mainRequest.htm", requestStr);
            } catch (Exception e) {
                // send network error meesage to view
                presenter.handler.sendEmptyMessage(102);
                // send end message to view
                presenter.handler.sendEmptyMessage(101);
                return;
            }
            BaseResponseBean result = presenter.getGson().fromJson(resultStr, BaseResponseBean.class);
            presenter.handleResult(result);
            // QueryVerificationTask also uses 110 as its completion code, so a view handling 110
            // cannot tell from the code alone which of the two finished.
            presenter.handler.sendEmptyMessage(110);
            presenter.handler.sendEmptyMessage(101);
        } catch (Exception e) {
            // send server execute error to view
            presenter.handler.sendEmptyMessage(104);
            // send end message to view
            presenter.handler.sendEmptyMessage(101);
        }
    }
}
