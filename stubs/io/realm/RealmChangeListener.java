// Stand-in for Realm: called on the main looper after a write transaction is committed.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
