// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not
// served by Maven Central): one in-memory tree of values; value listeners get the current value
// on the main looper when added and again after every setValue at, above or under their path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>();
    private final List<Object[]> listeners = new ArrayList<>(); // {path, ValueEventListener}
    private final Handler main = new Handler(Looper.getMainLooper());

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                out.append(out.length() == 0 ? "" : "/").append(part);
            }
        }
        return out.toString();
    }

    static String join(String path, String child) {
        return normalize(path + "/" + child);
    }

    /** The value at path, deep-copied (Maps become TreeMaps); null when absent. */
    synchronized Object read(String path) {
        Object node = root;
        for (String part : path.isEmpty() ? new String[0] : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(part);
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        List<Object[]> notify = new ArrayList<>();
        synchronized (this) {
            String[] parts = path.isEmpty() ? new String[0] : path.split("/");
            if (parts.length == 0) {
                root.clear();
                if (value instanceof Map) {
                    root.putAll((Map<String, Object>) copy(value));
                }
            } else {
                Map<String, Object> node = root;
                for (int i = 0; i < parts.length - 1; i++) {
                    Object next = node.get(parts[i]);
                    if (!(next instanceof Map)) {
                        next = new TreeMap<String, Object>();
                        node.put(parts[i], next);
                    }
                    node = (Map<String, Object>) next;
                }
                Object stored = copy(value);
                if (stored == null || (stored instanceof Map && ((Map<?, ?>) stored).isEmpty())) {
                    node.remove(parts[parts.length - 1]);
                } else {
                    node.put(parts[parts.length - 1], stored);
                }
            }
            for (Object[] entry : listeners) {
                String at = (String) entry[0];
                if (related(at, path)) {
                    notify.add(entry);
                }
            }
        }
        for (Object[] entry : notify) {
            deliver(entry);
        }
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        Object[] entry = {path, listener};
        listeners.add(entry);
        deliver(entry);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i)[0].equals(path) && listeners.get(i)[1] == listener) {
                listeners.remove(i);
            }
        }
    }

    private void deliver(final Object[] entry) {
        final String path = (String) entry[0];
        final DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, path), read(path));
        main.post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!listeners.contains(entry)) {
                        return;
                    }
                }
                ((ValueEventListener) entry[1]).onDataChange(snapshot);
            }
        });
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> out = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object v = copy(e.getValue());
            if (v != null) {
                out.put(String.valueOf(e.getKey()), v);
            }
        }
        return out;
    }
}
