package monitor;

/** The upload tracker. */
public final class Tracker {
    public static final Tracker INSTANCE = new Tracker();
}
