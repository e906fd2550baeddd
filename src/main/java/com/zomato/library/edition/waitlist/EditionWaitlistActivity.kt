/*
 * Hosts the waitlist screen: it sets up a black toolbar with a back icon, then places an
 * EditionWaitlistFragment in the container. It reads the "first_visit" intent flag and passes it
 * to that fragment. The fragment tag "EditionWaitlistPage" is shared state: onCreate adds the
 * fragment under it, and onResponse looks the fragment up by it to hide its progress once an API
 * call answers.
 */
package com.zomato.library.edition.waitlist

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.edition.form.interaction.BaseEditionScreen
import edition.repository.EditionFooterListener
import edition.waitlist.WaitlistToolbarListener
import app.ui.snippet.callback.ApiCallListener
import com.zomato.library.edition.R
import com.zomato.ui.lib.data.action.ApiCallActionResponse
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData

class EditionWaitlistActivity : BaseEditionScreen(), EditionFooterListener, ApiCallListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edition_waitlist)

        // Defaults to false when the extra is missing.
        val isFirstVisit = intent.getBooleanExtra("first_visit", false)

        toolbar = findViewById(R.id.toolbar_edition)
        toolbar?.interaction = WaitlistToolbarListener(this)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_black))
        toolbar?.showBackIcon()
        toolbar?.leftIcon?.apply {
            setTextColor(ContextCompat.getColor(context, R.color.color_white))
        }

        val transaction = supportFragmentManager.beginTransaction()
        // The tag must match the lookup in onResponse, or progress is never hidden.
        transaction.replace(R.id.fl_edition_waitlist_container,
                EditionWaitlistFragment.newInstance(isFirstVisit),
                "EditionWaitlistPage")
        // Commits even after the activity's state has been saved, where commit() would throw.
        transaction.commitAllowingStateLoss()
    }

    override fun bindText(title: TextData) {
        toolbar?.setToolbarTitle(ZTextData.create(23, title))
    }

    override fun bindButton(buttonData: ButtonData) {
    }

    override fun onRetry() {
    }

    override fun onStart2() {
    }

    override fun onFinish() {
    }

    /**
     * The response itself is ignored; progress is hidden only if the tagged fragment exists, is an
     * EditionWaitlistFragment and is still added.
     */
    override fun onResponse(response: ApiCallActionResponse?) {
        val fragment = supportFragmentManager.findFragmentByTag("EditionWaitlistPage")

        (fragment as? EditionWaitlistFragment)?.takeIf {
            it.isAdded
        }?.viewModel?.hideProgress()
    }

    companion object {
    }
}
