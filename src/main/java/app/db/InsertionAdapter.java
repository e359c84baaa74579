package app.db;

import app.sqlite.FrameworkStatement;

public abstract class InsertionAdapter extends SharedStatement {
    /**
     * Binds the entity to the statement and then inserts it.
     *
     * @param entity The entity to insert
     */
    public final void insert(Object entity) {
        final FrameworkStatement stmt = acquire();
        // The finally block hands the statement back even when bind or the insert throws.
        try {
            bind(stmt, entity);
            stmt.delegate.executeInsert();
        } finally {
            release(stmt);
        }
    }

    /**
     * Binds the values of the entity to the statement.
     */
    public abstract void bind(FrameworkStatement statement, Object entity);

    protected InsertionAdapter(BaseDatabase database) {
        super(database);
    }
}
