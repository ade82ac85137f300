package app.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * EndlessScrollListener for lists whose first page is page 1 and that want the list itself with
 * each request for the next page.
 */
public abstract class EndlessScrollListener2 extends EndlessScrollListener {

    public EndlessScrollListener2(LinearLayoutManager layoutManager) {
        super(layoutManager);
        currentPage = 1;
    }

    @Override
    public int getLoadingLayout(int position) {
        return 0;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
    }

    @Override
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
