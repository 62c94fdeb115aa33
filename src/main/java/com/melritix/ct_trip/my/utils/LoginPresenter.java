/*
 * Starts a new task for each login or count request. A login reply handled here becomes result,
 * and its userId becomes Constant.userId only on code "0".
 */
package com.melritix.ct_trip.my.utils;

import android.content.Context;
import android.os.Handler;

import com.melritix.ct_trip.my.bean.ResponseLoginBean;
import com.melritix.ct_trip.utils.Constant;

/**
 * 登入界面的presenter
 */
public class LoginPresenter extends BasePresenter {

    public LoginPresenter(Context context, Handler handler) {
        super(context, handler);
    }

    public void login(String userStr, String password, String captcha) {
        new LoginTask(this, userStr, password, captcha).start();
    }

    public void getAccInfoCount(String cbStatus) {
        new AccInfoCountTask(this, cbStatus).start();
    }

    /**
     * This is an overload, not an override: Java picks it only where the argument's static type is
     * ResponseLoginBean.
     */
    void handleResult(ResponseLoginBean result) {
        this.result = result;
        if ("0".equals(result.code)) {
            Constant.userId = result.userId;
        }
    }
}
