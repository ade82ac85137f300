package app.model.playlist;

import com.google.gson.annotations.SerializedName;

public class SearchItem {

    @SerializedName("etag")
    public String etag;
    @SerializedName("kind")
    public String kind;


    public void reset() {
  
    }

    @Override
    public String toString() {
        // Only kind and etag are held here, so snippet and id always print as null.
        return
                "ItemsItem{" +
                        "snippet = '" + null + '\'' +
                        ",kind = '" + kind + '\'' +
                        ",etag = '" + etag + '\'' +
                        ",id = '" + null + '\'' +
                        "}";
    }
}
