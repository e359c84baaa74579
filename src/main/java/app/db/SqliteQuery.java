/*
 * Holds an SQL string and its bind arguments in per-index typed arrays, and recycles instances
 * through a static pool keyed by capacity. acquire takes the pooled query with the smallest
 * capacity at least the requested count, or builds a new one. Callers bind values by 1-based
 * index, bindTo replays them onto a statement, and release puts the instance back into the pool
 * and trims it.
 */
package app.db;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import app.sqlite.BindingStatement;
import app.storage.SupportQuery;

public final class SqliteQuery implements SupportQuery, Closeable {

    public final int CAPACITY;
    /**
     * Holds at most one query per capacity key, and all access is synchronized on the map itself.
     */
    public static final TreeMap queryPool;
    public final int[] bindingTypes;
    public final double[] doubles;
    public volatile String query;
    public final long[] longs;
    public final String[] strings;
    public final byte[][] blobs;
    public int bindArgsCount;

    static {
        queryPool = new TreeMap<>();
    }

    /**
     * Arrays get capacity + 1 slots so indices 1 to capacity match SQLite's 1-based parameters;
     * slot 0 is never used.
     */
    public SqliteQuery(int capacity) {
        this.CAPACITY = capacity;
        int limit = capacity + 1;
        this.bindingTypes = new int[limit];
        this.longs = new long[limit];
        this.doubles = new double[limit];
        this.strings = new String[limit];
        this.blobs = new byte[limit][];
    }

    public static SqliteQuery acquire(final String query, final int bindArgsCapacity) {
            Map.Entry entry;
        SqliteQuery query2;
        synchronized (SqliteQuery.queryPool) {
            // Example: with pooled capacities 4 and 10, a request for 5 gets the capacity-10
            // instance, while a request for 11 finds nothing and builds a new one.
            entry = SqliteQuery.queryPool.ceilingEntry(bindArgsCapacity);
            if (entry != null) {

                Object key = entry.getKey();

                // Removing the entry inside the lock keeps two threads from receiving the same
                // instance.
                SqliteQuery.queryPool.remove(key);
                Object value = entry.getValue();

                (query2 = (SqliteQuery) value).query = query;
                // bindArgsCount is the requested count, not the capacity, so a capacity-10
                // instance used for 5 arguments binds only indices 1 to 5.
                query2.bindArgsCount = bindArgsCapacity;
                return query2;
            }
        }
        final SqliteQuery sqliteQuery = new SqliteQuery(bindArgsCapacity);
        sqliteQuery.query = query;
        sqliteQuery.bindArgsCount = bindArgsCapacity;
        return sqliteQuery;
    }

    @Override
        public final void bindTo(final BindingStatement statement) {
            // Type codes are 1 null, 2 long, 3 double, 4 string and 5 blob; an index whose code is
            // 0 matches no case and binds nothing.
            final int bindArgsCount = this.bindArgsCount;
            for (int i = 1; i <= bindArgsCount; ++i) {
                switch (this.bindingTypes[i]) {
                    case 1: {
                        statement.bindNull(i);
                        break;
                    }
                    case 2: {
                        statement.bindLong(i, this.longs[i]);
                        break;
                    }
                    case 3: {
                        statement.bindDouble(i, this.doubles[i]);
                        break;
                    }
                    case 4: {
                        final String str = this.strings[i];
                        statement.bindString(str, i);
                        break;
                    }
                    case 5: {
                        final byte[] blob = this.blobs[i];
                        statement.bindBlob(i, blob);
                        break;
                    }
                }
            }
        }

        @Override
        public void close() {
        }

        @Override
        public final String getSql() {
            final String query = this.query;
            return query;
        }

        public final void bindLong(final int n, final long n2) {
            this.bindingTypes[n] = 2;
            this.longs[n] = n2;
        }

        public final void bindNull(final int n) {
            this.bindingTypes[n] = 1;
        }

        /**
         * The string comes before the index here, unlike bindLong and bindNull.
         */
        public final void bindString(final String s, final int n) {
            this.bindingTypes[n] = 4;
            this.strings[n] = s;
        }

        /**
         * The instance is stored under its own capacity, replacing any pooled instance with the
         * same capacity.
         */
        public final void release() {
            synchronized (SqliteQuery.queryPool) {
                SqliteQuery.queryPool.put(this.CAPACITY, this);
                final int n = 15;
                // Example: a put that brings the size to 16 gives i = 6, and the loop removes the
                // six largest capacities, leaving 10.
                if (SqliteQuery.queryPool.size() <= n) {
                    return;
                }
                // Pool grew too large: drop the largest entries.
                int i = SqliteQuery.queryPool.size() - 10;
                final Iterator iterator = SqliteQuery.queryPool.descendingKeySet().iterator();
                while (true) {
                    // i is tested before it is decremented, so the loop removes exactly i entries.
                    final int n2 = i - 1;
                    if (i <= 0) {
                        return;
                    }
                    iterator.next();
                    iterator.remove();
                    i = n2;
                }
            }
        }

}
