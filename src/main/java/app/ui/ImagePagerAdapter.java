/*
 * Backs a pager with a list of fragments that callers fill. The page count and each page are read
 * straight from that list.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per fragment in the fragments list (the image viewer's WallpaperFragments).
 */
public class ImagePagerAdapter extends FragmentPagerAdapter {

    /**
     * Public and mutable. Callers add fragments directly, and getCount reports the current size.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public ImagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Same lookup as getItem. An out-of-range index throws.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
