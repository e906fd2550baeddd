/*
 * Renders an optional title above a row or column of buttons that are built at runtime from
 * ActionSnippetType3Data. setData sets the LinearLayout direction from buttonItems.orientation,
 * binds the title, and then calls setupButtons. setupButtons clears and rebuilds every button,
 * filling in default colours, type and size on each item before binding it. Each button gets a
 * ButtonClickListener, which forwards its click action to the current interaction and then, when a
 * tracking handler exists, makes a further call with that handler and the button data. The same
 * orientation string drives both the layout direction in setData and the widths and margins in
 * setupButtons, so the two stay in step.
 */
package ui.snippet.actiontype3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver
import app.ui.recycler.decor.ButtonBinder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import f.j.b.f.h.a.um

class ActionSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ActionSnippetType3Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ActionSnippetType3Data> {


    /**
     * Padding in pixels for all four sides of every button, resolved once in init from
     * sushi_spacing_base.
     */
    private var spacing: Int = 0

    init {
        inflate(context, R.layout.layout_action_snippet_type_3, this)
        // The snippet fills its parent's width and takes its height from its content.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        spacing = getPixelOffset(context, R.dimen.sushi_spacing_base)
    }

    fun setupButtons(data: ActionSnippetType3Data?) {
        // There is one unit of weight per button, and each button below takes weight 1f, so three
        // buttons give weightSum 3f and a third of the row each. With no list, the sum falls back
        // to 1f.
        findViewById<LinearLayout>(R.id.linearLayout)
            .weightSum = data?.buttonItems?.buttonList?.size?.toFloat()
            ?: 1f

        // Old buttons are removed first, so calling this again on the same view rebuilds them.
        findViewById<LinearLayout>(R.id.linearLayout).removeAllViews()
        data?.buttonItems?.buttonList?.forEachIndexed { index, item ->
            val button = ZButton(context).apply {
                cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                // In a horizontal row the width is zeroed, so the layout weight alone decides each
                // button's share.
                if (data.buttonItems?.orientation == "horizontal") width = 0
            }
            // Defaults are written into the item itself and the same object is returned, so
            // ButtonBinder and the click listener below also see the filled-in values.
            val buttonData: ButtonData? = with(item) {
                when {
                    this == null -> null
                    else -> {
                        // Defaults apply only when neither colour is set. A solid button gets red
                        // with white text, and any other type gets red on red. A null type is
                        // defaulted to solid below, so it takes the solid branch.
                        if (color == null && bgColor == null) {
                            // default colours when none are given
                            bgColor = ColorData("red", "500")
                            if (type == "solid" || type == null) {
                                color = ColorData("white", "500")
                            } else {
                                color = ColorData("red", "500")
                            }
                        }
                        // For example, an item with only its text set ends up solid and large,
                        // with a red background and white text.
                        if (type == null) type = "solid"
                        if (size == null) size = "large"
                        this
                    }
                }

            }
            button.setDataWithDefaults(buttonData)
            if (item.prefixIcon != null || item.suffixIcon != null) {

            }
            ButtonBinder.bindButton(button, item)
            // Each listener holds its own item, so a click reports that button's data rather than
            // the data of the last button built.
            button.setOnClickListener(ButtonClickListener(item, this, data))
            button.setPadding(spacing, spacing, spacing, spacing)
            val orientation = data.buttonItems?.orientation
            // With three buttons, only index 2 counts as last.
            val isLast = index == (data.buttonItems?.buttonList?.size ?: 0) - 1
            findViewById<LinearLayout>(R.id.linearLayout).addView(button,LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Every button starts with macro spacing on its left and right. Horizontal buttons
                // also get it below, and vertical ones keep it on the right. The last vertical
                // button gets loose spacing below, while the other vertical buttons have none
                // below.
                val margin = getPixelOffset(context, R.dimen.sushi_spacing_macro)
                setMargins(margin, 0, margin, 0)
                if (orientation == "horizontal") {
                    weight = 1f
                    bottomMargin = margin
                } else {
                    weight = 1f
                    rightMargin = margin
                }

                if (isLast) {
                    if (orientation == "horizontal") {
                        rightMargin = margin
                    } else {
                        bottomMargin = getPixelOffset(context, R.dimen.sushi_spacing_loose)
                    }
                }
            })
        }

        // After the buttons are added, the container is reset to full width and content height.
        findViewById<LinearLayout>(R.id.linearLayout).layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setData(data: ActionSnippetType3Data) {
        if (data == null) return
        val orientation = data.buttonItems?.orientation

        // Any orientation other than "horizontal", including null, stacks the buttons vertically.
        if (orientation == "horizontal") {
            findViewById<LinearLayout>(R.id.linearLayout).orientation = LinearLayout.HORIZONTAL
        } else {
            findViewById<LinearLayout>(R.id.linearLayout).orientation = LinearLayout.VERTICAL
        }

        findViewById<ZTextView>(R.id.title).run {

            // The title is rendered through the markdown helper with grey_700 as its text colour.
            setMarkdownTextData(
                ZTextData.create(
                    type = 24,
                    textElementData = data.titleData,
                    textColor = R.color.sushi_grey_700
                )
            )

            // Alignment defaults to center when titleData or its alignment is missing.
            gravity = getGravityFromAlignment(
                data.titleData?.alignment ?: TextData.ALIGNMENT.center.name
            )
        }

        // Buttons are rebuilt on every bind, after the layout direction has been set.
        setupButtons(data)
    }

    /**
     * The listener reads actionView.interaction at click time, so an interaction assigned after
     * binding still receives clicks.
     */
    class ButtonClickListener(
        private val buttonData: ButtonData,
        private val actionView: ActionSnippetType3View,
        data: ActionSnippetType3Data?
    ) : View.OnClickListener {


        override fun onClick(view: View?) {
            actionView.interaction?.onActionSnippetType3ButtonClick(buttonData.clickAction)
            // The follow-up call is skipped when either the bridge or its tracking handler is
            // null. The interaction has already been notified by this point.
            val trackingHandler = AppBridgeHolder.bridge?.trackingHandler
            if (trackingHandler != null) {
                um.X3(trackingHandler, buttonData)
            }
        }
    }


}
