/*
 * Click handler that selects a tab on an ImageCollageViewHolder, with the type choosing the tab
 * index. Types 0 and 2 pick tab 0, types 1 and 3 pick tab 1, type 4 picks tab 2, and any other
 * type throws.
 */
package unnamed;

import android.view.View;

import feed.snippet.truncatedtext.ImageCollageViewHolder;

public final class SwitchTabClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SwitchTabClickListener(int n, Object object) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 4: {
                ImageCollageViewHolder.onTabSelected((ImageCollageViewHolder) this.target, 2);
                return;
            }
            case 3: {
                ImageCollageViewHolder.onTabSelected((ImageCollageViewHolder) this.target, 1);
                return;
            }
            case 2: {
                ImageCollageViewHolder.onTabSelected((ImageCollageViewHolder) this.target, 0);
                return;
            }
            case 1: {
                ImageCollageViewHolder.onTabSelected((ImageCollageViewHolder) this.target, 1);
                return;
            }
            // Type 0 falls through to the call below, which selects tab 0.
            case 0: 
        }
        ImageCollageViewHolder.onTabSelected((ImageCollageViewHolder) this.target, 0);
    }
}
