/*
 * Logs a user in on a background thread for LoginPresenter. run sends a login command carrying the
 * typed user string, password and captcha along with the static Constant.userId. It parses the
 * reply into ResponseLoginBean, hands it to handleResult and then registers for push with
 * PushRegistrar. Codes on presenter.handler frame the work: 100 first, then 103 on success, 102 on
 * a network failure or 104 on any other exception, each followed by 101.
 */
package com.melritix.ct_trip.my.utils;

import android.util.Log;

import com.melritix.ct_trip.my.bean.ResponseLoginBean;
import com.melritix.ct_trip.net.HttpRequester;
import com.melritix.ct_trip.push.core.PushRegistrar;
import com.melritix.ct_trip.utils.Constant;

import org.json.JSONObject;

/**
 * 登入
 */
 class LoginTask extends Thread{

    private final String userStr;
    private final String captcha;
    private final String password;
    final LoginPresenter presenter;

    LoginTask(LoginPresenter presenter, String userStr, String password, String captcha) {
        this.presenter=presenter;
        this.userStr = userStr;
        this.password = password;
        this.captcha = captcha;
    }

    @Override
    public void run() {
        // send start message to view
        presenter.handler.sendEmptyMessage(100);
        try {
            JSONObject jsonParams = new JSONObject();
            JSONObject jsonContent = new JSONObject();
            jsonParams.put("userId", Constant.userId);
            jsonParams.put("userStr", userStr);
            jsonParams.put("password", password);
            jsonParams.put("captcha", captcha);
            jsonParams.put("orderChannel", "163");
            jsonParams.put("orderSourceId", "4033");
            jsonContent.put("cmd", "login");
            jsonContent.put("params", jsonParams);
            // get resource from server
            String requestStr = presenter.formatJson(jsonContent.toString());
            String resultStr;
            try {
                HttpRequester requester=HttpRequester.get(presenter.context);
                resultStr = requester.post("https://app.busline.example/mobile/mainRequest.htm", requestStr);
                Log.d("tripdebug", resultStr);
            } catch (Exception e) {
                // send network error meesage to view
                presenter.handler.sendEmptyMessage(102);
                // send end message to view
                presenter.handler.sendEmptyMessage(101);
                return;
            }
            // A null or empty response string makes Gson return null, and that null is what
            // handleResult then receives.
            ResponseLoginBean result = presenter.getGson().fromJson(resultStr,
                    ResponseLoginBean.class);
            // Push registration runs only after handleResult returns. If registration throws, the
            // handled result stays in place, but the view gets 104 and 101 instead of 103.
            presenter.handleResult(result);
            // 注册推送
            PushRegistrar.register(presenter.context);
            // send end message to view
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
