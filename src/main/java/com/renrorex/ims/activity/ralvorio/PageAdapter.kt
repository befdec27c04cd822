/*
 * Backs a ViewPager2 with a caller-supplied mutable fragment list, serving pages by position and
 * growing or shrinking the list at its end. The list reference is kept as given, so changes made
 * outside addFragment and removeLastFragment reach the pager only after a matching notify call.
 */
package com.renrorex.ims.activity.ralvorio

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private var fragments: MutableList<Fragment>,
) : FragmentStateAdapter(fm, lifecycle) {

    override fun containsItem(itemId: Long): Boolean {
        return super.containsItem(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        // After add, itemCount is already the new size, so the inserted item is at itemCount - 1.
        notifyItemInserted(itemCount - 1)
        notifyItemChanged(itemCount - 1)
    }

    fun removeLastFragment() {
        // Requires a non-empty list, since index would otherwise be -1.
        val index = itemCount - 1
        fragments.remove(fragments[index])
        notifyItemRemoved(index)
    }
}
