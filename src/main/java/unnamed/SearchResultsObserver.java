/*
 * Observes auto-suggestion resources for a search fragment and drives its search bar loading state
 * and suggestion list. Kind 0 handles search results: status ordinal 2 turns loading on and clears
 * a non-empty adapter, ordinal 1 turns it off, and ordinal 0 turns it off and shows the data
 * without list animation. Kind 1 handles default suggestions, showing the data on ordinal 0 with a
 * fall-up layout animation. Views are looked up through requireView on each use, so events must
 * arrive while the fragment's view exists.
 */
package unnamed;

import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment;
import com.zomato.commons.network.Resource;
import com.zomato.ui.lib.molecules.VSearchBar;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

import java.util.List;

public final class SearchResultsObserver<T> implements androidx.lifecycle.Observer {
    // Selects whether this instance observes search results or the default suggestions.
    public final int kind;
    public final Object owner;

    public SearchResultsObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object t) {
        // i acts as a flag that becomes 1 only when the search text is empty, and list stays null
        // unless that happens.
        int i = 0;
        List list = null;
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            Resource resource2 = (Resource) t;
            Resource.Status status = resource2 != null ? resource2.getStatus() : null;
            // Only ordinal 0 is handled for default suggestions; any other status or a null
            // resource is ignored.
            if (status != null && status.ordinal() == 0) {
                List list2 = (List) resource2.getData();
                if (list2 != null) {
                    // Default suggestions are shown only while the search text is empty.
                    if (((VSearchBar) ((AutoSuggestionV14Fragment) this.owner).requireView().findViewById(R.id.search_edit_text)) != null && TextUtils.isEmpty(((VSearchBar) ((AutoSuggestionV14Fragment) this.owner).requireView().findViewById(R.id.search_edit_text)).getText())) {
                        i = 1;
                    }
                    // For example, with "piz" typed in the bar, i stays 0 and list stays null, so
                    // the default suggestions are dropped and never replace results for typed
                    // text.
                    if (i != 0) {
                        list = list2;
                    }
                    if (list != null) {
                        LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(((AutoSuggestionV14Fragment) this.owner).getContext(), R.anim.layout_animation_fall_up);
                        Container container = (Container) ((AutoSuggestionV14Fragment) this.owner).requireView().findViewById(R.id.search_recyclerview);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(container, "search_recyclerview");
                        container.setLayoutAnimation(loadLayoutAnimation);
                        AutoSuggestionV14Fragment.getAutoSuggestAdapter((AutoSuggestionV14Fragment) this.owner).setItems(list);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        Resource resource3 = (Resource) t;
        Resource.Status status2 = resource3 != null ? resource3.getStatus() : null;
        // A null resource or status is ignored for kind 0, and ordinals above 2 make no change.
        if (status2 != null) {
            int ordinal = status2.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        ((VSearchBar) ((AutoSuggestionV14Fragment) this.owner).requireView().findViewById(R.id.search_edit_text)).setLoading(true);
                        // Stale suggestions are cleared while new results load, and an already
                        // empty adapter is left untouched.
                        if (AutoSuggestionV14Fragment.getAutoSuggestAdapter((AutoSuggestionV14Fragment) this.owner).getItemCount() > 0) {
                            AutoSuggestionV14Fragment.getAutoSuggestAdapter((AutoSuggestionV14Fragment) this.owner).clear();
                        }
                    }
                } else {
                    ((VSearchBar) ((AutoSuggestionV14Fragment) this.owner).requireView().findViewById(R.id.search_edit_text)).setLoading(false);
                }
            } else {
                ((VSearchBar) ((AutoSuggestionV14Fragment) this.owner).requireView().findViewById(R.id.search_edit_text)).setLoading(false);
                List list3 = (List) resource3.getData();
                if (list3 != null) {
                    Container container2 = (Container) ((AutoSuggestionV14Fragment) this.owner).requireView().findViewById(R.id.search_recyclerview);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(container2, "search_recyclerview");
                    // Removing the layout animation here keeps result updates from replaying the
                    // fall-up animation that kind 1 may have set on the same list.
                    container2.setLayoutAnimation(null);
                    AutoSuggestionV14Fragment.getAutoSuggestAdapter((AutoSuggestionV14Fragment) this.owner).setItems(list3);
                }
            }
        }
    }
}
