/*
 * Lays out a dashboard card and its info box in one row, each paired with an
 * EditionDashboardCardInfoBoxLoader. The card and its loader are siblings in the row, while the
 * info box and its loader share a FrameLayout, so that loader draws over the box's slot. Callers
 * drive each part through its loading, data and error-state setters: data setters show the part
 * and hide its loader, while loading and error setters hide the part. Button taps from the card,
 * the info box and both loaders all reach the one interaction given to setInteraction.
 */
package com.zomato.library.edition.dashboard.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.edition.snippet.imagetext.VerticalButtonViewHolder
import com.zomato.library.edition.dashboard.models.EditionDashboardCardBoxModel
import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.library.edition.misc.models.EditionDashboardErrorModel
import com.zomato.library.edition.misc.views.EditionCardSnippetType2View
import com.zomato.ui.lib.data.button.ButtonData

/**
 * The dashboard's card: the card itself and its info box beside it, each with its own loader
 * that shows while that part loads or after it failed. Buttons of all parts go to one interaction.
 */
class EditionDashboardCardSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val card = EditionCardSnippetType2View(context)
    private val cardLoader = EditionDashboardCardInfoBoxLoader(context)
    private val infoBox = EditionDashboardCardInfoBox(context)
    private val infoBoxLoader = EditionDashboardCardInfoBoxLoader(context)

    private var interaction: VerticalButtonViewHolder.ButtonInteraction? = null

    init {
        orientation = HORIZONTAL
        // Three children get weight 1 with zero width, and GONE children drop out of the split.
        // With cardLoader hidden, the card and the info box frame each get half the row.
        val half = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        // Each view gets its own copy of half rather than the shared instance.
        addView(card, LayoutParams(half))
        addView(cardLoader, LayoutParams(half))
        addView(FrameLayout(context).apply { addView(infoBox); addView(infoBoxLoader) }, LayoutParams(half))
        // The field is read at tap time, so setInteraction may be called after init and still
        // reach these forwarders.
        card.interaction = object : EditionCardSnippetType2View.Interaction {
            override fun onErrorButtonClicked(buttonData: ButtonData?) {
                interaction?.onButtonClick(buttonData)
            }
        }
        infoBox.interaction = object : EditionDashboardCardInfoBox.Interaction {
            override fun onButtonClicked(data: ButtonData?) {
                interaction?.onButtonClick(data)
            }
        }
    }

    fun setInteraction(interaction: VerticalButtonViewHolder.ButtonInteraction?) {
        this.interaction = interaction
        // The loaders keep their own reference, so each setInteraction call has to pass the new
        // value on to them.
        cardLoader.interaction = interaction
        infoBoxLoader.interaction = interaction
    }

    fun setCardData(data: EditionCreditLimitData) {
        card.setData(data)
        card.visibility = View.VISIBLE
        // Hiding the card's loader ends either a loading state or an error state for the card.
        cardLoader.showLoading(false)
    }

    fun setInfoBoxData(data: EditionDashboardCardBoxModel) {
        infoBox.setData(data)
        infoBox.visibility = View.VISIBLE
        infoBoxLoader.showLoading(false)
    }

    /** While the card loads its loader takes the card's place. */
    fun setSnippetLoading(loading: Boolean) {
        cardLoader.showLoading(loading)
        // With loading false the card keeps whatever visibility it had; setCardData is what shows
        // it again.
        if (loading) card.visibility = View.GONE
    }

    fun setInfoBoxLoading(loading: Boolean) {
        infoBoxLoader.showLoading(loading)
        if (loading) infoBox.visibility = View.GONE
    }

    /**
     * The card is hidden and its loader shows the error in the card's share of the row.
     */
    fun setCardSnippetErrorState(model: EditionDashboardErrorModel) {
        card.visibility = View.GONE
        cardLoader.showError(model)
    }

    fun setCardInfoBoxErrorState(model: EditionDashboardErrorModel) {
        infoBox.visibility = View.GONE
        infoBoxLoader.showError(model)
    }
}
