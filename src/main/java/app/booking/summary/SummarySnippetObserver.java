/*
 * Shows the booking summary snippet whenever its live data emits. It binds the data into the
 * page's snippet view, makes the view visible and wires taps to the snippet's deeplink.
 */
package app.booking.summary;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13;

import app.snippet.imagetext.type13.ImageTextType13View;

public final class SummarySnippetObserver implements Observer {

    public final NitroBookingSummaryActivity activity;

    public SummarySnippetObserver(NitroBookingSummaryActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        NitroBookingSummaryActivity summaryActivity = this.activity;
        // Each emission must be an ImageTextSnippetDataType13, because it is cast directly.
        ImageTextSnippetDataType13 snippetData = (ImageTextSnippetDataType13) obj;
        // The page binding's one plain view (id snippet_type_13_0, passed in as divider) holds the
        // snippet.
        View rootView = summaryActivity.binding.divider;
        new ImageTextType13View.ImageTextType13Holder(rootView).setData(snippetData);
        rootView.setVisibility(View.VISIBLE);
        // The click listener is replaced on every emission, so taps follow the newest snippet
        // data.
        rootView.setOnClickListener(new SnippetClickListener(summaryActivity, snippetData));
    }
}
