/*
 * Changes a user's login password on a background thread for UserInfoPresenter. run sends a
 * modifyUserPwd command holding userId, pwd, surePwd and pwdSecurity, parses the reply into
 * BaseResponseBean and passes it to handleResult, then posts 103. Message codes bracket the work:
 * 100 before anything else and 101 after every outcome, with 102 for a request failure and 104 for
 * any other exception.
 */
package com.melritix.ct_trip.my.utils;

import com.melritix.ct_trip.net.HttpRequester;
import com.melritix.ct_trip.utils.BaseResponseBean;

import org.json.JSONObject;

/**
 * 修改登录密码
 */
class ModifyPasswordTask extends Thread{
    final UserInfoPresenter presenter;
    private final String userId;
    private final String surePwd;
    private final String pwd;
    private final String pwdSecurity;

    /**
     * @param userId 用户ID
     */
    ModifyPasswordTask(UserInfoPresenter presenter, String userId, String surePwd, String pwd, String pwdSecurity) {
        // Arguments arrive in the order surePwd, pwd, pwdSecurity. All three are Strings, so a
        // caller that swaps them still compiles and sends each value under another key.
        this.presenter=presenter;
        this.userId = userId;
        this.surePwd = surePwd;
        this.pwd = pwd;
        this.pwdSecurity = pwdSecurity;
    }

    @Override
    public void run() {
        // send start message to view
        presenter.handler.sendEmptyMessage(100);
        try {
            JSONObject jsonParams=new JSONObject();
            JSONObject jsonContent=new JSONObject();
            jsonParams.put("userId", userId);
            jsonParams.put("surePwd",surePwd);
            jsonParams.put("pwd",pwd);
            jsonParams.put("pwdSecurity",pwdSecurity);
            jsonParams.put("orderChannel", "163");
            jsonParams.put("orderSourceId", "4033");
            jsonContent.put("cmd", "modifyUserPwd");
            jsonContent.put("params", jsonParams);
            // get resource from server
            String requestStr=presenter.formatJson(jsonContent.toString());
            String resultStr = "";
            // If the post throws, this inner catch reports 102 and returns. That leaves the outer
            // catch's 104 for failures in building the request, parsing the reply or handling the
            // result.
            try {
                HttpRequester httpRequester= HttpRequester.get(presenter.context);
                resultStr= httpRequester.post("https://app.busline.example/mobile/mainRequest.htm", requestStr);
            } catch (Exception e) {
                // send network error meesage to view
                presenter.handler.sendEmptyMessage(102);
                // send end message to view
                presenter.handler.sendEmptyMessage(101);
                return;
            }
            BaseResponseBean result=presenter.getGson().fromJson(resultStr, BaseResponseBean.class);
            presenter.handleResult(result);
            // send end message to view
            presenter.handler.sendEmptyMessage(103);
            presenter.handler.sendEmptyMessage(101);
        }catch (Exception e){
            // send server execute error to view
            presenter.handler.sendEmptyMessage(104);
            // send end message to view
            presenter.handler.sendEmptyMessage(101);
        }
    }
}
