/*
 * Hosts the card activation screen: it sets up the toolbar with a back icon, attaches the form
 * fragment, and puts titles it receives through bindText into the toolbar. When a result with
 * request code 9779 and RESULT_OK arrives carrying an OTP_VERIFIED_RESPONSE string, it opens the
 * card settings screen with that string. If the string's JSON has card_activated set to true, the
 * home launch intent is placed beneath the settings screen. In either case the activity then
 * finishes itself.
 */
package com.zomato.library.edition.cardactivation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.commit
import app.edition.router.EditionDeepLinkRouter
import app.edition.form.interaction.BaseEditionScreen
import edition.repository.EditionFooterListener
import app.edition.cardactivation.bind.ActivityToolbarListener
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.edition.R
import com.zomato.library.edition.cardsettings.EditionCardSettingsActivity
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import org.json.JSONException
import org.json.JSONObject

class EditionCardActivationActivity :
    BaseEditionScreen(),
    EditionFooterListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edition_generic)

        // toolbar comes from BaseEditionScreen, and bindText does nothing while it is null, so it
        // must be set before the fragment pushes a title.
        toolbar = findViewById(R.id.toolbar_edition)
        // Toolbar interaction callbacks are routed through ActivityToolbarListener bound to this
        // activity.
        toolbar?.interaction = ActivityToolbarListener(this)
        toolbar?.showBackIcon()

        // The fragment is added only on a fresh start; after recreation with saved state the
        // fragment manager restores the existing copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(
                    R.id.fl_edition_container,
                    EditionCardActivationFragment.newInstance(),
                    "EditionCardActivation"
                )
            }
        }
    }

    /**
     * Reached through EditionFooterListener, which the fragment gets by casting its host in
     * onAttach; the title is wrapped by ZTextData.create before being shown.
     */
    override fun bindText(title: TextData) {
        toolbar?.setToolbarTitle(
            ZTextData.create(25, title)
        )
    }

    /**
     * Button data sent to this listener is ignored by the activity.
     */
    override fun bindButton(buttonData: ButtonData) {
    }

    /**
     * Retry requests are ignored here.
     */
    override fun onRetry() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the OTP verification screen
        if (requestCode == 9779 &&
            resultCode == Activity.RESULT_OK &&
            data != null) {
            // Without this extra nothing happens: no screen is launched and the activity stays
            // open.
            val res = data.getStringExtra("OTP_VERIFIED_RESPONSE")
            if (res != null) {
                val intents = ArrayList<Intent>()

                // When there is no navigator this is null, and the home screen is never added.
                val homeIntent = EditionDeepLinkRouter.navigator?.getLaunchIntent(this)

                val intent = Intent(this, EditionCardSettingsActivity::class.java).apply {
                    putExtra("OTP_VERIFIED_RESPONSE", res)
                }

                // Example: {"card_activated": true} with a non-null home intent gives [home,
                // settings], so settings opens on top of home; a false or missing flag, or
                // unparseable JSON, gives only [settings]. A JSONException is logged and does not
                // stop the settings launch.
                try {
                    val json = JSONObject(res)
                    if (json.optBoolean(
                            "card_activated",
                            false
                        ) && homeIntent != null
                    ) {
                        intents.add(homeIntent)
                    }
                } catch (e: JSONException) {
                    ZCrashLogger.logException(e)
                }
                // Settings is added last, so the list is never empty and settings is always the
                // topmost screen.
                intents.add(intent)
                // startActivities is used only when the home intent was added; both branches use
                // the same fade animations.
                if (intents.size > 1) startActivities(
                    intents.toTypedArray(),
                    ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        R.anim.fade_in_fast,
                        R.anim.fade_out_fast
                    ).toBundle()
                )
                else startActivity(
                    intents[0], ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        R.anim.fade_in_fast,
                        R.anim.fade_out_fast
                    ).toBundle()
                )
                // Runs after either launch, so this screen is not left beneath the new ones.
                finish()
            }
        }
    }
}
