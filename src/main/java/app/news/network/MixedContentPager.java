package app.news.network;

import android.content.Context;
import android.os.AsyncTask;

import com.obrador.database.CategoryDatabase;

import java.util.ArrayList;
import java.util.List;

import app.model.settings.SettingsCategory;
import app.model.settings.SettingsResponse;
import app.network.WpApi;
import app.news.category.Option;
import app.ui.network.SettingsLoader;

/**
 * SettingsLoader under the names MixedContentFragment uses. When the user has switched on any of the
 * stored home sections (AddContentActivity), only those are kept, in their stored order; otherwise
 * the sections come as the settings document gives them.
 */
public class MixedContentPager extends SettingsLoader implements SettingsLoader.Callback {

    public ContentListener listener;
    public Context context;

    public MixedContentPager(WpApi wpApi, Context context) {
        super(wpApi, context);
        this.context = context;
        callback = this;
    }

    @Override
    public void onSettingsLoaded(SettingsResponse settingsResponse) {
        new ChosenSectionsTask().execute(settingsResponse);
    }

    @Override
    public void onSettingsFailed(String message) {
        listener.onError(message);
    }

    public interface ContentListener {
        void onSuccess(SettingsResponse settingsResponse);

        void onError(String message);
    }

    /** Reads the stored sections off the main thread, as Room requires. */
    public class ChosenSectionsTask extends AsyncTask<SettingsResponse, Void, SettingsResponse> {

        @Override
        public SettingsResponse doInBackground(SettingsResponse... responses) {
            SettingsResponse settingsResponse = responses[0];
            List<Option> stored = CategoryDatabase.getInstance(context.getApplicationContext()).categoryDao().getSections();
            if (stored.size() > 0) {
                List<SettingsCategory> chosen = new ArrayList<>();
                for (Option option : stored) {
                    for (SettingsCategory section : settingsResponse.sections) {
                        // The stored option keeps the category id of its section.
                        if (option.isEnabled() && option.categoryId == section.categoryId) {
                            chosen.add(section);
                        }
                    }
                }
                if (chosen.size() > 0) {
                    settingsResponse.sections = chosen;
                }
            }
            return settingsResponse;
        }

        @Override
        public void onPostExecute(SettingsResponse settingsResponse) {
            listener.onSuccess(settingsResponse);
        }
    }
}
