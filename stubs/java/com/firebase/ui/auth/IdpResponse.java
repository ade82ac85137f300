// Stand-in for com.firebase.ui.auth.IdpResponse (firebase-ui-auth, not served): the response a
// sign-in flow puts in its result Intent, if any.
package com.firebase.ui.auth;

import android.content.Intent;

import java.io.Serializable;

public class IdpResponse implements Serializable {

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return resultIntent == null ? null : (IdpResponse) resultIntent.getSerializableExtra("extra_idp_response");
    }
}
