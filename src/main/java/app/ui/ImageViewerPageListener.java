/*
 * Keeps the image viewer in step with its pager. On each page selection it lets the activity
 * switch pages, records the new index and titles the action bar with a one-based counter.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.obrador.ImageViewerActivity;

public class ImageViewerPageListener implements ViewPager.OnPageChangeListener {
    public final ImageViewerActivity activity;

    public ImageViewerPageListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ImageViewerActivity.selectPage(activity, position);

        // Stored after selectPage runs, so that call still sees the previous position in the
        // field.
        activity.currentIndex = position;
        // For example, position 0 of 5 images shows "1/5".
        activity.getSupportActionBar().setTitle((position + 1) + "/" + activity.imageCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
