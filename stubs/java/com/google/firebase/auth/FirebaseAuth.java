// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served): the sign-in
// service is not rebuilt, so nobody is signed in unless a sign-in flow returns a user.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
