package com.melritix.ct_trip.utils;

/**
 * 服务器返回的基本结果
 */
public class BaseResponseBean {
    /** "0" when the server accepted the command. */
    public String code;
    public String msg;
}
