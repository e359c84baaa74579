package app.db;

import android.content.Context;

import migration.MigrationContainer;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.storage.OpenHelperFactory;

/**
 * All fields are final and set once in the constructor.
 */
public final class RoomConfig {
    public final OpenHelperFactory openHelperFactory;
    public final Context context;
    public final String name;
    public final MigrationContainer migrationContainer;
    public final boolean multiInstanceInvalidation;
    public final boolean allowDestructiveMigration;

    public RoomConfig(Context context,
                      String name,
                      OpenHelperFactory helperFactory,
                      MigrationContainer migrationContainer,
                      ArrayList typeConverters,
                      boolean allowMainThreadQueries,
                      int copyFromAssetPath,
                      Executor queryExecutor,
                      Executor transactionExecutor,
                      boolean multiInstanceInvalidation,
                      boolean allowDestructiveMigration) {
        this.openHelperFactory = helperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.allowDestructiveMigration = allowDestructiveMigration;
    }

    /**
     * Returns false when the current version is above the migration version and destructive
     * migration is allowed; otherwise returns the multi-instance flag.
     *
     * @param currentVersion The current version of the database.
     * @param migrationVersion The version compared against.
     */
    public final boolean isAllowed(int currentVersion, int migrationVersion) {
        // Equal versions do not count as above. isAllowed(2, 2) returns the multi-instance flag
        // even with destructive migration allowed, while isAllowed(3, 2) returns false.
        if (currentVersion > migrationVersion && allowDestructiveMigration) {
            return false;
        }
        return multiInstanceInvalidation;
    }
}
