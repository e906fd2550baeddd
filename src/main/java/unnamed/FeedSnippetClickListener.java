/*
 * Click handler for a FeedSnippetType1ViewHolder that forwards a tap to the holder's listener,
 * with the snippet's tracking list attached. Mode 0 reports a cross tap with the person id and
 * requires both a non-null id and a listener. Mode 1 reports an item tap with the snippet's click
 * action and requires only a listener. Tracking data is read from the holder's view model at click
 * time, so it reflects whatever the holder is bound to when tapped. Any other mode throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.feed.snippet.model.FeedPersonSnippetData;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.organisms.BaseTrackingData;
import com.zomato.ui.lib.uitracking.TrackingData;

import java.util.List;

import feed.snippet.truncatedtext.FeedSnippetType1ViewHolder;
import feed.snippet.truncatedtext.FeedSnippetType1ViewHolder.FeedSnippetType1Listener;
import feed.snippet.truncatedtext.person.FeedPersonSnippetHolder;

public final class FeedSnippetClickListener implements View.OnClickListener {
    public final int classId;
    public final Object viewHolder;

    public FeedSnippetClickListener(int i, Object obj) {
        this.classId = i;
        this.viewHolder = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        // This shared default stays null when the view model or its snippet data is missing, and
        // the listener is still called with null.
        List<TrackingData> list = null;
        if (i == 0) {
            FeedSnippetType1ViewHolder feedSnippetType1ViewHolder = (FeedSnippetType1ViewHolder) this.viewHolder;
            FeedPersonSnippetHolder feedPersonSnippetHolder = feedSnippetType1ViewHolder.getViewModel();
            String personId = feedPersonSnippetHolder != null ? feedPersonSnippetHolder.getPersonId() : null;
            // The id and a listener are both required, and the tap does nothing if either is null.
            // For example, a holder bound to id "42" but with no listener ignores the tap.
            if (!(personId == null || feedSnippetType1ViewHolder.getListener() == null)) {
                FeedSnippetType1Listener feedSnippetType1Listener = feedSnippetType1ViewHolder.getListener();
                FeedPersonSnippetHolder currentViewModel = feedSnippetType1ViewHolder.getViewModel();
                if (currentViewModel != null) {
                    BaseTrackingData trackingData = currentViewModel.getSnippetData();
                    if (trackingData != null) {
                        list = trackingData.getTrackingDataList();
                    }
                }
                feedSnippetType1Listener.onFeedSnippetType1CrossClicked(personId, list);
            }
        } else if (i == 1) {
            FeedSnippetType1ViewHolder feedSnippetType1ViewHolder2 = (FeedSnippetType1ViewHolder) this.viewHolder;
            if (feedSnippetType1ViewHolder2.getListener() != null) {
                FeedSnippetType1Listener feedSnippetType1Listener2 = feedSnippetType1ViewHolder2.getListener();
                FeedPersonSnippetHolder feedPersonSnippetHolder2 = feedSnippetType1ViewHolder2.getViewModel();
                FeedPersonSnippetData snippetData;
                // The click action is null when the view model or its snippet data is absent, yet
                // the listener is still notified with that null.
                ActionItemData clickAction = (feedPersonSnippetHolder2 == null || (snippetData = feedPersonSnippetHolder2.getSnippetData()) == null) ? null : snippetData.getClickAction();
                // The view model is read from the holder a second time here, for the tracking
                // list.
                FeedPersonSnippetHolder currentViewModel2 = ((FeedSnippetType1ViewHolder) this.viewHolder).getViewModel();
                if (currentViewModel2 != null) {
                    BaseTrackingData trackingData2 = currentViewModel2.getSnippetData();
                    if (trackingData2 != null) {
                        list = trackingData2.getTrackingDataList();
                    }
                }
                feedSnippetType1Listener2.onFeedSnippetType1ItemClicked(clickAction, list);
            }
        } else {
            throw null;
        }
    }
}
