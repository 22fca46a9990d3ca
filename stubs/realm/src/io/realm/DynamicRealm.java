// Stand-in for Realm Java's io.realm.DynamicRealm (Realm's native library exists only for Android ABIs).
package io.realm;

/**
 * The store as a migration sees it.
 */
public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    /**
     * Only the version is exposed here, unlike Realm's DynamicRealm, which also gives schema and
     * queries.
     */
    public long getVersion() {
        return store.schemaVersion;
    }
}
