package com.netease.yunxin.report.sdk.report;

import com.netease.nim.demo.session.SessionHelper;
import com.zentanex.social.bat.activity.MatchActivity;

// The match screen's timeout task: the match is made, so the chat with the matched user opens.
public final class MatchTimeoutTask implements Runnable {

    public final MatchActivity activity;

    public MatchTimeoutTask(MatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SessionHelper.startYemiP2PSession(activity, activity.userId);
        activity.finish();
    }
}
