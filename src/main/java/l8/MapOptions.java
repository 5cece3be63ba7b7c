/*
 * Map creation options that travel in a Parcel. writeToParcel writes a camera marker, 1 or 0. When
 * the marker is 1, it writes the target's latitude and longitude, then zoom, tilt and bearing. It
 * then writes six flags as one boolean array, then mapType. CREATOR reads the same sequence back,
 * so both sides must change together.
 */
package l8;

import android.os.Parcel;
import android.os.Parcelable;

import m8.CameraPosition;
import m8.LatLng;

/** Options a map is created with; mapType 2 is satellite. */
public class MapOptions implements Parcelable {
    public CameraPosition camera;
    public boolean scrollGesturesEnabled = true;
    public boolean doubleTouchZoomEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean compassEnabled = false;
    public boolean scaleControlsEnabled = false;
    public boolean pointTextEnabled = true;
    public int mapType = 1;

    public static final Parcelable.Creator<MapOptions> CREATOR = new Parcelable.Creator<MapOptions>() {
        @Override
        public MapOptions createFromParcel(Parcel in) {
            MapOptions options = new MapOptions();
            // A 0 marker leaves camera null.
            if (in.readInt() == 1) {
                // Java evaluates arguments left to right, so latitude, then longitude, then zoom,
                // tilt and bearing are read in the order they were written.
                LatLng target = new LatLng(in.readDouble(), in.readDouble());
                options.camera = new CameraPosition(target, in.readFloat(), in.readFloat(), in.readFloat());
            }
            // The length must match the six written, since readBooleanArray throws when the stored
            // length differs.
            boolean[] flags = new boolean[6];
            in.readBooleanArray(flags);
            options.scrollGesturesEnabled = flags[0];
            options.doubleTouchZoomEnabled = flags[1];
            options.zoomGesturesEnabled = flags[2];
            options.compassEnabled = flags[3];
            options.scaleControlsEnabled = flags[4];
            options.pointTextEnabled = flags[5];
            options.mapType = in.readInt();
            return options;
        }

        @Override
        public MapOptions[] newArray(int size) {
            return new MapOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A camera whose target is null is written as no camera and comes back as null.
        boolean hasCamera = camera != null && camera.target != null;
        out.writeInt(hasCamera ? 1 : 0);
        if (hasCamera) {
            out.writeDouble(camera.target.latitude);
            out.writeDouble(camera.target.longitude);
            out.writeFloat(camera.zoom);
            out.writeFloat(camera.tilt);
            out.writeFloat(camera.bearing);
        }
        // This order fixes the indices read back: scrollGesturesEnabled is 0 and pointTextEnabled
        // is 5.
        out.writeBooleanArray(new boolean[]{scrollGesturesEnabled, doubleTouchZoomEnabled, zoomGesturesEnabled,
                compassEnabled, scaleControlsEnabled, pointTextEnabled});
        out.writeInt(mapType);
    }
}
