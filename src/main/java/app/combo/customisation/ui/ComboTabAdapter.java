/*
 * Recycler adapter for the tab strip of combo customisation. Each tab shows a title, a subtitle
 * and an icon, and is coloured from its group navigation details according to whether it is
 * selected, clickable or neither. Clicks go through a TabClickListener that carries this adapter
 * and the row's holder. Tab widths are set when a holder is created, from the item count at that
 * moment.
 */
package app.combo.customisation.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomizationTabData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.android.utils.ViewUtils;

import app.snippet.types.ImageBindingAdapter;
import app.ui.SpanTextUtils;
import app.util2.CommonHelpers;
import app.utils.ResourceHelper;

import java.util.List;

public class ComboTabAdapter extends SexyAdapter {

    /**
     * Click handling later casts this to ActivityTabCallback to reach the activity, so the
     * listener passed in must be of that type.
     */
    public ComboTabAdapter.TabCallback listener;

    public ComboTabAdapter(List<CustomRecyclerViewData> items, ComboTabAdapter.TabCallback listener) {
        this.listener = listener;
        setItems(items);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflateView(R.layout.menu_customization_tab_view, parent);

        // Tab width depends on how many tabs share the screen
        int width;
        int screenWidth = ViewUtils.getScreenWidth();
        // A single tab takes half the screen width, for example 540 px on a 1080 px screen.
        if (getItems().size() == 1) {
            width = screenWidth / 2;
        } else if (getItems().size() == 2) {
            int totalPadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_padding_8)
                    + ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding) * 2;
            width = (screenWidth - totalPadding) / 2;
        } else {
            // With three or more tabs, the width comes from the shared helper, starting at half
            // the screen width instead of splitting the screen.
            width = CommonHelpers.computeMinusProduct(R.dimen.nitro_side_padding, 3, screenWidth / 2);

        }

        // Height matches the strip, and the width chosen above is applied only here, when the
        // holder is created, not on each bind.
        view.setLayoutParams(new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.MATCH_PARENT));
        return new ComboTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComboTabViewHolder viewHolder = (ComboTabViewHolder) holder;
        // Items must be ComboCustomizationTabData; any other CustomRecyclerViewData in the list
        // fails this cast.
        ComboCustomizationTabData data = (ComboCustomizationTabData) items.get(position);
        // The click target pairs this adapter with the holder so that a click can read the
        // holder's position at click time.
        ComboTabViewHolder.ComboTabListener item = new TabClickTarget(this, holder);

        viewHolder.titleText.setTextOrHide(data.getTitle());
        viewHolder.subtitleText.setTextOrHide(data.getSubtitle());
        viewHolder.iconFont.setVisibility(data.isShowIconfont() ? View.VISIBLE : View.GONE);
        // The icon colour always uses the checked colour, whatever the selection state.
        viewHolder.iconFont.setTextColor(SpanTextUtils.parseColorSafe(data.getGroupNavigationDetails().getCheckedColor()));
        float cornerRadius = ResourceHelper.getDimension2(R.dimen.new_padding_size_18) / 2;
        ImageBindingAdapter.setCornerRadius(viewHolder.iconFont, cornerRadius);
        // A new listener is attached on every bind, capturing this row's current data.
        viewHolder.rootView.setOnClickListener(new TabClickListener(item, data));
        // The root background is reset to white on each bind because holders are reused.
        viewHolder.rootView.setBackgroundColor(ResourceHelper.getColor3(R.color.color_white));

        int contentColor, backgroundColor;

        // Selected tabs use the active style and show the pointer triangle in the tab's background
        // colour. Unselected tabs use the selected style when clickable and the default style
        // otherwise.
        if (data.isSelected()) {
            contentColor = SpanTextUtils.parseColorSafe(data.getGroupNavigationDetails().getActive().getBorderColor());
            backgroundColor = SpanTextUtils.parseColorSafe(data.getGroupNavigationDetails().getActive().getBgColor());
            viewHolder.titleText.setTextColor(SpanTextUtils.parseColorSafe(data.getGroupNavigationDetails().getActive().getTxtColor()));
            viewHolder.subtitleText.setTextColor(SpanTextUtils.parseColorSafe(data.getGroupNavigationDetails().getActive().getTxtColor()));

            viewHolder.tabView.setBackground(viewHolder.createTabBackground(contentColor, backgroundColor));
            viewHolder.triangleView.setColor(backgroundColor);
            viewHolder.triangleView.setVisibility(View.VISIBLE);
        } else {
            if (data.isClickable()) {
                contentColor = SpanTextUtils.parseColorSafe(data.getGroupNavigationDetails().getSelected().getBorderColor());
                backgroundColor = SpanTextUtils.parseColorSafe(data.getGroupNavigationDetails().getSelected().getBgColor());
                viewHolder.titleText.setTextColor(SpanTextUtils.parseColorSafe(data.getGroupNavigationDetails().getSelected().getTxtColor()));
                viewHolder.subtitleText.setTextColor(SpanTextUtils.parseColorSafe(data.getGroupNavigationDetails().getSelected().getTxtColor()));

                viewHolder.tabView.setBackground(viewHolder.createTabBackground(contentColor, backgroundColor));
            } else {
                contentColor = SpanTextUtils.parseColorSafe(data.getGroupNavigationDetails().getDefault().getBorderColor());
                backgroundColor = SpanTextUtils.parseColorSafe(data.getGroupNavigationDetails().getDefault().getBgColor());
                viewHolder.titleText.setTextColor(SpanTextUtils.parseColorSafe(data.getGroupNavigationDetails().getDefault().getTxtColor()));
                viewHolder.subtitleText.setTextColor(SpanTextUtils.parseColorSafe(data.getGroupNavigationDetails().getDefault().getTxtColor()));

                viewHolder.tabView.setBackground(viewHolder.createTabBackground(contentColor, backgroundColor));
            }

            // The triangle is hidden explicitly so that a recycled holder that was selected does
            // not keep it.
            viewHolder.triangleView.setVisibility(View.GONE);
        }
    }

    /**
     * Marker type with no methods; the adapter only holds it for click handlers to cast.
     */
    public interface TabCallback {
    }
}
