/*
 * Holds a container and the NoContentView found in it by one depth-first search at construction.
 */
package app.loading;

import android.view.View;
import android.view.ViewGroup;

import com.zomato.ui.android.emptyStates.NoContentView;

/**
 * The views of a page's empty-state container: the no-content view that it is or holds.
 */
public class LoadingViewHolder {
    public final View container;
    public final NoContentView noContentView;

    public LoadingViewHolder(View container) {
        this.container = container;
        // The search runs only here, so a NoContentView added later is not found, and the field is
        // null when the container has none.
        this.noContentView = findNoContentView(container);
    }

    /**
     * The view itself matches first. After that, children are searched in index order, and each
     * child's whole branch is searched before its later siblings.
     */
    private static NoContentView findNoContentView(View view) {
        if (view instanceof NoContentView) {
            return (NoContentView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NoContentView found = findNoContentView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
