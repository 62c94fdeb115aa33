/*
 * Starts one new ActiveCouponTask per call, handing it this presenter and the user id and code
 * unchanged.
 */
package com.melritix.ct_trip.my.utils;

import android.content.Context;
import android.os.Handler;

/**
 * 优惠券界面的presenter
 */
public class CouponPresenter extends BasePresenter {

    public CouponPresenter(Context context, Handler handler) {
        super(context, handler);
    }

    public void activeCoupon(String userId, String activeCode) {
        new ActiveCouponTask(this, userId, activeCode).start();
    }
}
