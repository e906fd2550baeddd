/*
 * Hosts the FAQ screen by inflating a container layout, giving the toolbar the FAQ string and
 * adding a GoldFaqFragment built from the GoldFaqInitModel in the launch intent. The fragment
 * sends titles back through TitleListener, which this activity forwards to the toolbar.
 */
package com.application.zomato.red.screens.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.ToolbarActivity
import app.ui.FragmentHelper
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel

class GoldFAQActivity : ToolbarActivity(), GoldFaqFragment.TitleListener {

    override fun setToolbarTitle(title: String?) {
        toolbar?.setTitleString(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.application.zomato.R.layout.bottom_sheet_container_operation)
        setupToolbarNoAction(
            findViewById(R.id.toolbar),
            ResourceHelper.getString(R.string.faq),
            false, 0
        )

        FragmentHelper.addFragment(
            GoldFaqFragment.newInstance(
                intent?.getSerializableExtra("init_model") as? GoldFaqInitModel
            ),
            R.id.container,
            supportFragmentManager,
            "GoldFaqFragment"
        )
    }

    companion object {
        fun createIntent(context: Context, initModel: GoldFaqInitModel) =
            Intent(context, GoldFAQActivity::class.java).apply {
                // This key must match the one read in onCreate.
                putExtra("init_model", initModel)
            }
    }

}
