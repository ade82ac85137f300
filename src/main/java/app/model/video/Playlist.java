package app.model.video;

import d.e.d.b0.c_2;

import java.util.List;

/**
 * One page of playlist results; nextPageToken is used to request the following page.
 */
public class Playlist{

	@c_2("kind")
	public String kind;

	@c_2("nextPageToken")
	public String nextPageToken;

	@c_2("etag")
	public String etag;

	@c_2("items")
	public List<FeedItem> items;

	@Override
	public String toString(){
		// pageInfo is always printed as null because no such field is kept.
		return 
			"Playlist{" + 
			"kind = '" + kind + '\'' + 
			",nextPageToken = '" + nextPageToken + '\'' + 
			",pageInfo = '" + null + '\'' + 
			",etag = '" + etag + '\'' + 
			",items = '" + items + '\'' + 
			"}";
		}
}
