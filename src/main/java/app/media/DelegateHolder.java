package app.media;

import sqlite.OpenHelper;

/** An opener that wraps another. */
public interface DelegateHolder {
    OpenHelper getDelegate();
}
