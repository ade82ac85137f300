/*
 * Parses the JSON array of posts for the Sangamner activity into parallel string arrays, one slot
 * per post, then shows them through a NewsAdapter in a vertical list. The arrays are set on the
 * activity before the loop, so a parse error leaves them partly filled and skips the adapter.
 * Hiding the progress bar comes after the catch, so it happens on success and failure alike.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrador.R;
import com.obrador.SangamnerNewsActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class SangamnerNewsParser implements com.android.volley.Response.Listener {
    public final SangamnerNewsActivity activity;

    public SangamnerNewsParser(SangamnerNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray strArr = (JSONArray) response;
        try {
            Log.e("TAG", strArr.toString());
            String[] postIds = new String[strArr.length()];
            activity.postIds = postIds;
            String[] postDates = new String[strArr.length()];
            activity.postDates = postDates;
            String[] postTitles = new String[strArr.length()];
            activity.postTitles = postTitles;
            String[] postExcerpts = new String[strArr.length()];
            activity.postExcerpts = postExcerpts;
            String[] authorNames = new String[strArr.length()];
            activity.authorNames = authorNames;
            String[] imageUrls = new String[strArr.length()];
            activity.imageUrls = imageUrls;
            String[] dateParts = new String[strArr.length()];
            activity.dateParts = dateParts;
            String[] positions = new String[strArr.length()];
            activity.positions = positions;
            String[] postFlags = new String[strArr.length()];
            activity.postFlags = postFlags;
            for (int r = 0; r < strArr.length(); r++) {
                JSONObject json = strArr.getJSONObject(r);
                activity.postIds[r] = json.getString("id");
                String date = json.getString("date");
                // dateParts is rebound to the date split at "T", replacing the array allocated
                // above. From a "YYYY-MM-DDThh:mm:ss" value only index 0, the day, is kept.
                activity.dateParts = date.split("T");
                activity.postDates[r] = activity.dateParts[0];
                JSONObject obj = json.getJSONObject("title");
                activity.postTitles[r] = obj.getString("rendered");
                JSONObject obj2 = json.getJSONObject("excerpt");
                activity.postExcerpts[r] = obj2.getString("rendered");

                // The row index is stored as text, for example "0" for the first post.
                activity.positions[r] = String.valueOf(r);

                JSONObject obj3 = json.getJSONObject("_embedded");
                JSONArray jsonArray2 = obj3.getJSONArray("author");
                // Only the first embedded author is taken. A missing _embedded or author key, or
                // an empty author array, throws and aborts the whole parse.
                JSONObject jsonObject = jsonArray2.getJSONObject(0);

                String authorId = jsonObject.getString("id");
                activity.authorNames[r] = jsonObject.getString("name");
                activity.postFlags[r] = "4";


                // Featured image, or the bundled placeholder when access is forbidden
                JSONArray jsonArray = obj3.optJSONArray("wp:featuredmedia");
                // A missing featured-media array falls through to the placeholder, but an empty
                // one throws from getJSONObject(0).
                JSONObject jobj = jsonArray == null ? null : jsonArray.getJSONObject(0);
                if (jobj == null || jobj.has("code")) {
                    Log.e("rest_forbidden", "rest_forbidden");
                    // The placeholder is stored as the drawable's resource id in decimal string
                    // form, beside real image URLs in the same array.
                    activity.imageUrls[r] = String.valueOf(R.drawable.image_sangamner);
                } else {
                    String imageSrc = jobj.getString("source_url");
                    activity.imageUrls[r] = imageSrc;
                }
            }
            //Pass the values to SangamnerNewsActivity
            SangamnerNewsActivity.getRecyclerView(activity).setLayoutManager(new LinearLayoutManager(activity.context));
            SangamnerNewsActivity.getRecyclerView(activity).setAdapter(new NewsAdapter(activity.context, activity.postIds, activity.postDates, activity.postTitles, activity.postExcerpts, activity.authorNames, activity.imageUrls, activity.positions, activity.postFlags, "0"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        //Hide ProgressBar
        SangamnerNewsActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);
    }
}
