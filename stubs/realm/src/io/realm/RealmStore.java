// Stand-in for the storage of Realm Java (Realm's native library exists only for Android ABIs): the objects of one configuration, in memory.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The objects of each class in insertion order, one write transaction at a time (a second writer
 * waits, as with Realm), listeners told after each commit, and a rollback for a transaction that
 * is cancelled.
 */
final class RealmStore {

    long schemaVersion;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    /** State at the start of the open transaction, to restore on cancel. */
    private Map<Class<?>, List<RealmObject>> tablesBefore;
    private Map<RealmObject, Map<Field, Object>> valuesBefore;

    RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    // - - - Transactions

    void begin() {
        // The lock is reentrant, so a second begin on the same thread nests and replaces the saved
        // state, where Realm throws for a Realm already in a write transaction.
        writeLock.lock();
        tablesBefore = new HashMap<>();
        valuesBefore = new IdentityHashMap<>();
        synchronized (tables) {
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                tablesBefore.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (RealmObject o : e.getValue()) {
                    valuesBefore.put(o, readFields(o));
                }
            }
        }
    }

    void commit() {
        checkInTransaction();
        tablesBefore = null;
        valuesBefore = null;
        writeLock.unlock();
        // Listeners run synchronously on the committing thread once the lock is released, whereas
        // Realm delivers change notifications later, on the listening threads.
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    void cancel() {
        checkInTransaction();
        synchronized (tables) {
            for (List<RealmObject> objects : tables.values()) {
                for (RealmObject o : objects) {
                    o.store = null;
                }
            }
            tables.clear();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tablesBefore.entrySet()) {
                tables.put(e.getKey(), e.getValue());
                for (RealmObject o : e.getValue()) {
                    writeFields(o, valuesBefore.get(o));
                    o.store = this;
                }
            }
        }
        tablesBefore = null;
        valuesBefore = null;
        writeLock.unlock();
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Not in a write transaction on this thread");
        }
    }

    // - - - Objects

    <E extends RealmObject> E insert(E object, boolean update) {
        checkInTransaction();
        synchronized (tables) {
            List<RealmObject> table = table(object.getClass());
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object id = read(key, object);
                for (int i = 0; i < table.size(); i++) {
                    RealmObject stored = table.get(i);
                    if (stored != object && equal(read(key, stored), id)) {
                        if (!update) {
                            throw new IllegalArgumentException("Primary key value already exists: " + id);
                        }
                        stored.store = null;
                        table.set(i, object);
                        object.store = this;
                        return object;
                    }
                }
            }
            // For a class without @PrimaryKey the update flag is ignored and the object is just
            // added, where Realm's copyToRealmOrUpdate throws for such a class. The caller's own
            // object is stored and marked managed, not a copy as Realm returns.
            if (!table.contains(object)) {
                table.add(object);
            }
            object.store = this;
            return object;
        }
    }

    void delete(RealmObject object) {
        checkInTransaction();
        synchronized (tables) {
            List<RealmObject> table = tables.get(object.getClass());
            if (table != null) {
                table.remove(object);
            }
            object.store = null;
        }
    }

    void deleteAll() {
        checkInTransaction();
        synchronized (tables) {
            for (List<RealmObject> objects : tables.values()) {
                for (RealmObject o : objects) {
                    o.store = null;
                }
            }
            tables.clear();
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> all(Class<E> clazz) {
        synchronized (tables) {
            return new ArrayList<>((List<E>) (List<?>) table(clazz));
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    // - - - Listeners

    void addListener(Runnable listener) {
        listeners.add(listener);
    }

    void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    // - - - Fields, read by name as Realm's queries name them

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static Map<Field, Object> readFields(RealmObject object) {
        Map<Field, Object> values = new HashMap<>();
        for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    values.put(f, read(f, object));
                }
            }
        }
        return values;
    }

    private static void writeFields(RealmObject object, Map<Field, Object> values) {
        if (values == null) {
            return;
        }
        try {
            for (Map.Entry<Field, Object> e : values.entrySet()) {
                e.getKey().set(object, e.getValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
