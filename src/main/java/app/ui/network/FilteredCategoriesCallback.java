package app.ui.network;

import app.network.CategoriesCallback;

/**
 * Callback for the categories filtered by parent and search text; they are handled as any other
 * page of categories.
 */
public class FilteredCategoriesCallback extends CategoriesCallback {

    public FilteredCategoriesCallback(ContentLoader owner) {
        super(owner);
    }
}
