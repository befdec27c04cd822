/*
 * Serves pages by index from two lists supplied by the caller, where page i is fragments[i] with
 * the title titles[i].
 */
package networkpage;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the network tab with their titles, in the same order.
 */
public class NetworkPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    /**
     * Both lists are kept by reference, not copied. The page count follows fragments, so titles
     * needs at least as many entries or getPageTitle throws IndexOutOfBoundsException.
     */
    private final List<String> titles;

    public NetworkPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
