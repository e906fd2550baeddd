/*
 * Builds a card entirely in code: a black, centre-cropped image above a vertical column of title,
 * subtitle and description text, on a light grey rounded background that scales when pressed. The
 * constructor lays out all views once. setData later fills the image and texts from one snippet
 * data object and keeps that object. A click writes a request code into that object's deeplink
 * action, if it has one, before handing the object to the listener.
 */
package app.imagetext.type23

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import app.views.CornerRadiusView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextType23View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ImageTextType23ClickListener? = null
) : LinearLayout(context, attributeSet, defStyle), CornerRadiusView, DataReceiver<ImageTextSnippetDataType23?> {

    private val imageView: ZRoundedImageView = ZRoundedImageView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val subtitleView: ZTextView = ZTextView(context)
    private val descriptionView: ZTextView = ZTextView(context)
    /**
     * Base spacing, used as the bottom margin of the text column.
     */
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    // Copied for the title, subtitle and description views
    private val textLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    /**
     * Last non-null item given to setData. It stays null until then, and the click listener
     * receives whatever it holds.
     */
    private var data : ImageTextSnippetDataType23? = null

    init {
        setLayoutParams(LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The safe cast succeeds only when the click action's data is a DeeplinkActionData, and
        // only then is the request code written. For null data, a null action or any other action
        // type the assignment is skipped, but the listener is still called.
        setOnClickListener {
            (data?.clickAction?.actionData as? DeeplinkActionData)?.requestCode =
                REQUEST_CODE_IMAGE_COLLECTION
            interaction?.onImageTextType23Click(data)
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_100))
        cornerRadius = resources.getDimension(R.dimen.corner_radius_base)
        orientation=VERTICAL
        imageView.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The same ASPECT_RATIO is passed again in setData when the image is loaded.
        imageView.aspectRatio = ASPECT_RATIO
        addView(imageView)
        val linearLayout = LinearLayout(context).apply {
            val linearLayoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            val padding = getPixelOffset(context, R.dimen.sushi_spacing_macro)
            // The column has macro padding on its top and sides but none below. Its bottom gap
            // comes from this base-spacing margin instead.
            linearLayoutParams.setMargins(0, 0, 0, spacing)
            linearLayoutParams.gravity = Gravity.BOTTOM
            layoutParams = linearLayoutParams

            setPadding(padding, padding, padding, 0)
            orientation = VERTICAL

        }
        // Order matters: the three setters mutate the shared textLayoutParams and each copies it
        // when adding its view. The title gets the untouched params, the subtitle the micro top
        // margin, and the description the base margin plus bottom gravity. Reordering the calls
        // would carry an earlier margin or gravity into a later view.
        setTitleView(linearLayout)
        setSubTitle(linearLayout)
        setDescription(linearLayout)
        addView(linearLayout)
    }

    private fun setDescription(linearLayout: LinearLayout?) {
        descriptionView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_700))
            setTextViewType(22)
            // Each view gets its own copy of textLayoutParams, so this gravity and margin apply
            // only to the description view.
            textLayoutParams.gravity = Gravity.BOTTOM
            textLayoutParams.setMargins(0, getPixelOffset(context, R.dimen.sushi_spacing_base), 0, 0)
        }
        linearLayout?.addView(this.descriptionView, LinearLayout.LayoutParams(textLayoutParams))
    }

    private fun setSubTitle(linearLayout: LinearLayout?) {
        subtitleView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_700))
            setTextViewType(21)
            setLines(2)

            // This margin stays on the shared params until setDescription overwrites it, so any
            // view copied from them before then would inherit it.
            textLayoutParams.setMargins(0, getPixelOffset(context, R.dimen.sushi_spacing_micro), 0, 0)
        }
        linearLayout?.addView(this.subtitleView, LinearLayout.LayoutParams(textLayoutParams))

    }

    private fun setTitleView(linearLayout: LinearLayout?) {
        titleView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_black))
            setTextViewType(24)
            
        }
        linearLayout?.addView(this.titleView, LinearLayout.LayoutParams(textLayoutParams))

    }

    /**
     * A null item returns at once, leaving the previous data and every view as they were.
     * Otherwise the image and all three texts are rewritten. The description view is filled from
     * subtitle2Data, and line limits are 1 for the title, 2 for the subtitle and 1 for the
     * description.
     */
    override fun setData(item: ImageTextSnippetDataType23?) {
        data = item ?: return
        imageView.setImageDataDefault(item.imageData, ASPECT_RATIO)
        titleView.setZTextDataDefault(
            ZTextData.create(
                35,
                titleData = item.titleData,
                colorResId = R.color.sushi_black,
                maxLines = 1
            )
        )
        subtitleView.setZTextDataDefault(
            ZTextData.create(
                22,
                titleData = item.subtitleData,
                colorResId = R.color.sushi_grey_700,
                maxLines = 2
            )
        )
        descriptionView.setZTextDataDefault(
            ZTextData.create(
                22,
                titleData = item.subtitle2Data,
                colorResId = R.color.sushi_grey_700,
                maxLines = 1
            )
        )
    }

    companion object{
        const val ASPECT_RATIO: Float = 1.66f
        /**
         * Written into a deeplink action's requestCode on every click, before the listener is
         * called.
         */
        const val REQUEST_CODE_IMAGE_COLLECTION = 103
    }
}
