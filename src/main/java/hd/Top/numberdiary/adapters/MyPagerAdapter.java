package hd.Top.numberdiary.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import hd.Top.numberdiary.fragments.FirstFragment;

/**
 * Counts Integer.MAX_VALUE pages, so MainActivity can start in the middle and swipe both ways.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    public MyPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Fragment getItem(int position) {
        return FirstFragment.newInstance(position);
    }
}
