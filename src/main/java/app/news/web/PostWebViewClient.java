package app.news.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrador.WebViewActivity;

import java.util.List;

/**
 * Opens links of a post's body in the in-app browser; taps on the body's images are left to
 * ImageJsInterface.
 */
public class PostWebViewClient extends WebViewClient {
    public final Context context;
    public final List<String> imageUrls;

    public PostWebViewClient(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!imageUrls.contains(url)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("URL", url);
            context.startActivity(intent);
        }
        return true;
    }
}
