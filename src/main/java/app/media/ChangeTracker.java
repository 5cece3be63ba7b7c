package app.media;

/** Tracks which tables are observed for changes; a reset clears them all and asks for a sync. */
public class ChangeTracker {
    public static class ObservedTables {
        public final boolean[] observed;
        public boolean needsSync;

        public ObservedTables(int tableCount) {
            observed = new boolean[tableCount];
        }
    }

    public final ObservedTables observedTables;
    public boolean pendingRefresh;

    public ChangeTracker(int tableCount) {
        observedTables = new ObservedTables(tableCount);
    }
}
