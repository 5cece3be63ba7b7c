/*
 * Drives a map fragment delegate through its whole lifecycle under Robolectric and checks the map
 * it builds. Map options are set before onCreateView, and the test then checks that the camera,
 * map type, compass and gesture settings reach the MapGLView. An overlay and a cached tile layer
 * are added to see pause and resume reach both. State is saved into a Bundle and a second delegate
 * is rebuilt from it, and the first delegate is then destroyed to check that its bitmaps, views,
 * overlays and registration are released. Every step works on one shared map instance, so the
 * steps must run in this order.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import l8.MapOptions;
import m8.CameraPosition;
import m8.LatLng;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentDelegateImplTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void delegateCreatesAppliesOptionsPausesResumesSavesAndDestroysItsMap() throws Exception {
        MapFragmentDelegateImpl fragment = new MapFragmentDelegateImpl();
        fragment.initialize(context);
        fragment.mapOptions = new MapOptions();
        fragment.mapOptions.camera = new CameraPosition(new LatLng(31.2, 121.5), 12, 0, 0);
        fragment.mapOptions.compassEnabled = true;
        fragment.mapOptions.scrollGesturesEnabled = false;
        // The asserts below expect map type 2 to set satelliteMode both on the map and on its
        // watermark view.
        fragment.mapOptions.mapType = 2;

        ViewGroup root = (ViewGroup) fragment.onCreateView(LayoutInflater.from(context), null, null);
        // Runs whatever view creation posted to the main looper, so the options have been applied
        // before the map is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        MapGLView map = (MapGLView) fragment.getMap();
        assertSame(map.rootLayout, root);
        assertEquals(12, map.getCameraPosition().zoom, 0);
        assertTrue(map.satelliteMode);
        assertTrue(map.waterMarkerView.satelliteMode);
        assertEquals(View.VISIBLE, map.compassView.getVisibility());
        assertFalse(((UiSettingsDelegateImpl) map.uiSettingsDelegate).scrollGesturesEnabled);

        Overlay overlay = new Overlay();
        // A null slot sits before the overlay, so pause, resume and destroy must step over empty
        // entries in the overlay array.
        map.overlayManager.overlays = new Overlay[]{null, overlay};
        TileLayerHolder holder = new TileLayerHolder();
        holder.tileLayer = new TileLoader(map.mapStyles, context, new TileOptions());
        map.mapStyles.layerManager.cachedLayers.add(holder);
        fragment.onPause();
        assertTrue(overlay.paused);
        assertTrue(holder.tileLayer.worker.paused);
        fragment.onResume();
        assertFalse(overlay.paused);
        assertFalse(holder.tileLayer.worker.paused);

        Bundle state = new Bundle();
        fragment.onSaveInstanceState(state);
        MapFragmentDelegateImpl recreated = new MapFragmentDelegateImpl();
        // The recreated delegate gets neither initialize nor mapOptions, so the camera and
        // satellite mode checked below can only come from the saved Bundle.
        recreated.onCreateView(LayoutInflater.from(context), null, state);
        CameraPosition restored = ((MapGLView) recreated.getMap()).getCameraPosition();
        assertEquals(31.2, restored.target.latitude, 1e-9);
        assertEquals(12, restored.zoom, 0);
        assertTrue(((MapGLView) recreated.getMap()).satelliteMode);

        // The logo bitmap is taken before destroy, because this reference is the only way left to
        // check afterwards that it was recycled.
        Bitmap logo = map.waterMarkerView.logoBitmap;
        fragment.onDestroy();
        assertTrue(logo.isRecycled());
        assertNull(map.compassView.compassBitmap);
        assertEquals(0, root.getChildCount());
        assertTrue(overlay.destroyed);
        assertTrue(map.mapStyles == null && map.renderController.released);
        // Destroy must also remove the map from the shared TileOverlayTaskManager instance, so the
        // map is not kept alive there.
        assertFalse(TileOverlayTaskManager.instance.maps.contains(map));
    }
}
