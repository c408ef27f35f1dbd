/*
 * Feeds a ViewPager2 from a list of Fragment instances that a caller supplies, and leaves their
 * state handling to FragmentStateAdapter. getItemCount and createFragment both read the list
 * stored by setFragmentList. That setter sends no change notification, and the count is 0 while no
 * list is set.
 */
package com.ellavik.neiquan.personalins.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentNewAdapter extends FragmentStateAdapter {

    private static final String TAG = FragmentAdapter.class.getSimpleName();

    private List<Fragment> fragmentList;

    public FragmentNewAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragmentNewAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragmentNewAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A missing list or an out-of-range position returns an empty Fragment instead of
        // throwing. For example, a two-item list asked for position 2 gets an empty Fragment.
        if (fragmentList == null || fragmentList.size() <= position) {
            return new Fragment();
        }
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
