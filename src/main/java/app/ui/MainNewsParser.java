/*
 * Builds the main screen's news list from the JSON array of posts. It fills parallel string arrays
 * on the activity, one slot per post, and then attaches a NewsAdapter over them with a vertical
 * layout manager. Because the arrays are assigned before the loop, a parse error leaves them
 * partly filled and the adapter unset; the exception is only printed.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrador.MainActivity;
import com.obrador.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainNewsParser implements com.android.volley.Response.Listener {
    public final MainActivity activity;

    public MainNewsParser(MainActivity activity) {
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
                // dateParts is rebound to the date split at "T" on every row, so a
                // "YYYY-MM-DDThh:mm:ss" value gives the day at index 0, which becomes the post
                // date.
                activity.dateParts = date.split("T");
                activity.postDates[r] = activity.dateParts[0];
                JSONObject obj = json.getJSONObject("title");
                activity.postTitles[r] = obj.getString("rendered");
                JSONObject obj2 = json.getJSONObject("excerpt");
                activity.postExcerpts[r] = obj2.getString("rendered");

                // The row index is kept as a string, for example "2" for the third post.
                activity.positions[r] = String.valueOf(r);

                JSONObject obj3 = json.getJSONObject("_embedded");
                JSONArray jsonArray2 = obj3.getJSONArray("author");
                // Only the first author in _embedded is read. Missing keys or an empty author
                // array throw and end the parse in the catch.
                JSONObject jsonObject = jsonArray2.getJSONObject(0);

                String authorId = jsonObject.getString("id");
                activity.authorNames[r] = jsonObject.getString("name");
                activity.postFlags[r] = "4";


                // Featured image, or the bundled placeholder when access is forbidden
                JSONArray jsonArray = obj3.optJSONArray("wp:featuredmedia");
                // A missing featured-media array uses the placeholder, but an empty one throws
                // from getJSONObject(0).
                JSONObject jobj = jsonArray == null ? null : jsonArray.getJSONObject(0);
                if (jobj == null || jobj.has("code")) {
                    Log.e("rest_forbidden", "rest_forbidden");
                    // The fallback is the drawable's resource id as a decimal string, mixed into
                    // the array that otherwise holds image URLs.
                    activity.imageUrls[r] = String.valueOf(R.drawable.image_sangamner);
                } else {
                    String imageSrc = jobj.getString("source_url");
                    activity.imageUrls[r] = imageSrc;
                }
            }
            //Pass the values to MainActivity
            MainActivity.getRecyclerView(activity).setLayoutManager(new LinearLayoutManager(activity.context));
            MainActivity.getRecyclerView(activity).setAdapter(new NewsAdapter(activity.context, activity.postIds, activity.postDates, activity.postTitles, activity.postExcerpts, activity.authorNames, activity.imageUrls, activity.positions, activity.postFlags, "0"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
