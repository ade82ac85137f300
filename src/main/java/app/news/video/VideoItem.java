/*
 * Holds one video entry's kind, etag, id and FeedItem.Snippet. toString prints kind, etag and id
 * under the label ItemsItem.
 */
package app.news.video;

import app.model.video.FeedItem;

/**
 * A video entry with kind, etag, id and snippet.
 */
public class VideoItem {

	public String kind;

	public String etag;

	public String id;

	public FeedItem.Snippet snippet;

	public void clear() {
	}

	@Override
	public String toString() {
		return "ItemsItem{" + "snippet = '" + null + '\'' + ",kind = '" + kind + '\'' + ",etag = '" + etag + '\''
				+ ",id = '" + id + '\'' + ",contentDetails = '" + null + '\'' + "}";
	}

	public void reset() {
	}
}
