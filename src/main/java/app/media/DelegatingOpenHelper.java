/*
 * Wraps another OpenHelper held in delegate. The database name and the write-ahead-logging switch
 * pass straight through to it, and getDelegate hands the wrapped helper back through
 * DelegateHolder. Two abstract nested types sit beside it: one is a Database base, and the other
 * is a Query base that carries SQL text with its bind arguments.
 */
package app.media;

import sqlite.Database;
import sqlite.OpenHelper;
import sqlite.Query;

import java.util.ArrayList;
import java.util.Objects;

public final class DelegatingOpenHelper implements OpenHelper, DelegateHolder {

    /**
     * Must be set before getDatabaseName or setWriteAheadLoggingEnabled runs, because both
     * dereference it without a null check.
     */
    public OpenHelper delegate;
    public EmptyDatabase cachedDatabase;

    public abstract static class EmptyDatabase implements Database {
    }

    public abstract static class QueryHolder implements Query {
        public String sql;
        public ArrayList<Object> bindArgs;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override // OpenHelper
    public final String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override // DelegateHolder
    public final OpenHelper getDelegate() {
        return this.delegate;
    }

    @Override // OpenHelper
    public final Database getWritableDatabase() {
        Objects.requireNonNull(this.cachedDatabase);
        MultiTypeFactory factory = MultiTypeFactory.INSTANCE_0;
        throw null;
    }

    @Override // OpenHelper
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }
}
