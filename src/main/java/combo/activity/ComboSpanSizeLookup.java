/*
 * Sets grid span widths for the combo list: type-3 rows take one span and all other rows take two,
 * so type-3 items sit side by side when the grid has two spans.
 */
package combo.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;
import com.zomato.ui.android.sexyadapter.SexyAdapter;

public class ComboSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CombosActivity activity;

    public ComboSpanSizeLookup(CombosActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        SexyAdapter adapter = activity.adapter;
        // A null item also gets span 1.
        return adapter.items.get(position) != null && adapter.items.get(position).getType() != 3 ? 2 : 1;
    }
}
