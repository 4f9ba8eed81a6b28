// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database, not served
// by Maven Central): the value at one path when the event was made.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value as the given type; null when there is none. */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
