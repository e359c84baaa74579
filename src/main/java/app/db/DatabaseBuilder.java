/*
 * Gathers settings for building the database, chiefly the migrations. addMigrations records every
 * start and end version in migrationVersions. It also files each migration in migrationContainer's
 * map, keyed by start version to a TreeMap keyed by end version, so the end versions for one start
 * are kept in ascending order.
 */
package app.db;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import app.common.MigrationContainer;
import app.migration.Migration;
import app.storage.OpenHelperFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {
    public final Context context;
    public final Class databaseClass;
    public boolean allowMainThreadQueries;
    public final MigrationContainer migrationContainer;
    public final String name;
    public HashSet migrationVersions;
    public Executor queryExecutor;
    public boolean requireMigration;
    public boolean ready;
    public Executor transactionExecutor;
    public ArrayList callbacks;
    public OpenHelperFactory openHelperFactory;

    public DatabaseBuilder(Context context, String name){
        super();

        this.context = context;
        // The database class is fixed here and does not depend on the caller.
        this.databaseClass = WorkDatabase.class;
        this.name =name;
        this.ready = true;

        this.migrationContainer = new MigrationContainer(16);
    }

    public final void addMigrations(Migration... migrations) {
        // The set is created lazily on the first call, so it stays null when no migrations are
        // ever added.
        if (this.migrationVersions == null) this.migrationVersions = new HashSet();

        // Both ends are recorded; for example migrations 1→2 and 2→3 leave the set holding 1, 2
        // and 3, since the duplicate 2 collapses.
        for (Migration migration : migrations) {
            this.migrationVersions.add(migration.startVersion);
            this.migrationVersions.add(migration.endVersion);
        }

        MigrationContainer migrationContainer = this.migrationContainer;

        // Index migrations by start version, then by end version.
        for (Migration migration : migrations) {
            int start = migration.startVersion;
            HashMap hashMap = (HashMap) migrationContainer.migrationMap;
            TreeMap targetMap = (TreeMap) hashMap.get(start);

            if (targetMap == null) {
                targetMap = new TreeMap();
                hashMap.put(start, targetMap);
            }

            // A second migration with the same start and end, such as two 2→3 migrations, replaces
            // the earlier one after the warning; the last one added wins.
            Migration migration2 = (Migration) targetMap.get(migration.endVersion);

            if (migration2 != null)
                Log.w("ROOM", "Overriding migration " + migration2 + " with " + migration);

            targetMap.put(migration.endVersion, migration);
        }
    }
}
