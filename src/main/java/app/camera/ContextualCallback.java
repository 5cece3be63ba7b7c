/*
 * Adapts many unrelated callback interfaces to one class. Each constructor stores a target object
 * and a mode, and each interface method casts target to the type it expects and forwards the call
 * to it. Only attachCompleter and onResponse branch on mode. Every other method casts regardless
 * of mode, so calling one that does not match the constructor used fails with ClassCastException.
 * The attachCompleter modes wire a CallbackToFutureAdapter completer into camera objects or mirror
 * another future.
 */
package app.camera;

import android.util.Pair;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.common.util.concurrent.ListenableFuture;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.listener.OnQueryDataResultListener;
import com.netease.nim.demo.chatroom.thridparty.ChatRoomHttpClient;
import com.netease.nim.demo.contact.activity.UserProfileActivity;
import com.netease.nim.demo.main.activity.SettingsActivity;
import com.netease.nim.uikit.common.http.NimHttpClient;
import com.netease.nim.uikit.common.ui.widget.SwitchButton;
import com.netease.nimlib.sdk.avchat.AVChatNetDetectCallback;
import com.netease.nrtc.video.gl.SurfaceTextureHelper;
import com.zentanex.social.utils.ModifyTabLayout;

import java.util.List;

import futures.Futures;
import impl.DeferrableSurface;
import tabs.TabPanel;
import executors.AppExecutors;

public final class ContextualCallback implements CallbackToFutureAdapter.Resolver, BinarySearchSeeker.SeekTimestampConverter, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, OnQueryDataResultListener, NimHttpClient.NimHttpCallback, SwitchButton.OnChangedListener, AVChatNetDetectCallback, com.netease.nimlib.q.e_2.a_2, com.netease.nimlib.net.a.d.b_2.a_2, SurfaceTextureHelper.OnTextureFrameAvailableListener, ModifyTabLayout.TabListener {
    /**
     * Each constructor sets its own value, so mode tells which target type is held.
     */
    public final int mode;
    /**
     * Receives all forwarded calls; it is never null-checked here.
     */
    public final Object target;

    /**
     * Mode 0: attachCompleter later queues CameraX shutdown for this instance.
     */
    public ContextualCallback(CameraX cameraX) {
        this.mode = 0;
        this.target = cameraX;
    }

    /**
     * Mode 4: only timeUsToTargetTime uses this target.
     */
    public ContextualCallback(FlacStreamMetadata flacStreamMetadata) {
        this.mode = 4;
        this.target = flacStreamMetadata;
    }

    @Override // com.netease.nim.uikit.common.ui.widget.SwitchButton.OnChangedListener
    public final void OnChanged(View view, boolean checked) {
        // The target must be a UserProfileActivity, as set by the mode 9 constructor.
        UserProfileActivity.onSwitchChanged((UserProfileActivity) this.target, view, checked);
    }

    @Override // CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.mode) {
            case 0:
                CameraX cameraX = (CameraX) this.target;
                // The shutdown work is registered on initializeFuture under the same lock used
                // when initialization is set up, so CameraDeinitRunnable runs only once the
                // initialize future has completed, and it receives the completer.
                synchronized (CameraX.INSTANCE_LOCK) {
                    CameraX.initializeFuture.addListener(new CameraDeinitRunnable(cameraX, completer, 0), AppExecutors.directExecutor());
                }
                // This label is returned as soon as the listener is registered, not when shutdown
                // ends.
                return "CameraX shutdown";
            case 1:
                CaptureSession captureSession = (CaptureSession) this.target;
                // Mode 1 expects a CaptureSession target.
                synchronized (captureSession.tag) {
                    // Stored under captureSession.tag, so any code holding the same lock sees
                    // this completer.
                    captureSession.completer = completer;
                }
                return "ProcessingImageReader-close";
            case 2:
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                // Mode 2: the termination completer is stored under the surface's own lock, so
                // code synchronizing on deferrableSurface.lock sees it.
                synchronized (deferrableSurface.lock) {
                    deferrableSurface.terminationCompleter = completer;
                }
                // The label includes the surface's toString, so each termination future can be
                // told apart.
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
            default:
                // Every mode other than 0, 1 and 2 lands here, and the target must then be a
                // ListenableFuture (mode 3). The completer receives the source's outcome through
                // the identity transform on the direct executor, so the new future ends with the
                // same value or failure.
                ListenableFuture listenableFuture = (ListenableFuture) this.target;
                Futures.propagateTransform(false, listenableFuture, Futures.IDENTITY, completer, AppExecutors.directExecutor());
                return "nonCancellationPropagating[" + listenableFuture + "]";
        }
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        // Mode 6: builds the extractor from the stored ExtractorsFactory through the media source
        // factory.
        return ProgressiveMediaSource.Factory.b((ExtractorsFactory) this.target);
    }

    @Override // com.luck.picture.lib.listener.OnQueryDataResultListener
    public final void onComplete(List list, int page, boolean hasMore) {
        // Mode 7: forwards one page of query results together with its page number and more-data
        // flag.
        PicturePreviewActivity.o((PicturePreviewActivity) this.target, list, page, hasMore);
    }

    @Override // com.netease.nimlib.sdk.avchat.AVChatNetDetectCallback
    public final void onDetectResult(String id, int code, int loss, int rttMax, int rttMin, int rttAvg, int deviation, String detail) {
        // Mode 10: passes every network-detection figure through unchanged.
        SettingsActivity.showNetworkCheck((SettingsActivity) this.target, id, code, loss, rttMax, rttMin, rttAvg, deviation, detail);
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // Mode 5: forwards cache-write progress to the downloader.
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    @Override // com.netease.nim.uikit.common.http.NimHttpClient.NimHttpCallback
    public final void onResponse(String response, int code, Throwable error) {
        // Mode 8 delivers to a ChatRoomHttpCallback; any other mode assumes the target type of the
        // mode 12 handler.
        switch (this.mode) {
            case 8:
                ChatRoomHttpClient.deliver((ChatRoomHttpClient.ChatRoomHttpCallback) this.target, response, code, error);
                return;
            default:
                com.netease.nimlib.c.f.a_2.a((com.netease.nimlib.c.f.a_2) this.target, response, code, error);
                return;
        }
    }

    @Override // com.netease.nrtc.video.gl.SurfaceTextureHelper.OnTextureFrameAvailableListener
    public final void onTextureFrameAvailable(int textureId, float[] transformMatrix, long timestamp) {
        // Mode 13: forwards the texture id, the matrix and the timestamp unchanged.
        com.netease.nrtc.video.b.a.a.b_2.f((com.netease.nrtc.video.b.a.a.b_2) this.target, textureId, transformMatrix, timestamp);
    }

    @Override // com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long timeUs) {
        // Mode 4: converts a time in microseconds to a FLAC sample number through the stream
        // metadata, which binary-search seeking then uses as its target.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }

    @Override
    public final Object transform(Object input) {
        // Mode 11: the input must be a Pair.
        return com.netease.nimlib.c.c.g.a_2.d((com.netease.nimlib.c.c.g.a_2) this.target, (Pair) input);
    }

    public ContextualCallback(ExtractorsFactory extractorsFactory) {
        this.mode = 6;
        this.target = extractorsFactory;
    }

    public ContextualCallback(ListenableFuture listenableFuture) {
        this.mode = 3;
        this.target = listenableFuture;
    }

    public ContextualCallback(ProgressiveDownloader progressiveDownloader) {
        this.mode = 5;
        this.target = progressiveDownloader;
    }

    public ContextualCallback(PicturePreviewActivity picturePreviewActivity) {
        this.mode = 7;
        this.target = picturePreviewActivity;
    }

    public ContextualCallback(ChatRoomHttpClient.ChatRoomHttpCallback chatRoomHttpCallback) {
        this.mode = 8;
        this.target = chatRoomHttpCallback;
    }

    public ContextualCallback(UserProfileActivity userProfileActivity) {
        this.mode = 9;
        this.target = userProfileActivity;
    }

    public ContextualCallback(SettingsActivity settingsActivity) {
        this.mode = 10;
        this.target = settingsActivity;
    }

    public ContextualCallback(com.netease.nimlib.c.c.g.a_2 transformer) {
        this.mode = 11;
        this.target = transformer;
    }

    public ContextualCallback(com.netease.nimlib.c.f.a_2 responseHandler) {
        this.mode = 12;
        this.target = responseHandler;
    }

    public ContextualCallback(com.netease.nrtc.video.b.a.a.b_2 frameHandler) {
        this.mode = 13;
        this.target = frameHandler;
    }

    public ContextualCallback(DeferrableSurface deferrableSurface) {
        this.mode = 2;
        this.target = deferrableSurface;
    }

    /**
     * Mode 14: none of the methods in this class casts target to TabPanel.
     */
    public ContextualCallback(TabPanel tabPanel) {
        this.mode = 14;
        this.target = tabPanel;
    }
}
