/*
 * Wraps one target object and a type code into a Runnable, so many different deferred actions
 * share a single class. Each constructor fixes the code that matches its argument type, and run()
 * casts the target back and performs that action. The work ranges from releasing surfaces and
 * threads, through resetting table-observation state and logging database queries, to calling
 * static helpers of media, chat and reporting classes. The runnable holds no other state, so
 * running it twice repeats the action unless the target guards itself, as SurfaceOutput does.
 */
package app.camera;

import android.content.Context;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.JZMediaAliyun;

import com.aliyun.player.AliPlayer;
import com.luck.picture.lib.PicturePlayAudioActivity;
import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;
import com.netease.nim.demo.chatroom.fragment.ChatRoomListFragment;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nrtc.video.frame.JavaI420Buffer;
import com.netease.nrtc.video.gl.SurfaceTextureHelper;
import com.netease.nrtc.video.render.TextureViewRenderer;
import com.netease.yunxin.report.sdk.ReportManager;
import com.netease.yunxin.report.sdk.report.AbsEventReport;
import com.zentanex.social.video.main.me.settings.report.ReportActivity;

import app.media.ChangeTracker;
import app.media.LoggingDatabase;
import app.media.QueryLogTask;
import app.util.AppUtils;

import messaging.InitCompleteObserver;
import messaging.SdkInitWatcher;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;

public final class DispatchRunnable implements Runnable {
    // selects the action performed by run()
    public final int type;

    public final Object target;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((HandlerThread) target).quitSafely();
                return;
            case 1:
                SurfaceOutput surfaceOutput = (SurfaceOutput) target;
                // The lock and the released flag make this release happen once, even if several
                // runnables for the same output run. The frame reader closes before the surface,
                // and the surface is released before the parent handle closes.
                synchronized (surfaceOutput.lock) {
                    if (!surfaceOutput.released) {
                        surfaceOutput.frameHelper.close();
                        surfaceOutput.surface.release();
                        surfaceOutput.parent.close();
                        surfaceOutput.released = true;
                    }
                }
                return;
            case 2:
                ((Surface) target).release();
                return;
            case 3:
                androidx.profileinstaller.ProfileInstaller.writeProfile((Context) target);
                return;
            case 4:
                ChangeTracker tracker = (ChangeTracker) target;
                // Takes the tracker lock before the observed-tables lock; other code that takes
                // both must use the same order to avoid deadlock.
                synchronized (tracker) {
                    tracker.pendingRefresh = false;
                    ChangeTracker.ObservedTables observedTables = tracker.observedTables;
                    synchronized (observedTables) {
                        // Clears every table's observed flag and sets needsSync under the inner
                        // lock, so readers of observedTables see both changes together.
                        Arrays.fill(observedTables.observed, false);
                        observedTables.needsSync = true;
                    }
                }
                return;
            case 5:
                ((LoggingDatabase) target).queryCallback.onQuery("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
                return;
            case 6:
                QueryLogTask task = (QueryLogTask) target;
                // Forwards the task's stored SQL and arguments unchanged to the query callback.
                task.queryCallback.onQuery(task.sql, task.args);
                return;
            case 7:
                JZMediaAliyun.f((AliPlayer) target);
                return;
            case 8:
                PicturePlayAudioActivity.o((PicturePlayAudioActivity) target);
                return;
            case 9:
                ChatRoomActivity.leaveRoom((ChatRoomActivity) target);
                return;
            case 10:
                ChatRoomListFragment.refresh((ChatRoomListFragment) target);
                return;
            case 11:
                RecentContactsFragment.j((RecentContactsFragment) target);
                return;
            case 12:
                com.netease.nrtc.engine.impl.e_2.z((com.netease.nrtc.engine.impl.e_2) target);
                return;
            case 13:
                com.netease.nrtc.monitor.e_2.b((com.netease.nrtc.monitor.e_2) target);
                return;
            case 14:
                com.netease.nrtc.video.b.d_2.a((com.netease.nrtc.video.b.d_2) target);
                return;
            case 15:
                com.netease.nrtc.video.c.b_2.b((com.netease.nrtc.video.c.b_2) target);
                return;
            case 16:
                JavaI420Buffer.c((ByteBuffer) target);
                return;
            case 17:
                ((SurfaceTextureHelper) target).returnTextureFrame();
                return;
            case 18:
                ((TextureViewRenderer) target).requestLayout();
                return;
            case 19:
                ReportManager.c((ReportManager) target);
                return;
            case 20:
                AbsEventReport.a((AbsEventReport) target);
                return;
            case 21:
                SdkInitWatcher listener = (SdkInitWatcher) target;
                // Registers for the main-process init-complete result only while init is not yet
                // done; the observer wraps this watcher.
                if (!listener.initCompleted) {
                    NIMClient.getService(SdkLifecycleObserver.class).observeMainProcessInitCompleteResult(new InitCompleteObserver(listener), true);
                }
                return;
            default:
                // The default branch serves type 22: it hides the loading state, shows a toast and
                // closes the activity.
                ReportActivity activity = (ReportActivity) target;
                int defaultPosition = ReportActivity.defaultPosition;
                NullChecks.checkParameter(activity, "this$0");
                activity.showLoading(false);
                AppUtils.showToast("举报成功");
                activity.finish();
                return;
        }
    }

    /**
     * Type codes are fixed per constructor argument type, and run() relies on that pairing for its
     * casts.
     */
    public DispatchRunnable(Context target) {
        this.type = 3;
        this.target = target;
    }

    public DispatchRunnable(Surface target) {
        this.type = 2;
        this.target = target;
    }

    public DispatchRunnable(AliPlayer target) {
        this.type = 7;
        this.target = target;
    }

    public DispatchRunnable(PicturePlayAudioActivity target) {
        this.type = 8;
        this.target = target;
    }

    public DispatchRunnable(ChatRoomActivity target) {
        this.type = 9;
        this.target = target;
    }

    public DispatchRunnable(ChatRoomListFragment target) {
        this.type = 10;
        this.target = target;
    }

    public DispatchRunnable(RecentContactsFragment target) {
        this.type = 11;
        this.target = target;
    }

    public DispatchRunnable(com.netease.nrtc.engine.impl.e_2 target) {
        this.type = 12;
        this.target = target;
    }

    public DispatchRunnable(com.netease.nrtc.monitor.e_2 target) {
        this.type = 13;
        this.target = target;
    }

    public DispatchRunnable(com.netease.nrtc.video.b.d_2 target) {
        this.type = 14;
        this.target = target;
    }

    public DispatchRunnable(com.netease.nrtc.video.c.b_2 target) {
        this.type = 15;
        this.target = target;
    }

    public DispatchRunnable(SurfaceTextureHelper target) {
        this.type = 17;
        this.target = target;
    }

    public DispatchRunnable(TextureViewRenderer target) {
        this.type = 18;
        this.target = target;
    }

    public DispatchRunnable(ReportManager target) {
        this.type = 19;
        this.target = target;
    }

    public DispatchRunnable(AbsEventReport target) {
        this.type = 20;
        this.target = target;
    }

    public DispatchRunnable(ReportActivity target) {
        this.type = 22;
        this.target = target;
    }

    public DispatchRunnable(SdkInitWatcher target) {
        this.type = 21;
        this.target = target;
    }

    public DispatchRunnable(ByteBuffer target) {
        this.type = 16;
        this.target = target;
    }
}
