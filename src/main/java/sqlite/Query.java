package sqlite;

/** A query with its SQL text. */
public interface Query {
    String getStatement();
}
