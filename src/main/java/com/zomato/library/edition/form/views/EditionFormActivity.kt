/*
 * Sets up the edition toolbar. On first creation only, it picks a form page from the form_type
 * extra and places it in the container under TAG_FORM_PAGE. The page's arguments are a copy of the
 * intent extras with form_type always set, so a page sees "basic" when the extra was missing.
 * bindText puts a given title on the toolbar. restoreState and getSavedState hold a page's saved
 * field values for this activity instance.
 */
package com.zomato.library.edition.form.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.edition.form.interaction.BaseEditionScreen
import app.edition.toolbar.ToolbarBackListener
import com.zomato.library.edition.R
import com.zomato.library.edition.form.additional.views.EditionFormAdditionalFragment
import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import edition.repository.EditionFooterListener

/**
 * Hosts one edition form page under the edition toolbar. The "form_type" extra picks the page:
 * "additional", "schedule" or "kyc_options"; anything else opens the basic form. The intent's
 * extras go on to the page as its arguments.
 */
class EditionFormActivity : BaseEditionScreen(), EditionFooterListener, EditionFormHost {

    /**
     * Held in memory only; this class does not write it to the instance state, so it lasts as long
     * as this activity object.
     */
    private var savedFormState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)

        toolbar = findViewById(R.id.toolbar_edition)
        toolbar?.interaction = ToolbarBackListener(this)
        toolbar?.showBackIcon()

        // A recreated activity keeps the page the fragment manager restored.
        if (savedInstanceState != null) return
        val formType = intent.getStringExtra(KEY_FORM_TYPE) ?: FORM_BASIC
        // Copying into a new Bundle leaves the intent's own extras unchanged when form_type is
        // written; null extras give an empty copy.
        val args = Bundle(intent.extras ?: Bundle()).apply { putString(KEY_FORM_TYPE, formType) }
        val page: Fragment = when (formType) {
            FORM_ADDITIONAL -> EditionFormAdditionalFragment()
            FORM_SCHEDULE -> EditionScheduleFormFragment()
            FORM_KYC_OPTIONS -> EditionKYCOptionsFragment()
            else -> EditionBasicFormFragment()
        }
        page.arguments = args
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_edition_container, page, TAG_FORM_PAGE)
            .commitAllowingStateLoss()
    }

    override fun bindText(title: TextData) {
        toolbar?.setToolbarTitle(ZTextData.create(25, title))
    }

    /**
     * Both footer callbacks below do nothing in this activity.
     */
    override fun bindButton(buttonData: ButtonData) {
    }

    override fun onRetry() {
    }

    override fun restoreState(savedState: Bundle) {
        savedFormState = savedState
    }

    override fun getSavedState(): Bundle? = savedFormState

    companion object {
        const val KEY_FORM_TYPE = "form_type"
        const val FORM_BASIC = "basic"
        const val FORM_ADDITIONAL = "additional"
        const val FORM_SCHEDULE = "schedule"
        const val FORM_KYC_OPTIONS = "kyc_options"
        const val TAG_FORM_PAGE = "EditionFormPage"
    }
}
