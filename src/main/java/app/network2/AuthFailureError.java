package app.network2;

import android.content.Intent;

/**
 * Error indicating that there was an authentication failure when performing a Request.
 */
@SuppressWarnings("serial")
public class AuthFailureError extends NetworkError {
    /** When set, the user has to (re)enter credentials. */
    public Intent intent;

    /**
     * intent starts out null, so getMessage falls back to the parent's message until it is set.
     */
    public AuthFailureError(NetworkResponse response) {
        super(response);
    }

    @Override
    public String getMessage() {
        // When an intent is set, this fixed prompt replaces the parent's message.
        if (intent != null) {
            return "User needs to (re)enter credentials.";
        }
        return super.getMessage();
    }
}
