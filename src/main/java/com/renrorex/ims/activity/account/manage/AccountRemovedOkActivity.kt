/*
 * Final screen after an account is removed: it hides the back button, and its complete button
 * opens HomePageActivity with homePagePosition set to 3 in the bundle. onBackPressed is overridden
 * empty, so that button is the only way out.
 */
package com.renrorex.ims.activity.account.manage

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.renrorex.ims.R
import com.renrorex.ims.activity.homepage.HomePageActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter

class AccountRemovedOkActivity : BaseActivity<BasePresenter<*>>() {
    lateinit var btnBack: ImageButton
    lateinit var textTitle: TextView
    lateinit var btnComplete: Button
    override fun createPresenter(): BasePresenter<*>? = null
    override fun getContentViewResId(): Int = R.layout.activity_removed_ok
    override fun initActivity(savedInstanceState: Bundle?) {
        btnBack = findViewById(R.id.btn_back)
        textTitle = findViewById(R.id.text_title)
        btnComplete = findViewById(R.id.btn_complete)
        // Hidden to match the empty onBackPressed below, leaving btnComplete as the only exit.
        btnBack.visibility = View.GONE
        textTitle.setText(R.string.account_remove)
        btnComplete.setOnClickListener { v -> this.onCompleteClicked(v) }
    }

    private fun onCompleteClicked(view: View) {
        val bundle = Bundle()
        // HomePageActivity receives the value 3 under the key "homePagePosition".
        bundle.putInt("homePagePosition", 3)
        toNextActivity(HomePageActivity::class.java, bundle)

    }

    // Back navigation is disabled once the account has been removed
    override fun onBackPressed() {
    }
}
