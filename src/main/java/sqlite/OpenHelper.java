package sqlite;

import java.io.Closeable;

/** A database's opener (the shape of androidx.sqlite's SupportSQLiteOpenHelper, as the app's copies call it). */
public interface OpenHelper extends Closeable {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    Database getWritableDatabase();

    @Override
    void close();
}
