/*
 * Switches a placeholder view between a loading spinner and an error group with image, message and
 * retry button. The constructor inflates the layout into this view, then reads a styled attribute
 * to choose the starting state. showLoading and setErrorState toggle the same views afterwards,
 * each hiding what the other shows. Children are found lazily on first access, which works because
 * inflation runs in init before any of them is touched.
 */
package payments.zomato.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.ui.android.R

class PaymentsNoContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val pageLoader: ProgressBar by lazy { findViewById<ProgressBar>(R.id.loading_progressbar) }
    private val errorImage: ImageView by lazy { findViewById<ImageView>(R.id.error_image) }
    private val errorText: PaymentsTextView by lazy { findViewById<PaymentsTextView>(R.id.error_text) }
    private val retryButton: PaymentsButton by lazy { findViewById<PaymentsButton>(R.id.retry_button) }
    private val errorGroup: Group by lazy { findViewById<Group>(R.id.error_group) }

    init {
        inflate(context, R.layout.payments_no_content_view, this)
        // Being clickable makes this view consume taps, so they do not reach views beneath it.
        isClickable = true
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PaymentsNoContentView)
        val initialState = attributes.getInt(R.styleable.PaymentsNoContentView_paymentsNoContentState, LOADING_STATE)
        // A missing attribute defaults to loading; values other than 1 or 2 match neither branch
        // and keep the layout's own visibilities.
        when (initialState) {
            LOADING_STATE -> {
                showLoading()
            }
            ERROR_STATE -> {
                setErrorState(context)
            }
        }
        attributes.recycle()
    }

    fun setOnRetryClickListener(listener: View.OnClickListener) {
        retryButton.setOnClickListener(listener)
    }

    fun showLoading() {
        errorGroup.visibility = GONE
        pageLoader.visibility = VISIBLE
    }

    fun setErrorState(context: Context) {
        pageLoader.visibility = GONE
        errorGroup.visibility = VISIBLE
        errorImage.setImageDrawable(context.resources.getDrawable(R.drawable.payments_something_went_wrong_symbol, context.theme))
        errorText.setText(R.string.payments_generic_error_message)
        retryButton.setText(R.string.payments_try_again)
    }

    companion object {
        private const val LOADING_STATE = 1
        private const val ERROR_STATE = 2
    }
}
