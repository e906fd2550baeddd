/*
 * Shows an ImageTextSnippetDataType15 as a ConstraintLayout: construction inflates a layout into
 * this view and wraps it in a ViewHolder, which finds the title, subtitle, image and progress
 * views and binds the data into them. Clicks on the root view go to an optional Interaction along
 * with the data from the most recent bind. setData and setInteraction may be called in either
 * order, because the click listener reads both fields only when a click happens.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ZImageTextSnippetType15 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType15?> {

    val binder: ViewHolder

    init {
        // Inflation has to come first, because the ViewHolder looks up its child views by id
        // inside this view.
        View.inflate(context, R.layout.layout_gold_unlocks, this)
        binder = ViewHolder(this)
    }

    fun setInteraction(interaction: Interaction?) {
        binder.interaction = interaction
    }

    override fun setData(data: ImageTextSnippetDataType15?) {
        data ?: return
        binder.setData(data)
    }

    class ViewHolder(itemView: View) : DataReceiver<ImageTextSnippetDataType15?> {

        /**
         * findViewById returns null when the layout has no view with that id, so each view is
         * nullable and every use below goes through a safe call.
         */
        val titleView: ZTextView? = itemView.findViewById(R.id.title)
        val imageView: ImageView? = itemView.findViewById(R.id.iconImageView)
        val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
        val subtitleView2: ZTextView? = itemView.findViewById(R.id.subtitle2)
        val progressBar: ZProgressBar? = itemView.findViewById(R.id.progress)
        @JvmField
        var data: ImageTextSnippetDataType15? = null
        var interaction: Interaction? = null
        val clickListener = View.OnClickListener {
            interaction?.onSnippetClicked(data)
        }

        init {
            itemView.setOnClickListener(clickListener)
        }

        /**
         * The data is stored before the null check, so binding null makes later clicks report null
         * while the views keep their previous content.
         */
        override fun setData(data: ImageTextSnippetDataType15?) {
            this.data = data
            data ?: return

            titleView?.setZTextDataDefault(
                ZTextData.create(
                    size = 25,
                    textData = data.titleData,
                    themeColor = android.R.attr.textColorPrimary
                )
            )

            subtitleView?.setZTextDataDefault(
                ZTextData.create(
                    size = 13,
                    textData = data.subtitleData1,
                    themeColor = android.R.attr.textColorSecondary
                )
            )


            subtitleView2?.setZTextDataDefault(
                ZTextData.create(
                    size = 11,
                    textData = data.subtitleData2,
                    themeColor = android.R.attr.textColorSecondary
                )
            )

            // Without progress data the bar is hidden; with it, the bar is made visible and given
            // totalProgress.
            if (data.progressBarData != null) {
                data.progressBarData.totalProgress.also {
                    progressBar?.visibility = View.VISIBLE
                    progressBar?.setProgress(it)
                }

                // The background colour is applied only when present, and an empty progressColors
                // list skips the gradient step entirely.
                data.progressBarData.bgColorData?.also {
                    progressBar?.setBackGroundColor(it)
                }

                // Gradient runs from the first progress colour to the background colour.
                data.progressBarData.progressColors?.takeIf { it.isNotEmpty() }?.also {
                    progressBar?.setGradientColor(listOf(it[0], data.progressBarData.bgColorData))
                }
            } else {
                progressBar?.visibility = View.GONE
            }

            imageView?.setImageDataDefault(data.imageData)
        }
    }

    /**
     * Receives snippet clicks; the item is whatever the holder last stored and may be null.
     */
    interface Interaction {
        fun onSnippetClicked(item: ImageTextSnippetDataType15?)
    }
}
