/*
 * Hosts the dashboard screen by inflating its layout, wiring the back icon to close the activity,
 * and placing a new EditionDashboardFragment in the container. The launching Intent's postback
 * flag and optional sheet data are copied into that fragment's arguments under the same keys.
 * createIntent writes those keys and the fragment reads them, so all three places must agree.
 * Through the page-interaction interface, only bindText has an effect: it sets the toolbar title
 * from text the fragment sends up.
 */
package com.zomato.library.edition.dashboard.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import edition.repository.EditionFooterListener as EditionPageInteraction
import app.ui.base.BaseActivity
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setTextDataWithVisibility

class EditionDashboardActivity: BaseActivity(), EditionPageInteraction {

    private var backButton: ZIconFontTextView? = null
    private var pageTitle: ZTextView? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edition_dashboard)

        backButton = findViewById(R.id.iftv_edition_dashboard_back)
        pageTitle = findViewById(R.id.tv_dashboard_page_title)

        // Back icon simply finishes this activity; no result is set.
        backButton?.setOnClickListener { finish() }

        // EditionDashboardFragment
        val activateCardFromPostback = intent.getBooleanExtra(EditionDashboardFragment.KEY_ACTIVATE_CARD_POSTBACK, false)
        // The safe cast gives null when the extra is missing or holds another type, and then no
        // sheet-data argument is passed on.
        val passedSheetData = intent.getSerializableExtra(EditionDashboardFragment.KEY_SHEET_DATA) as? EditionGenericListResponse

        // This runs on every onCreate, including recreation with a saved state, and uses replace,
        // so whatever fragment is already in the container is swapped for a new one.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_edition_dashboard_container, EditionDashboardFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EditionDashboardFragment.KEY_ACTIVATE_CARD_POSTBACK, activateCardFromPostback)
                    // The key is put only when data exists, so the fragment's getSerializable
                    // returns null otherwise.
                    passedSheetData?.let { putSerializable(EditionDashboardFragment.KEY_SHEET_DATA, it) }
                }
            }, "EditionDashboardFragment")
        }.commit()
    }

    override fun onRetry() {}

    override fun bindText(title: TextData) {
        // The title reaches here from the fragment, which stores this activity as its interaction
        // in onAttach.
        pageTitle?.setTextDataWithVisibility(ZTextData.Companion.create(13, title))
    }

    override fun bindButton(buttonData: ButtonData) {}

    companion object {
        fun createIntent(
            context: Context,
            activateCardFromPostback: Boolean,
            sheetData: EditionGenericListResponse?
        ): Intent {
            // Builds the launch Intent with the same extra keys that onCreate reads back.
            return Intent(context, EditionDashboardActivity::class.java).apply {
                putExtra(EditionDashboardFragment.KEY_ACTIVATE_CARD_POSTBACK, activateCardFromPostback)
                // Sheet data is added only when non-null; onCreate's safe cast then yields null.
                sheetData?.let { putExtra(EditionDashboardFragment.KEY_SHEET_DATA, it) }
            }
        }
    }

}
