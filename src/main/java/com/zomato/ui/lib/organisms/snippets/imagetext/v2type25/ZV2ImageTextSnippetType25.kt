/*
 * A CardView that inflates the type-25 layout and renders a ZV2ImageTextSnippetDataType25: a
 * stroked background, elevation, logo, title, subtitle, an optional bordered image-tag box, a top
 * ZTag and a bottom image. setData stores the payload in data. The two ClickListener instances
 * read data at click time and forward to the public interaction listener, so they report the last
 * bound item. Views are looked up lazily, so the inflate in init must run before any of them is
 * touched.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type25

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setStrokedBackground
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ZV2ImageTextSnippetType25 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) ,DataReceiver<ZV2ImageTextSnippetDataType25?>{

    /**
     * Each lookup resolves on first use, which is after the inflate in init.
     */
    private val ivLogo: ZRoundedImageView by lazy { findViewById(R.id.iv_logo) }
    private val tvTitle: ZTextView by lazy { findViewById(R.id.tv_title) }
    private val tvSubTitle: ZTextView by lazy { findViewById(R.id.tv_subtitle) }

    private val llTagContainer: LinearLayout by lazy { findViewById(R.id.ll_tag_container) }
    private val tvTagTitle: ZTextView by lazy { findViewById(R.id.tv_tag_title) }
    private val tvTagSubTitle: ZTextView by lazy { findViewById(R.id.tv_tag_subtitle) }

    private val tagTop: ZTag by lazy { findViewById(R.id.tag_top) }

    private val ivBottom: ImageView by lazy { findViewById(R.id.iv_bottom) }

    private val spacingBase: Float =
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat()

    val spacingMicro: Float by lazy { context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat() }


    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_25, this)
        // The action code picks the callback in ClickListener: 0 for the whole card, 1 for the
        // image-tag box.
        setOnClickListener(ClickListener(0, this))
        llTagContainer.setOnClickListener (ClickListener(1, this))


    }

    /**
     * data class for type 25
     * */
    private var data: ZV2ImageTextSnippetDataType25? = null

    /**
     * Set by the host. While it is null, the safe calls in ClickListener make every click a no-op.
     */
    var interaction: InteractionListener? = null

    override fun setData(payload: ZV2ImageTextSnippetDataType25?) {

        // A null payload leaves all views and the stored data unchanged from the previous bind.
        if (payload == null) {
            return
        }

        data = payload

        //bg
        setStrokedBackgroundDefault(
            this,
            getColorFromData(context, payload.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white),
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                .toFloat(),
            getColorFromData(context, payload.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white),
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        )


        // Converted items keep the default of 0 unless cardElevation is set afterwards.
        elevation = payload.cardElevation

        // logo
        ivLogo.setImageDataOrHideDefault(data = payload.logo)

        //title
        tvTitle.setZTextDataDefault(data = payload.titleData)

        //sub title
        tvSubTitle.setZTextDataDefault(data = payload.subtitleData)

        // With an image tag, the box is shown and styled, with a white fill and red border as
        // fallbacks. Without one it is hidden, so a reused view drops the previous item's tag.
        val tagItem = payload.imageTag
        if (tagItem != null) {
            llTagContainer.visibility = VISIBLE
            llTagContainer.setStrokedBackground(
                getColorFromData(context, tagItem.tagColorData)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                spacingBase,
                getColorFromData(context, tagItem.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_red_500),
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano),
                spacingMicro,
                spacingMicro
            )
            // Each tag text uses its own ZTextData.create code and takes gravity from its own
            // alignment. A null title or subtitle passes a null alignment to
            // getGravityFromAlignment.
            tvTagTitle.setZTextDataDefault(data = ZTextData.create(21, tagItem.title))
            tvTagTitle.gravity = getGravityFromAlignment(tagItem.title?.alignment)

            tvTagSubTitle.setZTextDataDefault(data = ZTextData.create(36, tagItem.subtitle))
            tvTagSubTitle.gravity = getGravityFromAlignment(tagItem.subtitle?.alignment)
        }else{
            llTagContainer.visibility = GONE
        }

        //tag top
        tagTop.setZTagData(payload.tagData)

        //media
        ivBottom.setImageDataOrHideDefault(data = payload.imageData)

        // With a border colour, the bottom image gets pico end and bottom margins; otherwise it
        // gets femto margins. The top margin is base in both cases.
        if(payload.borderColor != null) {
            ivBottom.setMarginsFromResourcesDefault(
                top = R.dimen.sushi_spacing_base,
                end = R.dimen.sushi_spacing_pico,
                bottom = R.dimen.sushi_spacing_pico,
            )
        }else{
            ivBottom.setMarginsFromResourcesDefault(
                top = R.dimen.sushi_spacing_base,
                end = R.dimen.sushi_spacing_femto,
                bottom = R.dimen.sushi_spacing_femto
            )
        }
    }

    /**
     * Both callbacks receive values read from data at click time, which are null if nothing has
     * been bound yet.
     */
    interface InteractionListener{
        fun onCardClicked(data : ZV2ImageTextSnippetDataType25?)
        fun onImageTagClicked(data : TextImageTagData?)
    }
    /**
     * Action codes other than 0 or 1 do nothing.
     */
    class ClickListener(private val action : Int, private val owner : ZV2ImageTextSnippetType25) : View.OnClickListener{
        override fun onClick(v : View?) {
            when(action){
                0 -> owner.interaction?.onCardClicked(owner.data)
                1 -> owner.interaction?.onImageTagClicked(owner.data?.imageTag)
            }
        }
    }
}
