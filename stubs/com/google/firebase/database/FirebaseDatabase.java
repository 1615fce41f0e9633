// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not
// served here) and its server: the data is a JSON file in the shape of a Realtime Database export,
// named by the system property firebase.database.file (default: stubs/database.json).
package com.google.firebase.database;

public class FirebaseDatabase {

    static final String FILE_PROPERTY = "firebase.database.file";
    static final String DEFAULT_FILE = "stubs/database.json";

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
