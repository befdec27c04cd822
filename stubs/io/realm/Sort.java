// Stand-in for Realm: sort order of a query or result.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
