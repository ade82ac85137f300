package app.network2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Data and headers of a network response.
 */
public class NetworkResponse {

	/** The body of the response. */
	public final byte[] data;

	/**
	 * The headers of this response by case-insensitive name, or null if there is no header list.
	 */
	public final Map<String, String> headers;

	/**
	 * The list of all headers, in the order given.
	 */
	public final List<HeaderEntry> allHeaders;

	public final boolean notModified;

	public NetworkResponse(int statusCode, byte[] data, boolean notModified,
						   long networkTimeMs, List<HeaderEntry> headers) {
		// The map is built from the same list that is kept as allHeaders.
		this(statusCode, data, toHeaderMap(headers), headers, notModified, networkTimeMs);
	}

	public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers,
							List<HeaderEntry> allHeaders, boolean notModified, long networkTimeMs) {
		this.data = data;
		this.headers = headers;
		// A read-only view over the caller's list, so later changes to that list still show
		// through.
		this.allHeaders = ((allHeaders == null) ? null :
				Collections.unmodifiableList(allHeaders));
		this.notModified = notModified;
	}

	/**
	 * Creates a map from a list of headers.  If there are multiple values for the same header, the
	 * last value takes effect.
	 *
	 * @param allHeaders the list of headers
	 * @return the map of headers
	 */
	private static Map<String, String> toHeaderMap(List<HeaderEntry> allHeaders) {
		// A null list gives a null map, keeping "no header list" distinct from an empty one.
		if (allHeaders == null) {
			return null;
		}
		if (allHeaders.isEmpty()) {
			// The shared empty map is immutable.
			return Collections.emptyMap();
		}
		// Keys ignore case, so "Content-Type" and "content-type" share one entry and the later
		// value wins.
		Map<String, String> headerMap = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		for (HeaderEntry header : allHeaders) {
			headerMap.put(header.name, header.value);
		}
		return headerMap;
	}
}
