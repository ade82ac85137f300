package app.news.video;

/**
 * A video entry with only kind, etag and id.
 */
public class VideoItem {

	public String kind;

	public String etag;

	public String id;

	/**
	 * Both clear and reset are empty and change no state.
	 */
	public void clear() {
	}

	@Override
	public String toString() {
		// snippet and contentDetails are always printed as null.
		return "ItemsItem{" + "snippet = '" + null + '\'' + ",kind = '" + kind + '\'' + ",etag = '" + etag + '\''
				+ ",id = '" + id + '\'' + ",contentDetails = '" + null + '\'' + "}";
	}

	public void reset() {
	}
}
