/*
 * Entry screen that logs in with the typed user, password and captcha, and opens the user info and
 * coupon screens. Its status handler chains a second request: when code 103 arrives and
 * Constant.userId is set, it asks for the account count, and code 134 then shows that count from
 * presenter.result.
 */
package com.melritix.ct_trip.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.melritix.ct_trip.R;
import com.melritix.ct_trip.my.bean.ResponseGetAccInfoCountBean;
import com.melritix.ct_trip.my.utils.LoginPresenter;
import com.melritix.ct_trip.utils.Constant;

/**
 * 登入: the app's start. After a login that the server accepts, it shows the account count.
 */
public class LoginActivity extends StatusActivity<LoginPresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        presenter = new LoginPresenter(this, handler);
        findViewById(R.id.login).setOnClickListener(
                v -> presenter.login(text(R.id.user), text(R.id.password), text(R.id.captcha)));
        findViewById(R.id.user_info).setOnClickListener(
                v -> startActivity(new Intent(this, UserInfoActivity.class)));
        findViewById(R.id.coupon).setOnClickListener(
                v -> startActivity(new Intent(this, CouponActivity.class)));
    }

    @Override
    void onResult(int what, TextView status) {
        // Constant.userId is static, so a user id kept from an earlier accepted login also passes
        // this check.
        if (what == 103 && Constant.userId != null) {
            presenter.getAccInfoCount(null);
        } else if (what == 134) {
            // presenter.result must hold a ResponseGetAccInfoCountBean when 134 arrives, or the
            // cast throws.
            status.setText(getString(R.string.account_count,
                    ((ResponseGetAccInfoCountBean) presenter.result).count));
        }
    }
}
