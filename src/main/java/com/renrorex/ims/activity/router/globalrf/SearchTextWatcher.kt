package com.renrorex.ims.activity.router.globalrf

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.EditFormBinding2

// Shows the clear icon while the search field has text and passes the text
// on to the device adapter.
class SearchTextWatcher(
        private val binding: EditFormBinding2,
        private val activity: GlobalRFActivity
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if(editable!=null){
            // GONE rather than INVISIBLE, so the hidden clear icon takes up no layout space.
            binding.imageView1.visibility = if (editable.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // This also runs when editable is null, in which case toString passes the text "null".
        activity.chooseDevAdapter.filter(editable.toString())
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
