/*
 * Wraps a camera image with its planes, crop rectangle, format, size and info; close releases it
 * without a checked exception.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.graphics.Rect;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {

	@SuppressLint({"ArrayReturn"})
	Plane[] getPlanes();

	Rect getCropRect();

	@Override
	void close();

	int getFormat();

	int getHeight();

	int getWidth();

	ImageInfo getImageInfo();

	interface Plane {
		ByteBuffer getBuffer();
	}
}
