// Stand-in for the NetEase report SDK (com.netease.yunxin.report.sdk), a plain one: events are not uploaded.
package com.netease.yunxin.report.sdk;

public class ReportManager {
    public static void c(ReportManager manager) {
    }

    public static void d(ReportManager manager) {
    }
}
