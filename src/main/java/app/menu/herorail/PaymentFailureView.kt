/*
 * Drives a payment-failure panel that is filled in one of two ways. bindFailureData shows the
 * fixed retry and change buttons and the fixed cross icon, then writes their texts. bindCartData
 * hides those fixed views and builds a new column of buttons from CartPaymentFailureData, styling
 * each button by its size type and choosing its click listener by its action type. Clicks on the
 * fixed buttons go to the optional PaymentActionListener through ButtonClickListener with null
 * button data, while the built buttons use PaymentButtonClickListener with the item's own data.
 * Views are looked up once at construction, so a reference stays null if rootView is null or its
 * id is missing.
 */
package app.menu.herorail

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.menucart.rv.data.PaymentFailureData
import com.zomato.ui.android.R as AndroidR
import com.zomato.ui.lib.R as LibR
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getButtonSizeType
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.utils.ResourceHelper
import app.common.TextHelper
import unnamed.PaymentButtonClickListener

class PaymentFailureView(val rootView: View?, val actionListener: PaymentActionListener?) {

    /**
     * Each lookup uses a safe cast, so a missing id or a view of another type leaves the field
     * null and later calls on it are skipped.
     */
    val titleView = rootView?.findViewById<View>(R.id.title) as? ZTextView
    val descriptionView = rootView?.findViewById<View>(R.id.description) as? ZTextView
    val crossImage = rootView?.findViewById<View>(R.id.cross_image) as? ZRoundedImageView
    val buttonContainer = rootView?.findViewById<View>(R.id.container) as? LinearLayout
    /**
     * Read once and used as the bottom margin under each generated button's wrapper.
     */
    val spacingExtra = ResourceHelper.getDimensionPixelSize(LibR.dimen.sushi_spacing_extra)

    //Hardcoded views
    val hardcodedCrossImage: ZIconFontTextView?
    val retryButton: ZButton?
    val changeButton: ZButton?

    init {
        hardcodedCrossImage = rootView?.findViewById<View>(R.id.hardcoded_cross_image) as? ZIconFontTextView
        retryButton = rootView?.findViewById<View>(R.id.hardcoded_retry_button) as? ZButton
        changeButton = rootView?.findViewById<View>(R.id.hardcoded_change_button) as? ZButton
        // In ButtonClickListener, index 0 maps to onRetryClicked and 1 to onChangeClicked; both
        // pass null, since these fixed buttons carry no ButtonData.
        retryButton?.setOnClickListener(ButtonClickListener(0, this))
        changeButton?.setOnClickListener(ButtonClickListener(1, this))
    }

    /**
     * Gets clicks from both the fixed and the generated buttons, and one onButtonItemAdded call
     * for each generated button.
     */
    interface PaymentActionListener {
        fun onRetryClicked(buttonData: ButtonData?)
        fun onChangeClicked(buttonData: ButtonData?)
        fun onButtonItemAdded(buttonData: ButtonData?)
        fun onPaymentMethodSelected(data: PaymentsDataWrapper?, buttonData: ButtonData?)
    }

    fun setRootVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        rootView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Fixed-layout path: it leaves any button column added by an earlier bindCartData in the
     * container untouched.
     */
    fun bindFailureData(paymentFailureData: PaymentFailureData) {
        setButtonsVisible(true)
        rootView?.isClickable = false

        titleView?.text = TextHelper.toDisplayText(paymentFailureData.title)
        descriptionView?.text = TextHelper.toDisplayText(paymentFailureData.message)
        retryButton?.text = TextHelper.toDisplayText(paymentFailureData.tryAgainText)
        changeButton?.text = TextHelper.toDisplayText(paymentFailureData.buttonText)
    }

    fun bindCartData(data: CartPaymentFailureData) {
        // Hides the fixed buttons and the fixed cross first; the image branch below may turn the
        // fixed cross back on.
        setButtonsVisible(false)
        rootView?.isClickable = false

        //Image
        data.image?.let { imageData ->
            crossImage?.visibility = View.VISIBLE
            crossImage?.cornerRadius = ResourceHelper.getDimension(AndroidR.dimen.corner_radius_huge)
            crossImage?.setImageDataDefault(imageData)
            hardcodedCrossImage?.visibility = View.GONE
        } ?: run {
            crossImage?.visibility = View.GONE
            hardcodedCrossImage?.visibility = View.VISIBLE
        }

        //Text
        data.title?.let { titleData ->
            titleView?.setZTextDataDefault(
                ZTextData.create(
                    29, data = titleData, colorResId = R.color.sushi_black
                )
            )
            descriptionView?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }
        // A null subtitle1 (or title) leaves whatever text that view already held, for example
        // from an earlier bind.
        data.subtitle1?.let { titleData ->
            descriptionView?.setZTextDataDefault(
                ZTextData.create(
                    24, data = titleData, colorResId = R.color.sushi_grey_700
                )
            )
            descriptionView?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }


        // New vertical column with one wrapper per button; it is appended at the end of this
        // method even when there are no buttons, so an empty list still replaces the previous
        // column.
        val containerView = LinearLayout(rootView?.context)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        containerView.orientation = LinearLayout.VERTICAL
        containerView.layoutParams = params

        //Buttons
        (data.buttonData)?.let { buttonsData ->
            for (buttonData in buttonsData.items ?: arrayListOf()) {
                // Called before the button is built, once per item in list order, including items
                // whose action type gets no click listener.
                actionListener?.onButtonItemAdded(buttonData)

                // Each button sits in its own wrapper so that the spacingExtra bottom margin
                // separates consecutive buttons.
                val parentContainer = LinearLayout(rootView?.context)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                parentContainer.orientation = LinearLayout.VERTICAL
                parentContainer.layoutParams = params
                (parentContainer.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, spacingExtra)

                val button = rootView?.context?.let {
                    val zButton = ZButton(it)
                    // Only size types 0, 1 and 2 get colours: 0 is red fill with white text, 1 is
                    // white fill with red text and red stroke, 2 is white fill with red text and
                    // white stroke; any other value keeps the ZButton defaults.
                    when (getButtonSizeType(buttonData.type)) {
                        0 -> {
                            zButton.buttonType = 0
                            zButton.setButtonColor(ResourceHelper.getColor(R.color.sushi_red_500))
                            zButton.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
                            zButton.strokeColor = ColorStateList.valueOf(ResourceHelper.getColor(R.color.sushi_red_500))
                        }
                        1 -> {
                            zButton.buttonType = 1
                            zButton.setButtonColor(ResourceHelper.getColor(R.color.sushi_white))
                            zButton.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500))
                            zButton.strokeColor = ColorStateList.valueOf(ResourceHelper.getColor(R.color.sushi_red_500))
                        }
                        2 -> {
                            zButton.buttonType = 2
                            zButton.setButtonColor(ResourceHelper.getColor(R.color.sushi_white))
                            zButton.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500))
                            zButton.strokeColor = ColorStateList.valueOf(ResourceHelper.getColor(R.color.sushi_white))
                        }
                    }
                    zButton.setButtonDimension(0)
                    // A null text gives an empty label.
                    zButton.text = buttonData.text ?: ""
                    zButton.textFontWeight = 500
                    zButton.strokeWidth = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    zButton.setPadding(
                        zButton.resources.getDimensionPixelOffset(LibR.dimen.sushi_spacing_extra),
                        zButton.resources.getDimensionPixelOffset(LibR.dimen.sushi_spacing_extra),
                        zButton.resources.getDimensionPixelOffset(LibR.dimen.sushi_spacing_extra),
                        zButton.resources.getDimensionPixelOffset(LibR.dimen.sushi_spacing_extra)
                    )

                    //Action on button clicked
                    when (buttonData.clickAction?.actionType) {
                        "retry_payment" -> {
                            // Action types map to listener indices 0, 1 and 2, each also given
                            // this view and the item's data; a null or unknown action type leaves
                            // the button with no click listener.
                            zButton.setOnClickListener(PaymentButtonClickListener(0, this, buttonData))
                        }
                        "change_payment_method" -> {
                            zButton.setOnClickListener(PaymentButtonClickListener(1, this, buttonData))
                        }
                        "change_payment_and_place_order" -> {
                            zButton.setOnClickListener(PaymentButtonClickListener(2, this, buttonData))
                        }
                    }
                    zButton
                }
                parentContainer.addView(button)
                containerView.addView(parentContainer)
            }
        }

        //remove previous buttons
        buttonContainer?.childCount?.let {
            // Removes only the last child, and only if it is a LinearLayout, which is where an
            // earlier bindCartData call appended its column; this stops repeated binds from
            // stacking columns and leaves other children alone.
            if (it > 0) {
                if (buttonContainer.getChildAt(buttonContainer.childCount - 1) is LinearLayout) {
                    buttonContainer.removeViewAt(buttonContainer.childCount - 1)
                }
            }
        }

        //Add buttons to container
        buttonContainer?.addView(containerView)
    }

    /**
     * Toggles only the three fixed views; crossImage and the generated buttons are not affected.
     */
    fun setButtonsVisible(shown: Boolean) {
        if (shown) {
            retryButton?.visibility = View.VISIBLE
            changeButton?.visibility = View.VISIBLE
            hardcodedCrossImage?.visibility = View.VISIBLE
        } else {
            retryButton?.visibility = View.GONE
            changeButton?.visibility = View.GONE
            hardcodedCrossImage?.visibility = View.GONE
        }
    }

    /**
     * owner is cast to PaymentFailureView on every click, so it must be that class; an index other
     * than 0 or 1 throws NullPointerException.
     */
    class ButtonClickListener(val index: Int, val owner: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> (owner as PaymentFailureView).actionListener?.onRetryClicked(null)
                1 -> (owner as PaymentFailureView).actionListener?.onChangeClicked(null)
                else -> throw NullPointerException()
            }
        }
    }
}
