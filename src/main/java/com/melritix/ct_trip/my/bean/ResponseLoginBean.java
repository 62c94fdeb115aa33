/*
 * Login reply; userId becomes Constant.userId when LoginPresenter sees code "0".
 */
package com.melritix.ct_trip.my.bean;

import com.melritix.ct_trip.utils.BaseResponseBean;

/**
 * 登入结果
 */
public class ResponseLoginBean extends BaseResponseBean {
    public String userId;
}
