/*
 * Builds the one Retrofit instance shared through a static field, pointed at the WordPress REST
 * root under AppConfig.baseUrl. It uses Gson to convert bodies and 20-second connect and read
 * timeouts.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import app.ui.AppConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static String baseUrl = AppConfig.baseUrl + "/wp-json/";

    public static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {
        // A fresh OkHttpClient is built on every call, but only the one passed to the first
        // Retrofit build is used.
        OkHttpClient enhancedClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        // The instance is created on the first call only, so later changes to baseUrl do not reach
        // the cached instance.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(enhancedClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
