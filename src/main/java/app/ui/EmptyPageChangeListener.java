/*
 * A page-change listener that reacts to nothing: every callback is empty, and the activity passed
 * to the constructor is not kept.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.obrador.PostViewPagerActivity;

public class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    public EmptyPageChangeListener(PostViewPagerActivity activity) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
