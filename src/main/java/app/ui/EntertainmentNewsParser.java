/*
 * Turns the JSON array of posts from the news request into parallel string arrays on the
 * entertainment activity, one slot per post, and hands them to a NewsAdapter shown as a vertical
 * list. The arrays are assigned to the activity before the loop, so a partial fill stays there if
 * parsing throws. The progress bar is hidden after parsing whether or not it succeeded.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrador.EntertainmentNewsActivity;
import com.obrador.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntertainmentNewsParser implements com.android.volley.Response.Listener {
    public final EntertainmentNewsActivity activity;

    public EntertainmentNewsParser(EntertainmentNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray strArr = (JSONArray) response;
        try {
            Log.e("TAG", strArr.toString());
            String[] titles = new String[strArr.length()];
            activity.titles = titles;
            String[] links = new String[strArr.length()];
            activity.links = links;
            String[] dates = new String[strArr.length()];
            activity.dates = dates;
            String[] images = new String[strArr.length()];
            activity.images = images;
            String[] authors = new String[strArr.length()];
            activity.authors = authors;
            String[] ids = new String[strArr.length()];
            activity.ids = ids;
            String[] excerpts = new String[strArr.length()];
            activity.excerpts = excerpts;
            String[] slugs = new String[strArr.length()];
            activity.slugs = slugs;
            String[] contents = new String[strArr.length()];
            activity.contents = contents;
            for (int r = 0; r < strArr.length(); r++) {
                JSONObject json = strArr.getJSONObject(r);
                // Slots are filled by position, not by their field names: titles takes the post
                // id, links the day part of the date, dates the rendered title, images the
                // rendered excerpt, and ids the image.
                activity.titles[r] = json.getString("id");
                String date = json.getString("date");
                // activity.excerpts is rebound to the date split at "T", so a
                // "YYYY-MM-DDThh:mm:ss" value gives the day in [0] and the time in [1]. This
                // replaces the array allocated for excerpts above.
                activity.excerpts = date.split("T");
                activity.links[r] = activity.excerpts[0];
                JSONObject obj = json.getJSONObject("title");
                activity.dates[r] = obj.getString("rendered");
                JSONObject obj2 = json.getJSONObject("excerpt");
                activity.images[r] = obj2.getString("rendered");

                activity.slugs[r] = String.valueOf(r);

                JSONObject obj3 = json.getJSONObject("_embedded");
                JSONArray jsonArray2 = obj3.getJSONArray("author");
                // Only the first embedded author is read. A missing _embedded or author key, or an
                // empty author array, throws and ends the whole parse in the catch below.
                JSONObject jsonObject = jsonArray2.getJSONObject(0);

                String authorId = jsonObject.getString("id");
                activity.authors[r] = jsonObject.getString("name");
                activity.contents[r] = "4";


                // Featured image, or the bundled placeholder when access is forbidden
                JSONArray jsonArray = obj3.optJSONArray("wp:featuredmedia");
                // A missing featured-media array falls back to the placeholder, but an empty array
                // throws from getJSONObject(0) and is caught below.
                JSONObject jobj = jsonArray == null ? null : jsonArray.getJSONObject(0);
                if (jobj == null || jobj.has("code")) {
                    Log.e("rest_forbidden", "rest_forbidden");
                    // The drawable's resource id is stored as a decimal string in the same array
                    // that otherwise holds image URLs.
                    activity.ids[r] = String.valueOf(R.drawable.image_sangamner);
                } else {
                    String imageSrc = jobj.getString("source_url");
                    activity.ids[r] = imageSrc;
                }
            }
            //Pass the values to EntertainmentNewsActivity
            EntertainmentNewsActivity.getRecyclerView(activity).setLayoutManager(new LinearLayoutManager(activity.context));
            EntertainmentNewsActivity.getRecyclerView(activity).setAdapter(new NewsAdapter(activity.context, activity.titles, activity.links, activity.dates, activity.images, activity.authors, activity.ids, activity.slugs, activity.contents, "0"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        //Hide ProgressBar
        EntertainmentNewsActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);
    }
}
