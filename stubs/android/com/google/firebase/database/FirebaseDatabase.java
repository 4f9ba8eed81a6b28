// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not
// served by Maven Central): the values kept in memory by path; a value listener gets the current
// value on the main looper when added and again after every setValue at its path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /**
     * The values are kept in memory only; the real database syncs with its server.
     */
    final Map<String, Object> values = new HashMap<>();
    final Map<String, List<ValueEventListener>> listeners = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** Hands the value now at path to the listener, on the main looper. */
    void deliver(String path, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(values.get(path));
        main.post(() -> listener.onDataChange(snapshot));
    }
}
