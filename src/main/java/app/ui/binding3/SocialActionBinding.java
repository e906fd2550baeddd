/*
 * Declares a data-binding layout holding a social action snippet view and a FeedListView variable.
 * This type declares no abstract setter for that variable.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.listener.FeedListView;
import com.zomato.ui.android.snippets.SocialActionSnippet;

public abstract class SocialActionBinding extends ViewDataBinding {

    public final SocialActionSnippet snippet;

    public FeedListView viewModel;

    public SocialActionBinding(Object obj, View view, int i, SocialActionSnippet socialActionSnippet) {
        super(obj, view, i);
        this.snippet = socialActionSnippet;
    }
}
