// Plain stand-in for Volley's NetworkError as the copy in app.network2 uses it (takes app.network2.NetworkResponse).
package app.network2;

public class NetworkError extends RequestError {
    public NetworkError(NetworkResponse response) {
        super(response);
    }
}
