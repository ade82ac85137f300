package app.model.post;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the "rendered" excerpt string, which holds HTML.
 */
public class Excerpt {

    @SerializedName("rendered")
    public String rendered;
}
