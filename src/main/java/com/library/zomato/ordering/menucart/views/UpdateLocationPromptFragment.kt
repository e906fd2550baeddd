/*
 * Shows a bottom-sheet location prompt built from a serializable init model, which is read from
 * saved state or arguments under the key "init_model". onViewCreated restores that model, fills
 * the banner image, title, subtitle and up to two buttons, stacks the buttons if asked, wires
 * their click listeners and logs an impression. onSaveInstanceState writes the model back under
 * the same key so it survives recreation. When the sheet is dismissed, a prompt-action request
 * goes to LocationApi, but only if the model has a type and the primary button's deeplink carries
 * an address_id.
 */
package com.library.zomato.ordering.menucart.views

import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintSet
import app.address.network.LocationApi
import app.config.token.NetworkUtils
import app.location.LocationAnalytics
import app.menucart.listeners.ApiResponseHandler
import app.menucart.listeners.LocationPromptClickListener
import app.menucart.listeners.LocationPromptClickListener2
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getPlaceholderDrawableDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader
import f.j.b.f.h.a.um
import java.io.Serializable

class UpdateLocationPromptFragment : BaseBottomSheetProviderFragment() {

    /**
     * These getters call findViewById on every access and rely on requireView, so they only work
     * while the fragment's view exists.
     */
    private val bannerImage: ZRoundedImageView
        get() = requireView().findViewById(R.id.bannerImage)
    private val title: ZTextView
        get() = requireView().findViewById(R.id.title)
    private val subtitle: ZTextView
        get() = requireView().findViewById(R.id.subtitle)
    private val constraint_layout: ConstraintLayout
        get() = requireView().findViewById(R.id.constraint_layout)
    private val primaryButton: ZButton
        get() = requireView().findViewById(R.id.primaryButton)
    private val secondaryButton: ZButton
        get() = requireView().findViewById(R.id.secondaryButton)

    var actionCallback: ActionCallback? = null

    /**
     * Replaced in onViewCreated by whatever the bundle holds, so a value set before then is
     * overwritten; onDismiss reads it again later.
     */
    var initModel: LocationPromptInitModel? = null

    /**
     * Serializable so it can travel in a Bundle via putSerializable. type feeds both the dismiss
     * request and the analytics call, and buttonOrientation switches the button layout.
     */
    class LocationPromptInitModel(
        var image: ImageData?,
        var primaryButton: ButtonData?,
        var secondaryButton: ButtonData?,
        var title: ZTextData,
        var subtitle: ZTextData,
        var type: String,
        var buttonOrientation: String?
    ) : Serializable

    /**
     * Separates the primary button's action data from the secondary one's, and either may be null.
     */
    interface ActionCallback {
        fun onPrimaryAction(actionItemData: ActionItemData?)
        fun onSecondaryAction(actionItemData: ActionItemData?)
    }

    /**
     * Wrapping the activity in a ContextThemeWrapper applies AppTheme to the inflated views.
     * Nothing is inflated and null is returned when no activity is attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return activity?.let {
            View.inflate(ContextThemeWrapper(it, R.style.AppTheme),
                          R.layout.layout_update_location_prompt,
                          container)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The url is taken only when the primary button's click action is a DeeplinkActionData;
        // any other action type gives null.
        val actionDataUrl = (initModel?.primaryButton?.clickAction?.actionData as? DeeplinkActionData)?.url
        val type = initModel?.type
        // Both values must be non-blank, otherwise dismissal sends nothing.
        if (type.isNullOrBlank().not() && actionDataUrl.isNullOrBlank().not()) {
            val uri = Uri.parse(actionDataUrl)
            // For example, a url whose query contains address_id=42 yields "42"; with no such
            // parameter the result is null and no request is made.
            val addressId = uri.getQueryParameter("address_id")
            if (addressId.isNullOrBlank().not()) {
                val service = RetrofitHelper.createService(LocationApi::class.java)
                // enqueue runs the call asynchronously, so dismissal does not wait for it;
                // ApiResponseHandler receives the result.
                service.promptAction(NetworkUtils.getVersionMap(), initModel?.type!!, addressId)
                    .enqueue(ApiResponseHandler())
            }
        }
    }

    /**
     * Saved under the same key that onViewCreated checks first, so after recreation this copy wins
     * over the original arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        initModel?.let {
            outState.putSerializable("init_model", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved state is preferred over arguments, and a value of the wrong type becomes null
        // through the safe cast.
        initModel =
            (savedInstanceState ?: arguments)?.getSerializable("init_model") as? LocationPromptInitModel
        if (initModel == null) {
            dismiss()
        }

        val model = initModel
        // The placeholder is built from the image's placeholder colour and is shown while the url
        // loads.
        val placeholderDrawable = getPlaceholderDrawableDefault(model?.image?.placeHolderColor, bannerImage)
        ZImageLoader.loadImageWithDrawable(bannerImage, null, model?.image?.url, 0, placeholderDrawable)
        title.setZTextDataDefault(model?.title)
        subtitle.setZTextDataDefault(model?.subtitle)
        // Only the exact string "vertical" restacks the buttons; any other value keeps the
        // constraints from the layout file.
        if (initModel?.buttonOrientation == "vertical") {
            // Stack the secondary button below the primary one, both spanning the parent's width
            ConstraintSet().apply {
                // Cloning copies the current constraints, so only the connections listed below
                // change when applyTo writes them back.
                clone(constraint_layout)
                connect(primaryButton.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro))
                connect(primaryButton.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro))
                // Anchoring the secondary button's top to the primary button's bottom puts it
                // directly beneath the primary button.
                connect(secondaryButton.id,
                        ConstraintSet.TOP,
                        primaryButton.id,
                        ConstraintSet.BOTTOM,
                        ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_10))
                connect(secondaryButton.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro))
                connect(secondaryButton.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro))
                applyTo(constraint_layout)
            }
        }
        // The defaults are written into the model's own ButtonData, so a later save stores "solid"
        // and "large" as if they had been supplied.
        if (model?.primaryButton != null) {
            primaryButton.visibility = View.VISIBLE
            if (model.primaryButton?.type == null) {
                model.primaryButton?.type = "solid"
            }
            if (model.primaryButton?.size == null) {
                model.primaryButton?.size = "large"
            }
            primaryButton.setDataWithDefaults(model.primaryButton)
        } else {
            primaryButton.visibility = View.GONE
        }
        // The listener is attached even when the button is GONE, and it receives the fragment
        // together with the same model.
        primaryButton?.setOnClickListener(LocationPromptClickListener(this@UpdateLocationPromptFragment,
                                                                      model))
        if (model?.secondaryButton != null) {
            secondaryButton.visibility = View.VISIBLE
            // The secondary button defaults to "outline" rather than "solid", which sets it apart
            // from the primary button.
            if (model.secondaryButton?.type == null) {
                model.secondaryButton?.type = "outline"
            }
            if (model.secondaryButton?.size == null) {
                model.secondaryButton?.size = "large"
            }
            secondaryButton.setDataWithDefaults(model.secondaryButton)
        } else {
            secondaryButton.visibility = View.GONE
        }
        secondaryButton?.setOnClickListener(LocationPromptClickListener2(
            this@UpdateLocationPromptFragment,
            model))
        // This runs on every view creation, including after a configuration change, so the
        // impression can be logged more than once per prompt.
        LocationAnalytics.trackHomePreciseLocationImpression(um.J2(initModel?.type))
    }

    companion object {
    }
}
