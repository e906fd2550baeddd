/*
 * Draws one sub-order dish card: an image, a title, five subtitle lines, a tag, a capsule, a
 * button, and a stack of customisation rows below them. setData stores the data and then sets the
 * background, texts, image, tag, button, capsule and padding. It rebuilds the stacked rows last,
 * because their left indent comes from the measured width of the stored subtitle2 text. The button
 * listener is wired once in init and reads the stored data when clicked. The resource values
 * declared at the end are read only while the rows are built.
 */
package dine.suborderdish.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.ZDineMenuSuborderDishData
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getTextBoundsDefault
import com.zomato.ui.lib.utils.setCornerRadiiBackground
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.um
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.molecules.ZCapsule

class SuborderDishView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SuborderDishInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZDineMenuSuborderDishData?> {
    private val dishTag: ZTag
        get() = findViewById(R.id.tag)
    private val image: ZRoundedImageView
        get() = findViewById(R.id.image)
    private val title: ZTextView
        get() = findViewById(R.id.title)
    private val subtitle: ZTextView
        get() = findViewById(R.id.subtitle)
    private val subtitle2: ZTextView
        get() = findViewById(R.id.subtitle2)
    private val subtitle3: ZTextView
        get() = findViewById(R.id.subtitle3)
    private val subtitle4: ZTextView
        get() = findViewById(R.id.subtitle4)
    private val subtitle5: ZTextView
        get() = findViewById(R.id.subtitle5)
    private val capsule: ZCapsule
        get() = findViewById(R.id.capsule)
    private val verticalInfoContainer: LinearLayout
        get() = findViewById(R.id.verticalInfoContainer)
    private val button: ZButton
        get() = findViewById(R.id.button)


    // Set by setData before anything else. setupVerticalInfoItems reads subtitle2 from it, and the
    // click listener reads button from it.
    private var data: ZDineMenuSuborderDishData? = null

    init {
        inflate(context, R.layout.layout_dine_menu_suborder_dish, this)
        orientation = VERTICAL

        // Reads data at click time. If nothing has been bound yet, both arguments are null.
        button.setOnClickListener {
            interaction?.onActionClick(data?.button?.clickAction, data)
        }
    }


    private fun setupVerticalInfoItems(items: List<ZDineMenuSuborderDishData.ZDineMenuSuborderDishVerticalInfoItem?>?) {
        // Visibility follows the result of um.o2 on the list.
        verticalInfoContainer.visibility = if (um.o2(items)) View.GONE else View.VISIBLE
        // Old rows are removed before rebuilding, so repeated setData calls on a reused view don't
        // stack rows.
        verticalInfoContainer.removeAllViews()

        // Text size comes from subtitle2's type, with type 22 used when subtitle2 or its type is
        // null. An absent subtitle2 text is measured as empty.
        val textSize = context.resources.getDimensionPixelOffset(
            ZTextView.getTextSizeResource(data?.subtitle2?.type ?: 22)
        ).toFloat()
        // Items are indented past the width of the subtitle2 text
        val baseParentPadding =
            getTextBoundsDefault(data?.subtitle2?.text?.toString() ?: "", textSize).width()

        // Null entries are skipped. Each other entry inflates a new row that is not attached until
        // addView at the end, so rows appear in list order.
        items?.forEachIndexed { _, it ->
            if (it == null) {
                return@forEachIndexed
            }
            val itemView = LayoutInflater
                .from(getContext())
                .inflate(
                    R.layout.layout_dine_menu_suborder_dish_customization_info_item,
                    verticalInfoContainer,
                    false) as LinearLayout

            val imageView = itemView.findViewById<ZRoundedImageView>(R.id.image)
            val imageContainer = itemView.findViewById<FrameLayout>(R.id.imageContainer)
            val leftContainer = itemView.findViewById<View>(R.id.leftContainer)
            val preTitle = itemView.findViewById<ZTextView>(R.id.preTitle)
            val title = itemView.findViewById<ZTextView>(R.id.title)
            val tagView = itemView.findViewById<ZTag>(R.id.tagView)

            // The left container gets a fill only when bgColorData is present. Its left corners
            // use backgroundLeftRadius and its right corners use backgroundRightRadius.
            it.bgColorData?.let {
                // Corner radii in order top-left, top-right, bottom-right, bottom-left
                setCornerRadiiBackground(leftContainer,
                    it.getColor(context),
                    floatArrayOf(
                        backgroundLeftRadius,
                        backgroundLeftRadius,
                        backgroundRightRadius,
                        backgroundRightRadius,
                        backgroundRightRadius,
                        backgroundRightRadius,
                        backgroundLeftRadius,
                        backgroundLeftRadius
                    )
                )
            }

            if (imageView != null) {
                imageView.setZImageDataWithPlaceholder(it.imageData)
            }
            // The frame around the image copies the image view's visibility after the image is
            // set, so the bordered frame shows or hides along with it.
            imageContainer.visibility = imageView.visibility
            // The border colour comes from the first entry of the image border's colours. If that
            // gives no colour, defaultColor is used.
            val borderColor = getColorFromData(
                image.context,
                it.imageData?.border?.colors?.let { colors -> um.K1(colors, 0) }
            )
                    ?: defaultColor
            // The same colour is passed for both colour arguments. The width is truncated, so a
            // border width of 1.8 becomes 1, and an absent width falls back to defaultBorderWidth.
            setStrokedBackgroundDefault(
                imageContainer,
                borderColor,
                radius,
                borderColor,
                it.imageData?.border?.width?.toInt() ?: defaultBorderWidth
            )

            title.setZTextData(it.titleData)
            preTitle.setZTextDataDefault(it.preTitleData)
            // Tag visibility is set by the call itself from whether it.tag is present.
            tagView.setZTagDataWithVisibility(it.tag)

            // This colour covers the whole row, separate from the left container's rounded fill.
            it.bgColorViewContainerData?.let { bg ->
                itemView.setBackgroundColor(bg.getColor(itemView.context))
            }
            // Left padding is the measured subtitle2 width plus extra spacing. For example, a
            // width of 120 px plus 16 px gives 136 px. The other three sides use macro spacing.
            itemView.setPadding(
                baseParentPadding + resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
            verticalInfoContainer.addView(itemView)
        }
    }

    override fun setData(data: ZDineMenuSuborderDishData?) {
        // Null input is ignored, and the previous content stays. The data is stored before
        // anything else because setupVerticalInfoItems reads it from the field.
        if (data == null) return
        this.data = data
        // SETTING BG
        if (data.bgColor != null) {
            setBackgroundColor(data.bgColor.getColor(context))
        } else {
            // Without bgColor the card is painted white, so a reused view never keeps the last
            // card's colour.
            setBackgroundColor(resources.getColor(R.color.sushi_white))
        }
        image.setZImageDataOrHideDefault(data.image)
        title.setZTextDataDefault(data.title)
        subtitle.setZTextDataDefault(data.subtitle)
        subtitle2.setZTextDataDefault(data.subtitle2)
        subtitle3.setZTextDataDefault(data.subtitle3)
        subtitle4.setZTextDataDefault(data.subtitle4)
        subtitle5.setZTextDataDefault(data.subtitle5)
        dishTag.setZTagDataWithVisibility(data.tagData)
        button.setDataWithVisibility(data.button)

        // SETTING CAPSULE
        if (data.capsule != null) {
            capsule.setData(data.capsule)
        } else {
            capsule.visibility = View.GONE
        }

        // SETTING LAYOUT CONFIG DATA
        if (data.layoutConfigData != null) {
            setPadding(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimensionPixelOffset(data.layoutConfigData.paddingTop),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimensionPixelOffset(data.layoutConfigData.paddingBottom)
            )
        } else {
            setPadding(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        }
        setupVerticalInfoItems(data.verticalInfoItems)
    }

    // Receives the button's click action together with the card data bound when the click
    // happened.
    interface SuborderDishInteraction {
        fun onActionClick(actionItemData: ActionItemData?, data: ZDineMenuSuborderDishData?)
    }

    // These are initialised after init, since they are declared after it. That is enough, because
    // init doesn't read them and only setupVerticalInfoItems, reached through setData, does.
    val defaultColor = resources.getColor(R.color.sushi_grey_300)
    val defaultBorderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    val radius = resources.getDimensionPixelOffset(R.dimen.size_34).toFloat()
    val backgroundLeftRadius =
        resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius_huge).toFloat()
    val backgroundRightRadius =
        resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius_large).toFloat()
}
