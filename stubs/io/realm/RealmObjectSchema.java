// Stand-in for Realm: the fields of one class in a Realm schema.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records fields in a map without checking their type, unlike the library, which rejects
 * unsupported field types; nothing here alters how the in-memory store keeps objects, as it reads
 * fields by reflection.
 */
public class RealmObjectSchema {
    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final Map<String, Boolean> nullable = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    private RealmObjectSchema put(String name, Object type) {
        if (fields.containsKey(name)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + name);
        }
        fields.put(name, type);
        nullable.put(name, !(type instanceof Class) || !((Class<?>) type).isPrimitive());
        return this;
    }

    public RealmObjectSchema addField(String name, Class<?> type) {
        return put(name, type);
    }

    public RealmObjectSchema addRealmObjectField(String name, RealmObjectSchema schema) {
        return put(name, schema);
    }

    public RealmObjectSchema addRealmListField(String name, Class<?> type) {
        return put(name, new Class<?>[]{type});
    }

    public RealmObjectSchema addPrimaryKey(String name) {
        if (!fields.containsKey(name)) {
            throw new IllegalArgumentException("Field does not exist: " + name);
        }
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        primaryKey = name;
        return this;
    }

    public RealmObjectSchema removeField(String name) {
        if (fields.remove(name) == null) {
            throw new IllegalStateException(name + " does not exist.");
        }
        nullable.remove(name);
        if (name.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public RealmObjectSchema setNullable(String name, boolean isNullable) {
        if (!fields.containsKey(name)) {
            throw new IllegalArgumentException("Field does not exist: " + name);
        }
        nullable.put(name, isNullable);
        return this;
    }

    public boolean hasField(String name) {
        return fields.containsKey(name);
    }
}
