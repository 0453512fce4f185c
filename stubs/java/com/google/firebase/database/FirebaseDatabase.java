/*
 * Stand-in for Firebase Realtime Database, which is not served here: one tree of values held in
 * memory for the app's run, so that what one screen writes the next reads. When the system
 * property firebase.database.json names a JSON file, the tree starts with its contents.
 */
package com.google.firebase.database;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final TreeMap<String, Object> root = new TreeMap<>();
    final List<Runnable> listeners = new ArrayList<>();
    private long lastPushTime;
    private int pushCount;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String file = System.getProperty("firebase.database.json");
            if (file != null) {
                try {
                    instance.getReference().setValue(new ObjectMapper().readValue(new File(file), Map.class));
                } catch (IOException e) {
                    throw new IllegalStateException("Can't read " + file, e);
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** A key of the time and a count, so that later pushes sort after earlier ones. */
    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now != lastPushTime) {
            lastPushTime = now;
            pushCount = 0;
        }
        return String.format("-%013d%04d", now, pushCount++);
    }

    void changed() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
