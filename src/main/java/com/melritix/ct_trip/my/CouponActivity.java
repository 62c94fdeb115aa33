/*
 * Sends the code typed in active_code, with Constant.userId, to CouponPresenter.activeCoupon on
 * each click; the inherited status handler shows what comes back.
 */
package com.melritix.ct_trip.my;

import android.os.Bundle;

import com.melritix.ct_trip.R;
import com.melritix.ct_trip.my.utils.CouponPresenter;
import com.melritix.ct_trip.utils.Constant;

/**
 * 激活优惠券: activates a coupon for the logged-in user by its activation code.
 */
public class CouponActivity extends StatusActivity<CouponPresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        presenter = new CouponPresenter(this, handler);
        // Constant.userId is read when the button is clicked, not when the screen opens, so a
        // login made after opening is still used.
        findViewById(R.id.active_coupon).setOnClickListener(
                v -> presenter.activeCoupon(Constant.userId, text(R.id.active_code)));
    }
}
