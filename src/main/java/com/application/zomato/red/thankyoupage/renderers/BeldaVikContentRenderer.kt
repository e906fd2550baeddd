/*
 * Renders a membership summary item in a list. createViewHolder builds the holder with the
 * optional TextCallback, and bindView fills it from the BeldaVikModel wrapped in Data: a profile
 * image, five text views and up to two buttons. Each button is shown only when its title is
 * non-empty. Tapping a button passes its deeplink to that same callback, so a null listener makes
 * taps do nothing.
 */
package com.application.zomato.red.thankyoupage.renderers

import android.view.View
import android.view.ViewGroup
import app.beldavik.TextCallback
import app.beldavik.holder.BeldaVikMembershipViewHolder
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.R
import com.application.zomato.red.thankyoupage.BeldaVikModel
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.buildIconTextSpan
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getPlaceholderDrawableDefault
import com.zomato.ui.lib.utils.parseHexCharacter
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zimageloader.ZImageLoader

/**
 * The optional interactionListener is used in two places: the view holder gets it, and both button
 * click handlers set in bindView call it.
 */
class BeldaVikContentRenderer(
    val interactionListener: TextCallback? = null) :
    BaseScaleRenderer<BeldaVikContentRenderer.Data, BeldaVikMembershipViewHolder>(
        Data::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): BeldaVikMembershipViewHolder {
        return BeldaVikMembershipViewHolder(parent, interactionListener)
    }

    /**
     * A null holder skips all binding after the superclass call; otherwise each view below is set
     * on every bind.
     */
    override fun bindView(item: Data, holder: BeldaVikMembershipViewHolder?) {
        super.bindView(item, holder)
        holder?.let {
            with(item) {
                ZImageLoader.loadImageWithDrawable(
                    it.profileImage,
                    null,
                    beldaVikModel.profileImageUrl,
                    0,
                    getPlaceholderDrawableDefault(null, it.profileImage)
                )
                // Label and title take the greeting strings in the primary text colour.
                // Membership, validity and footer come next, with the last two in the secondary
                // colour.
                setZTextDataDefault(
                    it.labelText,
                    ZTextData.create(
                        id = 26,
                        text = beldaVikModel.greetingText,
                        textColorAttr = android.R.attr.textColorPrimary
                    )
                )
                setZTextDataDefault(
                    it.titleText,
                    ZTextData.create(
                        id = 14,
                        text = beldaVikModel.greetingSubText,
                        textColorAttr = android.R.attr.textColorPrimary
                    )
                )

                setZTextDataDefault(
                    it.membershipText,
                    ZTextData.create(
                        id = 36,
                        text = beldaVikModel.planText,
                        textColorAttr = android.R.attr.textColorPrimary
                    )
                )
                setZTextDataDefault(
                    it.validityText,
                    ZTextData.create(
                        id = 23,
                        text = beldaVikModel.validityText,
                        textColorAttr = android.R.attr.textColorSecondary
                    )
                )
                setZTextDataDefault(
                    it.footerText,
                    ZTextData.create(
                        id = 21,
                        text = beldaVikModel.footerText,
                        textColorAttr = android.R.attr.textColorSecondary
                    )
                )

                it.firstButton.let {
                    with(beldaVikModel.actionButton) {
                        // A null button, null title or empty title all give null here, which hides
                        // the button; for example, a title of "" fails length > 0 and leads to
                        // GONE.
                        val buttonText = this?.title?.takeIf { it.length > 0 }

                        if (buttonText != null) {
                            // The parsed icon from the model is placed beside the title with a
                            // micro spacing gap. This button passes -1 as the last argument, where
                            // the second button passes a grey colour.
                            it.text = buildIconTextSpan(
                                it.context,
                                false,
                                parseHexCharacter(this?.icon),
                                buttonText,
                                it.context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                                -1
                            )
                            // Visibility is set in both branches, so a holder bound earlier to an
                            // item with a different button state shows the current one.
                            it.visibility = View.VISIBLE
                        } else
                            it.visibility = View.GONE
                    }

                    // The click listener is set even when the button is hidden, and hands the
                    // button's deeplink to the listener; a missing button or deeplink does nothing.
                    it.setOnClickListener {
                        // The lambda captures the item of this bind call, so the deeplink is read
                        // when the button is clicked, from that item's model.
                        beldaVikModel.actionButton?.deeplink?.let { deeplink ->
                            interactionListener?.onText(deeplink)
                        }
                    }

                }

                it.secondButton.let {
                    with(beldaVikModel.actionButton2) {
                        val buttonText = this?.title?.takeIf { it.length > 0 }

                        if (buttonText != null) {
                            // Built like the first button's text, except that the last argument is
                            // the sushi_grey_200 colour read from resources.
                            it.text = buildIconTextSpan(
                                it.context,
                                false,
                                parseHexCharacter(this?.icon),
                                buttonText,
                                it.context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                                it.resources.getColor(R.color.sushi_grey_200)
                            )
                            it.visibility = View.VISIBLE
                        } else
                            it.visibility = View.GONE
                    }

                    // Forwards actionButton2's deeplink the same way the first button's handler
                    // does.
                    it.setOnClickListener {
                        beldaVikModel.actionButton2?.deeplink?.let { deeplink ->
                            interactionListener?.onText(deeplink)
                        }
                    }
                }
            }
        }
    }

    /**
     * Data holds the single model this renderer reads; its class is what the constructor hands to
     * the base renderer.
     */
    data class Data(
        val beldaVikModel: BeldaVikModel
    ) : UniversalRvData
}
