/*
 * Adapter for the drafts list that turns a view type into a bound view holder. Type 0 gives the
 * page header row, and type 2, which is the type DraftItem reports, gives a draft row. The
 * LegacyItem passed in is forwarded to each draft row's view model so that row actions reach it.
 * Any other view type yields null.
 */
package app.drafts.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;

import app.drafts.adapter.DraftViewHolder;
import app.drafts.page.DraftItemViewModel;
import app.utils.ResourceHelper;
import ui.rv.snap.BaseViewHolder;
import app.ui.binding2.PageHeaderBinding;
import app.ui.binding3.LinearTextBinding;
import app.list.item.GenericItemAdapter;
import app.list.item.LegacyItem;
import app.list.item.Typed;
import ui.pageheader.PageHeaderViewModel;

public class DraftsAdapterFactory extends GenericItemAdapter<Typed> {

  public LegacyItem listener;

  public DraftsAdapterFactory(LegacyItem listener) {
    this.listener = listener;
  }

  @Override
  public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:
        {
          View view =
              LayoutInflater.from(parent.getContext())
                  .inflate(R.layout.layout_page_header_draft, parent, false);

          // Adds the base spacing dimension as bottom padding below the header row.
          view.setPadding(
              0, 0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base));
          PageHeaderViewModel viewModel = new PageHeaderViewModel();
          PageHeaderBinding binding = PageHeaderBinding.bind(view);
          binding.setViewModel(viewModel);
          return new BaseViewHolder<>(view, binding, viewModel);
        }
      case 2:
        // Inflated with a null parent, unlike the header, so the layout params of the XML root are
        // not applied at inflate time.
        LinearTextBinding viewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_review_draft_item,
                null,
                false);
        DraftItemViewModel viewModel;
        // Rows get a listener only when the adapter's listener implements DraftItemListener;
        // otherwise the view model holds null.
        viewModel =
            listener instanceof DraftItemViewModel.DraftItemListener
                ? new DraftItemViewModel((DraftItemViewModel.DraftItemListener) listener)
                : new DraftItemViewModel(null);
        viewDataBinding.setViewModel(viewModel);
        return new DraftViewHolder(viewDataBinding, viewModel);
    }
    return null;
  }
}
