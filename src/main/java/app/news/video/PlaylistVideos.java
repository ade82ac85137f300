/*
 * Holds kind, etag, nextPageToken and a list of VideoItem entries, with a toString that prints
 * them in braces.
 */
package app.news.video;

import java.util.List;

public class PlaylistVideos{

	public String kind;
	public String nextPageToken;
	public String etag;
	public List<VideoItem> items;

	@Override
	public String toString(){
		return 
			"PlaylistVideos{" + 
			"kind = '" + kind + '\'' + 
			",nextPageToken = '" + nextPageToken + '\'' + 
			",pageInfo = '" + null + '\'' + 
			",etag = '" + etag + '\'' + 
			",items = '" + items + '\'' + 
			"}";
		}
}
