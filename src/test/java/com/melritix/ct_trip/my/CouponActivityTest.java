/*
 * Checks that an activation code is accepted only once and that each activation adds to the coupon
 * count.
 */
package com.melritix.ct_trip.my;

import com.melritix.ct_trip.R;

import org.junit.Test;

public class CouponActivityTest extends ScreenTest {

    @Test
    public void codeIsAcceptedOnceAndCounts() throws Exception {
        LoginActivity login = login("traveler", "trip2026", "Coupons: 1");
        CouponActivity activity = open(login, R.id.coupon, CouponActivity.class);
        type(activity, R.id.active_code, "TRIP-A");
        click(activity, R.id.active_coupon, "Coupon activated");
        click(activity, R.id.active_coupon, "Unknown or used code");
        type(activity, R.id.active_code, "TRIP-B");
        click(activity, R.id.active_coupon, "Coupon activated");
        // Logs in again on the first screen: 1 seeded coupon plus TRIP-A and TRIP-B gives 3.
        click(login, R.id.login, "Coupons: 3");
    }
}
