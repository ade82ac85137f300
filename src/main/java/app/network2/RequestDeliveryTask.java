/*
 * When run, puts its one request on the dispatcher's request queue; the put may wait, and it can
 * be interrupted.
 */
package app.network2;

import com.android.volley.Request;

/**
 * A Runnable that puts a request onto the dispatcher's queue.
 */
@SuppressWarnings("rawtypes")
public class RequestDeliveryTask implements Runnable {
	public final RequestDispatcher dispatcher;
	public final Request request;

	public RequestDeliveryTask(RequestDispatcher dispatcher, Request request) {
		this.dispatcher = dispatcher;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			this.dispatcher.requestQueue.put(this.request);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the thread's owner can see it; the request is then
			// not queued.
			Thread.currentThread().interrupt();
		}
	}
}
