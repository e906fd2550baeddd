/*
 * Holds a feed row that has a background layout, a subtitle text and a right-hand button, and
 * turns the row's social data into the button's label. The three-argument constructor stores the
 * view model and listener. It then attaches FeedSnippetType9ClickListener instances tagged 0 for
 * the button and 1 for the background. The one-argument constructor leaves both fields null and
 * attaches nothing. updateRightButton reads viewModel, so it must run after the model is set; a
 * null model or null data hides the button.
 */
package feed.snippet.truncatedtext

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.social.snippet.PostIdentifiable
import app.social.snippet.SocialSnippet
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.uitracking.TrackingData
import feed.snippet.truncatedtext.person.FeedSnippetType9Holder
import unnamed.FeedSnippetType9ClickListener

class FeedSnippetType9ViewHolder : RecyclerView.ViewHolder {
    constructor(itemView: View) : super(itemView)
    
    /**
     * Views are looked up once per holder. Each one is assigned to a non-null property, so a
     * layout that lacks one of these ids throws when the holder is built.
     */
    val backgroundLayout: LinearLayout = itemView.findViewById(R.id.itemFeedSnippetType10BgLayout)
    val subtitleText: ZTextView = itemView.findViewById(R.id.itemFeedSnippetType10Subtitle)
    val rightButton: ZButton = itemView.findViewById(R.id.itemFeedSnippetType10RightButton)
    
    /**
     * Only the three-argument constructor sets this here. updateRightButton reads it, so after
     * reassigning the model, call updateRightButton again to refresh the label.
     */
    var viewModel: FeedSnippetType9Holder? = null
    var listener: FeedSnippetType9Listener? = null
    
    constructor(
        itemView: View,
        viewModel: FeedSnippetType9Holder,
        listener: FeedSnippetType9Listener?
    ) : this(itemView) {
        this.viewModel = viewModel
        this.listener = listener
        rightButton.setOnClickListener(FeedSnippetType9ClickListener(0, this))
        backgroundLayout.setOnClickListener(FeedSnippetType9ClickListener(1, this))
    }
    
    /**
     * Every path sets the button's visibility: it either becomes VISIBLE and returns, or falls
     * through to GONE. A recycled holder therefore never keeps a visibility from an earlier bind.
     */
    fun updateRightButton() {
        val vm = viewModel
        if (vm != null) {
            val socialData = vm.data
            if (socialData != null) {
                // Check if any horizontal subtitle has value > 0
                val hasValidSubtitle = socialData.horizontalSubtitles?.any { it.getValue() > 0 } == true
                
                // A null or empty subtitle list, or one where no getValue() is above zero, falls
                // through to hiding the button.
                if (hasValidSubtitle) {
                    rightButton.visibility = View.VISIBLE
                    
                    // Build the button text
                    val labelBuilder = StringBuilder()
                    
                    // Add prefix if available
                    val prefixText = socialData.prefixText
                    if (prefixText != null) {
                        val text = prefixText.text
                        if (text != null) {
                            // The trailing space separates the prefix from the first subtitle. A
                            // non-null but empty text still adds that space.
                            labelBuilder.append(text).append(" ")
                        }
                    }
                    
                    // Add horizontal subtitles separated by ", "
                    val prefixLength = labelBuilder.length
                    // prefixLength marks where the subtitles start, so the blank check below looks
                    // only at subtitle text. Example with prefix "P" and subtitle strings "A", ""
                    // and "B": after the prefix the builder holds "P " (length 2). "A" gets no
                    // comma. "" is blank and adds nothing. "B" sees the substring "A", gets ", ",
                    // and the label becomes "P A, B".
                    for ((index, subtitle) in socialData.horizontalSubtitles?.withIndex() ?: emptyList<SocialSnippet>().withIndex()) {
                        // No comma goes before the first subtitle, before a blank one, or while
                        // the subtitle part of the label is still blank. A blank leading subtitle therefore never
                        // produces a stray ", ".
                        if (index > 0 && !subtitle.toString().isBlank() && !labelBuilder.substring(prefixLength).isBlank()) {
                            labelBuilder.append(", ")
                        }
                        labelBuilder.append(subtitle.toString())
                    }
                    
                    // Add suffix if available
                    val suffixText = socialData.suffixText
                    // The suffix is appended with no separator, so it follows the last subtitle
                    // directly. A null suffix or null text adds nothing.
                    val suffix = suffixText?.text ?: ""
                    labelBuilder.append(suffix)
                    
                    val buttonText = labelBuilder.toString()
                    rightButton.text = buttonText
                    
                    // Clickable only when the first "like" subtitle has a positive value
                    val likeSubtitle = socialData.horizontalSubtitles?.firstOrNull { it.type == "like" }
                    // Only the first subtitle typed "like" counts. The button can be visible yet
                    // not clickable, for example when another subtitle is positive but that "like"
                    // entry is zero or absent.
                    val hasLikes = likeSubtitle != null && likeSubtitle.getValue() > 0
                    rightButton.isClickable = hasLikes
                    
                    return
                }
            }
        }
        
        // Hide the button if no valid data
        rightButton.visibility = View.GONE
    }
    
    /**
     * Receives the button and layout clicks together with the post and its tracking data.
     */
    interface FeedSnippetType9Listener {
        fun onFeedSnippetType9ViewLikesClicked(postIdentifiable: PostIdentifiable?, trackingDataList: List<TrackingData>?)
        fun onFeedSnippetType9LayoutClicked(postIdentifiable: PostIdentifiable?, trackingDataList: List<TrackingData>?)
    }
}
