/*
 * Funnels queries and transactions through the writable database of the open helper, refusing
 * main-thread use, and tells an invalidation tracker when work ends. Subclasses supply the tracker
 * and the open helper. Callers pair beginTransaction with endTransaction and call
 * setTransactionSuccessful between them. Once no transaction is left open, endTransaction queues
 * one tracker refresh on queryExecutor.
 */
package app.db;

import android.database.Cursor;
import android.os.Looper;

import app.sqlite.FrameworkDatabase;
import app.storage.SupportDatabase;
import app.storage.SupportOpenHelper;
import app.storage.SupportQuery;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseDatabase {

    public volatile SupportDatabase database;
    public final InvalidationTracker invalidationTracker;
    public List callbacks;
    public SupportOpenHelper openHelper;
    public Executor queryExecutor;
    public final ReentrantReadWriteLock lock;
    public boolean allowMainThreadQueries;
    public boolean writeAheadLogging;
    public final ThreadLocal suspendingTransactionId = new ThreadLocal();

    public BaseDatabase(){
        super();
        new ConcurrentHashMap();
        this.lock = new ReentrantReadWriteLock();
        // The tracker comes from an abstract call made inside this constructor, so subclass fields
        // are not yet initialized when createInvalidationTracker runs and implementations must not
        // read them.
        this.invalidationTracker = createInvalidationTracker();

    }


    /**
     * Throws only when the calling thread is the main looper's thread; setting
     * allowMainThreadQueries to true skips the check entirely.
     */
    public final void assertNotMainThread() {
        if (this.allowMainThreadQueries) return;

        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Throws only when the writable database has no open transaction but this thread still carries
     * a suspendingTransactionId; inside a transaction the check always passes.
     */
    public final void assertNotSuspendingTransaction() {
        if (!((FrameworkDatabase) this.openHelper.getWritableDatabase()).db.inTransaction() && this.suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public final void beginTransaction() {
        assertNotMainThread();

        SupportDatabase writableDb = openHelper.getWritableDatabase();
        InvalidationTracker tracker = this.invalidationTracker;

        // The tracker is prepared on the same writable database before the transaction opens.
        tracker.prepareTransaction(writableDb);

        ((FrameworkDatabase)writableDb).beginTransaction();
    }


    /**
     * Nested calls each end one level; inTransaction stays true until the outermost level ends,
     * and only then is a refresh considered.
     */
    public final void endTransaction() {
        ((FrameworkDatabase) this.openHelper.getWritableDatabase()).endTransaction();

        // Once the outermost transaction has ended, schedule a single refresh of the tracker.
        if (!((FrameworkDatabase) this.openHelper.getWritableDatabase()).db.inTransaction()) {

            InvalidationTracker tracker = invalidationTracker;

            // compareAndSet flips pendingRefresh from false to true, so while a refresh is already
            // pending a second runnable is not queued.
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                tracker.database.queryExecutor.execute(tracker.refreshRunnable);
            }
        }
    }

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportOpenHelper createOpenHelper(RoomConfig config);


    public final Cursor query(SupportQuery query) {
            assertNotMainThread();
            assertNotSuspendingTransaction();

            SupportOpenHelper openHelper = this.openHelper;

            return ((FrameworkDatabase)openHelper.getWritableDatabase()).query(query);

    }

    /**
     * Marks the transaction opened by beginTransaction as successful; it must come before the
     * matching endTransaction.
     */
    public final void setTransactionSuccessful() {
        ((FrameworkDatabase)this.openHelper.getWritableDatabase()).setTransactionSuccessful();
    }
}
