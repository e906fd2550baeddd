/*
 * Hosts the card settings screen. onCreate inflates a generic layout, wires the toolbar close
 * action and puts an EditionCardSettingsFragment into the container, passing on the
 * "OTP_VERIFIED_RESPONSE" string extra. The fragment reaches back through the
 * EditionFooterListener interface to set the toolbar title via bindText. onActivityResult parses a
 * later result, carried under the same extra key, as a form-post response. On success it runs the
 * next action or actions and finishes; otherwise it shows the message as a toast.
 */
package com.zomato.library.edition.cardsettings

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.events.Event
import app.events.EventBus
import app.network.ResponseParser
import edition.cardsettings.interaction.ToolbarCloseListener
import app.edition.overlay.EditionOverlayHelper
import app.edition.form.interaction.BaseEditionScreen
import app.edition.form.interaction.CanonicalKeyProvider
import edition.repository.EditionFooterListener
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData

class EditionCardSettingsActivity : BaseEditionScreen(), EditionFooterListener {
    override fun bindText(title: TextData) {
        // The fragment calls this once the page response is parsed. toolbar is assigned only in
        // onCreate, so a call before that does nothing.
        toolbar?.setToolbarTitle(ZTextData.create(25, title))
    }

    override fun onRetry() {
    }

    override fun bindButton(buttonData: ButtonData) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the result for request code 9779 that returns RESULT_OK is handled. Any other
        // result goes only to the superclass.
        if (requestCode == 9779 && resultCode == RESULT_OK) {
            // A missing extra closes the screen, and the return stops any further handling.
            val successJson = intent?.getStringExtra("OTP_VERIFIED_RESPONSE") ?: run {
                finish()
                return
            }
            // JSON that parses to null also closes the screen straight away.
            val parsedResponse = ResponseParser.fromJson(successJson, EditionGenericFormPostResponse::class.java) ?: run {
                finish()
                return
            }
            // Any status other than exactly "success", including null, takes the error branch.
            if (parsedResponse.status == "success") {
                val nextAction = parsedResponse.nextAction
                // A single nextAction takes priority; multiNextAction is read only when nextAction
                // is null.
                if (nextAction != null) {
                    EditionOverlayHelper.handleActionItem(this, nextAction)
                } else {
                    // Items of type "refresh_pages" are not run as actions. Each RefreshPagesData
                    // in their actionData list whose refreshPageData is an
                    // EditionRefreshPagesModel is published on the EventBus under
                    // CanonicalKeyProvider. Every other item is handed to EditionOverlayHelper in
                    // list order.
                    parsedResponse.multiNextAction?.forEach { multiNextActionItem ->
                        if (multiNextActionItem.type == "refresh_pages") {
                            (multiNextActionItem.actionData as? List<*>)?.forEach { refreshPage ->
                                if(refreshPage is RefreshPagesData) {
                                    (refreshPage.refreshPageData as? EditionRefreshPagesModel)?.let {
                                        EventBus.publish(Event(CanonicalKeyProvider, it))
                                    }
                                }
                            }
                        } else {
                            EditionOverlayHelper.handleActionItem(this, multiNextActionItem)
                        }
                    }
                }
                // On success the activity always finishes, even when neither action field is set.
                finish()
            } else {
                // On failure the screen stays open. The guard skips the toast when the activity is
                // already finishing or destroyed.
                if (isFinishing || isDestroyed) {
                    return
                }
                // A null or empty message shows nothing.
                if(!parsedResponse.message.isNullOrEmpty()) {
                    val toast = Toast.makeText(this, parsedResponse.message, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)
        toolbar = findViewById(R.id.toolbar_edition)
        toolbar?.interaction = ToolbarCloseListener(this)
        toolbar?.showCloseIcon()
        // The extra may be absent; null is passed on, and the fragment then shows its error
        // overlay.
        val successJson = intent.getStringExtra("OTP_VERIFIED_RESPONSE")
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl_edition_container,
                EditionCardSettingsFragment.newInstance(successJson),
                "EditionCardSettings"
            )
            .commit()
    }

    companion object

}
