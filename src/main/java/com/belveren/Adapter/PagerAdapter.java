/*
 * Supplies the pages of a kitchen ViewPager: position 0 is a new KitchenListOrdersFragment and
 * position 1 a new KitchenGroupOrdersFragment. The page count comes from the constructor.
 * FragmentStatePagerAdapter calls getItem only when it has no saved fragment for a position.
 */
package com.belveren.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belveren.Fragment.KitchenGroupOrdersFragment;
import com.belveren.Fragment.KitchenListOrdersFragment;

public class PagerAdapter extends FragmentStatePagerAdapter {

    // Declare the number of ViewPager pages
    int pageCount;

    /**
     * pageCount is returned as is by getCount. A value above 2 makes getItem return null for the
     * extra positions.
     */
    public PagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Depending on the position of the Viewpager corresponding individual fragments are returned
        switch (position) {
            case 0:
                return new KitchenListOrdersFragment();
            case 1:
                return new KitchenGroupOrdersFragment();
            default:
                // Only positions 0 and 1 have a page; any other position gets null.
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
