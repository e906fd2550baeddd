/*
 * Header row whose height is fixed at construction: 40% of the screen width minus the toolbar and
 * status bar heights; bind does nothing.
 */
package combo.menu.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.utils.ViewUtils;

import app.utils.ResourceHelper;

public class ComboHeaderViewHolder extends RecyclerView.ViewHolder{
    public ComboHeaderViewHolder(View view) {
        super(view);
        // Example: a 1080 px wide screen gives 432 px before the toolbar and status bar offsets
        // are subtracted.
        int height = (int) ((double) ViewUtils.getScreenWidth() * 0.4);
        height -= ResourceHelper.getDimensionPixelOffset(R.dimen.toolbar_height_restaurant) + ResourceHelper.getDimensionPixelOffset(R.dimen.status_bar_height);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }

    public void bind() {}
}
