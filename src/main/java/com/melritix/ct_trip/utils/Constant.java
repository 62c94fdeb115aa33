package com.melritix.ct_trip.utils;

/**
 * 全局常量
 */
public class Constant {
    /** The logged-in user's id; null until a login is accepted. */
    public static String userId;
}
