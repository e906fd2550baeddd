/*
 * Binds paragraph renderer data to a text snippet layout with up to three text parts. Each part is
 * drawn through setZTextDataDefault with its own text type and a fallback grey color. The subtitle
 * and description views are hidden when their text is null or empty.
 */
package app.restaurant.viewholders

import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ParagraphVRData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.restaurant.detail.ParagraphViewModel
import app.ui.binding3.TextSnippetBinding
import ui.rv.snap.BaseViewHolder

class ParagraphViewHolder(view: View, binding: TextSnippetBinding, viewModel: ParagraphViewModel) : BaseViewHolder<Any, ParagraphViewModel>(view, binding, viewModel) {

    override fun bind(item: Any?) {
        // The cast is nullable, so a null item binds nothing, while an item of any other type
        // throws ClassCastException.
        val data = item as ParagraphVRData?
        super.bind(data)
        (binding as TextSnippetBinding).apply {
            // When a part's data object is null, its view keeps whatever text and visibility it
            // already had.
            data?.apply {
                //SET TITTLE
                titleData?.let { titleData ->
                    val staticColor = if (titleData.staticColor != Int.MIN_VALUE) titleData.staticColor else R.color.sushi_grey_800
                    // Title data is drawn into footerText with type 22. Unlike the other two
                    // parts, it is not hidden when its text is empty.
                    setZTextDataDefault(footerText, ZTextData.create(
                        type = 22,
                        textData = titleData.textData,
                        colorData = titleData.attrColor,
                        colorResId = staticColor
                    ))
                }

                //SET SUBTITTLE
                subTitleData?.let { subTitleData ->
                    if (subTitleData.textData?.text.isNullOrEmpty()) {
                        // Checking the text before binding hides the view for an empty string as
                        // well as for a null one.
                        subtitleText.visibility = View.GONE
                    } else {
                        subtitleText.visibility = View.VISIBLE
                        val staticColor = if (subTitleData.staticColor != Int.MIN_VALUE) subTitleData.staticColor else R.color.sushi_grey_900
                        setZTextDataDefault(subtitleText, ZTextData.create(
                            type = 23,
                            textData = subTitleData.textData,
                            colorData = subTitleData.attrColor,
                            colorResId = staticColor
                        ))
                    }
                }

                //SET DESCRIPTION SUBTITLE
                descriptionData?.let { descriptionData ->
                    if (descriptionData.textData?.text.isNullOrEmpty()){
                        titleText.visibility = View.GONE
                    }else{
                        titleText.visibility = View.VISIBLE
                        val staticColor = if (descriptionData.staticColor != Int.MIN_VALUE) descriptionData.staticColor else R.color.sushi_grey_700
                        // Description data goes into titleText with type 13, and its fallback
                        // color is grey 700.
                        setZTextDataDefault(titleText, ZTextData.create(
                            type = 13,
                            textData = descriptionData.textData,
                            colorData = descriptionData.attrColor,
                            colorResId = staticColor
                        ))
                    }
                }
            }
        }
    }
}
