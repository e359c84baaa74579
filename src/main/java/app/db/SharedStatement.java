/*
 * Hands out compiled statements for one fixed query, keeping a single cached statement that one
 * caller at a time may borrow. acquire takes the cached statement when the inUse flag is free and
 * compiles it lazily on first use. When the cache is taken it compiles a throwaway statement
 * instead. release frees the flag only when given the cached instance.
 */
package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import app.sqlite.FrameworkDatabase;
import app.sqlite.FrameworkStatement;

public abstract class SharedStatement {
    public final BaseDatabase database;
    public final AtomicBoolean inUse;
    public volatile FrameworkStatement stmt;
    public SharedStatement(BaseDatabase database) {
        super();
        this.inUse = new AtomicBoolean(false);
        this.database = database;
    }

    /**
     * Each acquire should be followed by release with the returned statement, or the cached one
     * stays marked in use and every later call compiles anew.
     */
    public final FrameworkStatement acquire() {
            this.database.assertNotMainThread();

            FrameworkStatement stmt;
            // Reuse the cached statement when it is free, otherwise compile a fresh one.
            if (this.inUse.compareAndSet(false, true)) {
                // The cached statement is compiled only once; later acquisitions while the flag is
                // free reuse it.
                if (this.stmt == null) {
                    String createQuery = this.createQuery();
                    BaseDatabase database = this.database;

                    database.assertNotMainThread();
                    database.assertNotSuspendingTransaction();

                    FrameworkStatement FrameworkStatement;
                    FrameworkDatabase FrameworkDatabase = (FrameworkDatabase) database.openHelper.getWritableDatabase();
                    FrameworkStatement = new FrameworkStatement(FrameworkDatabase.db.compileStatement(createQuery));

                    this.stmt = FrameworkStatement;
                }

                stmt = this.stmt;
            } else {
                // This statement is never stored, so release will not touch inUse for it.
                String createQuery = this.createQuery();
                BaseDatabase database = this.database;

                database.assertNotMainThread();
                database.assertNotSuspendingTransaction();

                FrameworkDatabase FrameworkDatabase = (FrameworkDatabase) database.openHelper.getWritableDatabase();
                FrameworkStatement FrameworkStatement = new FrameworkStatement(FrameworkDatabase.db.compileStatement(createQuery));
                stmt = FrameworkStatement;
            }

            return stmt;
        }


    /**
     * Called each time a statement is compiled, so it should return the same SQL every time.
     */
    public abstract String createQuery();

    public final void release(FrameworkStatement statement) {
        // Compared by identity: only the cached instance clears inUse, and a throwaway statement
        // leaves the flag unchanged.
        if (statement == stmt) inUse.set(false);
    }
}
