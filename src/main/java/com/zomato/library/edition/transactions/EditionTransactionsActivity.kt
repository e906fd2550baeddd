/*
 * Hosts the transactions screen by setting up a toolbar with a back action and placing one
 * EditionTransactionsFragment into the container. The transaction type from the launching intent
 * is passed on to that fragment through its arguments. Title text reaches this screen through
 * bindText, while onRetry and bindButton do nothing here.
 */
package com.zomato.library.edition.transactions

import android.os.Bundle
import com.zomato.library.edition.R
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import edition.repository.EditionFooterListener
import app.edition.form.interaction.BaseEditionScreen
import app.edition.transactions.ToolbarBackListener

class EditionTransactionsActivity : BaseEditionScreen(), EditionFooterListener {

    companion object {}

    override fun bindText(title: TextData) {
        // The title is wrapped with the fixed style value 23 before it is shown in the toolbar.
        toolbar?.setToolbarTitle(ZTextData.create(23, title))
    }

    override fun onRetry() {

    }

    override fun bindButton(buttonData: ButtonData) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_transactions)
        // The extra may be absent, and then the fragment arguments stay empty.
        val transactionType = intent.getStringExtra(TRANSACTIONS_TYPE)
        // The toolbar must be found after setContentView, and before bindText can set a title on
        // it.
        toolbar = findViewById(R.id.toolbar_edition)
        toolbar?.interaction = ToolbarBackListener(this)
        toolbar?.showBackIcon()
        val fragmentArguments = Bundle()
        if (transactionType != null) {
            fragmentArguments.putString(TRANSACTIONS_TYPE, transactionType)
        }
        val fragment = EditionTransactionsFragment()
        fragment.arguments = fragmentArguments
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_edition_transactions, fragment)
            commit()
        }
    }
}
