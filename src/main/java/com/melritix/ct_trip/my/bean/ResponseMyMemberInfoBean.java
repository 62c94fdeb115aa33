/*
 * User info reply; UserInfoActivity shows all four fields in the status, in declaration order.
 */
package com.melritix.ct_trip.my.bean;

import com.melritix.ct_trip.utils.BaseResponseBean;

/**
 * 用户信息
 */
public class ResponseMyMemberInfoBean extends BaseResponseBean {
    public String name;
    public String nickName;
    public String cardName;
    public String cardCode;
}
