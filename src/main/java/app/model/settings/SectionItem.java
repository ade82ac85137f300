/*
 * Gson target for one post in a settings section: a numeric id, a title, and an image address read
 * from the img key.
 */
package app.model.settings;

import com.google.gson.annotations.SerializedName;

public class SectionItem {

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("img")
    public String imageUrl;

    public SectionItem(){

    }


}
