package app.news.network;

import android.content.Context;

import app.model.settings.SettingsResponse;
import app.network.WpApi;
import app.ui.network.SettingsLoader;

/**
 * SettingsLoader under the names MixedContentFragment uses.
 */
public class MixedContentPager extends SettingsLoader implements SettingsLoader.Callback {

    public ContentListener listener;

    public MixedContentPager(WpApi wpApi, Context context) {
        super(wpApi, context);
        callback = this;
    }

    @Override
    public void onSettingsLoaded(SettingsResponse settingsResponse) {
        listener.onSuccess(settingsResponse);
    }

    @Override
    public void onSettingsFailed(String message) {
        listener.onError(message);
    }

    public interface ContentListener {
        void onSuccess(SettingsResponse settingsResponse);

        void onError(String message);
    }
}
