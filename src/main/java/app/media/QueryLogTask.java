/*
 * Holds one query's SQL, its bind arguments and the callback they are meant for. It stores them as
 * given and does nothing else.
 */
package app.media;

import java.util.List;

/** One query to report to a LoggingDatabase's callback. */
public class QueryLogTask {
    public final LoggingDatabase.QueryCallback queryCallback;
    public final String sql;
    public final List<Object> args;

    public QueryLogTask(LoggingDatabase.QueryCallback queryCallback, String sql, List<Object> args) {
        this.queryCallback = queryCallback;
        this.sql = sql;
        this.args = args;
    }
}
