// Stand-in for the NetEase report SDK (com.netease.yunxin.report.sdk), a plain one: events are not uploaded.
package com.netease.yunxin.report.sdk.report;

public class AbsEventReport {
    public static void a(AbsEventReport report) {
    }
}
