package com.melritix.ct_trip.my.utils;

import com.melritix.ct_trip.net.HttpRequester;
import com.melritix.ct_trip.utils.BaseResponseBean;

import org.json.JSONObject;

/**
 * 修改证件
 */
class ModifyCardTask  extends Thread {
    final UserInfoPresenter presenter;
    private final String userId;
    private final String cardCode;
    private final String cardName;

    /**
     * The argument order is cardName, then cardCode. Both are Strings, so swapped arguments still
     * compile and go out under the wrong keys.
     */
    ModifyCardTask(UserInfoPresenter presenter, String userId,String cardName,String cardCode) {
        this.presenter=presenter;
        this.userId = userId;
        this.cardName=cardName;
        this.cardCode = cardCode;
    }

    @Override
    public void run() {
        // send start message to view
        presenter.handler.sendEmptyMessage(100);
        try {
            JSONObject jsonParams = new JSONObject();
            JSONObject jsonContent = new JSONObject();
            jsonParams.put("userId", userId);
            jsonParams.put("cardName", cardName);
            jsonParams.put("cardCode", cardCode);
            jsonParams.put("orderChannel", "163");
            jsonParams.put("orderSourceId", "4033");
            // This is the same command as ModifyNickNameTask; only the card keys are put here. A
            // null cardName or cardCode drops that key, because JSONObject.put removes null
            // values.
            jsonContent.put("cmd", "modifyUserInfo");
            jsonContent.put("params", jsonParams);
            // get resource from server
            String requestStr = presenter.formatJson(jsonContent.toString());
            String resultStr = "";
            try {
                HttpRequester requester= HttpRequester.get(presenter.context);
                resultStr = requester.post("https://app.busline.example/mobile/mainRequest.htm", requestStr);
            } catch (Exception e) {
                // send network error meesage to view
                presenter.handler.sendEmptyMessage(102);
                // send end message to view
                presenter.handler.sendEmptyMessage(101);
                // resultStr is "" at this point. The return stops that empty string reaching
                // parsing and handleResult after 102 was sent.
                return;
            }
            BaseResponseBean result = presenter.getGson().fromJson(resultStr, BaseResponseBean.class);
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
