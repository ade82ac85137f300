/*
 * Retrofit callback for one page of wp/v2/media. It hands the media list and the paging totals to
 * its MediaPager's listener, and a failed status or a transport failure calls the listener's error
 * method instead.
 */
package app.network;

import android.util.Log;

import app.core.model.media.MediaDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MediaPageCallback implements Callback<List<MediaDetails>> {

    public final MediaPager holder;

    public MediaPageCallback(MediaPager holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<List<MediaDetails>> call, Response<List<MediaDetails>> response) {

        if (response.isSuccessful()) {
            // Both branches pass the body to loadPage. Only a non-empty page refreshes totalPages
            // and total from the x-wp-totalpages and x-wp-total headers, so an empty page reports
            // the values left from the previous load.
            if (response.body().size() > 0) {

                Log.e("Returned", "Page Returned");
                try {
                    holder.totalPages = Integer.parseInt(response.headers().get("x-wp-totalpages"));
                    holder.total = Integer.parseInt(response.headers().get("x-wp-total"));
                } catch (NumberFormatException e) {
                    // missing or malformed paging headers: keep the previous values
                }

                holder.listener.loadPage(response.body(), holder.total, holder.totalPages);


            } else {
                holder.listener.loadPage(response.body(), holder.total, holder.totalPages);
            }
        } else {
            holder.listener.error();
        }
    }

    @Override
    public void onFailure(Call<List<MediaDetails>> call, Throwable t) {
        // Network failures and bad statuses reach the listener the same way, with no detail passed
        // on.
        holder.listener.error();
    }
}
