/*
 * Hosts the edition onboarding screen: it styles a black toolbar with a white back icon, reads the
 * card type and source from the launching intent, and passes both to an EditionOnboardingFragment
 * placed in the layout's container.
 */
package com.zomato.library.edition.onboarding.views

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zomato.library.edition.EditionCardType
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.views.EditionToolbar
import edition.onboarding.ui.OnboardingToolbarListener
import app.ui.base.BaseActivity

class EditionOnboardingActivity : BaseActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_onboarding)
        val editionToolbar = findViewById<EditionToolbar>(R.id.toolbar_edition_onboarding)
        editionToolbar.interaction = OnboardingToolbarListener(this)
        editionToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_black))
        editionToolbar.showBackIcon()
        val leftIcon = editionToolbar.leftIcon
        leftIcon.setTextColor(ContextCompat.getColor(
            leftIcon.context,
            R.color.color_white))
        // A missing extra, or one that is not an EditionCardType, falls back to
        // EditionCardType.INVALID instead of throwing.
        val cardType = intent.getSerializableExtra("card_type") as? EditionCardType ?: EditionCardType.INVALID
        val source = intent.getStringExtra("source")

        // The fragment is committed only on first creation; after recreation the restored one is kept.
        val fragment = supportFragmentManager.beginTransaction().apply {
            add(R.id.fl_edition_onboarding_container,
                EditionOnboardingFragment().apply {
                    // The fragment receives the same keys the activity read; source stays null
                    // when the intent carried none.
                    arguments = Bundle().apply {
                        putSerializable("card_type", cardType)
                        putString("source", source)
                    }
                },
                null)
        }
        if (savedInstanceState == null) fragment.commit()
    }
}
