/*
 * Ignores failed main-feed requests: the constructor keeps nothing and the handler is empty.
 */
package app.ui;

import com.obrador.MainActivity;

public class MainNewsErrorListener implements com.android.volley.Response.ErrorListener {

    public MainNewsErrorListener(MainActivity activity) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
