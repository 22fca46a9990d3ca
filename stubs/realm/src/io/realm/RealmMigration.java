// Stand-in for Realm Java's io.realm.RealmMigration (Realm's native library exists only for Android ABIs).
package io.realm;

/**
 * Moves a store's data from an older schema version to the configured one.
 */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
