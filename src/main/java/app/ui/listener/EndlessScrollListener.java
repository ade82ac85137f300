/*
 * Triggers paging from scroll events. Each onScrolled first checks whether the item count has
 * grown since the last request and, if so, ends the loading state. When loading is off and the
 * last visible row is within visibleThreshold of the end, it increments currentPage, sets loading
 * again and calls the three-argument onLoadMore, which by default passes the call to the
 * two-argument one.
 */
package app.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once the last rows of the list come into view, then waits until the list has
 * grown before asking again.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public LinearLayoutManager layoutManager;
    /**
     * currentPage and previousTotalItemCount start at 0.
     */
    public int visibleThreshold = 5, currentPage, previousTotalItemCount;
    public boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        // Because loading starts true and previousTotalItemCount starts at 0, the first scroll
        // over a non-empty list only clears loading and requests nothing.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // With 20 items and a threshold of 5, a last visible position of 15 gives 20, which is not
        // above 20, so nothing loads; position 16 gives 21 and requests the next page.
        if (!loading && layoutManager.findLastVisibleItemPosition() + visibleThreshold > totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        onLoadMore(page, totalItemsCount);
    }

    public abstract int getLoadingLayout(int position);

    public abstract void onLoadMore(int page, int totalItemsCount);
}
