/*
 * Wraps one deferred action as a Runnable. Each secondary constructor tags its argument with a
 * type code, and run casts target back and performs the action for that code, from releasing
 * buffers and cancelling futures to UI updates and static helper calls. Running with a code that
 * does not match the target's class throws ClassCastException.
 */
package app.camera

import android.os.Looper
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.common.AppHolder
import scheduling.PendingCall

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.google.common.util.concurrent.ListenableFuture
import com.netease.nim.avchatkit.activity.JzvdStdTikTok
import com.netease.nim.demo.main.activity.CustomNotificationActivity
import com.netease.nim.uikit.business.recent.RecentContactsFragment
import com.netease.nrtc.internal.NEMediaEngine
import com.netease.nrtc.sdk.video.VideoFrame
import com.netease.nrtc.video.gl.SurfaceTextureHelper
import com.netease.nrtc.video.render.TextureViewRenderer
import com.netease.yunxin.report.sdk.ReportManager
import com.netease.yunxin.report.sdk.report.CycleEventReporter

/**
 * Runs one of several deferred actions on [target], chosen by [type].
 */
class TaskRunnable private constructor(
    val type: Int,
    val target: Any
) : Runnable {

    constructor(b: Looper) : this(16, b)

    constructor(b: RecyclerView) : this(5, b)

    constructor(b: JzvdStd) : this(4, b)

    constructor(b: Jzvd.b_2) : this(3, b)

    constructor(b: ListenableFuture<*>) : this(1, b)

    constructor(b: JzvdStdTikTok) : this(7, b)

    constructor(b: CustomNotificationActivity) : this(8, b)

    constructor(b: RecentContactsFragment) : this(9, b)

    constructor(b: NEMediaEngine) : this(10, b)

    constructor(b: com.netease.nrtc.monitor.j_2) : this(11, b)

    constructor(b: VideoFrame.I420Buffer) : this(13, b)

    constructor(b: com.netease.nrtc.video.b.a.a.d_2) : this(12, b)

    constructor(b: SurfaceTextureHelper) : this(14, b)

    constructor(b: TextureViewRenderer) : this(15, b)

    constructor(b: ReportManager) : this(17, b)

    constructor(b: CycleEventReporter) : this(18, b)

    constructor(b: CharSequence) : this(6, b)

    override fun run() {
        when (type) {
            0 -> (target as ImageProxyHolder).release()
            // Passing true lets the cancellation interrupt the task if it is already running.
            1 -> (target as ListenableFuture<*>).cancel(true)
            2 -> (target as PendingCall).apply {
                receiver.deliver(first, second)
            }
            3 -> (target as Jzvd.b_2).apply {
                `this$0`.apply {
                    val position = currentPositionWhenPlaying
                    val duration = this.duration
                    // Progress is position as a percentage of duration, with a zero duration
                    // replaced by 1 to avoid dividing by zero. Position 30000 of 120000 gives 25,
                    // while position 500 with duration 0 gives 50000.
                    onProgress(((100 * position) / (if (0.toLong() == duration) 1L else duration)).toInt(), position, duration)
                }
            }
            4 -> JzvdStd.c(target as JzvdStd)
            // Scrolls to the top and then recomputes span assignments. The cast throws if the
            // RecyclerView uses any other layout manager.
            5 -> (target as RecyclerView).apply {
                scrollToPosition(0)
                (layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()
            }
            // Uses the application context, so the toast does not depend on a live activity.
            6 -> Toast.makeText(AppHolder.application, target as CharSequence, Toast.LENGTH_SHORT).show()
            7 -> JzvdStdTikTok.e(target as JzvdStdTikTok)
            8 -> CustomNotificationActivity.refresh(target as CustomNotificationActivity)
            9 -> RecentContactsFragment.r(target as RecentContactsFragment)
            10 -> NEMediaEngine.b(target as NEMediaEngine)
            11 -> com.netease.nrtc.monitor.j_2.d(target as com.netease.nrtc.monitor.j_2)
            13 -> (target as VideoFrame.I420Buffer).release()
            12 -> com.netease.nrtc.video.b.a.a.d_2.I(target as com.netease.nrtc.video.b.a.a.d_2)
            14 -> SurfaceTextureHelper.f(target as SurfaceTextureHelper)
            15 -> (target as TextureViewRenderer).requestLayout()
            // quit drops messages still queued on the looper instead of running them.
            16 -> (target as Looper).quit()
            // Code 17 goes to ReportManager, and every other code, including 18, is treated as a
            // CycleEventReporter.
            17 -> ReportManager.d(target as ReportManager)
            else -> CycleEventReporter.c(target as CycleEventReporter)
        }
    }
}
