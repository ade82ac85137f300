// Plain stand-in for Volley's VolleyError as the copy in app.network2 uses it (takes app.network2.NetworkResponse).
package app.network2;

import com.android.volley.VolleyError;

public class RequestError extends VolleyError {
    public RequestError(NetworkResponse response) {
    }
}
