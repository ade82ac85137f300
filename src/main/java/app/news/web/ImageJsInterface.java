package app.news.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.obrador.DetailActivity;
import com.obrador.ImageViewerActivity;

import java.util.List;

/**
 * The "Android" object of a post's body (assets/script.js): an image tap opens the image viewer
 * on that image, a link into the site opens that post.
 */
public class ImageJsInterface {
    public final Context context;
    public final List<String> imageUrls;

    public ImageJsInterface(Context context, WebView webView, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @JavascriptInterface
    public void imageClicked(int index) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("size", imageUrls.size());
        intent.putExtra("index", index);
        for (int i = 0; i < imageUrls.size(); i++) {
            intent.putExtra("image_" + i, imageUrls.get(i));
        }
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void siteUrlClicked(String url) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("ARG_URL", url);
        context.startActivity(intent);
    }
}
