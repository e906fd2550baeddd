/*
 * Binds one ExpandablePaymentOption to a recycler row that collapses to a title, description and
 * subtitle and expands to an input field, country prefix and submit button. bind resets every view
 * from the option's fields, because the holder is reused for other options, and then wires three
 * helpers: ExpandToggleClickListener flips the expanded state, SubmitClickListener validates the
 * input and passes it to the OptionSubmitListener, and InputTextWatcher writes typed text back to
 * the option. setExpanded is the one place that shows or hides the expanded views, and both bind
 * and the toggle listener call it. The option object carries the state (showExpanded, inputText,
 * showErrorMessage) that outlives recycling.
 */
package payments.expandableoption.view

import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.ImageLoader
import app.ui.view.utils.bindView
import app.ui.view.utils.setImageData
import app.ui.view.utils.setTextData
import app.ui.view.utils.setTextWithColor
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputEditText
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.ui.android.iconFonts.IconFontTextView

class ExpandableOptionViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * The constructor is private, so instances come only from here; the item layout is
         * inflated without attaching it to the parent, as RecyclerView requires.
         */
        fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.payments_expandable_payment_option_item, parent,
                false
            )
            return ExpandableOptionViewHolder(view)
        }

        /**
         * Exposes the icon view to ImageLoadCallback, which shows or hides it when the description
         * image finishes loading.
         */
        fun getIconView(holder: ExpandableOptionViewHolder): ImageView {
            return holder.iconView.value
        }
    }

    /**
     * Each field is a bound view read through value; the input, right icon and expandable
     * container are private and are reached through the getter methods below.
     */
    private val inputEditText = bindView<PaymentsTextInputEditText>(view, R.id.input_et)
    val descriptionText = bindView<PaymentsTextView>(view, R.id.description)
    val imageDescriptionText = bindView<PaymentsTextView>(view, R.id.image_description)
    val subtitleText = bindView<PaymentsTextView>(view, R.id.subtitle)
    val submitButton = bindView<PaymentsButton>(view, R.id.submit_btn)
    val iconView = bindView<ImageView>(view, R.id.icon)
    val errorContainer = bindView<View>(view, R.id.error_container)
    val detailsContainer = bindView<View>(view, R.id.details_container)
    val countryFlag = bindView<ImageView>(view, R.id.countryFlag)
    val countryCode = bindView<PaymentsTextView>(view, R.id.countryCode)
    val errorText = bindView<PaymentsTextView>(view, R.id.error_text)
    val optionLogo = bindView<ImageView>(view, R.id.option_logo)
    private val rightIcon = bindView<IconFontTextView>(view, R.id.right_icon)
    val titleText = bindView<PaymentsTextView>(view, R.id.title)
    private val expandableContainer = bindView<ConstraintLayout>(view, R.id.expandable_container)
    val paymentOptionContainer = bindView<ConstraintLayout>(view, R.id.payment_option_container)
    val countryContainer = bindView<View>(view, R.id.countryContainer)
    val expandContainer = bindView<LinearLayout>(view, R.id.exp_container)
    val subtitle2Text = bindView<PaymentsTextView>(view, R.id.subtitle2)
    val refreshLoader = bindView<View>(view, R.id.refresh_loader)

    /**
     * Holds the watcher currently attached to the input, so bind can detach it before attaching a
     * new one for the next option.
     */
    private var textWatcher: TextWatcher? = null

    fun getInputEditText(): PaymentsTextInputEditText = inputEditText.value

    fun getRightIcon(): IconFontTextView = rightIcon.value

    fun getExpandableContainer(): ConstraintLayout = expandableContainer.value

    /**
     * Every view is reset from this option on each call because the holder may still show a
     * previous option; listener may be null, and then a valid submit only clears the error.
     */
    fun bind(expandedPaymentOptionItem: ExpandablePaymentOption, listener: OptionSubmitListener?) {

        // A row is tappable and shows its chevron only when status is true and action is non-null;
        // for example, status true with a null action leaves the row inert and the chevron gone.
        paymentOptionContainer.value.isEnabled =
            expandedPaymentOptionItem.status && expandedPaymentOptionItem.action != null
        getRightIcon().isEnabled =
            expandedPaymentOptionItem.status && expandedPaymentOptionItem.action != null
        getRightIcon().visibility =
            if (expandedPaymentOptionItem.status && expandedPaymentOptionItem.action != null) View.VISIBLE else View.GONE

        // A disabled option dims every direct child of the expandable container to half opacity
        // and disables it; an enabled one restores full opacity, which a recycled holder needs.
        for (i in 0 until getExpandableContainer().childCount) {
            val child = getExpandableContainer().getChildAt(i)
            child.alpha = if (expandedPaymentOptionItem.status) 1f else 0.5f
            child.isEnabled = expandedPaymentOptionItem.status
        }

        imageDescriptionText.value.setTextData(expandedPaymentOptionItem.expandableDescription)

        // With an image, the details container is shown at once, but the icon keeps its current
        // visibility until ImageLoadCallback shows it on success or hides it on failure.
        val descImage = expandedPaymentOptionItem.descriptionImage
        if (descImage != null) {
            detailsContainer.value.visibility = View.VISIBLE
            ImageLoader.preloadImage(
                itemView.context,
                descImage,
                ImageLoadCallback(this)
            )
        } else {
            // With no description image the icon and detailsContainer are hidden, since holders
            // are reused.
            iconView.value.visibility = View.GONE
            detailsContainer.value.visibility = View.GONE
        }

        // A null submitText leaves the button label as it was.
        expandedPaymentOptionItem.submitText?.let { submitButton.value.text = it }

        // inputDigits limits which characters are accepted; without it, a fresh EditText's key
        // listener replaces any digits restriction left by an earlier binding.
        expandedPaymentOptionItem.inputDigits?.let {
            inputEditText.value.keyListener =
                DigitsKeyListener.getInstance(it)
        } ?: run {
            inputEditText.value.keyListener = EditText(itemView.context).keyListener
        }

        // Flag and code are filled only when they will be shown; setExpanded decides their
        // visibility.
        if (expandedPaymentOptionItem.showCountryFlag) {
            countryFlag.value.setImageData(expandedPaymentOptionItem.countryFlag)
            countryCode.value.setTextData(expandedPaymentOptionItem.countryCode)
        }

        expandedPaymentOptionItem.inputHint?.let { inputEditText.value.hint = it }
        // Detaching the previous watcher before setText keeps this text from being written into
        // the option that watcher belongs to and from clearing that option's error flag.
        textWatcher?.let { inputEditText.value.removeTextChangedListener(it) }
        inputEditText.value.setText(expandedPaymentOptionItem.inputText ?: "")

        // Puts the cursor after restored text; empty text is skipped.
        inputEditText.value.text?.let { text ->
            if (text.isNotEmpty()) {
                inputEditText.value.setSelection(text.length)
            }
        }
        optionLogo.value.setImageData(expandedPaymentOptionItem.imageUrl)
        titleText.value.setTextData(expandedPaymentOptionItem.title)
        // A null showRefreshLoader leaves the loader's visibility unchanged.
        expandedPaymentOptionItem.showRefreshLoader?.let {
            refreshLoader.value.visibility = if (it) View.VISIBLE else View.GONE
        }

        errorText.value.text = expandedPaymentOptionItem.errorMessage

        // The error container follows showErrorMessage, which SubmitClickListener sets on a failed
        // match and InputTextWatcher clears on any edit.
        if (expandedPaymentOptionItem.showErrorMessage) {
            expandedPaymentOptionItem.showErrorMessage = true
            errorContainer.value.visibility = View.VISIBLE
        } else {
            expandedPaymentOptionItem.showErrorMessage = false
            errorContainer.value.visibility = View.GONE
        }

        // Applies the stored expanded state so a recycled row does not keep the previous option's
        // layout.
        setExpanded(expandedPaymentOptionItem.showExpanded, expandedPaymentOptionItem)

        // New listeners are created on each bind because each one captures the option it acts on.
        submitButton.value.setOnClickListener(
            SubmitClickListener(
                this,
                expandedPaymentOptionItem,
                listener
            )
        )

        paymentOptionContainer.value.setOnClickListener(
            ExpandToggleClickListener(
                this,
                expandedPaymentOptionItem
            )
        )


        textWatcher?.let {
            inputEditText.value.removeTextChangedListener(it)
        }
        // The new watcher is attached only after setText, so loading the stored text does not
        // change the option's inputText or clear its error.
        textWatcher = InputTextWatcher(this, expandedPaymentOptionItem)
        inputEditText.value.addTextChangedListener(textWatcher)
    }

    /**
     * Input, country container and expand container show only when expanded; flag and code also
     * need showCountryFlag. An expanded row gets the up chevron, a teal background and the
     * expandable subtitle, with the description hidden. A collapsed row gets the down chevron, a
     * white background and the parent description and subtitle in their colours. The glyph set
     * here is what ExpandToggleClickListener reads back as the state.
     */
    fun setExpanded(
        expanded: Boolean,
        expandedPaymentOptionItem: ExpandablePaymentOption
    ) {
        countryContainer.value.visibility = if (expanded) View.VISIBLE else View.GONE
        countryFlag.value.visibility =
            if (expandedPaymentOptionItem.showCountryFlag && expanded) View.VISIBLE else View.GONE
        countryCode.value.visibility =
            if (expandedPaymentOptionItem.showCountryFlag && expanded) View.VISIBLE else View.GONE
        inputEditText.value.visibility = if (expanded) View.VISIBLE else View.GONE
        expandContainer.value.visibility = if (!expanded) View.GONE else View.VISIBLE
        subtitle2Text.value.visibility = View.GONE

        if (expanded) {
            getRightIcon().text =
                itemView.context.resources.getString(R.string.payments_icon_font_chevron_up_large)
            getExpandableContainer().setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.payments_teal_050
                )
            )
            descriptionText.value.visibility = View.GONE

            subtitleText.value.setTextData(expandedPaymentOptionItem.expandableSubtitle)
        } else {
            getRightIcon().text =
                itemView.context.resources.getString(R.string.payments_icon_font_chevron_down_large)
            getExpandableContainer().setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.payments_white
                )
            )

            descriptionText.value.setTextWithColor(
                expandedPaymentOptionItem.parentDescription,
                expandedPaymentOptionItem.parentDescriptionColor
            )

            subtitleText.value.setTextWithColor(
                expandedPaymentOptionItem.parentSubtitle,
                expandedPaymentOptionItem.parentSubtitleColor
            )
        }
    }


    /**
     * Called by SubmitClickListener only after non-empty input matches the option's regex.
     */
    interface OptionSubmitListener {
        fun onSubmit(expandedPaymentOptionItem: ExpandablePaymentOption)
    }
}
