/*
 * A horizontal capsule bound from a TextBlock whose fields double as flags. setData picks fill and
 * stroke colors, shows the title on the left or right symbol, and either fills the input field
 * from footer or uses the subtitle as a hint. It then calls updateEditable, which reads
 * editability from data.rightPadding and the input type from data.topPadding. The textWatcher
 * property keeps one caller-supplied watcher on the edit text, and setTextWithoutWatcher writes
 * text without firing it. applyTextStyle sets size and weight from a text type, and in the footer
 * branch the override type from setOverrideZTextViewType is applied.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import app.ui.snippet.text.TextBlock
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.setZTextInputData

class ZCapsule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: InteractionListener? = null
) : LinearLayout(context, attrs, defStyle), DataReceiver<TextBlock?> {
    private val backgroundColor: Int
    private val paddingMacro: Int
    private val cornerRadius: Float
    private val borderWidth: Int
    private var data: TextBlock? = null
    private var overrideTextViewType: Int? = null

    /**
     * The setter removes the previous watcher before adding the new one, so reassigning never
     * leaves two attached; assigning null only removes.
     */
    var textWatcher: TextWatcher? = null
        set(value) {
            findViewById<ZTextInputField>(R.id.inputField)!!.inputEditText.removeTextChangedListener(
                field
            )
            field = value
            field?.let { findViewById<ZTextInputField>(R.id.inputField)!!.inputEditText.addTextChangedListener(it) }
        }
    var interaction: InteractionListener? = null

    /**
     * Null leaves the current style. E.g. type 21 takes its size from ZTextView's resource for 21
     * and weight (21 / 10 + 3) * 100 = 500; type 14 gives 400.
     */
    fun applyTextStyle(typeArg: Int?) {
        if (typeArg != null) {
            findViewById<ZTextInputField>(R.id.inputField)!!.inputEditText.run {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@ZCapsule.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeResource(typeArg)).toFloat()
                )
            }
            // font weight derived from the text type
            val typefaceVar = (typeArg / 10 + 3) * 100
            findViewById<ZTextInputField>(R.id.inputField)!!.apply {
                setTextFontWeight(typefaceVar)
            }
        }
    }

    /**
     * rightPadding == 1 means editable: the field takes data.topPadding as its input type and
     * requests focus, and 200 ms later tells the interaction listener only if focus was granted.
     * Any other value, or null data, makes the field read-only.
     */
    fun updateEditable() {
        if (data?.rightPadding == 1) {
            findViewById<ZTextInputField>(R.id.inputField)!!.setEditable(true)
            data?.let {
                findViewById<ZTextInputField>(R.id.inputField)!!.setInputType(it.topPadding)
            }
            val focused = findViewById<ZTextInputField>(R.id.inputField)!!.inputEditText.requestFocus()
            findViewById<ZTextInputField>(R.id.inputField)!!.inputEditText.postDelayed({
                if (focused) interaction?.onFocusRequested()
            }, 200)
        } else {
            findViewById<ZTextInputField>(R.id.inputField)!!.setEditable(false)
        }
    }

    /**
     * Detaches the watcher around setText so bound text is not seen as typing; afterwards only a
     * non-null watcher is re-added.
     */
    fun setTextWithoutWatcher(text: CharSequence) {
        val editText = findViewById<ZTextInputField>(R.id.inputField)!!.inputEditText
        editText.removeTextChangedListener(textWatcher)
        editText.setText(text)
        textWatcher?.let { editText.addTextChangedListener(it) }
    }

    /**
     * With null data the write is dropped, but updateEditable still runs and leaves the field
     * read-only.
     */
    fun setEditable(editable: Int) {
        data?.rightPadding = editable
        updateEditable()
    }

    /** The text type that setOverrideZTextViewType last set (null: the data's own). */
    val overrideTextType: Int?
        get() = overrideTextViewType

    fun setOverrideZTextViewType(type: Int?) {
        overrideTextViewType = type
    }

    fun interface InteractionListener {
        fun onFocusRequested()
    }

    override fun setData(data: TextBlock?) {
        this.data = data
        visibility = if (data?.isVisible == true) {
            View.VISIBLE
        } else {
            data?.maxLines ?: View.INVISIBLE
        }

        // subtitleColor is the fill and titleColor the stroke; a missing stroke falls back to the
        // fill, and a missing fill to the window background color.
        val bgColor: Int? = data?.subtitleColor?.getColor(context)
        val strokeColor: Int? = data?.titleColor?.getColor(context)

        val defaultColor = bgColor ?: backgroundColor
        setStrokedBackgroundDefault(
            this,
            bgColor = defaultColor,
            cornerRadius = cornerRadius,
            strokeColor = strokeColor ?: bgColor ?: defaultColor,
            strokeWidth = borderWidth
        )

        // leftPadding == 1 puts the title on the right symbol and hides the left; otherwise the
        // reverse. No title leaves both symbols as they were.
        data?.title?.let { zTextData ->
            if (data?.leftPadding == 1) {
                findViewById<ZTextView>(R.id.symbolRight)!!
                    .setZTextDataDefault(
                        zTextData
                    )
                findViewById<ZTextView>(R.id.symbolRight)!!.visibility = View.VISIBLE
                findViewById<ZTextView>(R.id.symbolLeft)!!.visibility = View.GONE
            } else {
                findViewById<ZTextView>(R.id.symbolLeft)!!
                    .setZTextDataDefault(
                        zTextData
                    )
                findViewById<ZTextView>(R.id.symbolLeft)!!.visibility = View.VISIBLE
                findViewById<ZTextView>(R.id.symbolRight)!!.visibility = View.GONE
            }
        }
        // Empty footer text makes the subtitle the hint, styled by its type, and clears the field;
        // a null footer takes the else branch.
        if (data?.footer?.text?.isEmpty() == true) {
            findViewById<ZTextInputField>(R.id.inputField)!!.inputEditText.hint = data?.subtitle?.text
            applyTextStyle(data?.subtitle?.type)
            setTextWithoutWatcher("")
        } else {
            findViewById<ZTextInputField>(R.id.inputField)!!.setZTextInputData(
                data?.footer,
                emptyVisibility = View.GONE
            )
            overrideTextViewType?.let {
                applyTextStyle(it)
            }
        }

        updateEditable()
    }

    /**
     * Dimensions are read before inflating; horizontal padding is fixed to macro spacing, while
     * vertical padding keeps what the attributes gave.
     */
    init {
        this.interaction = interaction
        backgroundColor = context.getColorFromAttr(android.R.attr.windowBackground)
        paddingMacro = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        borderWidth = resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five)
        View.inflate(context, R.layout.capsule_layout, this)
        orientation = HORIZONTAL
        setPadding(paddingMacro, paddingTop, paddingMacro, paddingBottom)
    }
}
