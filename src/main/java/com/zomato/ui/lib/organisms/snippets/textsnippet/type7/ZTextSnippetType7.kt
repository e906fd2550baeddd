/*
 * Shows a vertical snippet made of a title, two subtitles, two separators and a stepper, and
 * reports stepper taps to an Interaction. setData keeps the bound model so that the stepper
 * callbacks can stamp an action identifier on its click action before passing it on.
 * updateStepperCount later writes a new count into that same model and animates the stepper to
 * match.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setStepperData
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver
import app.ui.snippet.count.ItemCount as StepperPayload

class ZTextSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZTextSnippetType7Data?> {
    // The views of the inflated layout, looked up by id.
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    /**
     * Each of these getters runs findViewById on every access instead of caching the view.
     */
    private val subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)
    private val subtitle2: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle2)
    private val separator1: android.view.View get() = findViewById(R.id.separator1)
    private val separator2: android.view.View get() = findViewById(R.id.separator2)
    private val stepper: com.zomato.ui.lib.molecules.ZStepper get() = findViewById(R.id.stepper)


    /**
     * Holds the last non-null model passed to setData; until then stepper taps set no identifier
     * and hand null to the interaction.
     */
    private var snippetData: ZTextSnippetType7Data? = null

    init {
        // Inflation must come first, because the view getters and the stepper setup below look up
        // children of this layout.
        inflate(context, R.layout.layout_text_snippet_type_7, this)
        orientation = VERTICAL
        // While disabled, the stepper uses the second disabled color config and a no-op click
        // listener, so taps on it do nothing.
        stepper.stepperV2.apply {
            setDisabledColorConfig(DISABLED_COLOR_CONFIG_2)
            disabledClickListener = DisabledClickListener
        }
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onRemoveClicked() {
                // Action identifier 2 marks a decrease
                snippetData?.stepperData?.clickAction?.actionIdentifier = 2
                interaction?.onType7SnippetStepperDecrease(snippetData)
            }

            override fun onAddClicked() {
                // Action identifier 1 marks an increase
                snippetData?.stepperData?.clickAction?.actionIdentifier = 1
                interaction?.onType7SnippetStepperIncrease(snippetData)
            }

            // Reaching the maximum count triggers nothing here.
            override fun onMaxCountReached() {}
        })
    }

    /**
     * Writes the count into the bound model first, so a later setData shows the same value, then
     * animates the stepper to it; with no bound model only the view changes.
     */
    fun updateStepperCount(payload: StepperPayload) {
        snippetData?.stepperData?.count = payload.count
        stepper.setCountAnimated(payload.count, true)
    }

    /**
     * Null data is ignored, which leaves the earlier model and views in place.
     */
    override fun setData(data: ZTextSnippetType7Data?) {
        data?.let {
            snippetData = it
            title.setMarkdownTextData(it.titleData)
            subtitle.setZTextDataDefault(it.subtitleData)
            subtitle2.setZTextDataDefault(it.subtitle2Data)
            // Both separators follow the single showSeparators flag.
            separator1.visibility = if (it.showSeparators) View.VISIBLE else View.GONE
            separator2.visibility = if (it.showSeparators) View.VISIBLE else View.GONE
            stepper.setStepperData(it.stepperData)
        }
    }

    /**
     * Each callback gets the bound model, or null if nothing is bound, after the stepper listener
     * has set its action identifier.
     */
    interface Interaction {
        fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
        fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    }

    // Ignores taps on the disabled stepper
    object DisabledClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }
}
