/*
 * Shows the referral scratch card fragment in a single-container layout and passes the launching
 * intent's extras to it as arguments.
 */
package com.library.zomato.ordering.referralScratchCard

import android.os.Bundle
import app.ui.base.BaseActivity
import com.library.zomato.ordering.R

class ReferralScratchCardActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val fragment = ReferralScratchCardFragment()
        // Fragment transaction that places the screen into the container
        val transaction = supportFragmentManager.beginTransaction()
        fragment.arguments = intent.extras
        transaction.replace(R.id.fragment_container, fragment, null)
        // Lets the commit go through even after state is saved, though the change may then be lost
        // on restore.
        transaction.commitAllowingStateLoss()
    }
}
