// Stand-in for Realm Java's io.realm.RealmResults (Realm's native library exists only for Android ABIs).
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * The objects a query found, optionally sorted. asObservable runs the query again after every
 * committed transaction of the store and emits the new results.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmStore store;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private final List<E> objects;

    RealmResults(RealmStore store, RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.store = store;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        // These results are fixed when built in this stub. Realm's RealmResults update themselves
        // after each commit on a looper thread.
        this.objects = query.find();
        if (sortField != null) {
            Field field = RealmStore.field(query.getQueriedClass(), sortField);
            Comparator<E> comparator = (a, b) -> compare(RealmStore.read(field, a), RealmStore.read(field, b));
            Collections.sort(objects, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(comparator) : comparator);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public boolean isValid() {
        return true;
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(store, query, fieldName, sortOrder);
    }

    /**
     * Deletes every object of these results from the store; must run inside a transaction.
     */
    public boolean deleteAllFromRealm() {
        boolean deleted = false;
        for (E object : new ArrayList<>(objects)) {
            if (object.isValid()) {
                object.deleteFromRealm();
                deleted = true;
            }
        }
        return deleted;
    }

    /**
     * Emits these results at once, then fresh results after each commit, until unsubscribed.
     */
    public Observable<RealmResults<E>> asObservable() {
        return Observable.create(subscriber -> {
            Runnable listener = () -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(new RealmResults<>(store, query, sortField, sortOrder));
                }
            };
            store.addListener(listener);
            subscriber.add(Subscriptions.create(() -> store.removeListener(listener)));
            subscriber.onNext(this);
        });
    }
}
