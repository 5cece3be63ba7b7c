package screen;

public final class ScreenMetrics {
    /** Extra top padding, in pixels, below the status bar of the content page. */
    public static int topOffset = 0;

    private ScreenMetrics() {
    }
}
