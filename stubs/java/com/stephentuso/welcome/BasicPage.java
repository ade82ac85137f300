// Stand-in for com.stephentuso.welcome.BasicPage (welcome library, not served): a page with an
// image, a title and a description.
package com.stephentuso.welcome;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BasicPage extends WelcomePage<BasicPage> {

    private final int drawableResId;
    private final String title;
    private final String description;

    public BasicPage(int drawableResId, String title, String description) {
        this.drawableResId = drawableResId;
        this.title = title;
        this.description = description;
    }

    @Override
    View createView(Context context) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        if (backgroundColorRes != 0) {
            page.setBackgroundColor(context.getResources().getColor(backgroundColorRes));
        }
        ImageView image = new ImageView(context);
        image.setImageResource(drawableResId);
        page.addView(image);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        // The title size is fixed and no typeface is applied here, whereas the library's page uses
        // the default title and description typefaces set on WelcomeConfiguration.
        titleView.setTextSize(24);
        titleView.setGravity(Gravity.CENTER);
        page.addView(titleView);
        TextView descriptionView = new TextView(context);
        descriptionView.setText(description);
        descriptionView.setGravity(Gravity.CENTER);
        page.addView(descriptionView);
        return page;
    }
}
