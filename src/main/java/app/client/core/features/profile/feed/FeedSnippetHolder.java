package app.client.core.features.profile.feed;

import com.zomato.ui.lib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;
import java.util.List;

import app.feedback.api.PhotoClickListener;
import app.ui.listener2.RvDataListener;

/**
 * Holds one feed snippet: the list item it shows (handed back to the list when the snippet
 * changes) and the photos of that item. SnippetFeedListener passes the snippet's clicks on to the
 * list through its data listener.
 */
public class FeedSnippetHolder {
    /** The list item this snippet shows. */
    public UniversalRvData position;

    private final List<ZPhotoDetails> photoDetails = new ArrayList<>();

    public FeedSnippetHolder(UniversalRvData position, List<ZPhotoDetails> photos) {
        this.position = position;
        if (photos != null) {
            photoDetails.addAll(photos);
        }
    }

    /** The photo at index, or null when the snippet has no photo there. */
    public ZPhotoDetails getPhotoDetails(int index) {
        if (index < 0 || index >= photoDetails.size()) {
            return null;
        }
        return photoDetails.get(index);
    }

    /**
     * The photo click listener of one holder; dataListener, when set, hears of items the snippet
     * adds or updates.
     */
    public static final class SnippetFeedListener implements PhotoClickListener {
        public final FeedSnippetHolder this$0;
        public final RvDataListener dataListener;

        public SnippetFeedListener(FeedSnippetHolder holder, RvDataListener dataListener) {
            this.this$0 = holder;
            this.dataListener = dataListener;
        }
    }
}
