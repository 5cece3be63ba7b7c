package app.camera;

import impl.CaptureResult;

/** Takes the first capture result as it is. */
public final class ResultCheck implements ImageCapture.ResultChecker {
    public final ImageCapture owner;

    public ResultCheck(ImageCapture owner) {
        this.owner = owner;
    }

    @Override
    public Object check(CaptureResult result) {
        return result;
    }
}
