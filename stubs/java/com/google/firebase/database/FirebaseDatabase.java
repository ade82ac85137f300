// Stand-in for Firebase Realtime Database's FirebaseDatabase (firebase-database is not served):
// answers from the site's Realtime Database REST form, <AppConfig.baseUrl>/firebase/<path>.json.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
