// Stand-in for Firebase's DatabaseReference (see FirebaseDatabase): a single-value listener gets,
// on the main thread after the call has returned, the node at the path as the JSON file holds it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {

    private final String path;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Map<ValueEventListener, Runnable> pending = new HashMap<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Runnable delivery = () -> {
            pending.remove(listener);
            deliver(listener);
        };
        pending.put(listener, delivery);
        mainThread.post(delivery);
    }

    public void removeEventListener(ValueEventListener listener) {
        Runnable delivery = pending.remove(listener);
        if (delivery != null)
            mainThread.removeCallbacks(delivery);
    }

    private void deliver(ValueEventListener listener) {
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY, FirebaseDatabase.DEFAULT_FILE);
        DataSnapshot snapshot;
        try {
            // Unlike the real client, which fetches from its server or cache, this rereads the
            // whole JSON file on the main thread at every delivery.
            snapshot = new DataSnapshot(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            listener.onCancelled(new DatabaseError("Can't read the database file " + file + ": " + e));
            return;
        }
        for (String key : path.split("/+"))
            if (!key.isEmpty())
                snapshot = snapshot.child(key);
        listener.onDataChange(snapshot);
    }
}
