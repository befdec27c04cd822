// Stand-in for Realm: an in-memory object store with Realm's calls. Objects written in a
// transaction are kept as copies (managed objects); queries read them through their fields;
// change listeners are called on the main looper after each commit. Nothing is written to disk.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Collections;

/**
 * Keeps one shared instance for every thread and never reads the default configuration, so no
 * schema version check or migration runs, whereas the library confines each instance to its thread
 * and counts references for close. cancelTransaction leaves objects already copied in, whereas the
 * library discards the transaction's writes. copyToRealmOrUpdate on a class without a primary key
 * just adds a new object, where the library throws; insert replaces an object with the same key,
 * where the library throws on a duplicate key. Field writes on stored objects go straight to the
 * kept copy with no transaction check, and listeners always run on the main looper rather than on
 * the thread that added them.
 */
public class Realm {
    private static Realm defaultInstance;

    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    // Held weakly and by identity: results are lists, and two results with the same elements are equal.
    private final List<java.lang.ref.WeakReference<Object>> watched = new ArrayList<>();
    private boolean inTransaction;
    long version;

    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;

    /** The store is in memory: there is no file to open for the context. */
    public static void init(android.content.Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /** Every instance shares the one store, which stays for the next getDefaultInstance. */
    public void close() {
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new Realm();
        }
        return defaultInstance;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public synchronized void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public synchronized void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        version++;
        notifyListeners();
    }

    public synchronized void cancelTransaction() {
        inTransaction = false;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** The store is in memory, so the transaction runs at once on the calling thread. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return copyIn(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> managed = new ArrayList<>();
        for (E e : objects) {
            managed.add(copyIn(e));
        }
        return managed;
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        for (RealmModel o : objects) {
            copyIn(o);
        }
    }

    public <E extends RealmModel> E copyFromRealm(E managed) {
        if (!(managed instanceof RealmObject) || ((RealmObject) managed).realm != this) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return copy(managed, false);
    }

    synchronized List<Object> objects(Class<?> clazz) {
        return new ArrayList<>(tables.getOrDefault(clazz, Collections.emptyList()));
    }

    synchronized boolean contains(Object o) {
        List<Object> table = tables.get(o.getClass());
        return table != null && table.stream().anyMatch(x -> x == o);
    }

    synchronized void delete(Object o) {
        checkInTransaction();
        List<Object> table = tables.get(o.getClass());
        if (table != null) {
            table.removeIf(x -> x == o);
        }
        if (o instanceof RealmObject) {
            ((RealmObject) o).realm = null;
        }
        version++;
    }

    synchronized void watch(Object resultsOrObject) {
        watched.removeIf(r -> r.get() == null);
        for (java.lang.ref.WeakReference<Object> r : watched) {
            if (r.get() == resultsOrObject) {
                return;
            }
        }
        watched.add(new java.lang.ref.WeakReference<>(resultsOrObject));
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E copyIn(E object) {
        if (object instanceof RealmObject && ((RealmObject) object).realm == this) {
            return object;
        }
        E managed = copy(object, true);
        Field key = primaryKey(object.getClass());
        synchronized (this) {
            List<Object> table = tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            if (key != null) {
                Object id = read(managed, key.getName());
                for (int i = 0; i < table.size(); i++) {
                    if (RealmQuery.same(read(table.get(i), key.getName()), id)) {
                        ((RealmObject) table.get(i)).realm = null;
                        table.set(i, managed);
                        version++;
                        return managed;
                    }
                }
            }
            table.add(managed);
            version++;
        }
        return managed;
    }

    /** Copies the kept fields; stored objects in fields and lists are copied in (or out) too. */
    @SuppressWarnings("unchecked")
    private <E> E copy(E source, boolean in) {
        try {
            E target = (E) newInstance(source.getClass());
            for (Field f : fields(source.getClass())) {
                Object value = f.get(source);
                if (value instanceof RealmModel) {
                    value = in ? copyIn(value) : copy(value, false);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (RealmList<Object>) value) {
                        list.add(item instanceof RealmModel ? (in ? copyIn(item) : copy(item, false)) : item);
                    }
                    value = list;
                }
                f.set(target, value);
            }
            if (in && target instanceof RealmObject) {
                ((RealmObject) target).realm = this;
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) throws ReflectiveOperationException {
        Constructor<?> c = clazz.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isAnnotationPresent(Ignore.class)) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Object o, String name) {
        for (Field f : fields(o.getClass())) {
            if (f.getName().equals(name)) {
                try {
                    return f.get(o);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + o.getClass().getSimpleName());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyListeners() {
        List<Object> targets = new ArrayList<>();
        synchronized (this) {
            for (java.lang.ref.WeakReference<Object> r : watched) {
                Object o = r.get();
                if (o != null) {
                    targets.add(o);
                }
            }
        }
        Runnable deliver = () -> {
            for (Object t : targets) {
                List<RealmChangeListener<?>> ls = t instanceof RealmResults
                        ? new ArrayList<>(((RealmResults<?>) t).listeners)
                        : ((RealmObject) t).listeners == null || !((RealmObject) t).isValid()
                        ? Collections.emptyList() : new ArrayList<>(((RealmObject) t).listeners);
                for (RealmChangeListener l : ls) {
                    l.onChange(t);
                }
            }
        };
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(deliver);
        } else {
            deliver.run();
        }
    }
}
