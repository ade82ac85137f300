package app.network2;

/**
 * Indicates that there was a server error.
 */
@SuppressWarnings("serial")
public class ServerError extends RequestError {
	/**
	 * Only passes the response up; adds no behaviour of its own.
	 */
	public ServerError(NetworkResponse response) {
		super(response);
	}
}
