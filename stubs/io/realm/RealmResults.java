// Stand-in for Realm: the live result of a query; it is evaluated again whenever the store has
// changed since it was last read.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows = new ArrayList<>();
    private long version = -1;
    final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<E> rows() {
        Realm realm = query.realm;
        if (version != realm.version) {
            List<E> list = new ArrayList<>();
            for (Object o : realm.objects(query.clazz)) {
                if (query.matches(o)) {
                    list.add((E) o);
                }
            }
            if (query.sortFields != null) {
                Comparator<Object> order = null;
                for (int i = 0; i < query.sortFields.length; i++) {
                    String field = query.sortFields[i];
                    Comparator<Object> c = Comparator.comparing(o -> (Comparable) Realm.read(o, field),
                            Comparator.nullsFirst(Comparator.naturalOrder()));
                    if (query.sortOrders[i] == Sort.DESCENDING) {
                        c = c.reversed();
                    }
                    order = order == null ? c : order.thenComparing(c);
                }
                list.sort(order);
            }
            rows = list;
            version = realm.version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    // A loop reads the rows as they were when it began, as a real result doesn't change within a
    // loop on its own thread, even when another thread writes meanwhile.
    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    public boolean isLoaded() {
        return true;
    }

    public RealmResults<E> sort(String field, Sort order) {
        return sort(new String[]{field}, new Sort[]{order});
    }

    public RealmResults<E> sort(String[] fields, Sort[] orders) {
        RealmQuery<E> sorted = new RealmQuery<>(query.realm, query.clazz);
        sorted.conditions.addAll(query.conditions);
        sorted.sortFields = fields;
        sorted.sortOrders = orders;
        return new RealmResults<>(sorted);
    }

    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(rows());
        for (E e : all) {
            query.realm.delete(e);
        }
        return !all.isEmpty();
    }

    public void deleteFromRealm(int location) {
        query.realm.delete(get(location));
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.add(listener);
        query.realm.watch(this);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    // One listener off, as the project pickers do when they close
    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }
}
