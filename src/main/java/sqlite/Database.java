package sqlite;

import android.util.Pair;

import java.util.List;

/** An open database: its path and the databases attached to it. */
public interface Database {
    String describe();

    List<Pair<String, String>> inspect();
}
