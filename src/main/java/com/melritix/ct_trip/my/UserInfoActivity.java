/*
 * Profile screen that queries the logged-in user's info as soon as it is created and offers five
 * edits, each sending Constant.userId and the typed fields to UserInfoPresenter. Code 113 fills
 * the status with name, nick name, card name and card code from presenter.result. Other codes get
 * only the base screen's handling.
 */
package com.melritix.ct_trip.my;

import android.os.Bundle;
import android.widget.TextView;

import com.melritix.ct_trip.R;
import com.melritix.ct_trip.my.bean.ResponseMyMemberInfoBean;
import com.melritix.ct_trip.my.utils.UserInfoPresenter;
import com.melritix.ct_trip.utils.Constant;

/**
 * 用户信息: the logged-in user's info, name, ID card, password and verification code.
 */
public class UserInfoActivity extends StatusActivity<UserInfoPresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        presenter = new UserInfoPresenter(this, handler);
        findViewById(R.id.modify_nick_name).setOnClickListener(
                v -> presenter.modifyNickName(Constant.userId, text(R.id.nick_name)));
        findViewById(R.id.modify_card).setOnClickListener(
                v -> presenter.modifyCard(Constant.userId, text(R.id.card_name), text(R.id.card_code)));
        // The pwd field is shared: here it is the new password, sent with sure_pwd, while
        // modify_verification sends it as the current password.
        findViewById(R.id.modify_password).setOnClickListener(v -> presenter.modifyPassword(
                Constant.userId, text(R.id.sure_pwd), text(R.id.pwd), text(R.id.pwd_security)));
        findViewById(R.id.query_verification).setOnClickListener(v -> presenter.queryVerification(
                Constant.userId, text(R.id.verify_code), text(R.id.modify_code)));
        findViewById(R.id.modify_verification).setOnClickListener(v -> presenter.modifyVerification(
                Constant.userId, text(R.id.new_code), text(R.id.old_code), text(R.id.pwd), text(R.id.verify_code)));
        // Runs once per creation, so saved changes show only when a new screen is opened.
        presenter.queryUserInfo(Constant.userId);
    }

    @Override
    void onResult(int what, TextView status) {
        if (what == 113) {
            ResponseMyMemberInfoBean info = (ResponseMyMemberInfoBean) presenter.result;
            status.setText(getString(R.string.user_info_shown, info.name, info.nickName, info.cardName, info.cardCode));
        }
    }
}
