/*
 * Checks a user's verification info on a background thread for UserInfoPresenter. run sends a
 * queryVerification command with userId, verifyCode, modifyCode and a fixed modifyType of "1". It
 * parses the reply into BaseResponseBean, passes it to handleResult and then posts 110. Codes 100
 * and 101 open and close every run, with 102 for a failed request and 104 for any other exception.
 */
package com.melritix.ct_trip.my.utils;

import com.melritix.ct_trip.net.HttpRequester;
import com.melritix.ct_trip.utils.BaseResponseBean;

import org.json.JSONObject;

/**
 * 查询校验信息
 */
 class QueryVerificationTask extends Thread {
    private final String userId;
    private final String verifyCode;
    private final String modifyCode;
    final UserInfoPresenter presenter;

    /**
     * The two codes arrive as verifyCode, then modifyCode. Both are Strings, so swapped arguments
     * still compile and go out under each other's keys.
     */
    QueryVerificationTask(UserInfoPresenter presenter, String userId, String verifyCode, String modifyCode) {
        this.presenter=presenter;
        this.userId = userId;
        this.verifyCode=verifyCode;
        this.modifyCode=modifyCode;
    }

    @Override
    public void run() {
        // send start message to view
        presenter.handler.sendEmptyMessage(100);
        try {
            JSONObject jsonParams = new JSONObject();
            JSONObject jsonContent = new JSONObject();
            jsonParams.put("userId", userId);
            jsonParams.put("verifyCode", verifyCode);
            // For userId u, verifyCode v and modifyCode m, the body before formatJson holds cmd
            // "queryVerification" and params userId "u", verifyCode "v", modifyCode "m",
            // modifyType "1", plus the two fixed channel fields.
            jsonParams.put("modifyCode", modifyCode);
            jsonParams.put("modifyType", "1");
            jsonParams.put("orderChannel", "163");
            jsonParams.put("orderSourceId", "4033");
            jsonContent.put("cmd", "queryVerification");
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
