/*
 * Generic holder for user snippet rows, typed by the UserSnippetData subtype so its view model and
 * data share one type; binding and view model go unchanged to BaseViewHolder.
 */
package app.expert.holder;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;

import app.ui.snippets.user.binding.UserSnippetViewModel;
import ui.rv.snap.BaseViewHolder;

public class UserSnippetViewHolder<T extends UserSnippetData> extends BaseViewHolder<T, UserSnippetViewModel<T>> {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public UserSnippetViewHolder(ViewDataBinding viewDataBinding, UserSnippetViewModel<T> userSnippetViewModel) {
        super(viewDataBinding, userSnippetViewModel);
    }
}
