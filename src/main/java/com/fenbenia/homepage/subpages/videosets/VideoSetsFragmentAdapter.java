/*
 * Supplies a ViewPager2 with a caller-built list of VideoSetsSubFragment pages. The item count is
 * the list size, and each position returns the list entry at that index. Only the four-argument
 * constructor fills the list. The other constructors leave it empty, so the pager shows no pages.
 */
package com.fenbenia.homepage.subpages.videosets;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoSetsFragmentAdapter extends FragmentStateAdapter {

    private List<VideoSetsSubFragment> fragments = new ArrayList<>();

    public VideoSetsFragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public VideoSetsFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public VideoSetsFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public VideoSetsFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<VideoSetsSubFragment> fragments) {
        super(fragmentManager, lifecycle);
        // The caller's list is stored by reference, so later changes the caller makes to it are
        // seen here.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new fragment; a position outside 0..size-1
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
