package cameracore;

/** The identity of a camera filter. */
public interface FilterId {
}
