/*
 * Serves a list of fragments to a pager by position: getItem returns the list entry at that index,
 * and getCount reports zero when the list is null or empty.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public FragmentListPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so the pager never calls getItem, which would throw on
        // the null list.
        return fragments != null && !fragments.isEmpty() ? fragments.size() : 0;
    }
}
