/*
 * Screen that hosts the pay bill flow. onCreate inflates the generic edition layout, sets up the
 * toolbar's close handling and back icon, then places an EditionPayBillFragment in the container
 * under a fixed tag. Of the footer callbacks, only bindText does anything: it sends titles to the
 * toolbar.
 */
package com.zomato.library.edition.paybill

import android.content.Intent
import android.os.Bundle
import edition.repository.EditionFooterListener
import app.edition.form.interaction.BaseEditionScreen
import app.edition.paybill.ui.ToolbarCloseListener
import com.zomato.library.edition.R
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData

class EditionPayBillActivity : BaseEditionScreen(), EditionFooterListener {


    override fun onRetry() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)
        toolbar = findViewById(R.id.toolbar_edition)
        toolbar?.interaction = ToolbarCloseListener(this)
        toolbar?.showBackIcon()

        val transaction = supportFragmentManager.beginTransaction()
        // replace rather than add, so when the activity is recreated, any restored fragment in the
        // container is swapped for a fresh one instead of two being stacked.
        transaction.replace(R.id.fl_edition_container, EditionPayBillFragment.newInstance(), FRAG_PAY_BILL)
        // Commits even if instance state was already saved; this transaction may then be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }

    override fun bindButton(buttonData: ButtonData) {
    }

    override fun bindText(title: TextData) {
        toolbar?.setToolbarTitle(ZTextData.create(23, title))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    companion object {
        const val FRAG_PAY_BILL = "EditionPayBill"
    }

}
