// Stand-in for Realm: base of the stored model classes. An object is managed while it is kept
// in the in-memory store of Realm (stand-in).
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners added here run after every commit, changed or not; the library calls them only when
 * this object changes.
 */
public abstract class RealmObject implements RealmModel {
    transient Realm realm;
    transient List<RealmChangeListener<?>> listeners;

    public final boolean isManaged() {
        return realm != null;
    }

    public final boolean isValid() {
        return realm == null || realm.contains(this);
    }

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.delete(this);
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (realm == null) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        realm.watch(this);
    }

    public final void removeAllChangeListeners() {
        listeners = null;
    }
}
