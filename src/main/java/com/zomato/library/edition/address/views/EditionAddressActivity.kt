/*
 * Screen host that shows a toolbar with a back icon and places an address fragment, built for the
 * address type passed in the intent, into its container. As a footer listener it sets the toolbar
 * title from text it receives and ignores retry and button calls.
 */
package com.zomato.library.edition.address.views

import androidx.fragment.app.FragmentTransaction
import android.os.Bundle
import com.zomato.library.edition.R
import edition.repository.EditionFooterListener
import com.zomato.library.edition.misc.views.EditionToolbar
import app.ui.base.BaseActivity
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import app.edition.address.ui.ToolbarListener

class EditionAddressActivity : BaseActivity(), EditionFooterListener
{
    companion object {}

    private var toolbar: EditionToolbar? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_address)
        // Setup Toolbar.
        toolbar = findViewById<EditionToolbar>(R.id.toolbar_edition_address)
        toolbar?.interaction = ToolbarListener(this)
        toolbar?.showBackIcon()
        val fragmentTransactionBuilder: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        // A missing extra falls back to "home", the same default the fragment uses.
        val addressType: String = intent.getStringExtra("address_type") ?: "home"
        fragmentTransactionBuilder.replace(R.id.fl_edition_address_container,
            EditionAddressFragment.newInstance(addressType), null)
        // commitAllowingStateLoss runs the transaction even after state has been saved instead of
        // throwing, at the cost of the change possibly being lost if the activity is restored.
        fragmentTransactionBuilder.commitAllowingStateLoss()
    }

    override fun onRetry()
    {
    }

    override fun bindText(text: TextData)
    {
        toolbar?.setToolbarTitle(ZTextData.create(23, text))
    }

    override fun bindButton(data: ButtonData)
    {
    }
}
