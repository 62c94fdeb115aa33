/*
 * Fetches account counts on a background thread. run wraps the static Constant.userId and the
 * given cbStatus in a getAccInfoCount command, posts it through HttpRequester, parses the reply
 * into ResponseGetAccInfoCountBean and passes it to LoginPresenter.handleResult. The view learns
 * the outcome only from codes posted to presenter.handler: 102 if the request throws, 104 for any
 * other exception, and 134 once the result is handled. No start or end code (100/101) is sent from
 * this task.
 */
package com.melritix.ct_trip.my.utils;

import android.util.Log;

import com.melritix.ct_trip.my.bean.ResponseGetAccInfoCountBean;
import com.melritix.ct_trip.net.HttpRequester;
import com.melritix.ct_trip.utils.Constant;

import org.json.JSONObject;

/**
 * 获取账户统计接口
 */
class AccInfoCountTask extends Thread{
    final LoginPresenter presenter;
    private final String cbStatus;

    /**
     *
     * @param cbStatus 状态
     */
    AccInfoCountTask(LoginPresenter presenter, String cbStatus) {
        this.presenter=presenter;
        this.cbStatus = cbStatus;
    }



    @Override
    public void run() {
        try{
            JSONObject jsonParams=new JSONObject();
            JSONObject jsonContent=new JSONObject();
            // Constant.userId is read when the thread runs, not when the task is built, so its
            // value at that moment is the one sent to the server.
            jsonParams.put("userId", Constant.userId);
            jsonParams.put("cbStatus",cbStatus);
            jsonParams.put("orderChannel", "163");
            jsonParams.put("orderSourceId", "4033");
            jsonContent.put("cmd", "getAccInfoCount");
            jsonContent.put("params", jsonParams);
            // get resource from server
            String requestStr=presenter.formatJson(jsonContent.toString());
            String resultStr;
            try {
                HttpRequester httpRequester= HttpRequester.get(presenter.context);
                resultStr=httpRequester.post("https://app.busline.example/mobile/mainRequest.htm", requestStr);
                Log.d("tripdebug", "response is :" + resultStr);
            } catch (Exception e) {
                // send network error meesage to view
                presenter.handler.sendEmptyMessage(102);
                return;
            }
            ResponseGetAccInfoCountBean result=presenter.getGson().fromJson(resultStr, ResponseGetAccInfoCountBean.class);
            presenter.handleResult(result);
            presenter.handler.sendEmptyMessage(134);
        }catch (Exception e){
            // send server execute error to view
            presenter.handler.sendEmptyMessage(104);
        }
    }
}
