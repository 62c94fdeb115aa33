/*
 * Account count reply; the count stays text and is shown as given.
 */
package com.melritix.ct_trip.my.bean;

import com.melritix.ct_trip.utils.BaseResponseBean;

/**
 * 账户统计结果
 */
public class ResponseGetAccInfoCountBean extends BaseResponseBean {
    public String count;
}
