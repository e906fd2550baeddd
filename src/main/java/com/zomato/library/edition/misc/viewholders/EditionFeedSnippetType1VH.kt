/*
 * A vertical, centred view that stacks a circular image, a title, three subtitles and a button.
 * init adds the children in display order and gives each its layout params once. setData then only
 * pushes fields into those existing views. Button clicks are handed to a FeedType1ClickListener
 * created with this view.
 */
package com.zomato.library.edition.misc.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.edition.snippet.imagetext.FeedType1ClickListener
import app.ui.animation.DataReceiver
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionFeedSnippetType1Data
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class EditionFeedSnippetType1VH @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), DataReceiver<EditionFeedSnippetType1Data?> {

    private val imageView = ZCircularImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val subtitle2View = ZTextView(context)
    private val subtitle3View = ZTextView(context)
    private val buttonView = ZButton(context)
    /**
     * It is lazy so the resource is read on first use; init reads it for the button margins, so
     * the lookup still happens during construction.
     */
    private val spacingBase: Int by lazy { resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) }
    /**
     * The renamed Java setter avoids a JVM signature clash with
     * setData(EditionFeedSnippetType1Data?) from DataReceiver, which takes the same parameter
     * type.
     */
    @set:JvmName("setBoundData")
    var data: EditionFeedSnippetType1Data? = null

    var interaction: Interaction? = null

    interface Interaction {
        fun onSnippetClick(data: EditionFeedSnippetType1Data?)
    }

    /**
     * topMargin and bottomMargin are dimension resource ids that are resolved to pixels here, not
     * pixel values. width is a LayoutParams size such as WRAP_CONTENT or MATCH_PARENT. Both layout
     * gravity and text gravity are centred, so the wrap-content title centres its box while the
     * full-width subtitles centre their text.
     */
    private fun addTextView(view: ZTextView, topMargin: Int, bottomMargin: Int, width: Int) {
        addView(view)

        val textviewLayoutParams = LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT)
        view.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        textviewLayoutParams.topMargin = context.resources.getDimensionPixelSize(topMargin)
        textviewLayoutParams.bottomMargin = context.resources.getDimensionPixelSize(bottomMargin)
        textviewLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
        view.layoutParams = textviewLayoutParams
        view.gravity = Gravity.CENTER_HORIZONTAL
    }

    init {
        orientation = VERTICAL

        // The order of addView calls is the on-screen order, because the vertical LinearLayout
        // lays its children out in insertion order.
        addView(imageView)

        val imageLayoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
        imageLayoutParams.topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        imageView.layoutParams = imageLayoutParams

        // The title only wraps its width while the subtitles span the full width. subtitle3 gets
        // micro top spacing instead of base.
        addTextView(titleView, R.dimen.sushi_spacing_base, R.dimen.zerodp, LayoutParams.WRAP_CONTENT)
        addTextView(subtitleView, R.dimen.sushi_spacing_base, R.dimen.zerodp, LayoutParams.MATCH_PARENT)
        addTextView(subtitle2View, R.dimen.sushi_spacing_base, R.dimen.zerodp, LayoutParams.MATCH_PARENT)
        addTextView(subtitle3View, R.dimen.sushi_spacing_micro, R.dimen.zerodp, LayoutParams.MATCH_PARENT)

        addView(buttonView)

        val buttonLayoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        buttonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
        buttonLayoutParams.topMargin = spacingBase
        buttonLayoutParams.bottomMargin = spacingBase
        buttonView.layoutParams = buttonLayoutParams

        buttonView.setOnClickListener(FeedType1ClickListener(this))
    }

    override fun setData(data: EditionFeedSnippetType1Data?) {
        // The data is stored before binding, so the property holds the latest value even when it
        // is null. In that case no view is touched and the previous content stays visible.
        this.data = data
        data?.let {
            imageView.setImageDataOrHideDefault(it.imageData)
            // The title passes 25 and each subtitle passes 14 as the first ZTextData.create
            // argument.
            titleView.setZTextDataDefault(ZTextData.create(25, it.titleData))
            subtitleView.setZTextDataDefault(ZTextData.create(14, it.subtitleData))
            subtitle2View.setZTextDataDefault(ZTextData.create(14, it.subtitle2Data))
            subtitle3View.setZTextDataDefault(ZTextData.create(14, it.subtitle3Data))
            buttonView.updateVisibility(it.buttonData)
        }
    }
}
