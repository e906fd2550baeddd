/*
 * Renders a tag from TagData as an optional icon-font glyph, a title and a subtitle inside a
 * container with a gradient background. The init block inflates the layout once. After that, each
 * bindTagData call resets the layout direction, colours, icon visibility and background, so the
 * same view can be rebound to another tag. A null TagData leaves whatever the previous bind set.
 */
package com.zomato.ui.lib.organisms.snippets.tagViews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setGradientBackground
import com.zomato.ui.lib.utils.setZTextData

class ZUniversalTagView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {
    // The views of the inflated layout, looked up by id.
    private val containerView: android.widget.LinearLayout get() = findViewById(R.id.containerView)
    /**
     * Each of these getters calls findViewById on every access, so nothing is cached between
     * binds.
     */
    private val tagViewIcon: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.tagViewIcon)
    private val titleContainer: android.widget.LinearLayout get() = findViewById(R.id.titleContainer)
    private val tagViewText: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.tagViewText)
    private val subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)


    init {
        // The layout is inflated into this view, and then this view's own params are set to wrap
        // content in both dimensions, stacked vertically.
        View.inflate(context, R.layout.universal_tag_view, this)
        val orientationParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams = orientationParams
        orientation = VERTICAL
    }

    fun bindTagData(data: TagData?, subtitleMaxLines: Int, orientation: Int) {
        data?.let { tagData ->

            if (orientation != HORIZONTAL) {
                // Inside this method the orientation parameter shadows the view property, so any
                // value other than HORIZONTAL, not only VERTICAL, produces the stacked layout.
                containerView.orientation = VERTICAL

                // In the stacked layout the text spans the container width.
                tagViewText.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                titleContainer.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }

            else {
                containerView.orientation = HORIZONTAL
                tagViewText.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    // In a row, this end margin keeps the text apart from the view that follows
                    // it.
                    marginEnd = resources.getDimension(R.dimen.sushi_spacing_mini).toInt()
                }
                titleContainer.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }
            // If the tag's colour is absent or doesn't resolve, the text falls back to white.
            tagViewText.setTextColor(context.getColorFromData(tagData.tagText?.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_white))
            tagViewText.text = tagData.tagText?.text
            tagViewText.setTextViewType(32)


                    // The icon is shown only when the prefix icon code is non-null and non-empty,
                    // and it reuses the text colour; in every other case it is GONE.
                    tagData.tagText?.prefixIcon?.code?.let { it1 ->
                        if (it1.isNotEmpty()) {
                            tagViewIcon.visibility = View.VISIBLE
                            tagViewIcon.text = it1
                            tagViewIcon.setTextColor(context.getColorFromData(tagData.tagText?.color)
                                    ?: ContextCompat.getColor(context, R.color.sushi_white))
                        } else {
                            tagViewIcon.visibility = View.GONE
                        }
                    } ?: kotlin.run {
                        tagViewIcon.visibility = View.GONE
                    }

            // On screens at or below 400 dpi the icon size is forced to dimen_11 in pixels; above
            // that density it keeps its layout size.
            if (resources.displayMetrics.densityDpi <= android.util.DisplayMetrics.DENSITY_400) {
                tagViewIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_11))
            }

            // This writes the corner radius into the caller's gradient data object. Because of the
            // safe call it is skipped when there is no gradient data.
            data.gradientColorData?.cornerRadius = containerView.context.getPixelOffset(R.dimen.size_6).toFloat()
            containerView.setGradientBackground(data.gradientColorData, defaultCornerRadiusResId = R.dimen.size_6)

            // The subtitle is always white, with its line count capped by the caller's
            // subtitleMaxLines.
            subtitle.setZTextData(ZTextData.Companion.create(11,
                    data.subtitle,
                    colorId = R.color.sushi_white, maxLines = subtitleMaxLines))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }



}
