/*
 * Shows a type-11 feed snippet whose subtitle1 text can be edited in place and saved. The caller
 * sets snippetData, then calls bind for subtitle2 and the button, and calls updateEditState to
 * switch between the text view and the edit field. Two editor callbacks, installed once in init,
 * read the current snippetData. Losing focus leaves edit mode without saving. The IME Done action
 * writes the typed text into subtitle1Data and reports it through onCommentUpdated. Clicks and
 * saved edits go through the optional FeedSnippetType11Listener.
 */
package feed.snippet.truncatedtext

import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.ui.android.nitro.editText.ZTextInputEditText
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.setTextDataDefault

class FeedSnippetType11ViewHolder(
    itemView: View,
    val listener: FeedSnippetType11Listener?,
) : RecyclerView.ViewHolder(itemView) {

    val container: LinearLayout = itemView.findViewById(R.id.container)
    val title: ZTextView = itemView.findViewById(R.id.title)

    val subtitle1: ZTextView = itemView.findViewById(R.id.subtitle1)
    val editText: ZTextInputEditText = itemView.findViewById(R.id.editText)

    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    val image: RoundedImageView = itemView.findViewById(R.id.image)
    val tag: ZTag = itemView.findViewById(R.id.tag1)
    val button: ZButton = itemView.findViewById(R.id.button)

    /**
     * Must be set before bind or any edit. The focus, IME and bind paths all read it and do
     * nothing while it is null.
     */
    var snippetData: FeedSnippetType11Data? = null

    init {
        image.cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius_circular_user_image)

        // Apply the body subtext appearance to the edit text
        val textAppearance = com.zomato.ui.android.R.style.BodySubtextText
        // A zero style id means there is no appearance to apply, so the edit text keeps its own.
        if (textAppearance != 0) {
            // Below API 23 only the overload that takes a Context exists. Newer levels use the
            // single-argument form.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                editText.setTextAppearance(editText.context, textAppearance)
            } else {
                editText.setTextAppearance(textAppearance)
            }
        }

        // Focus loss ends editing without saving. subtitle1Data keeps its old text, so
        // updateEditState shows the old value, and the next edit refills the field from the data.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                snippetData?.let { data ->
                    if (data.isEditing) {
                        data.isEditing = false
                        updateEditState(data)
                    }
                }
            }
        }

        // Handle IME action (Enter key / Done)
        editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) { 
                // The text is written to subtitle1Data before leaving edit mode, so
                // updateEditState shows the new text in subtitle1.
                snippetData?.let { data ->
                    val newText = v.text.toString()
                    data.subtitle1Data?.text = newText
                    data.isEditing = false
                    updateEditState(data)

                    val commentId = data.commentId
                    val reviewId = data.reviewId
                    // The listener hears of the change only when both ids are present. Otherwise
                    // the new text stays in the local data only.
                    if (commentId != null && reviewId != null) {
                        listener?.onCommentUpdated(newText, commentId, reviewId)
                    }
                }
                // Returning true consumes Done. Any other action returns false and is left to the
                // default editor handling.
                true
            } else {
                false
            }
        }
    }

    fun bind() {
        // With no data bound this returns at once and leaves the previous views in place.
        val data = snippetData ?: return

        subtitle2.setTextDataDefault(data.subtitle2Data)

        // Button Binding
        button.setDataWithVisibility(data.buttonData)
        // The lambda captures the data from this bind for buttonData, but it passes the holder's
        // current snippetData as the view-model argument.
        button.setOnClickListener {
            data.buttonData?.clickAction?.let { action ->
                listener?.onFeedType11Clicked(action, snippetData)
            }
        }
    }

    /**
     * Chooses the views from data.isEditing. For example, if isEditing is true and subtitle1Data
     * is null, the field is filled with an empty string and takes focus. If isEditing is false,
     * the field is hidden and subtitle1 is rebound from subtitle1Data.
     */
    fun updateEditState(data: FeedSnippetType11Data) {
        if (data.isEditing) {
            editText.visibility = View.VISIBLE
            subtitle1.visibility = View.GONE

            // Move text to EditText
            val currentText = data.subtitle1Data?.text ?: ""
            editText.setText(currentText)
            editText.requestFocus()
        } else {
            editText.visibility = View.GONE

            // Update TextView display
            subtitle1.setTextDataDefault(data.subtitle1Data)
        }
    }

    /**
     * ActionClickListener and the button raise onFeedType11Clicked. FeedType11LongPressListener
     * raises onFeedType11LongPress, and IME Done raises onCommentUpdated.
     */
    interface FeedSnippetType11Listener {
        fun onFeedType11Clicked(action: ActionItemData, vmData: Any?)
        fun onCommentUpdated(newComment: String, commentId: String, reviewId: String)
        fun onFeedType11LongPress(action: ActionItemData, vmData: Any?)
    }
}
