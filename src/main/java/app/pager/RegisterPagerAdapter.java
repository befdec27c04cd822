/*
 * FragmentPagerAdapter over a list of fragments that can change at runtime, with a parallel list
 * of ids. Every add or remove updates both lists at the same index and then calls
 * notifyDataSetChanged.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RegisterPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * fragmentIds.get(i) is the id of fragments.get(i). nextId only grows, so a fragment added
     * after a removal never gets an id that was used before, and FragmentPagerAdapter, which keys
     * fragments by getItemId, does not hand back a stale one.
     */
    private List<Integer> fragmentIds = new ArrayList<>();
    private int nextId = 0;

    public RegisterPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        if (object instanceof Fragment) {
            // A fragment no longer in the list gets POSITION_NONE, which tells the pager to drop
            // its page after notifyDataSetChanged. A fragment still present reports its current
            // index.
            if (fragments.contains((Fragment) object)) {
                return fragments.indexOf((Fragment) object);
            } else {
                return POSITION_NONE;
            }
        }
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return fragmentIds.get(position);
    }

    public void addFragment(Fragment f) {
        fragments.add(f);
        fragmentIds.add(nextId++);
        notifyDataSetChanged();
    }

    public void removeFragment(int f) {
        // f is a position, so List.remove(int) removes by index from both lists. An index out of
        // range throws before either list changes.
        fragments.remove(f);
        fragmentIds.remove(f);
        notifyDataSetChanged();
    }


    public void removeLastFragment() {
        // On an empty adapter, size() - 1 is -1 and remove throws IndexOutOfBoundsException.
        fragments.remove(fragments.size() - 1);
        fragmentIds.remove(fragmentIds.size() - 1);
        notifyDataSetChanged();
    }
}
