/*
 * Fetches the settings asynchronously and reports exactly one outcome to callback: the parsed
 * body, or a failure message. callback must be assigned before the response arrives, and the
 * Context argument is not kept.
 */
package app.ui.network;

import android.content.Context;

import app.model.settings.SettingsResponse;
import app.network.WpApi;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the site's settings document (home sections, tabs, app version) and hands it to the
 * callback.
 */
public class SettingsLoader {

    public WpApi wpApi;
    /**
     * Invoked from Retrofit's response thread; a null value here makes the response handler throw.
     */
    public Callback callback;

    public SettingsLoader(WpApi wpApi, Context context) {
        this.wpApi = wpApi;
    }

    public void load() {
        wpApi.getSettings().enqueue(new retrofit2.Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSettingsLoaded(response.body());
                } else {
                    // Covers non-2xx statuses and empty bodies, for example "Error 404".
                    callback.onSettingsFailed("Error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<SettingsResponse> call, Throwable t) {
                // A request that never got an HTTP response, such as a timeout or no connection,
                // gets this fixed message instead of a status code.
                callback.onSettingsFailed("Error connecting to server");
            }
        });
    }

    public interface Callback {
        void onSettingsLoaded(SettingsResponse settingsResponse);

        void onSettingsFailed(String message);
    }
}
