/*
 * Hosts LorneVioSuccessFragment on a payment success screen, passing it the LorneVioSuccessStarter
 * read from the intent, and finishes when there is none. The starter's source picks the
 * navigation. For cart, both the toolbar action and back open HomeActivity and close this screen;
 * otherwise they only finish. The fragment sends deep link titles back through onDeepLink.
 */
package com.application.zomato.lorneVio.success

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.utils.ResourceHelper
import app.ui.base.ToolbarActivity
import app.ui.FragmentHelper
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity

class LorneVioSuccessActivity : ToolbarActivity(), LorneVioSuccessFragment.DeepLinkListener {

    companion object

    var starter: LorneVioSuccessStarter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentHelper.setSecureWindow(this)
        setContentView(R.layout.zomato_pay_success_container_activity)
        // as? gives null when the extra is missing or of another type, and that leads to finish
        // below.
        starter = intent.extras?.getSerializable("extra") as? LorneVioSuccessStarter
        starter?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.container,
                LorneVioSuccessFragment().apply {
                    arguments = Bundle().apply { putSerializable("extra_starter", it) }
                },
                "LorneVioSuccessActivity"
            )
            transaction.commit()
        } ?: finish()
        val title = ResourceHelper.getString(R.string.zomato_pay_success_title)
        if (starter?.getSource() == "cart") {
            setupToolbar(title, true, 1, View.OnClickListener {
                val intent = Intent(this@LorneVioSuccessActivity, HomeActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP removes the activities above an existing HomeActivity
                // and reuses that instance instead of creating a new one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
            })
        } else {
            setupToolbar(title, true, 0, View.OnClickListener { finish() })
        }
        setToolbarElevation(false)
    }

    override fun onDeepLink(title: String?) { toolbar?.setTitleString(title) }
    override fun onBackPressed() {
        if (starter?.getSource() == "cart") {
            val intent = Intent(this@LorneVioSuccessActivity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        } else {
            finish()
        }
        super.onBackPressed()
    }
}
