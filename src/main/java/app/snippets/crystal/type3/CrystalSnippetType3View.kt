/*
 * Renders a CrystalSnippetDataType3 into an inflated constraint layout. setData fills the left
 * title, optional image, title, subtitle, subtitle tag, bottom button and right text, and hides
 * the image and tag when their data is absent. Spacing above the subtitle and bottom button
 * depends on whether a title is present. A bottom-button tap sends snippet tracking through the
 * AppBridgeHolder bridge unless tracking is disabled, then forwards the click action and snippet
 * to the optional InteractionListener. Child views are fetched by id through private extension
 * properties, so they resolve only after init has inflated the layout.
 */
package app.snippets.crystal.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.snippets.type3.CrystalSnippetDataType3
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver
import app.ui.tracking.handleSnippetTracking
import app.utils.ResourceHelper
class CrystalSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractionListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<CrystalSnippetDataType3> {

    init {
        // Inflates the layout with this view as parent, so the id lookups used in setData find
        // their children here.
        inflate(context, R.layout.layout_crystal_snippet_v2_type_3, this)
    }

    override fun setData(data: CrystalSnippetDataType3) {
        data?.let {
            // Left Title
            left_title.setZTextDataDefault(
                ZTextData.Companion.create(
                    type = 22,
                    textData = it.leftTitle,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )

            // Image
            if (it.image != null) {
                // Visibility is set in both branches so that a view bound again does not keep
                // state from earlier data.
                image.visibility = View.VISIBLE
                image.setImageDataDefault(it.image)
            } else {
                image.visibility = View.GONE
            }

            // Title and subtitle
            title.setZTextDataDefault(
                ZTextData.Companion.create(
                    type = 22,
                    textData = it.title,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )

            // Subtitle uses type 12 text in grey, with prefix and suffix taken from the subtitle
            // data, and allows up to 30 lines.
            subtitle.setZTextDataDefault(
                ZTextData.Companion.create(
                    type = 12,
                    textData = it.subtitle,
                    colorResId = R.color.sushi_grey_500,
                    prefix = it.subtitle?.prefixText,
                    suffix = it.subtitle?.suffixText,
                    maxLines = 30
                )
            )

            // With a title, the subtitle sits a mini spacing below it; without one, only micro
            // spacing is used.
            subtitle.setMarginsFromResourcesDefault(
                top = if (it.title != null) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_micro
            )

            // The bottom button gets a mini top margin only when a title exists, and zero
            // otherwise.
            bottom_button.setMarginsFromResourcesDefault(
                top = if (it.title != null) R.dimen.sushi_spacing_mini else R.dimen.zerodp
            )

            // Subtitle Tag logic
            val tagData = it.subtitleTag
            if (tagData != null) {
                subtitle_tag.visibility = View.VISIBLE
                subtitle_tag.setZTagDataWithVisibility(ZTagData.fromTagData(tagData))

                // Radius and paddings are converted from dimension resources; the radius is made a
                // float for the rounded background.
                val radius = ResourceHelper.dpToPx(R.dimen.sushi_spacing_base).toFloat()
                val hPadding = ResourceHelper.dpToPx(R.dimen.sushi_spacing_macro)
                val vPadding = ResourceHelper.dpToPx(R.dimen.sushi_spacing_micro)

                // The tag background falls back to white when its color data resolves to null.
                ViewUtils.setRoundedBackground(
                    subtitle_tag,
                    getColorFromData(context, tagData.tagColorData) ?: ContextCompat.getColor(context, R.color.sushi_white),
                    radius
                )

                subtitle_tag.setPadding(hPadding, vPadding, hPadding, vPadding)
            } else {
                subtitle_tag.visibility = View.GONE
            }

            // Bottom Button
            bottom_button.setDataWithVisibility(it.bottomButton)
            // Only a button with a click action gets a listener; otherwise the listener is cleared
            // so a tap cannot fire an earlier binding's action.
            if (it.bottomButton?.clickAction != null) {
                // On tap, tracking is sent only when disableClickTracking returns false; a null
                // button yields null, which skips tracking, and the action still goes to the
                // listener if one was supplied.
                bottom_button.setOnClickListener { _ ->
                    if (it.bottomButton?.disableClickTracking() == false) {
                        AppBridgeHolder.bridge?.trackingHandler?.handleSnippetTracking(it.bottomButton)
                    }
                    interaction?.onActionClicked(it.bottomButton?.clickAction, it)
                }
            } else {
                bottom_button.setOnClickListener(null)
            }

            // Right Text
            right_text?.let { rightTextView ->
                rightTextView.setZTextDataDefault(
                    ZTextData.Companion.create(
                        type = 22,
                        textData = it.rightTitle,
                        colorResId = R.color.sushi_grey_600
                    )
                )
            }
        }
    }

    /**
     * Receives bottom-button taps along with the action and the bound snippet data.
     */
    interface InteractionListener {
        fun onActionClicked(actionData: ActionItemData?, snippet: CrystalSnippetDataType3?)
    }
}

// Views of layout_crystal_snippet_v2_type_3, looked up by id.
private val View.bottom_button: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.bottom_button)
private val View.image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
private val View.subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)
private val View.title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
private val View.left_title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.left_title)
private val View.subtitle_tag: com.zomato.ui.lib.atom.ZTag get() = findViewById(R.id.subtitle_tag)
/**
 * Nullable, unlike the other lookups, so setData sets right text only when the layout holds that
 * id.
 */
private val View.right_text: com.zomato.ui.lib.atom.ZTextView? get() = findViewById(R.id.right_text)
