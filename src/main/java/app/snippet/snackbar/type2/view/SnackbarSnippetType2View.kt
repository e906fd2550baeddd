/*
 * Renders one type 2 snackbar item as a card inflated from layout_snackbar_snippet_type_2, filling
 * titles, icons, a bottom button and a stepper from the bound data. The init block wires the
 * stepper's add action, the bottom button and the top container to the optional Interaction. Each
 * of these passes whatever setData last stored in currentData. setData stores the item, styles the
 * texts with fixed colors and text types, and switches between a full rounded card and a minimised
 * flat one. The page source given at construction only changes the stepper size.
 */
package app.snippet.snackbar.type2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarPageSource
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setZTextDataDefault
class SnackbarSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
    val pageSource: SnackbarPageSource,
) : CardView(context, attrs, defStyleAttr), DataReceiver<SnackbarSnippetDataType2> {

    /**
     * Stays null until the first setData, so clicks before binding report null.
     */
    var currentData: SnackbarSnippetDataType2? = null

    init {
        View.inflate(context, R.layout.layout_snackbar_snippet_type_2, this)

        // Only the add action is forwarded; remove and max-count events are ignored.
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onAddClicked() {
                interaction?.onStepperChanged(currentData)
            }
            override fun onRemoveClicked() {}
            override fun onMaxCountReached() {}
        })
        bottom_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                interaction?.onBottomButtonClicked(currentData)
            }
        })
        // Tapping the top container reports the current data; the container is hidden in minimised
        // mode.
        ll_topcontainer.setOnClickListener {
            interaction?.onContainerClicked(currentData)
        }
    }

    override fun setData(data: SnackbarSnippetDataType2) {
        // The item is stored before anything else, so the callbacks from init always see the
        // latest bound data.
        data?.let {
            currentData = it
            title.setZTextDataDefault(
                ZTextData.create(
                    textColorRes = R.color.sushi_grey_600,
                    zTextType = 11,
                    textData = it.titleData
                )
            )
            title.compoundDrawablePadding = context.getPixelOffset(R.dimen.sushi_spacing_macro)
            subtitle.setZTextDataDefault(
                ZTextData.create(
                    zTextType = 22,
                    textColorRes = R.color.sushi_grey_900,
                    textData = it.subtitleData
                )
            )
            icon.setIconViewData(it.iconData)
            icon_right.setIconViewData(it.rightIconData)
            // This changes the button's underline data in place, setting it to a dimension
            // resource id, and it runs before setDataWithDefaults so the button is built with that
            // stroke size.
            currentData?.button?.underlineData?.let { underlineData ->
                underlineData.strokeSize = R.dimen.sushi_spacing_nano
            }

            bottom_button.setDataWithDefaults(it.button)
            // If the item's bgColor gives no color, the card falls back to white.
            setCardBackgroundColor(getColorFromData(context, it.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white))

            // Only an explicit true selects minimised mode: no top container, no corner radius and
            // no elevation; false or null shows the full card.
            if (it.showMinimisedView == true) {
                ll_topcontainer.setVisibility(GONE)
                setRadius(context.getPixelOffset(R.dimen.dimen_0).toFloat())
                setElevation(context.getPixelOffset(R.dimen.dimen_0).toFloat())
            } else {
                ll_topcontainer.setVisibility(VISIBLE)
                setRadius(context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat())
                setElevation(context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat())
            }

            // The cart source gets stepper size type 2, and every other source gets 1.
            stepper.setZStepperSizeType(
                if (pageSource == SnackbarPageSource.SOURCE_CART) 2 else 1
            )
            // The separator copies the container's visibility, so this must run after the branch
            // above has set it.
            separator.setVisibility(ll_topcontainer.getVisibility())
        }
    }

    /**
     * Each callback receives the currently bound data, or null if nothing has been bound yet.
     */
    interface Interaction {
        fun onStepperChanged(data: SnackbarSnippetDataType2?)
        fun onContainerClicked(data: SnackbarSnippetDataType2?)
        fun onBottomButtonClicked(data: SnackbarSnippetDataType2?)
    }
}

// Views of layout_snackbar_snippet_type_2, looked up by id.
private val View.bottom_button: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.bottom_button)
/**
 * Every read of these properties runs findViewById again, and nothing is cached.
 */
private val View.icon: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.icon)
private val View.icon_right: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.icon_right)
private val View.ll_topcontainer: android.view.View get() = findViewById(R.id.ll_topcontainer)
private val View.separator: android.view.View get() = findViewById(R.id.separator)
private val View.stepper: com.zomato.ui.lib.molecules.ZStepper get() = findViewById(R.id.stepper)
private val View.subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)
private val View.title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
