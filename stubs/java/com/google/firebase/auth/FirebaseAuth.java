// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served): the sign-in
// service is not rebuilt; the stand-in KickoffActivity signs in a user with the name and email
// typed there (signIn, the stand-in's own member), and signOut clears the user.
package com.google.firebase.auth;

import android.net.Uri;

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

    public void signIn(final String displayName, final String email) {
        currentUser = new FirebaseUser() {
            @Override
            public String getDisplayName() {
                return displayName;
            }

            @Override
            public String getEmail() {
                return email;
            }

            @Override
            public Uri getPhotoUrl() {
                return null;
            }
        };
    }

    public void signOut() {
        currentUser = null;
    }
}
