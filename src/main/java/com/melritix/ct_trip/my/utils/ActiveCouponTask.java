/*
 * Activates a coupon code for a user on a background thread and reports to CouponPresenter. run
 * posts 100 first, then builds an activeCoupon command from the constructor's userId and
 * activeCode. It posts that command through HttpRequester, parses the reply as a BaseResponseBean
 * and passes it to handleResult before posting 103. After the start code, every path ends with
 * 101, whether it follows 103, a network failure (102) or any other exception (104), so the view
 * can close its progress state in one place.
 */
package com.melritix.ct_trip.my.utils;

import com.google.gson.Gson;
import com.melritix.ct_trip.net.HttpRequester;
import com.melritix.ct_trip.utils.BaseResponseBean;

import org.json.JSONObject;

/**
 * 激活优惠活动
 */
class ActiveCouponTask extends Thread{

    private final String userId;
    private final String activeCode;
    final CouponPresenter presenter;

    ActiveCouponTask(CouponPresenter presenter,String userId, String activeCode) {
        this.presenter=presenter;
        this.userId = userId;
        this.activeCode = activeCode;
    }

    @Override
    public void run() {
        // send start message to view
        try {
            presenter.handler.sendEmptyMessage(100);
            JSONObject jsonParams = new JSONObject();
            JSONObject jsonContent = new JSONObject();
            jsonParams.put("userId", userId);
            jsonParams.put("activeCode",activeCode);
            jsonParams.put("orderChannel", "163");
            jsonParams.put("orderSourceId", "4033");
            jsonContent.put("cmd", "activeCoupon");
            jsonContent.put("params", jsonParams);
            // get resource from server
            String requestStr = presenter.formatJson(jsonContent.toString());
            String resultStr;
            try {
                HttpRequester requester=HttpRequester.get(presenter.context);
                resultStr = requester.post("https://app.busline.example/mobile/mainRequest.htm", requestStr);
            } catch (Exception e) {
                // send network error meesage to view
                presenter.handler.sendEmptyMessage(102);
                // send end message to view
                presenter.handler.sendEmptyMessage(101);
                return;
            }
            // A fresh Gson is built here instead of using presenter.getGson() as the other tasks
            // do, so whatever configuration the presenter's instance carries does not apply to
            // this parse.
            BaseResponseBean result = new Gson().fromJson(resultStr,
                    BaseResponseBean.class);
            presenter.handleResult(result);
            presenter.handler.sendEmptyMessage(103);
            presenter.handler.sendEmptyMessage(101);
        } catch (Exception e) {
            // send server execute error to view
            presenter.handler.sendEmptyMessage(104);
            // send end message to view
            presenter.handler.sendEmptyMessage(101);
        }
    }
}
