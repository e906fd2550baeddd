/*
 * Shows a savings card with an optional top section and an optional bottom section that has a
 * button, filled from a ZSavingSnippetDataType1, and draws an outline from its border color. The
 * layout is inflated once in init, and the getter properties then look each child up by id on
 * every access. setData passes each section to its own setup method, which fills and shows the
 * section or hides it when its data is null. setData also keeps the data so the button's click
 * listener can report the latest bottom action through interaction.
 */
package app.savings.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetBottomContainer
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetTopContainer
import com.zomato.ui.lib.utils.setCornerRadiiBackground
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * interaction is fixed at construction; when it is null, button clicks do nothing.
 */
class SavingSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SavingSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZSavingSnippetDataType1?> {

    // The views of the inflated layout, looked up by id.
    private val topContainer: View get() = findViewById(R.id.topContainer)
    private val topContainerTitle: ZTextView get() = findViewById(R.id.topContainerTitle)
    private val topContainerSubtitle: ZTextView get() = findViewById(R.id.topContainerSubtitle)
    private val topContainerSubtitle2: ZTextView get() = findViewById(R.id.topContainerSubtitle2)
    private val topContainerBottomSeparator: View get() = findViewById(R.id.topContainerBottomSeparator)
    private val bottomContainer: View get() = findViewById(R.id.bottomContainer)
    private val bottomContainerTitle: ZTextView get() = findViewById(R.id.bottomContainerTitle)
    private val bottomContainerSubtitle: ZTextView get() = findViewById(R.id.bottomContainerSubtitle)
    private val bottomContainerSubtitle2: ZTextView get() = findViewById(R.id.bottomContainerSubtitle2)
    private val bottomContainerButton: ZButton get() = findViewById(R.id.bottomContainerButton)

    /**
     * Both are read from dimension resources in init: cornerRadius rounds the top section and the
     * outline, and strokeWidth sets the outline thickness.
     */
    private var cornerRadius = 0f
    private var strokeWidth = 0

    /**
     * A null argument is ignored, so the view keeps showing whatever was bound last. The two
     * sections are set up before the outline, and each section hides itself when its own data is
     * null.
     */
    override fun setData(data: ZSavingSnippetDataType1?) {
        if (data != null) {
            savingData = data
            setupTopContainer(data.topContainer)
            setupBottomContainer(data.bottomContainer)
            setupBg(data.borderColor)
        }
    }

    /**
     * Read by the button listener at click time, so a click reports the bottom action of the most
     * recent non-null setData call.
     */
    private var savingData: ZSavingSnippetDataType1? = null
    /**
     * Fill color passed to the outlined background; init replaces the default 0 with a transparent
     * color resource.
     */
    private var bgColor = 0

    init {
        // Inflation must come first, because every id-based getter above, including the button
        // lookup below, needs the inflated children.
        inflate(context, R.layout.layout_savings_snippet_type_1, this)
        orientation = VERTICAL
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_seven)
        bgColor = resources.getColor(R.color.color_transparent)


        // The listener reads savingData when the click happens rather than capturing it here,
        // since no data has been bound yet at construction.
        bottomContainerButton.setOnClickListener {
            interaction?.onSavingsSnippetBottomContainerClicked(savingData?.bottomContainer?.button?.clickAction, savingData)
        }
    }

    /**
     * A null border color leaves the current background as it is instead of clearing it.
     */
    private fun setupBg(data: ZColorData?) {
        data?.let {
            setStrokedBackgroundDefault(
                this,
                bgColor,
                cornerRadius,
                data.getColor(context),
                strokeWidth
            )
        }
    }

    private fun setupBottomContainer(containerData: ZSavingSnippetBottomContainer?) {
        containerData?.let { data ->
            bottomContainerTitle.setZTextDataDefault(data.titleData)
            bottomContainerSubtitle.setZTextDataDefault(data.subtitleData)
            bottomContainerSubtitle2.setZTextDataDefault(data.subtitle2Data)

            // Button visibility is left to updateVisibility with the button data, separately from
            // the container being made visible below.
            bottomContainerButton.updateVisibility(data.button)
            bottomContainer.visibility = View.VISIBLE
        } ?: run {
            bottomContainer.visibility = View.GONE
        }
    }

    private fun setupTopContainer(containerData: ZSavingSnippetTopContainer?) {
        containerData?.let { data ->
            topContainerTitle.setZTextDataDefault(data.titleData)
            topContainerSubtitle.setZTextDataDefault(data.subtitleData)
            topContainerSubtitle2.setZTextDataDefault(data.subtitle2Data)
            topContainerBottomSeparator.visibility =
                if (data.showBottomSeparator) View.VISIBLE else View.GONE

            // Without a background color the top container keeps whatever background it already
            // had.
            data.bgColor?.let {
                // Only the top corners are rounded
                setCornerRadiiBackground(
                    topContainer,
                    it.getColor(context),
                    floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        0f, 0f, 0f, 0f
                    )
                )
            }


            topContainer.visibility = View.VISIBLE
        } ?: run {
            topContainer.visibility = View.GONE
        }
    }

    /**
     * Callback for the bottom button: it gets the button's click action, which is null when the
     * bottom container or button is missing, together with the whole snippet data.
     */
    interface SavingSnippetInteraction {
        fun onSavingsSnippetBottomContainerClicked(clickedAction: ActionItemData?, data: ZSavingSnippetDataType1?)
    }
}
