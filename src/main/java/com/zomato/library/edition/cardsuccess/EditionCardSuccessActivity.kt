/*
 * Hosts the Edition card-success screen by inflating a layout with a toolbar and a container,
 * giving the toolbar a close icon and a listener bound to this activity, then filling the
 * container with a fresh EditionCardSuccessFragment.
 */
package com.zomato.library.edition.cardsuccess

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.edition.cardsuccess.ui.CardSuccessToolbarListener
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.views.EditionToolbar

class EditionCardSuccessActivity : AppCompatActivity() {
    var toolbar: EditionToolbar? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_card_success)
        toolbar = findViewById(R.id.toolbar_edition_card_success)
        toolbar?.showCloseIcon()
        toolbar?.interaction = CardSuccessToolbarListener(this)
        val fragment = EditionCardSuccessFragment()
        fragment.arguments = Bundle()
        // This runs on every onCreate, including recreation, so the tagged fragment is replaced
        // rather than stacked.
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_card_success_container,
            fragment,
            "EditionCardSuccessFragment"
        ).commit()
    }
}
