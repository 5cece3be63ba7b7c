/*
 * Implements many unrelated callback interfaces in one class. Each secondary constructor pairs its
 * argument with a fixed type code, and each callback casts target back to the class it expects and
 * forwards the call, mostly to a static helper on that class. Methods reached from more than one
 * constructor, such as attachCompleter, apply, onViewTap and transform, branch on type to pick the
 * cast. A callback must only be invoked on an instance built by the matching constructor, or the
 * cast throws ClassCastException. No state is kept beyond the immutable type and target pair.
 */
package app.camera

import android.content.Context
import android.view.Display
import android.view.View
import android.widget.TextView
import androidx.concurrent.futures.CallbackToFutureAdapter

import cameras.CameraRegistry
import contexts.ContextHelper
import functions.Mapper
import picker.TimeSelectedListener
import scheduling.WorkScheduler

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.PictureSelectorPreviewWeChatStyleActivity
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter
import com.luck.picture.lib.adapter.PictureWeChatPreviewGalleryAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnQueryDataResultListener
import com.luck.picture.lib.photoview.OnViewTapListener
import com.netease.nim.demo.chatroom.fragment.OnlinePeopleFragment
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.netease.nrtc.video.gl.SurfaceTextureHelper
import com.zentanex.social.bat.activity.EditUserInfoActivity
import com.zentanex.social.components.profile.setup.SetupProfileActivity
import com.zentanex.social.utils.DatePickerUtils
import com.zentanex.social.youpu.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Dispatches the callbacks of the implemented interfaces to [target], chosen by [type].
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter private constructor(
    val type: Int,
    val target: Any
) : CallbackToFutureAdapter.Resolver<Any?>,
    Mapper,
    DrmSessionManagerProvider,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    OnViewTapListener,
    OnQueryDataResultListener,
    PictureWeChatPreviewGalleryAdapter.OnItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    com.netease.nimlib.q.e_2.a_2,
    com.netease.nimlib.net.a.d.b_2.a_2,
    com.netease.nimlib.push.b.a_2.a_3,
    com.netease.nrtc.utility.d_2,
    SurfaceTextureHelper.OnTextureFrameAvailableListener,
    DatePickerUtils.OnDatePickedListener,
    TimeSelectedListener {

    constructor(b: Context) : this(4, b)

    constructor(b: Function1<*, *>) : this(20, b)

    constructor(b: EditUserInfoActivity) : this(19, b)

    constructor(b: SetupProfileActivity) : this(21, b)

    /**
     * Code 2 makes attachCompleter store the completer in this reference instead of a
     * CameraRegistry.
     */
    constructor(b: AtomicReference<*>) : this(2, b)

    constructor(b: DrmSessionManager) : this(6, b)

    constructor(b: VideoFrameReleaseHelper) : this(7, b)

    constructor(b: PictureExternalPreviewActivity.SimpleFragmentAdapter) : this(8, b)

    constructor(b: com.luck.picture.lib.PictureSelectorActivity) : this(9, b)

    constructor(b: PictureSelectorPreviewWeChatStyleActivity) : this(10, b)

    constructor(b: PictureSimpleFragmentAdapter) : this(11, b)

    constructor(b: OnlinePeopleFragment) : this(12, b)

    constructor(b: com.netease.nimlib.c.b.h.c_2) : this(13, b)

    constructor(b: com.netease.nimlib.c.f.a_2) : this(14, b)

    constructor(b: com.netease.nimlib.chatroom.d_2) : this(15, b)

    constructor(b: String) : this(16, b)

    constructor(b: com.netease.nrtc.monitor.j_2) : this(17, b)

    constructor(b: com.netease.nrtc.video.b.a.a.d_2) : this(18, b)

    /**
     * Returns the debug tag for the future. Type 2 stores the completer in the AtomicReference,
     * and every other type stores it as the registry's deinitCompleter while holding the
     * registry's lock, so the write does not race other code that synchronizes on that lock.
     */
    override fun attachCompleter(e: CallbackToFutureAdapter.Completer<Any?>): Any =
        when (type) {
            2 -> (target as AtomicReference<Any>).let {
                it.set(e)
                "startRecording"
            }
            else -> (target as CameraRegistry).let {
                synchronized(it.lock) {
                    it.deinitCompleter = e
                    "CameraRepository-deinit"
                }
            }
        }

    /**
     * Always casts to j_2, so only an instance from the type 17 constructor can receive it.
     */
    override fun accept(l: Long) {
        com.netease.nrtc.monitor.j_2.e(target as com.netease.nrtc.monitor.j_2, l)
    }

    /**
     * Type 4 fills the object held in b_2.d with the input, cast to CameraX, and the application
     * context taken from target, then returns that object. Every other type treats target as a
     * WorkScheduler, runs scheduleAll and returns null.
     */
    override fun apply(input: Any?): Any? =
        when (type) {
            4 -> (target as Context).let { context ->
                androidx.camera.lifecycle.b_2.d.also {
                    it.b = input as CameraX
                    it.c = ContextHelper.appContext(context)
                }
            }
            else -> (target as WorkScheduler).let {
                it.scheduleAll()
                null
            }
        }
    /**
     * Writes the picked date to the view model's birthday as a yyyy-MM-dd string in the default
     * locale, and view is not used.
     */
    override fun onTimeSelected(date: Date?, view: View?) {
        (target as SetupProfileActivity).apply {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            viewModel.birthday.value = dateFormat.format(date)
        }
    }

    /**
     * Shows an age rather than a date. The picked millis are formatted as yyyy-MM-dd, and the text
     * before the first dash is read as the year and subtracted from the current calendar year. A
     * year 30 before the current one shows 30, whatever the month and day.
     */
    override fun onDatePicked(l: Long) {
        (target as EditUserInfoActivity).let { activity ->
            Calendar.getInstance().apply {
                this.timeInMillis = l
            }
            val timeStamp = Date(l)
            // Applying a fixed pattern makes the year the first dash-separated field, whatever the
            // locale's default layout.
            val dateFormat = SimpleDateFormat.getDateInstance() as SimpleDateFormat
            dateFormat.applyPattern("yyyy-MM-dd")
            val date = dateFormat.format(timeStamp)
            val age = activity.findViewById<TextView>(R.id.user_birthday)
            age.text = (Calendar.getInstance().get(Calendar.YEAR) - (date.split("-").firstOrNull()?.toInt() ?: 0)).toString()
        }
    }

    /**
     * Passes the stored DrmSessionManager and the item to ProgressiveMediaSource.Factory.c and
     * returns its result, which works only for type 6.
     */
    override fun get(item: MediaItem): DrmSessionManager =
        ProgressiveMediaSource.Factory.c(target as DrmSessionManager, item)

    /**
     * Hands the query result unchanged to the selector activity held as target, which works only
     * for type 9.
     */
    override fun onComplete(list: List<*>?, i: Int, z: Boolean) {
        com.luck.picture.lib.PictureSelectorActivity.o(target as com.luck.picture.lib.PictureSelectorActivity, list, i, z)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, display)
    }

    override fun onItemClick(i: Int, media: LocalMedia?, view: View?) {
        PictureSelectorPreviewWeChatStyleActivity.r(target as PictureSelectorPreviewWeChatStyleActivity, i, media, view)
    }

    /**
     * Calls loadNextPage on the fragment, which works only for type 12.
     */
    override fun onLoadMoreRequested() {
        OnlinePeopleFragment.loadNextPage(target as OnlinePeopleFragment)
    }

    override fun onNetworkEvent(event: com.netease.nimlib.push.b.b_2.a_2?) {
        com.netease.nimlib.chatroom.d_2.c(target as com.netease.nimlib.chatroom.d_2, event)
    }

    override fun onResponse(s: String?, i: Int, e: Throwable?) {
        com.netease.nimlib.c.f.a_2.c(target as com.netease.nimlib.c.f.a_2, s, i, e)
    }

    override fun onTextureFrameAvailable(i: Int, fs: FloatArray?, l: Long) {
        com.netease.nrtc.video.b.a.a.d_2.H(target as com.netease.nrtc.video.b.a.a.d_2, i, fs, l)
    }

    /**
     * Type 8 targets the adapter nested in PictureExternalPreviewActivity. Any other code is cast
     * to PictureSimpleFragmentAdapter, which matches type 11.
     */
    override fun onViewTap(view: View?, x: Float, y: Float) {
        when (type) {
            8 -> PictureExternalPreviewActivity.SimpleFragmentAdapter.a(
                target as PictureExternalPreviewActivity.SimpleFragmentAdapter, view, x, y
            )
            else -> PictureSimpleFragmentAdapter.c(target as PictureSimpleFragmentAdapter, view, x, y)
        }
    }

    /**
     * Type 13 casts input to MsgDeleteSelfOption. Any other type expects a String target, as from
     * code 16, and an IMMessage input.
     */
    override fun transform(input: Any?): Any? =
        when (type) {
            13 -> com.netease.nimlib.c.b.h.c_2.d(target as com.netease.nimlib.c.b.h.c_2, input as MsgDeleteSelfOption)
            else -> com.netease.nimlib.session.l_2.b(target as String, input as IMMessage)
        }
}
