/*
 * Reacts to each edit of the search field by toggling the close button, shortening the text,
 * storing it as the fragment's search keyword and refreshing the list.
 */
package com.renrorex.ims.activity.router

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import app.ui.binding.MainScreenBinding2

import app.util.ViewUtils

class SearchTextWatcher(
    private val binding: MainScreenBinding2,
    private val fragment: FragmentRouterList
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.closeButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Deletes from the index ViewUtils.truncateIndex returns for limit 64 up to the end, so
        // the keyword stored next is the shortened text.
        s?.delete(ViewUtils.truncateIndex(64, s.toString()), s.length)
        FragmentRouterList.setSearchKeyword(fragment, s.toString())
        fragment.refreshList()
    }

}
