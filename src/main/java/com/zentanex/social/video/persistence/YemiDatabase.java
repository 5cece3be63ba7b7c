/*
 * Opens the local SQLite database yemi.db at version 1 as one shared instance and creates its user
 * table on first open. Callers reach the table through the single UserDao built on this helper.
 */
package com.zentanex.social.video.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import user.UserDao;

/** The app's local database (plain SQLite): the users it knows and whether they are blocked. */
public class YemiDatabase extends SQLiteOpenHelper {
  private static YemiDatabase instance;
  private final UserDao userDao = new UserDao(this);

  private YemiDatabase(Context context) {
    super(context, "yemi.db", null, 1);
  }

  public static synchronized YemiDatabase getInstance(Context context) {
    if (instance == null) {
      // Only the application context is kept, so an Activity passed in is not held by the static
      // instance.
      instance = new YemiDatabase(context.getApplicationContext());
    }
    return instance;
  }

  public UserDao userDao() {
    return userDao;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // user_id is UNIQUE, and block_status starts at 0 for rows that do not set it.
    db.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT UNIQUE, nickname TEXT, block_status INTEGER NOT NULL DEFAULT 0)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
