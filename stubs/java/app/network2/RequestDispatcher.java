// Plain stand-in for Volley's CacheDispatcher queue (private in Volley) that RequestDeliveryTask fills.
package app.network2;

import com.android.volley.Request;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestDispatcher {
    public final BlockingQueue<Request<?>> requestQueue = new LinkedBlockingQueue<>();
}
