package app.model.playlist;

import java.util.List;

/**
 * A page of search results plus the token for the next page.
 */
public class PlaylistResponse {

	public String nextPageToken;
	public List<SearchItem> items;
}
