/*
 * Stand-in for Firebase Realtime Database's DatabaseReference, which is not served here: a path
 * in the stand-in's tree of values.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String childPath) {
        StringBuilder joined = new StringBuilder(path);
        for (String key : childPath.split("/")) {
            if (!key.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(key);
            }
        }
        return new DatabaseReference(database, joined.toString());
    }

    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** Strings, numbers, booleans and maps are stored; null removes the value. */
    public void setValue(Object value) {
        // Writes at once under the database lock and returns nothing, where Firebase's setValue
        // returns a Task that completes when the server has the write.
        synchronized (database) {
            if (path.isEmpty()) {
                database.root.clear();
                if (value instanceof Map) {
                    database.root.putAll(copy((Map<?, ?>) value));
                }
            } else {
                TreeMap<String, Object> parent = database.root;
                String[] keys = path.split("/");
                for (int i = 0; i < keys.length - 1; i++) {
                    Object next = parent.get(keys[i]);
                    if (!(next instanceof TreeMap)) {
                        next = new TreeMap<String, Object>();
                        parent.put(keys[i], next);
                    }
                    parent = cast(next);
                }
                String last = keys[keys.length - 1];
                if (value == null) {
                    parent.remove(last);
                } else {
                    parent.put(last, value instanceof Map ? copy((Map<?, ?>) value) : value);
                }
            }
        }
        database.changed();
    }

    /** Nothing to do: the stand-in's whole tree is always at hand. */
    public void keepSynced(boolean keepSynced) {
    }

    /** The values of this location's children, in key order (read by the FirebaseUI stand-in). */
    public List<Object> childValues() {
        synchronized (database) {
            Object node = database.root;
            if (!path.isEmpty()) {
                for (String key : path.split("/")) {
                    node = node instanceof TreeMap ? cast(node).get(key) : null;
                }
            }
            return node instanceof TreeMap ? new ArrayList<>(cast(node).values()) : new ArrayList<>();
        }
    }

    /** The listener runs after every change to the tree. */
    public void addChangeListener(Runnable listener) {
        // The listener is kept on the whole database, so it runs on a change anywhere in the tree,
        // where a Firebase listener hears only changes at its own location.
        database.listeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        database.listeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> cast(Object node) {
        return (TreeMap<String, Object>) node;
    }

    private static TreeMap<String, Object> copy(Map<?, ?> map) {
        TreeMap<String, Object> tree = new TreeMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            tree.put(String.valueOf(entry.getKey()), value instanceof Map ? copy((Map<?, ?>) value) : value);
        }
        return tree;
    }
}
