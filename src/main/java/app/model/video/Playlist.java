/*
 * Gson target for one playlist page: kind, etag, nextPageToken and a list of FeedItem entries.
 * toString prints these fields in braces.
 */
package app.model.video;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Playlist{

	@SerializedName("kind")
	public String kind;

	@SerializedName("nextPageToken")
	public String nextPageToken;

	@SerializedName("etag")
	public String etag;

	@SerializedName("items")
	public List<FeedItem> items;

	@Override
	public String toString(){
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
