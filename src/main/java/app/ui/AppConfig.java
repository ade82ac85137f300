package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.obrador.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide settings: the site address, the stored theme, language and night-mode choices
 * (copied in by MainApplication) and the YouTube addresses, which are served by the site itself.
 */
public class AppConfig {

    public static String sharedPrefName = "obrador_prefs";

    /** Site root without "/wp-json"; MainApplication replaces it with the stored "demo_site_url". */
    public static String baseUrl = "https://www.portal.example";

    /** One theme per colour choice; the stored "arg_theme_color" indexes it. */
    public static int[] themeStyles = {R.style.AppTheme, R.style.AppTheme_Blue, R.style.AppTheme_Green,
            R.style.AppTheme_Purple, R.style.AppTheme_Orange, R.style.AppTheme_Teal};

    /** Index of the current theme in themeStyles. */
    public static int themeIndex;
    public static int storedThemeIndex;
    /** Stored "site_url_index": the chosen language, an index into R.array.language_locale. */
    public static int languageIndex;
    /** Stored night mode. */
    public static boolean nightMode;
    /** Counts list taps for the interstitial. */
    public static int listTapCount;

    public static List<String> titles = new ArrayList<>();
    public static List<Integer> ids = new ArrayList<>();

    public static String youtubeChannelId = "UC_SITE_CHANNEL";
    /** Host-absolute paths: Retrofit resolves them against the site. */
    public static String youtubePlaylistsUrl = "/youtube/v3/playlists";
    public static String youtubeSearchUrl = "/youtube/v3/search";
    public static String youtubePlaylistItemsUrl = "/youtube/v3/playlistItems";

    /** Applies the locale of the stored language index. */
    public static void setLocale(Context context) {
        String[] codes = context.getResources().getStringArray(R.array.language_locale);
        setLocale(context, codes[languageIndex >= 0 && languageIndex < codes.length ? languageIndex : 0]);
    }

    public static void setLocale(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Primary colour of each theme in themeStyles, same order (ThemeChangeActivity's tiles). */
    public static int[] themeColors = {R.color.colorPrimary, R.color.blue_primary, R.color.green_primary,
            R.color.purple_primary, R.color.orange_primary, R.color.teal_primary};
}
