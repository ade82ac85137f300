/*
 * Supplies a ViewPager with one PostFragment per post id, in list order; the page count is the
 * list size.
 */
package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obrador.fragments.PostFragment;

import java.util.List;

public class PostPagerAdapter extends FragmentStatePagerAdapter {

    public List<Integer> postIds;

    public PostPagerAdapter(FragmentManager fm, List<Integer> postIds) {
        super(fm);
        this.postIds = postIds;
    }

    @Override
    public Fragment getItem(int pos) {

        // A new fragment is built for each request and gets its post id through the arguments
        // Bundle under ARG_POSTID; for example, position 2 of [5, 9, 14] gives ARG_POSTID 14.
        Fragment fragment = new PostFragment();
        int id = postIds.get(pos);
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_POSTID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return postIds.size();
    }

    @Override
    public int getItemPosition(Object object) {

        return super.getItemPosition(object);
    }
}
