/*
 * A horizontal snippet row that clears and rebuilds all of its children on every setData. It shows
 * an image and a text column, ordered by data.alignment. The column holds the title, an optional
 * row of small icons from imageList, and the subtitle. imageView, textContainer, titleView and
 * subTitleView are single instances reused on every bind. They must be detached before being
 * re-added, because a view can have only one parent. That is why bindImage and bindTextContent
 * depend on setData having emptied the row first.
 */
package com.zomato.library.edition.misc.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType2Data
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setContainerViewData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setZTextDataDefault

class ZEditionImageTextSnippetType2 @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attributeSet, defStyle), DataReceiver<EditionImageTextSnippetType2Data?>{

    private val imageView = ImageView(context)
    private val textContainer = LinearLayout(context)
    private val titleView = ZTextView(context)
    private val subTitleView = ZTextView(context)
    private val imageContainer = LinearLayout(context)


    init {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        textContainer.orientation = LinearLayout.VERTICAL
        imageContainer.orientation = LinearLayout.HORIZONTAL

    }

    private fun setupSnippet(data: EditionImageTextSnippetType2Data?) {

        // Only the second alignment value puts the text before the image
        when(data?.alignment?.ordinal){
            0 ->{
                bindImage(data)
                bindTextContent(data)
            }
            1 -> {
                bindTextContent(data)
                bindImage(data)
            }
            else -> {
                bindImage(data)
                bindTextContent(data)
            }
        }

    }

    fun bindTextContent(data: EditionImageTextSnippetType2Data?){

        // The column is emptied first so titleView and subTitleView can be added again without
        // still having this column as their parent.
        textContainer.removeAllViewsInLayout()
        // Zero width with weight 1 makes the column take all the width left over after the image.
        textContainer.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1F).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        textContainer.setMarginsFromResources(R.dimen.sushi_spacing_extra,null,R.dimen.sushi_spacing_extra,null)
        textContainer.addView(titleView)
        titleView.setZTextDataDefault(ZTextData.create(13, data?.titleData))
        // The icon row is rebuilt from scratch on every bind, with one new ImageView for each
        // imageList entry.
        imageContainer.removeAllViewsInLayout()
        data?.imageList?.forEach {
            val imageView = ImageView(context)
            imageContainer.addView(imageView)
            // params is read after addView, which supplies default LinearLayout params, so it is
            // not null. Setting both width and height to the loose spacing dimension makes each
            // icon square.
            val params = imageView.layoutParams
            imageView.setMarginsFromResources(null, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_mini)
            params.width = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            params.height = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            imageView.layoutParams = params
            imageView.setImageDataDefault(it)

        }
        // The icon row is added only when imageList produced at least one icon, so an empty or
        // null list puts the subtitle directly under the title.
        if(imageContainer.childCount > 0) {
            textContainer.addView(imageContainer)
        }
        textContainer.addView(subTitleView)
        subTitleView.setZTextDataDefault(ZTextData.create(13, data?.subTitleData))
        // The column ends up before or after the image depending on the call order in
        // setupSnippet.
        addView(textContainer)

    }

    fun bindImage(data: EditionImageTextSnippetType2Data?){
        // This re-adds the single shared imageView, which works only because setData has already
        // removed it from this row.
        addView(imageView)
        imageView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        imageView.setImageDataOrHideDefault(data?.imageData)

    }


    override fun setData(data: EditionImageTextSnippetType2Data?) {
        // Clearing first is required, because both bind methods add the reused children again.
        removeAllViewsInLayout()
        setContainerViewData(graphicData = data?.containerData)
        setupSnippet(data)
    }
}
