package com.zenviria.sdk.common.data.database;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Schema migrations of the local store. DB_VERSION is the current schema; it is the first one, so
 * there is no older schema to move data from.
 */
public class DbMigration implements RealmMigration {

    /**
     * Any change to the stored models needs a higher version here and a matching step in migrate.
     */
    public static final long DB_VERSION = 0;

    public DbMigration() {
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Version 0 is the first schema: no step leads to it.
    }
}
