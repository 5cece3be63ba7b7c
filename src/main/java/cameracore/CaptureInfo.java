package cameracore;

/** What a capture callback is handed about a finished capture. */
public class CaptureInfo {
}
