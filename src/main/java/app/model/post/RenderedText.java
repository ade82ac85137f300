/*
 * Holds the "rendered" string of a JSON object, read by Gson.
 */
package app.model.post;

import com.google.gson.annotations.SerializedName;

public class RenderedText {

    @SerializedName("rendered")

    public String rendered;

}
