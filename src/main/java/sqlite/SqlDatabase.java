package sqlite;

/** An open database that compiles statements; readState tells whether it is open. */
public interface SqlDatabase extends Database {
    SqlStatement compileStatement(String sql);

    Object readState();
}
