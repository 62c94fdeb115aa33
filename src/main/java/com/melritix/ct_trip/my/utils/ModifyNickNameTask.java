/*
 * Changes a user's nickname on a background thread for UserInfoPresenter. run sends a
 * modifyUserInfo command with the constructor's userId and nickName, parses the reply into
 * BaseResponseBean, gives it to handleResult and then posts 103. The view sees 100 first and 101
 * last on every path, with 102 for a failed request and 104 for any other exception in between.
 */
package com.melritix.ct_trip.my.utils;

import com.melritix.ct_trip.net.HttpRequester;
import com.melritix.ct_trip.utils.BaseResponseBean;

import org.json.JSONObject;

/**
 * 修改昵称
 */
class ModifyNickNameTask  extends Thread {
    final UserInfoPresenter presenter;
    private final String userId;
    private final String nickName;

    ModifyNickNameTask(UserInfoPresenter presenter, String userId,String nickName) {
        this.presenter=presenter;
        this.userId = userId;
        this.nickName = nickName;
    }

    @Override
    public void run() {
        // send start message to view
        presenter.handler.sendEmptyMessage(100);
        try {
            JSONObject jsonParams = new JSONObject();
            JSONObject jsonContent = new JSONObject();
            jsonParams.put("userId", userId);
            // A null nickName is dropped from the params, since JSONObject.put removes a key given
            // null. ModifyCardTask shares the modifyUserInfo command but sends card keys instead.
            jsonParams.put("nickName", nickName);
            jsonParams.put("orderChannel", "163");
            jsonParams.put("orderSourceId", "4033");
            jsonContent.put("cmd", "modifyUserInfo");
            jsonContent.put("params", jsonParams);
            // get resource from server
            String requestStr = presenter.formatJson(jsonContent.toString());
            String resultStr = "";
            try {
                HttpRequester requester= HttpRequester.get(presenter.context);
                resultStr = requester.post("https://app.busline.example/mobile/mainRequest.htm", requestStr);
            } catch (Exception e) {
                // send network error meesage to view
                presenter.handler.sendEmptyMessage(102);
                // send end message to view
                presenter.handler.sendEmptyMessage(101);
                return;
            }
            BaseResponseBean result = presenter.getGson().fromJson(resultStr, BaseResponseBean.class);
            // handleResult runs on this worker thread before 103 is queued, so its work is done by
            // the time the view handles that code.
            presenter.handleResult(result);
            presenter.handler.sendEmptyMessage(103);
            presenter.handler.sendEmptyMessage(101);
        } catch (Exception e) {
            // send server execute error to view
            presenter.handler.sendEmptyMessage(104);
            // send end message to view
            presenter.handler.sendEmptyMessage(101);
        }
    }
}
