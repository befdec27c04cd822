// Stand-in for Realm: a query over the objects of one class kept by Realm (stand-in).
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * Field names are checked only when the query runs, whereas the library rejects an unknown field
 * as the condition is added; findFirstAsync gives null on no match, while the library always
 * returns an object, loaded later.
 */
public class RealmQuery<E extends RealmModel> {
    final Realm realm;
    final Class<E> clazz;
    final List<Predicate<Object>> conditions = new ArrayList<>();
    String[] sortFields;
    Sort[] sortOrders;
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(String field, Predicate<Object> test) {
        boolean negate = negateNext;
        negateNext = false;
        conditions.add(o -> test.test(Realm.read(o, field)) != negate);
        return this;
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue()
                    && ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return add(field, v -> Arrays.stream(values).anyMatch(x -> same(v, x)));
    }

    public RealmQuery<E> in(String field, Long[] values) {
        return add(field, v -> Arrays.stream(values).anyMatch(x -> same(v, x)));
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sortFields = new String[]{field};
        sortOrders = new Sort[]{order};
        return this;
    }

    boolean matches(Object o) {
        for (Predicate<Object> c : conditions) {
            if (!c.test(o)) {
                return false;
            }
        }
        return true;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** The store is in memory, so the result is complete at once. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public E findFirstAsync() {
        return findFirst();
    }
}
