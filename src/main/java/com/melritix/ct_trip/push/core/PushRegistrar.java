/*
 * A plain stand-in for the push service's registration: no push service is here, so registering
 * only keeps the logged-in Constant.userId as this device's push alias in the app's
 * SharedPreferences.
 */
package com.melritix.ct_trip.push.core;

import android.content.Context;

import com.melritix.ct_trip.utils.Constant;

public class PushRegistrar {

    public static void register(Context context) {
        context.getSharedPreferences("push", Context.MODE_PRIVATE).edit()
                .putString("alias", Constant.userId).apply();
    }
}
