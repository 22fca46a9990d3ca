// Stand-in for Realm Java's io.realm.Realm (Realm's native library exists only for Android ABIs): an in-memory store per configuration.
package io.realm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A handle on the store of a configuration. Every handle of one configuration sees the same
 * objects; data lives as long as the process.
 */
public class Realm {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /**
     * Must run before any Realm is opened; sets a default configuration.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /**
     * Opens the configuration's store, creating it, or migrating it when it was opened before at
     * an older schema version.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getRealmFileName());
        // A configuration with a lower schema version than the store's opens it unchanged in this
        // stub; Realm refuses that with an exception.
        if (store != null && store.schemaVersion < configuration.getSchemaVersion()) {
            if (configuration.getMigration() == null) {
                throw new IllegalStateException("Schema version " + store.schemaVersion + " needs a migration to "
                        + configuration.getSchemaVersion());
            }
            configuration.getMigration().migrate(new DynamicRealm(store), store.schemaVersion, configuration.getSchemaVersion());
            store.schemaVersion = configuration.getSchemaVersion();
        } else if (store == null) {
            store = new RealmStore(configuration.getSchemaVersion());
            STORES.put(configuration.getRealmFileName(), store);
        }
        return new Realm(store);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    // - - - Transactions

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Runs the transaction and commits it; if it throws, its changes are undone and the exception
     * is passed on.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    // - - - Writes

    public <E extends RealmObject> E copyToRealm(E object) {
        checkNotNull(object);
        return store.insert(object, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkNotNull(object);
        return store.insert(object, true);
    }

    public void deleteAll() {
        store.deleteAll();
    }

    /**
     * No listener is ever added to a Realm itself here; streams from RealmResults.asObservable
     * are their own listeners and, as with Realm, are not removed by this.
     */
    public void removeAllChangeListeners() {
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }
}
