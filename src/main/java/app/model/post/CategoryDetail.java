/*
 * Holds one category's name, read by Gson from the "name" key.
 */
package app.model.post;

import com.google.gson.annotations.SerializedName;

public class CategoryDetail {

    @SerializedName("name")

    public String name;

}
