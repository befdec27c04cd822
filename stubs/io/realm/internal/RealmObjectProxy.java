// Stand-in for Realm: the interface of Realm's generated managed proxies. The in-memory store
// keeps the model objects themselves, so no object ever implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
