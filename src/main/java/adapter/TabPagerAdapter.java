/*
 * Feeds a pager with a fixed list of fragments and an optional array of tab titles at the same
 * positions. The page count follows the fragment list, and a null list gives zero pages.
 */
package adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;
    private String[] titles;


    public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] strArr) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = strArr;
    }

    /**
     * The body is empty, so pages are kept rather than torn down when they leave the pager's
     * range.
     */
    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
    }

    @Override
    public int getCount() {
        List<Fragment> list = this.fragments;
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        String[] strArr = this.titles;
        // Titles are looked up by page position, so a non-null array must be at least as long as
        // the fragment list.
        return strArr != null ? strArr[i] : "";
    }

    @Override
    public Fragment getItem(int i) {
        List<Fragment> list = this.fragments;
        return list.get(i);
    }
}
