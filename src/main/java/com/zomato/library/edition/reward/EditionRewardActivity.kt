/*
 * Hosts the reward screen. On first creation it adds EditionRewardFragment under its TAG. As the
 * fragment's EditionFooterListener, it receives footer button data, which the footer button shows
 * and routes as a deep link when tapped. Retries are forwarded to the attached fragment's view
 * model.
 */
package com.zomato.library.edition.reward

import android.os.Bundle
import com.zomato.library.edition.R
import edition.repository.EditionFooterListener
import app.ui.base.BaseActivity
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import app.edition.router.EditionDeepLinkRouter

class EditionRewardActivity : BaseActivity(), EditionFooterListener {

    /**
     * The view is looked up lazily and cached on first read, so it must not be touched before
     * setContentView runs in onCreate.
     */
    private val btnTitle by lazy { findViewById<ZButton>(R.id.btn_title_edition_reward) }
    var buttonData: ButtonData? = null

    override fun onRetry() {
        // Looks the fragment up by the tag used when adding it, and refetches only while that
        // fragment is added.
        val fragment = supportFragmentManager.findFragmentByTag(EditionRewardFragment.TAG) as? EditionRewardFragment
        if (fragment?.isAdded == true) {
            fragment.viewModel.fetchRewards()
        }
    }

    override fun bindText(title: TextData) {
    }

    override fun bindButton(buttonData: ButtonData) {
        // Stored so that the click handler set in onCreate routes whichever data was bound last.
        this.buttonData = buttonData
        btnTitle.updateVisibility(buttonData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_reward)

        findViewById<ZIconFontTextView>(R.id.iftv_reward_back).setOnClickListener { onBackPressed() }
        btnTitle.setOnClickListener {
            val link = buttonData?.clickAction
            EditionDeepLinkRouter.routeDeepLink(link, this@EditionRewardActivity)
        }

        // On recreation the FragmentManager restores the existing fragment, so the fragment is
        // added only when there is no saved state.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_edition_reward_container, EditionRewardFragment.newInstance(), EditionRewardFragment.TAG)
            transaction.commitAllowingStateLoss()
        }
    }
}
