// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served): the profile
// getters the app reads.
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract Uri getPhotoUrl();
}
