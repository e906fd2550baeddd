/*
 * Renders a dashboard card as a vertical layout holding a top and a bottom container, four text
 * sections and a submit button. The constructor inflates the layout, looks up each child view,
 * wires the button to the interaction callback and posts a task that sizes the card from the
 * screen width. setData stores the model, binds every text and the button, then divides the height
 * between the two containers. The click listener reads mData when tapped, so it uses the model
 * from the latest bind.
 */
package com.zomato.library.edition.dashboard.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionDashboardCardBoxModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setContainerViewData
import com.zomato.ui.lib.utils.setMarkdownDataWithVisibility
import com.zomato.ui.lib.utils.setTextDataWithVisibility

class EditionDashboardCardInfoBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout (context, attrs, defStyleAttr),
        DataReceiver<EditionDashboardCardBoxModel?> {

    /**
     * Last bound model, kept so the click listener can fetch its button data later.
     */
    var mData: EditionDashboardCardBoxModel? = null

    /**
     * These two containers get new weighted layout params on every bind.
     */
    val infoBoxTop: LinearLayout
    val infoBoxBottom: LinearLayout

    val sectionOneTitle: ZTextView
    val sectionOneSubtitle: ZTextView
    val sectionTwoTitle: ZTextView
    val sectionTwoSubtitle: ZTextView
    val sectionThreeTitle: ZTextView
    val sectionThreeSubtitle: ZTextView
    val sectionThreeSubtitle2: ZTextView
    val sectionFourTitle: ZTextView
    val sectionFourSubtitle: ZTextView
    val submitButton: ZButton

    /**
     * Read once in the constructor and reused by the posted sizing task.
     */
    val spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    val spacingMicro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    /**
     * Callback for button taps; the argument is whatever buttonData the current model holds, which
     * may be null.
     */
    interface Interaction {
        fun onButtonClicked(data: ButtonData?)
    }

    var interaction: Interaction? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun setData(data: EditionDashboardCardBoxModel?) {
        mData = data
        // A null model still clears mData, so later taps send null, but the views keep their
        // previous content.
        data ?: return
        // This writes into the caller's model, replacing any radius it carried, before the
        // container styling is applied.
        data.cornerRadius = R.dimen.sushi_spacing_macro
        setContainerViewData(data)
        // Section one is bound as plain text, while the other sections are parsed as markdown;
        // titles share one style code and subtitles another.
        sectionOneTitle.setTextDataWithVisibility(ZTextData.create(35, mData?.cardSection1?.titleData))
        sectionOneSubtitle.setTextDataWithVisibility(ZTextData.create(13, mData?.cardSection1?.subtitleData))
        sectionTwoTitle.setMarkdownDataWithVisibility(ZTextData.create(35, mData?.cardSection2?.titleData))
        sectionTwoSubtitle.setMarkdownDataWithVisibility(ZTextData.create(13, mData?.cardSection2?.subtitleData))
        sectionThreeTitle.setMarkdownDataWithVisibility(ZTextData.create(35, mData?.cardSection3?.titleData))
        sectionThreeSubtitle.setMarkdownDataWithVisibility(ZTextData.create(13, mData?.cardSection3?.subtitleData))
        sectionThreeSubtitle2.setMarkdownDataWithVisibility(ZTextData.create(24, mData?.cardSection3?.subtitle2Data))
        sectionFourTitle.setMarkdownDataWithVisibility(ZTextData.create(35, mData?.cardSection4?.titleData))
        sectionFourSubtitle.setMarkdownDataWithVisibility(ZTextData.create(13, mData?.cardSection4?.subtitleData))
        submitButton.updateVisibility(mData?.buttonData)

        // The 40/60 split needs titles and subtitles in both sections three and four plus a
        // button; if any one is missing, the containers split the height evenly.
        if (mData?.cardSection3?.titleData!= null && mData?.cardSection3?.subtitleData != null && mData?.cardSection4?.titleData != null && mData?.cardSection4?.subtitleData != null && mData?.buttonData != null)  {
            // A height of 0 with a weight lets the weights alone divide the vertical space.
            infoBoxTop.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.4f)
            infoBoxBottom.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.6f)

        } else {
            infoBoxTop.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.5f)
            infoBoxBottom.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.5f)

        }
    }

    init {
        val view = View.inflate(context, R.layout.layout_dashboard_card_info_box, this)
        orientation = VERTICAL

        infoBoxTop = view.findViewById(R.id.ll_info_box_top)
        infoBoxBottom = view.findViewById(R.id.ll_info_box_bottom)
        sectionOneTitle = view.findViewById(R.id.tv_section_one_title)
        sectionOneSubtitle = view.findViewById(R.id.tv_section_one_subtitle1)
        sectionTwoTitle = view.findViewById(R.id.tv_section_two_title)
        sectionTwoSubtitle = view.findViewById(R.id.tv_section_two_subtitle1)
        sectionThreeTitle = view.findViewById(R.id.tv_section_three_title)
        sectionThreeSubtitle = view.findViewById(R.id.tv_section_three_subtitle)
        sectionThreeSubtitle2 = view.findViewById(R.id.tv_section_three_subtitle2)
        sectionFourTitle = view.findViewById(R.id.tv_section_four_title)
        sectionFourSubtitle = view.findViewById(R.id.tv_section_four_subtitle)
        submitButton = view.findViewById(R.id.btn_submit)

        // mData is read at tap time, not at construction, so rebinding needs no new listener.
        submitButton.setOnClickListener {
            interaction?.onButtonClicked(mData?.buttonData)
        }

        // Width from 40% and height from 60% of the screen width, minus the side margins
        post{
            val width = (ViewUtils.getScreenWidth() * 0.6) - (spacingBase + spacingMicro)
            val width2 = (ViewUtils.getScreenWidth() * 0.4) - (spacingBase + spacingMicro)
            // For example, on a 1000 px screen with 40 px of combined spacing, the width is 400 −
            // 40 = 360 and the height is (600 − 40) × 1.581 ≈ 885.
            val params = FrameLayout.LayoutParams(width2.toInt(),(width * 1.581f).toInt())
            // FrameLayout params are used here, so the sizing assumes the parent is a FrameLayout.
            params.marginEnd = spacingBase
            params.marginStart = spacingMicro

            layoutParams = params
        }
    }
}
