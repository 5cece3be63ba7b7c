/*
 * One class stands in for several callback interfaces, so a single object can carry the two values
 * a callback needs. Each constructor fixes the type code and what first and second hold. The
 * callback method a caller later invokes casts those values back and forwards them, with the
 * callback's own argument, to the matching camera, database, player-analytics, navigation or RTC
 * code. Only attachCompleter and the one-argument invoke read type. The other callbacks assume the
 * slots hold their own argument types, so a caller must invoke the method that matches the
 * constructor it used, or the casts throw ClassCastException.
 */
package app.camera;

import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.netease.nrtc.engine.rawapi.IRtcRoomServerHandler;
import com.netease.nrtc.sdk.NRtcRoomServerCallback;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.media.DatabaseRunner;

import cameraview.SurfaceResultSetter;
import executors.AppExecutors;
import functions.Mapper;
import futures.AsyncFunctionAdapter;
import futures.ChainedFuture;
import futures.FutureChain;
import futures.Futures;
import labels.LabelHandler;
import navigation.BottomNavigationHelper;
import sqlite.SqlDatabase;
import sqlite.SqlStatement;

import java.util.concurrent.Executor;

public final class CallbackDispatcher implements CallbackToFutureAdapter.Resolver,
        Mapper,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        IRtcRoomServerHandler,
        com.netease.nrtc.video.c_2.a_2,
        BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Selects the branch taken in attachCompleter and in the one-argument invoke; it is set once
     * by the constructor.
     */
    public final int type;

    /**
     * first and second are untyped so that one class can serve every pairing; their real types
     * follow from the constructor used.
     */
    public final Object first;

    public final Object second;

    // CallbackToFutureAdapter.Resolver
    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer outputReceiver) {
        // Type 0 runs a still-image capture; every other type falls through to the surface branch.
        switch (type) {
            case 0: {
                ImageCapture controller = (ImageCapture) first;
                ImageCapture.PendingCapture request = (ImageCapture.PendingCapture) second;
                ImageAcquireCallback imageListener = new ImageAcquireCallback(outputReceiver);

                // Images from the reader reach the listener, which holds outputReceiver, on the
                // main thread.
                controller.imageReader.setOnImageAvailableListener(imageListener, AppExecutors.mainThreadExecutor());

                ImageCapture.CaptureState captureState = new ImageCapture.CaptureState();

                // Locks the flash mode at its current value only if nothing has locked it yet; the
                // check and the set share one lock, so two concurrent captures cannot both set it.
                synchronized (controller.lockedMode) {
                    if (controller.lockedMode.get() == null) {
                        controller.lockedMode.set(controller.getFlashMode());
                    }
                }

                // Waits on captureCallback when focusEnabled is set or the current mode is 0;
                // otherwise it starts at once with null. Steps 0 and 1 then run in order on
                // sequentialExecutor and share captureState.
                FutureChain precapturePendingFuture =
                        FutureChain.from(!controller.focusEnabled && controller.getFlashMode() != 0
                                ? Futures.immediateFuture(null)
                                : controller.captureCallback.checkCaptureResult(new ResultCheck(controller), 0L, null))
                                .transformAsync(new CaptureFlowFunction(controller, captureState, 0), controller.sequentialExecutor)
                                .transformAsync(new CaptureFlowFunction(controller, captureState, 1), controller.sequentialExecutor);

                // surfaceProcessingFuture wraps the adapter and the precapture chain and is added
                // as that chain's listener on sequentialExecutor, so it is notified once the chain
                // completes.
                AsyncFunctionAdapter adapter = new AsyncFunctionAdapter(TaggedDispatcher.MODE_ZERO);
                ChainedFuture surfaceProcessingFuture = new ChainedFuture<>(adapter, precapturePendingFuture);
                precapturePendingFuture.delegate.addListener(surfaceProcessingFuture, controller.sequentialExecutor);

                // The next step, a CaptureIssuer holding this pending request, is chained after
                // the surface step on the same serial executor.
                FutureChain captureFuture =
                        FutureChain.from(surfaceProcessingFuture)
                                .transformAsync(new CaptureIssuer(controller, request), controller.sequentialExecutor);

                // completion receives the shared captureState and outputReceiver and is called on
                // sequentialExecutor once captureFuture finishes.
                CaptureCompletion completion = new CaptureCompletion(controller, captureState, outputReceiver);
                Futures.CallbackListener completionListener =
                        new Futures.CallbackListener<>(captureFuture, completion);
                captureFuture.delegate.addListener(completionListener, controller.sequentialExecutor);

                // Cancelling the receiver's future cancels captureFuture on the cancelling thread.
                TaskRunnable cancellation = new TaskRunnable(captureFuture);
                outputReceiver.addCancellationListener(cancellation, AppExecutors.directExecutor());

                // The returned string labels the future in its toString, as
                // CallbackToFutureAdapter does with the result of attachCompleter.
                return "takePictureInternal";

            }
            default: {
                // For the other types, first is the texture view implementation, and its field h
                // is read as the pending SurfaceRequest.
                androidx.camera.view.e_2 textureProvider = (androidx.camera.view.e_2) first;
                Surface surface = (Surface) second;
                Logger.debug("TextureViewImpl", "Surface set on Preview.");
                SurfaceRequest request = textureProvider.h;

                // The direct executor runs the result callback on whichever thread the request
                // reports on; SurfaceResultSetter is bound to outputReceiver.
                request.provideSurface(surface, AppExecutors.directExecutor(), new SurfaceResultSetter(outputReceiver));
                return "provideSurface[request=" + textureProvider.h + " surface=" + surface + "]";
            }
        }
    }

    // Mapper
    @Override
    public Object apply(Object database) {
        // Compiles the query's SQL against the given database, binds each argument at its 1-based
        // position, and then lets second map the statement to the result.
        DatabaseRunner.PendingQuery query = (DatabaseRunner.PendingQuery) first;
        Mapper function = (Mapper) second;
        SqlStatement statement = ((SqlDatabase) database).compileStatement(query.sql);

        for (int i = 0; i < query.args.size(); i++) {
            Object arg = query.args.get(i);
            int position = i + 1;
            // Null binds NULL, and Long, Double, String and byte[] bind their typed values; an
            // argument of any other type, such as Integer, binds nothing at its position. For
            // example, args [5L, null, "a"] give bindLong(1, 5), bindNull(2) and bindString(3,
            // "a").
            if (arg == null) {
                statement.bindNull(position);
            } else if (arg instanceof Long) {
                statement.bindLong(position, ((Long)arg).longValue());
            } else if (arg instanceof Double) {
                statement.bindDouble(position, ((Double)arg).doubleValue());
            } else if (arg instanceof String) {
                statement.bindString(position, (String) arg);
            } else if (arg instanceof byte[]) {
                statement.bindBlob(position, (byte[]) arg);
            }
        }

        return function.apply(statement);
    }

    // ListenerSet.Event
    @Override
    public void invoke(Object listener) {
        // Each branch casts second to the payload its constructor stored and calls the matching
        // static AnalyticsCollector helper with the event time and the listener; every type not
        // listed, including 11, takes the Player.Commands branch.
        switch (type) {
            case 4: {
                AnalyticsCollector.v(
                        (AnalyticsListener.EventTime) first, (Metadata) second, (AnalyticsListener) listener);
                break;
            }

            case 5: {
                AnalyticsCollector.a(
                        (AnalyticsListener.EventTime) first, (PlaybackException) second, (AnalyticsListener) listener);
                break;
            }

            case 7: {
                AnalyticsCollector.P(
                        (AnalyticsListener.EventTime) first, (VideoSize) second, (AnalyticsListener) listener);
                break;
            }

            case 8: {
                AnalyticsCollector.w(
                        (AnalyticsListener.EventTime) first, (TracksInfo) second, (AnalyticsListener) listener);
                break;
            }

            case 9: {
                AnalyticsCollector.m((AnalyticsListener.EventTime) first,
                        (PlaybackParameters) second, (AnalyticsListener) listener);
                break;
            }

            case 10: {
                AnalyticsCollector.E(
                        (AnalyticsListener.EventTime) first, (AudioAttributes) second, (AnalyticsListener) listener);
                break;
            }

            default: {
                AnalyticsCollector.A(
                        (AnalyticsListener.EventTime) first, (Player.Commands) second, (AnalyticsListener) listener);
            }
        }
    }

    // ListenerSet.IterationFinishedEvent
    @Override
    public void invoke(Object listener, FlagSet eventFlags) {
        // Ignores type and forwards the stored collector and player, the listener and the event
        // flags to a static helper.
        AnalyticsCollector.h(
                (AnalyticsCollector) first, (Player) second, (AnalyticsListener) listener, eventFlags);
    }

    // BottomNavigationView.OnNavigationItemSelectedListener
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        BottomNavigationHelper bottomNavigation = (BottomNavigationHelper) first;
        BottomNavigationHelper.ItemSelectedCallback callback = (BottomNavigationHelper.ItemSelectedCallback) second;

        NullChecks.checkParameter(bottomNavigation, "this$0");
        NullChecks.checkParameter(callback, "$callback");
        NullChecks.checkParameter(menuItem, "it");

        Menu menu = bottomNavigation.navigationView.getMenu();
        NullChecks.checkExpression(menu, "navigationView.menu");

        // Scans every menu item and matches by id, not by object identity. Each match calls the
        // callback with that item and its index, and only a true answer moves the pager to that
        // index, with false as the second argument. The answer of the last match is returned, or
        // false when no item matches.
        int count = menu.size();
        boolean result = false;
        for (int index = 0; index < count; index++) {
            MenuItem item = menu.getItem(index);
            NullChecks.checkExpression(item, "getItem(index)");

            if (item.getItemId() == menuItem.getItemId()) {
                result = callback.onItemSelected(item, index);

                if (result) bottomNavigation.pager.selectPage(index, false);
            }
        }
        return result;
    }

    // IRtcRoomServerHandler
    @Override
    public void onResult(int code, String result) {
        // Forwards the two stored objects, the result code and the result text to a static helper
        // of b_2.
        com.netease.nrtc.b_2.e((com.netease.nrtc.b_2) first, (NRtcRoomServerCallback) second, code, result);
    }

    // com.netease.nrtc.video.c_2.a_2
    @Override
    public void onSnapshot(boolean success, String file) {
        // Forwards the stored channel and notifier, the success flag and the file string to a
        // static helper of g_2.
        com.netease.nrtc.video.channel.g_2.a((com.netease.nrtc.video.channel.g_2) first,
                (com.netease.nrtc.video.channel.h_2) second, success, file);
    }

    public CallbackDispatcher(Executor executor, androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback callback) {
        this.type = 2;
        this.first = executor;
        this.second = callback;
    }

    /**
     * Type codes are fixed per constructor, and attachCompleter and invoke branch on them, so
     * changing a code here means changing the matching switch.
     */
    public CallbackDispatcher(ImageCapture controller, ImageCapture.PendingCapture request) {
        this.type = 0;
        this.first = controller;
        this.second = request;
    }

    public CallbackDispatcher(BottomNavigationHelper bottomNavigation, BottomNavigationHelper.ItemSelectedCallback callback) {
        this.type = 15;
        this.first = bottomNavigation;
        this.second = callback;
    }

    /**
     * Type 1 sends attachCompleter to its surface branch.
     */
    public CallbackDispatcher(androidx.camera.view.e_2 textureViewImpl, Surface surface) {
        this.type =1;
        this.first = textureViewImpl;
        this.second = surface;
    }

    public CallbackDispatcher(LabelHandler helper, String name) {
        this.type = 12;
        this.first = helper;
        this.second = name;

    }

    public CallbackDispatcher(com.netease.nrtc.video.channel.g_2 channel, com.netease.nrtc.video.channel.h_2 notifier) {
        this.type = 14;
        this.first = channel;
        this.second = notifier;
    }

    public CallbackDispatcher(com.netease.nrtc.b_2 helper, NRtcRoomServerCallback callback) {
        this.type = 13;
        this.first = helper;
        this.second = callback;
    }

    /**
     * Type 6 pairs a collector with a player for the two-argument invoke, which ignores type.
     */
    public CallbackDispatcher(AnalyticsCollector collector, Player player) {
        this.type = 6;
        this.first = collector;
        this.second = player;
    }

    public CallbackDispatcher(AnalyticsListener.EventTime eventTime, PlaybackException exception) {
        this.type = 5;
        this.first = eventTime;
        this.second = exception;
    }

    public CallbackDispatcher(AnalyticsListener.EventTime eventTime, PlaybackParameters parameters) {
        this.type = 9;
        this.first = eventTime;
        this.second = parameters;
    }

    /**
     * Type 11 has no case of its own in invoke, so it reaches the Player.Commands default branch.
     */
    public CallbackDispatcher(AnalyticsListener.EventTime eventTime, Player.Commands commands) {
        this.type = 11;
        this.first = eventTime;
        this.second = commands;
    }

    public CallbackDispatcher(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        this.type = 7;
        this.first = eventTime;
        this.second = videoSize;
    }

    public CallbackDispatcher(AnalyticsListener.EventTime eventTime, TracksInfo tracksInfo) {
        this.type = 8;
        this.first = eventTime;
        this.second = tracksInfo;
    }

    public CallbackDispatcher(AnalyticsListener.EventTime eventTime, AudioAttributes attributes) {
        this.type = 10;
        this.first = eventTime;
        this.second = attributes;
    }

    public CallbackDispatcher(AnalyticsListener.EventTime eventTime, Metadata metadata) {
        this.type = 4;
        this.first = eventTime;
        this.second = metadata;
    }
}
