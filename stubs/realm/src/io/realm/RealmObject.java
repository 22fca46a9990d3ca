// Stand-in for Realm Java's io.realm.RealmObject (Realm's native library exists only for Android ABIs).
package io.realm;

/**
 * Base of the stored model classes. An object is managed from copyToRealm(OrUpdate) until it is
 * deleted; the store keeps the object itself, so its setters change the stored data.
 */
public abstract class RealmObject {

    transient RealmStore store;

    /**
     * Removes this object from its store; must run inside a transaction.
     */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("This object is not stored in a Realm");
        }
        store.delete(this);
    }

    /**
     * False for unmanaged objects, unlike Realm, which returns true.
     */
    public final boolean isValid() {
        return store != null;
    }
}
