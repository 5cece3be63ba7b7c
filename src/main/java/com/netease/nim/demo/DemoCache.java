package com.netease.nim.demo;

/** The IM account of the user logged in to the IM service, or null. */
public class DemoCache {
    private static String account;

    public static String getUserId() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
