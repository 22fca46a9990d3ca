// Stand-in for Realm Java's io.realm.RealmQuery (Realm's native library exists only for Android ABIs).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Conditions on the fields of one class. Conditions are joined by "and"; or() starts another
 * alternative, so and binds tighter than or.
 */
public class RealmQuery<E extends RealmObject> {

    interface Condition {
        boolean matches(Object object);
    }

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<List<Condition>> alternatives = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        alternatives.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = RealmStore.field(clazz, fieldName);
        // Field types are not checked: a field that is not a String never equals the value, where
        // Realm rejects such a query with an exception.
        return add(object -> RealmStore.equal(RealmStore.read(field, object), value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        Field field = RealmStore.field(clazz, fieldName);
        return add(object -> !RealmStore.equal(RealmStore.read(field, object), value));
    }

    public RealmQuery<E> or() {
        if (alternatives.get(alternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        // The results are a list fixed at this point; Realm's results are live, but here only
        // asObservable picks up later commits.
        return new RealmResults<>(store, this, null, null);
    }

    /**
     * The first matching object in insertion order, or null.
     */
    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> find() {
        List<E> found = new ArrayList<>();
        for (E object : store.all(clazz)) {
            if (matches(object)) {
                found.add(object);
            }
        }
        return found;
    }

    Class<E> getQueriedClass() {
        return clazz;
    }

    private boolean matches(Object object) {
        for (List<Condition> all : alternatives) {
            boolean match = true;
            for (Condition condition : all) {
                if (!condition.matches(object)) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> add(Condition condition) {
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }
}
