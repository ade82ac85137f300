package app.network2;

import com.android.volley.Request;

/**
 * A Runnable that puts a request onto the dispatcher's queue.
 */
@SuppressWarnings("rawtypes")
public class RequestDeliveryTask implements Runnable {
	public final RequestDispatcher dispatcher;
	public final Request response;

	public RequestDeliveryTask(RequestDispatcher dispatcher, Request response) {
		this.dispatcher = dispatcher;
		this.response = response;
	}

	@Override
	public void run() {
		try {
			// put blocks until the queue has room.
			this.dispatcher.requestQueue.put(this.response);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the thread's owner still sees it; the request is not
			// queued.
			Thread.currentThread().interrupt();
		}
	}
}
