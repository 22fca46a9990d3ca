// Stand-in for Realm Java's io.realm.Sort (Realm's native library exists only for Android ABIs).
package io.realm;

/**
 * Order of RealmResults.sort.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
