/*
 * Turns each user info action into a new task that gets this presenter and the caller's values
 * unchanged, then starts that task. No value is checked or kept here.
 */
package com.melritix.ct_trip.my.utils;

import android.content.Context;
import android.os.Handler;

/**
 * 用户信息界面的presenter
 */
public class UserInfoPresenter extends BasePresenter {

    public UserInfoPresenter(Context context, Handler handler) {
        super(context, handler);
    }

    public void queryUserInfo(String userId) {
        new QueryUserInfoTask(this, userId).start();
    }

    public void modifyNickName(String userId, String nickName) {
        new ModifyNickNameTask(this, userId, nickName).start();
    }

    public void modifyCard(String userId, String cardName, String cardCode) {
        new ModifyCardTask(this, userId, cardName, cardCode).start();
    }

    /**
     * surePwd comes before pwd, matching the order in which UserInfoActivity passes sure_pwd and
     * pwd.
     */
    public void modifyPassword(String userId, String surePwd, String pwd, String pwdSecurity) {
        new ModifyPasswordTask(this, userId, surePwd, pwd, pwdSecurity).start();
    }

    public void queryVerification(String userId, String verifyCode, String modifyCode) {
        new QueryVerificationTask(this, userId, verifyCode, modifyCode).start();
    }

    /**
     * pwd here is the current password, read from the same field that modifyPassword sends as the
     * new one.
     */
    public void modifyVerification(String userId, String newCode, String oldCode, String pwd, String verifyCode) {
        new ModifyVerificationTask(this, userId, newCode, oldCode, pwd, verifyCode).start();
    }
}
