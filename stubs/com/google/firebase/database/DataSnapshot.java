// Stand-in for Firebase's DataSnapshot (see FirebaseDatabase): one node of the JSON file.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    // A JSONObject, a leaf's value, or null where there is no node.
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    /** The node's children in the file's order; a leaf or a missing node has none. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject)
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); )
                children.add(child(keys.next()));
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
