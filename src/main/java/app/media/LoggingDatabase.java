package app.media;

import java.util.List;

/** A database that reports each query it runs, with its arguments, to queryCallback. */
public class LoggingDatabase {
    public interface QueryCallback {
        void onQuery(String sql, List<Object> args);
    }

    public final QueryCallback queryCallback;

    public LoggingDatabase(QueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }
}
