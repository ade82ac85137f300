/*
 * Holds one media record that Gson fills from JSON: its numeric id and image address.
 */
package app.core.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * One item of wp/v2/media.
 */
public class MediaDetails {

    @SerializedName("id")
    public int id;

    @SerializedName("source_url")
    public String imageUrl;

    @Override
    public String toString() {
        // This is the text that MediaItem writes to its log line.
        return "MediaDetails{id = '" + id + "',imageUrl = '" + imageUrl + "'}";
    }
}
