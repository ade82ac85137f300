package app.core.network;

import android.content.Context;

import app.network.PostsRepository;
import app.network.WpApi;

/**
 * The posts loader as PostListFragment calls it: a category id stands for the category when no
 * category is given.
 */
public class PostsRequest extends PostsRepository {

    public String type;
    public int categoryId;
    public PostsCallback listener;

    public PostsRequest(WpApi wpApi, Context context) {
        super(wpApi, context);
    }

    public void execute() {
        if (category == null && categoryId > 0) {
            category = String.valueOf(categoryId);
        }
        callback = listener;
        load();
    }
}
