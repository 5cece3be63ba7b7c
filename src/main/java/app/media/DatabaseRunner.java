package app.media;

import java.util.List;

/** Runs queries on a database opened on demand. */
public class DatabaseRunner {
    /** A query waiting for the database: its SQL and its arguments in bind order. */
    public static class PendingQuery {
        public final String sql;
        public final List<Object> args;

        public PendingQuery(String sql, List<Object> args) {
            this.sql = sql;
            this.args = args;
        }
    }
}
