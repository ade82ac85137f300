/*
 * Gson reads every FeaturedImage through Reader. Reader takes post_thumbnail and copies one
 * source_url string into sourceUrl, imageUrl and url, so the three fields always match after a
 * read.
 */
package app.model.post;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

@JsonAdapter(FeaturedImage.Reader.class)
public class FeaturedImage {

    @SerializedName("post_thumbnail")
    public String postThumbnail;

    @SerializedName("source_url")
    public String sourceUrl;

    /** source_url again, under the names the grid, post and offline screens read. */
    public String imageUrl;

    public String url;

    static class Reader implements JsonDeserializer<FeaturedImage> {
        @Override
        public FeaturedImage deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            // The input must be a JSON object, or getAsJsonObject throws.
            JsonObject object = json.getAsJsonObject();
            FeaturedImage image = new FeaturedImage();
            image.postThumbnail = text(object, "post_thumbnail");
            image.sourceUrl = image.imageUrl = image.url = text(object, "source_url");
            return image;
        }

        /**
         * Returns null for a missing key or a JSON null, so an absent thumbnail or URL leaves the
         * field null instead of failing the read.
         */
        private static String text(JsonObject object, String key) {
            JsonElement value = object.get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

}
