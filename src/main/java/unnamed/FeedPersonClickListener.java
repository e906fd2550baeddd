/*
 * Click listener for a FeedSnippetType3ViewHolder, where kind 0 handles a tap on the person part
 * of the snippet and kind 1 a plain item tap. Kind 0 first looks for a click action on the
 * snippet's image data and sends it to the holder's listener. If there is no such action or no
 * listener, it falls back to the same handleItemClick path that kind 1 uses.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.feed.snippet.model.FeedPersonSnippetData;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.image.ImageData;

import feed.snippet.truncatedtext.FeedSnippetType3ViewHolder;
import feed.snippet.truncatedtext.person.FeedPersonSnippetHolder;

public final class FeedPersonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FeedPersonSnippetData feedPersonSnippetData;
                FeedPersonSnippetHolder feedPersonSnippetHolder = ((FeedSnippetType3ViewHolder) this.target).viewModel;
                ActionItemData actionItemData = null;
                // A null at any step, from viewModel to snippet data to image data, leaves
                // actionItemData null.
                if (!(feedPersonSnippetHolder == null || (feedPersonSnippetData = feedPersonSnippetHolder.getSnippetData()) == null)) {
                    ImageData imageData = feedPersonSnippetData.getImageData();
                    if (imageData != null) {
                        actionItemData = imageData.getClickAction();
                    }
                }
                if (actionItemData != null) {
                    FeedSnippetType3ViewHolder.FeedSnippetType3Listener feedSnippetType3Listener = ((FeedSnippetType3ViewHolder) this.target).listener;
                    if (feedSnippetType3Listener != null) {
                        // Returning here skips handleItemClick, so a person click that has an
                        // action is not also handled as an item click.
                        feedSnippetType3Listener.onFeedSnippetType3PersonDetailsClicked(actionItemData, null);
                        return;
                    }
                }
                // Reached when the image has no click action or the listener is null.
                FeedSnippetType3ViewHolder.handleItemClick((FeedSnippetType3ViewHolder) this.target);
                return;
            case 1:
                FeedSnippetType3ViewHolder.handleItemClick((FeedSnippetType3ViewHolder) this.target);
                return;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public FeedPersonClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
