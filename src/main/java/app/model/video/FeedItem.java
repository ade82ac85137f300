package app.model.video;

import java.util.Map;

/**
 * A channel playlist: its id and the snippet with title and thumbnails.
 */
public class FeedItem {

	public String id;

	public Snippet snippet;

	public void clear() {
	}

	public Snippet getSnippet() {
		return snippet;
	}

	/**
	 * Title and thumbnails (keyed "default", "medium", "high") of a playlist, video or search result.
	 */
	public static class Snippet {
		public String title;
		public Map<String, Thumbnail> thumbnails;
	}

	public static class Thumbnail {
		public String url;
	}
}
