/*
 * Loads a user's profile on a background thread for UserInfoPresenter. run sends a queryUserInfo
 * command with only the userId and the fixed channel fields, parses the reply into
 * ResponseMyMemberInfoBean, passes it to handleResult and then posts 113. The view gets 100 first
 * and 101 last on every path, with 102 when the request throws and 104 for any other exception.
 */
package com.melritix.ct_trip.my.utils;

import android.util.Log;

import com.melritix.ct_trip.my.bean.ResponseMyMemberInfoBean;
import com.melritix.ct_trip.net.HttpRequester;

import org.json.JSONObject;

/**
 * 查询用户信息
 */
class QueryUserInfoTask extends Thread {
    private final String userId;
    final UserInfoPresenter presenter;

    QueryUserInfoTask(UserInfoPresenter presenter, String userId) {
        this.presenter=presenter;
        this.userId = userId;
    }

    @Override
    public void run() {
        // send start message to view
        presenter.handler.sendEmptyMessage(100);
        try {
            JSONObject jsonParams = new JSONObject();
            JSONObject jsonContent = new JSONObject();
            // The userId sent is the one passed to the constructor, not Constant.userId as the
            // login and account-count tasks use.
            jsonParams.put("userId", userId);
            jsonParams.put("orderChannel", "163");
            jsonParams.put("orderSourceId", "4033");
            jsonContent.put("cmd", "queryUserInfo");
            jsonContent.put("params", jsonParams);
            // get resource from server
            String requestStr = presenter.formatJson(jsonContent.toString());
            String resultStr;
            try {
                HttpRequester requester= HttpRequester.get(presenter.context);
                resultStr = requester.post("https://app.busline.example/mobile/mainRequest.htm", requestStr);
                Log.d("tripdebug",resultStr);
            } catch (Exception e) {
                // send network error meesage to view
                presenter.handler.sendEmptyMessage(102);
                // send end message to view
                presenter.handler.sendEmptyMessage(101);
                return;
            }
            ResponseMyMemberInfoBean result = presenter.getGson().fromJson(resultStr, ResponseMyMemberInfoBean.class);
            presenter.handleResult(result);
            // 113 is posted only after handleResult returns, so the parsed profile has been handed
            // over before the view reacts, and the trailing 101 queues behind it.
            presenter.handler.sendEmptyMessage(113);
            presenter.handler.sendEmptyMessage(101);
        } catch (Exception e) {
            // send server execute error to view
            presenter.handler.sendEmptyMessage(104);
            // send end message to view
            presenter.handler.sendEmptyMessage(101);
        }
    }
}
