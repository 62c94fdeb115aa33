package com.melritix.ct_trip.my.utils;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.melritix.ct_trip.utils.BaseResponseBean;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 界面的presenter: its tasks report to the screen's handler and keep their reply in result.
 */
public class BasePresenter {
    final Context context;
    final Handler handler;
    /** The last reply that a task handled. */
    public BaseResponseBean result;

    BasePresenter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * The request body: the command's JSON, form-encoded in the field "json".
     */
    String formatJson(String json) {
        return "json=" + URLEncoder.encode(json, StandardCharsets.UTF_8);
    }

    Gson getGson() {
        return new Gson();
    }

    void handleResult(BaseResponseBean result) {
        this.result = result;
    }
}
