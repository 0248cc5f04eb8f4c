package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import d.o.a.n_2;

import java.util.List;

public class FragmentListPagerAdapter extends n_2 {

    public List<Fragment> fragments;

    public FragmentListPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty fragment list gives zero pages, so the pager shows nothing and never
        // reads the list.
        return fragments != null && !fragments.isEmpty() ? fragments.size() : 0;
    }
}
