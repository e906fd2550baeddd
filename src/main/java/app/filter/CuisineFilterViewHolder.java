/*
 * Binds one cuisine filter row of a RecyclerView. The constructor looks up the count text, sort
 * button, icons, filter container and separator by id. bind fills them from a CuisineFilterVHData
 * and ignores any other item.
 */
package app.filter;

import android.view.View;
import android.widget.LinearLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitroSearch.CuisineFilterVHData;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.utils.ResourceHelper;
import ui.rv.snap.BaseViewHolder;

/**
 * Shows the restaurant count and the sort and filter controls of a cuisine filter row.
 */
public class CuisineFilterViewHolder extends BaseViewHolder {

  public NitroTextView resultCountText;
  public ZTextButton sortButton;
  public IconFont filterAppliedIcon;
  public IconFont sortIcon;
  public LinearLayout filterContainer;
  public NitroZSeparator separator;

  public CuisineFilterViewHolder(View itemView) {
    super(itemView);
    resultCountText = itemView.findViewById(R.id.tv_no_of_res);
    filterContainer = itemView.findViewById(R.id.ll_container_filter);
    LinearLayout sortContainer = itemView.findViewById(R.id.ll_container_sort);
    ZTextButton filterButton = itemView.findViewById(R.id.text_button_filters);
    sortButton = itemView.findViewById(R.id.text_button_sort);
    filterAppliedIcon = itemView.findViewById(R.id.icon_font_filter_applied);
    separator = itemView.findViewById(R.id.separator);
    sortIcon = itemView.findViewById(R.id.sort_icon);
  }

  @Override
  public void bind(Object item) {
    if (!(item instanceof CustomRecyclerViewData)) {
      return;
    }

    CustomRecyclerViewData customData = (CustomRecyclerViewData) item;
    if (customData == null || !(customData instanceof CuisineFilterVHData)) {
      return;
    }
    CuisineFilterVHData cuisineFilterVHData = (CuisineFilterVHData) customData;
    // cuisineId is used as the restaurant count. A negative value hides the text with INVISIBLE,
    // which keeps its space in the layout.
    if (cuisineFilterVHData.cuisineId < 0) {
      resultCountText.setVisibility(View.INVISIBLE);
    } else {
      // Exactly 1 picks the singular string and any other count the plural, with the number as its
      // argument; for example, 5 gives the many-restaurant string filled with 5.
      String noOfResult =
          ResourceHelper.getStringWithArg(
              cuisineFilterVHData.cuisineId == 1
                  ? R.string.order_one_restaurant
                  : R.string.order_many_restaurant,
              cuisineFilterVHData.cuisineId);
      resultCountText.setText(noOfResult);
      resultCountText.setVisibility(View.VISIBLE);
    }
    sortButton.setText(cuisineFilterVHData.cuisineName);
    // The filter-applied icon shows only when the data is selected. Otherwise it is GONE and takes
    // no space.
    filterAppliedIcon.setVisibility(cuisineFilterVHData.selected ? View.VISIBLE : View.GONE);
    // The separator and the down-arrow sort icon are set the same way on every bind, whatever the
    // data.
    separator.setVisibility(View.GONE);
    sortIcon.setText(R.string.iconfont_thin_down_arrow);
  }
}
