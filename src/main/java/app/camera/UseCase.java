/*
 * Base for camera use cases: it keeps the configuration, the camera it is attached to and a set of
 * listeners. Camera access goes through lock. A missing camera yields CameraControl.DEFAULT from
 * getCameraControl but an exception from getCameraId. Rotation and name are read from
 * currentConfigCopy, and notifyActive and notifyInactive call every registered listener with this
 * use case.
 */
package app.camera;

import android.graphics.Rect;
import android.util.ArrayMap;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import cameracore.CaptureCallback;
import impl.Camera;
import impl.CameraControl;
import impl.MutableTagBundle;
import impl.TagBundle;
import validation.Checks;

public abstract class UseCase {
    public androidx.camera.core.impl.p_2<?> currentConfig;
    /**
     * The constructor sets this to the same object as currentConfig; every read in this class uses
     * this one.
     */
    public androidx.camera.core.impl.p_2<?> currentConfigCopy;
    public Camera attachedCamera;
    /**
     * Starts at 2; nothing in this class changes it.
     */
    public int state = 2;
    public Size suggestedResolution;
    public Rect viewPortCrop;
    /**
     * A HashSet, so a listener added twice is called only once and the call order is unspecified.
     * The set is not guarded by lock.
     */
    public final Set<UseCaseListener> listeners = new HashSet<>();
    /**
     * Guards the reads of attachedCamera in getAttachedCamera and getCameraControl.
     */
    public final Object lock = new Object();

    public interface UseCaseListener {
        void onActive(UseCase useCase);

        void onInactive(UseCase useCase);
    }

    public UseCase(androidx.camera.core.impl.p_2<?> config) {
        // Builds a default session and capture configuration; none of the results are kept.
        new ArrayList<>();
        ArrayList surfaceList = new ArrayList<>(0);
        ArrayList deviceCallbackList = new ArrayList<>(0);
        ArrayList sessionCallbackList = new ArrayList<>(0);
        ArrayList errorListenerList = new ArrayList<>(0);
        HashSet surfaceSet = new HashSet<>();
        androidx.camera.core.impl.k_2 options = androidx.camera.core.impl.k_2.l();
        ArrayList<CaptureCallback> captureCallbacks = new ArrayList<>();
        ArrayMap<String, Object> tags = new ArrayMap<>();
        TagBundle tagBundle = new MutableTagBundle(tags);
        Object option = androidx.camera.core.impl.b_2.e;
        ArrayList surfaceCopy = new ArrayList<>(surfaceSet);
        androidx.camera.core.impl.l_2 frozenOptions = androidx.camera.core.impl.l_2.i(options);
        TagBundle emptyBundle = TagBundle.EMPTY;
        ArrayMap<String, Object> tagCopy = new ArrayMap<>();
        for (String key : tags.keySet()) {
            tagCopy.put(key, tagBundle.getTag(key));
        }
        TagBundle bundleCopy = new TagBundle(tagCopy);
        new androidx.camera.core.impl.b_2(surfaceCopy, frozenOptions, -1, captureCallbacks, false, bundleCopy);
        Collections.unmodifiableList(surfaceList);
        Collections.unmodifiableList(deviceCallbackList);
        Collections.unmodifiableList(sessionCallbackList);
        Collections.unmodifiableList(errorListenerList);
        this.currentConfig = config;
        this.currentConfigCopy = config;
    }

    public Camera getAttachedCamera() {
        synchronized (this.lock) {
            return this.attachedCamera;
        }
    }

    public CameraControl getCameraControl() {
        synchronized (this.lock) {
            Camera camera = this.attachedCamera;
            if (camera == null) {
                // Returning a default instead of null lets callers such as ImageCapture use the
                // control before a camera is attached.
                return CameraControl.DEFAULT;
            }
            return camera.getCameraControl();
        }
    }

    public String getCameraId() {
        Camera camera = getAttachedCamera();
        // Unlike getCameraControl, this throws when no camera is attached, with this use case in
        // the message.
        Checks.checkNotNull(camera, "No camera attached to use case: " + this);
        return camera.getCameraInfo().getId();
    }

    public int getTargetRotation() {
        return this.currentConfigCopy.d();
    }

    public String getName() {
        // The fallback text built here is "<UnknownUseCase-" plus hashCode plus ">", for example
        // "<UnknownUseCase-42>" for hash 42.
        return this.currentConfigCopy.f(new StringBuilder("<UnknownUseCase-").append(hashCode()).append(">").toString());
    }

    public int getRelativeRotation(Camera camera) {
        // currentConfigCopy must also be an h_2, or the cast throws ClassCastException.
        return camera.getCameraInfo().getSensorOrientation(((androidx.camera.core.impl.h_2) this.currentConfigCopy).g(0));
    }

    public final void notifyActive() {
        // Listeners run on the caller's thread in set order; adding or removing one during the
        // loop can throw ConcurrentModificationException.
        for (UseCaseListener useCaseListener : this.listeners) {
            useCaseListener.onActive(this);
        }
    }

    public final void notifyInactive() {
        for (UseCaseListener useCaseListener : this.listeners) {
            useCaseListener.onInactive(this);
        }
    }
}
