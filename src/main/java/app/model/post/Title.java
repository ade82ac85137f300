/*
 * Gson reads every Title through Reader, which copies the "rendered" string into both rendered and
 * text. The JSON must be an object with a non-null "rendered" value. If the key is missing, get
 * returns null and the read throws.
 */
package app.model.post;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

@JsonAdapter(Title.Reader.class)
public class Title {

    @SerializedName("rendered")

    public String rendered;

    /** The same "rendered" string, under the name the slider fragment reads. */
    public String text;

    static class Reader implements JsonDeserializer<Title> {
        @Override
        public Title deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            Title title = new Title();
            title.rendered = title.text = json.getAsJsonObject().get("rendered").getAsString();
            return title;
        }
    }

}
