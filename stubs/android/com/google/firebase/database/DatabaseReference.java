// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not
// served by Maven Central): one path of the stand-in's values.
package com.google.firebase.database;

import java.util.ArrayList;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Stores the value at this path and hands it to the path's listeners. */
    public void setValue(Object value) {
        database.values.put(path, value);
        for (ValueEventListener listener : database.listeners.getOrDefault(path, new ArrayList<>())) {
            database.deliver(path, listener);
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.computeIfAbsent(path, key -> new ArrayList<>()).add(listener);
        database.deliver(path, listener);
        return listener;
    }
}
