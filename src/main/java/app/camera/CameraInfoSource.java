/*
 * Read-only view of one camera: its id, its lens facing, and its sensor orientation for a given
 * rotation.
 */
package app.camera;

public interface CameraInfoSource {


    int getSensorOrientation(int relativeRotation);

    int getLensFacing();

    String getId();
}
