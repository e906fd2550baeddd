/*
 * Binds a CrystalSnippetDataType1 onto an inflated layout: a left image with an optional border
 * and overlay text, a title, two subtitles with a tag, bottom and right buttons, an image-text
 * tag, a footer and the snippet background. Most optional parts are shown when their data is
 * present and hidden otherwise. Click listeners are cleared when there is no click action, so the
 * same view can be bound again with different data. Clicks go through ClickListener and
 * ButtonClickListener, which call back into the interaction passed to the constructor. The
 * container margins are chosen last, from whether a left image and a right button exist.
 */
package com.library.zomato.ordering.crystalrevolutionNew.snippets.type1

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.addSuffixOnLayoutChange
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setCornerRadiiBackground
import com.zomato.ui.lib.utils.setMarginsIfChanged
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.snippets.crystal.callback.CrystalSnippetCallback
import app.ui.animation.DataReceiver
import app.utils.ResourceHelper
import app.extensions.setImageData
import app.extensions.setOverlayIcon
import app.extensions.setZIcon
import kotlinx.android.synthetic.main.layout_crystal_snippet_v2_type_1.view.*

class CrystalSnippetV2Type1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: CrystalSnippetCallback? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<CrystalSnippetDataType1?> {
    // These spacing values are read once at construction and reused for the root padding and the
    // container margins on every bind.
    private val spacingBase: Int = ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_base)
    private val spacingMicro: Int = ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_micro)
    private val spacingMacro: Int = ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_macro)
    // Holds the listener returned by addSuffixOnLayoutChange, so the next bind can remove it from
    // the title before it may add a new one.
    private var layoutChangeListener: View.OnLayoutChangeListener? = null
    private val subtitle1Tag: ZTag

    init {
        // Inflation must come first, because the lookup below and every view used in setData exist
        // only after it.
        inflate(context, R.layout.layout_crystal_snippet_v2_type_1, this)
        resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_32)
        // The view has no parent yet during init, so rootView is this snippet and the lookup
        // searches the layout just inflated.
        subtitle1Tag = rootView.findViewById(R.id.subtitle1_tag)
    }

    override fun setData(type: CrystalSnippetDataType1?) {
        // A null argument leaves every view as the previous bind left it.
        type?.let {

            image.setImageData(it.leftImage,image.resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_32))
            overlay_icon.setOverlayIcon(it.leftImage,image_gradient)

            it.leftImage?.let { leftImage ->
                containerView.visibility = View.VISIBLE

                // Without a click action the image listener is set to null, so a listener from
                // earlier data does not survive a rebind.
                if (leftImage.clickAction != null) {
                    image.setOnClickListener(ClickListener(0, this, it))

                } else image.setOnClickListener(null)

                // The radius returned here shapes both the border background and the overlay text
                // corners below.
                val radius = image.setZIcon(leftImage.type)

                val border = leftImage.border
                // The container's background and padding are only set when a border exists.
                if (border != null) {
                    containerView.setRoundedBackground(
                        getColorFromData(context, border.colors?.getOrNull(0))
                            ?: ResourceHelper.getColor3(R.color.sushi_white),
                        radius,
                    )
                    // Border width is given in dp
                    val padding =
                        border.width?.toInt()?.let { widthDp ->
                            (widthDp * Resources.getSystem().displayMetrics.density).toInt()
                        } ?: ResourceHelper.getDimensionPixelSize2(
                            R.dimen.sushi_spacing_pico
                        )
                    // The width is cut to whole dp before it is scaled by the system density. For
                    // example, a width of 1.5 at density 3.0 gives 1 × 3 = 3 px on each side. With
                    // no width, the pico spacing is used.
                    containerView.setPadding(padding, padding, padding, padding)
                }

                leftImage.overlayText?.let { overlayText ->
                    overlay_text.visibility = View.VISIBLE
                    overlay_text.setZTextDataDefault(
                        ZTextData.create(
                            21,
                            overlayText,
                            defaultTextColor = R.color.sushi_white
                        )
                    )
                    // Eight values, two per corner: the first four are zero and the last four take
                    // the icon radius. In Android's top-left, top-right, bottom-right, bottom-left
                    // order, only the bottom corners are rounded.
                    setCornerRadiiBackground(overlay_text,
                        resources.getColor(R.color.color_black_alpha_forty_four),
                        floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                    )
                } ?: run {
                    overlay_text.visibility = View.GONE
                }
            } ?: run {
                containerView.visibility = View.GONE
            }

            it.title?.let { titleData ->
                titleData.apply {

                    // Removing the listener first stops a repeated bind from leaving an earlier
                    // suffix listener on the title.
                    title.removeOnLayoutChangeListener(layoutChangeListener)
                    // Non-markdown single-line titles get their suffix appended after layout
                    if (isMarkdown != 1 && maxLines == 1) {
                        // Only single-line titles that are not markdown get a suffix listener. A
                        // missing suffix becomes an empty string, and size_20 is passed as the
                        // offset.
                        layoutChangeListener = title?.addSuffixOnLayoutChange(
                            this.maxLines ?: 1,
                            this.suffixText ?: "",
                            title.context.resources.getDimensionPixelOffset(R.dimen.size_20)
                        )
                    }
                }

                // Titles without their own settings fall back to the primary text color and two
                // lines.
                title.setMarkdownTextData(
                    ZTextData.create(
                        24,
                        titleData,
                        defaultTextColorAttr = android.R.attr.textColorPrimary,
                        defaultMaxLines = 2
                    )
                )

            } ?: run {
                title.visibility = View.GONE
            }
            it.subtitle1?.let { subtitle1Data ->
                subtitle1_container.visibility = View.VISIBLE
                // The subtitle1 tag is bound only when subtitle1 exists.
                subtitle1Tag.setZTagDataWithVisibility(ZTagData.fromTagData(it.subtitle1Tag))
                subtitle1.setZTextDataDefault(
                    ZTextData.create(
                        21,
                        subtitle1Data,
                        prefixText = subtitle1Data.prefixText,
                        suffixText = subtitle1Data.suffixText,
                        defaultTextColor = R.color.sushi_grey_500,
                        defaultMaxLines = 1
                    )
                )

            } ?: run {
                subtitle1.visibility = View.GONE
                subtitle1_container.visibility = View.GONE
            }

            // Subtitle2 is bound even when it is null, and no visibility change is made here.
            subtitle2.setZTextDataDefault(
                ZTextData.create(
                    21,
                    it.subtitle2,
                    defaultTextColor = R.color.sushi_grey_500
                )
            )


            it.bottomButton?.let { bottomButtonData ->
                bottom_button.apply {
                    visibility = View.VISIBLE
                    setDataWithDefaults(
                        it.bottomButton,
                        R.dimen.sushi_spacing_micro
                    )
                    // Index 0 makes ButtonClickListener call onBottomButtonClicked.
                    setOnClickListener(ButtonClickListener(0, bottomButtonData, this@CrystalSnippetV2Type1, it))
                }
            } ?: run {
                bottom_button.visibility = View.GONE

            }

            it.rightButton?.let { rightButton ->
                right_button.apply {
                    visibility = View.VISIBLE
                    setDataWithDefaults(
                        it.rightButton,
                        R.dimen.sushi_spacing_micro
                    )
                    // This padding is set after setDataWithDefaults, so these values stay on the
                    // right button: macro spacing vertically and base spacing horizontally.
                    val verticalPadding = this@CrystalSnippetV2Type1.context.getPixelOffset(R.dimen.sushi_spacing_macro)
                    val horizontalPadding = this@CrystalSnippetV2Type1.context.getPixelOffset(R.dimen.sushi_spacing_base)
                    setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )
                    // Index 1 makes ButtonClickListener call onRightTextClicked.
                    right_button.setOnClickListener(ButtonClickListener(1, rightButton, this@CrystalSnippetV2Type1, it))
                }
            } ?: run {
                right_button.visibility = View.GONE
            }

            if (it.clickAction != null) {
                // Index 1 makes ClickListener call onSubtitleClicked and track the click. The
                // listener is cleared when the data has no click action.
                root.setOnClickListener(ClickListener(1, this, it))
            } else {
                root.setOnClickListener(null)
            }

            it.tagData?.let { tagData ->
                image_text_tag.visibility = View.VISIBLE
                image_text_tag.setData(tagData)
            } ?: run {
                image_text_tag.visibility = View.GONE
            }

            // The footer shows only when both footerData and its titleData exist; if either is
            // missing, it is hidden.
            it.footerData?.let { footerData ->
                footerData.titleData?.let { title->
                    footer_data.visibility = View.VISIBLE
                    footer_data.setZTextDataDefault(
                        ZTextData.create(
                            1,
                            title,
                            defaultTextColor = R.color.sushi_black
                        )
                    )
                    // Falls back to the default footer background; the footer is hidden when neither can be applied
                    val color = getColorFromData(context, footerData.bgColor)
                    // If no color can be resolved from bgColor, the footer background falls back
                    // to sushi_brown_050.
                    color?.let { colorValue ->
                        footer_data?.setBackgroundColor(colorValue)
                    } ?: footer_data?.setBackgroundColor(
                        ResourceHelper.getColor3(R.color.sushi_brown_050)
                    )
                } ?: run {
                    footer_data.visibility = View.GONE
                }
            } ?: run {
                footer_data.visibility = View.GONE

            }

            // An alpha of zero forces a transparent background and zero vertical padding. Any
            // other alpha, or none at all, resolves the color from the data and pads top and
            // bottom by spacingMicro. For example, alpha 0.0 gives padding 0, while alpha 0.5 or a
            // missing alpha gives spacingMicro.
            it.bgColor?.let { bgColorData ->
                val bgColor = if (bgColorData.alpha == 0.0) {
                    ContextCompat.getColor(context, R.color.color_transparent)
                } else {
                    getColorFromData(context, bgColorData)
                }

                val rootPadding = bgColorData.alpha?.let { if (it == 0.0) {
                    0
                } else {
                    spacingMicro}
                }
                // If no color can be resolved, the background falls back to transparent.
                setBackgroundColor(
                    bgColor
                        ?: ContextCompat.getColor(context, R.color.color_transparent)
                )
                setPadding(0, rootPadding ?: spacingMicro, 0, rootPadding ?: spacingMicro)
            } ?: run {
                // Without bgColor, the background becomes transparent and the vertical padding is
                // removed, undoing whatever an earlier bind set.
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_transparent
                    )
                )
                setPadding(0, 0, 0, 0)
            }
            when {
                // The start margin is base spacing only when there is no left image. The end
                // margin is macro spacing next to a right button and base spacing otherwise. For
                // example, with a left image but no right button, the margins are 0 at the start
                // and base at the end.
                it.leftImage == null && it.rightButton == null -> {
                    ll_container.setMarginsIfChanged(spacingBase, 0, spacingBase, 0)
                }
                it.leftImage == null -> {
                    ll_container.setMarginsIfChanged(spacingBase, 0, spacingMacro, 0)
                }
                it.rightButton == null -> {
                    ll_container.setMarginsIfChanged(0, 0, spacingBase, 0)
                }
                else -> {
                    ll_container.setMarginsIfChanged(0, 0, spacingMacro, 0)
                }
            }
        }
    }
}
