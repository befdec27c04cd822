// Stand-in for Realm: marker of the classes the store keeps.
package io.realm;

public interface RealmModel {
}
