/*
 * Shows either a spinner or an error block in place of one dashboard part, inside a vertical,
 * centred LinearLayout built in code. showLoading and showError only switch the children's
 * visibility and fill the error views. showError also stores its model in errorModel, and the
 * error button's click listener is built with this view. init ends with showLoading(false), so the
 * loader takes no space until a caller asks for loading or an error.
 */
package com.zomato.library.edition.dashboard.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.edition.snippet.imagetext.VerticalButtonViewHolder
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionDashboardErrorModel
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import edition.dashboard.viewholder.InfoBoxLoaderClickListener

/**
 * Stands in for a part of the dashboard card while it loads (a progress bar) or after it failed
 * (the error's image, title and button; the button goes to [interaction]).
 */
class EditionDashboardCardInfoBoxLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the owning snippet; the click listener made in init is given this view, so it can
     * reach this field when tapped.
     */
    var interaction: VerticalButtonViewHolder.ButtonInteraction? = null
    /**
     * The model from the last showError call; showLoading does not clear it.
     */
    var errorModel: EditionDashboardErrorModel? = null

    private val progressBar = ProgressBar(context)
    private val errorImage = ImageView(context)
    private val errorTitle = ZTextView(context)
    private val errorButton = ZButton(context)

    /**
     * Children are added in column order: progress bar, then the error image, title and button.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(errorImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(errorTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(errorButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        errorButton.setOnClickListener(InfoBoxLoaderClickListener(this))
        // Starts GONE, because showLoading(false) hides the whole view.
        showLoading(false)
    }

    /** While loading only the progress bar shows; otherwise the whole loader is hidden. */
    fun showLoading(loading: Boolean) {
        progressBar.visibility = View.VISIBLE
        errorImage.visibility = View.GONE
        errorTitle.visibility = View.GONE
        errorButton.visibility = View.GONE
        // With loading false the whole view is GONE whatever its children show, so the reset above
        // only takes effect the next time the view is shown.
        visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun showError(model: EditionDashboardErrorModel) {
        errorModel = model
        progressBar.visibility = View.GONE
        // A null image hides the image view; otherwise it is shown and filled on the next line.
        errorImage.visibility = if (model.image == null) View.GONE else View.VISIBLE
        errorImage.setImageDataDefault(model.image)
        errorTitle.setZTextDataDefault(ZTextData.create(13, model.title))
        errorButton.updateVisibility(model.button)
        // The view is made visible here because an earlier showLoading(false) may have left it
        // GONE.
        visibility = View.VISIBLE
    }
}
