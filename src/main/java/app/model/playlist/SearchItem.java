/*
 * Gson target for one entry of a search response. It holds the entry's etag and kind strings, an
 * Id block whose playlistId names a playlist result, and the snippet type shared with the video
 * feed model.
 */
package app.model.playlist;

import com.google.gson.annotations.SerializedName;

import app.model.video.FeedItem;

public class SearchItem {

    @SerializedName("etag")
    public String etag;
    @SerializedName("kind")
    public String kind;
    @SerializedName("id")
    public Id id;
    @SerializedName("snippet")
    public FeedItem.Snippet snippet;

    /**
     * Returns the nested Id exactly as Gson filled it, which is null when the JSON entry has no id
     * object.
     */
    public Id getId() {
        return id;
    }

    /**
     * The found resource; a playlist result carries its playlistId.
     */
    public static class Id {
        @SerializedName("playlistId")
        public String playlistId;
    }

    public void reset() {
  
    }

    @Override
    public String toString() {
        return
                "ItemsItem{" +
                        "snippet = '" + null + '\'' +
                        ",kind = '" + kind + '\'' +
                        ",etag = '" + etag + '\'' +
                        ",id = '" + null + '\'' +
                        "}";
    }
}
