package app.ui.rv.snippets

import android.view.View
import app.rv.holders.SimpleViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer

/**
 * The view holder argument is accepted but never stored.
 */
class ErrorButtonClickHandler(
    private val renderer: ErrorType1Renderer,
    viewHolder: SimpleViewHolder,
    private val errorData: ErrorType1Renderer.ErrorType1RVData?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Passes a null button through when no error data is present; nothing happens if the
        // renderer has no listener.
        renderer.actionListener?.onErrorButtonClicked(errorData?.errorData?.getButton())
    }
}
