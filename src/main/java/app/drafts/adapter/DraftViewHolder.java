/*
 * View holder for one draft row, typed to DraftItem data and DraftItemViewModel, which passes its
 * binding and view model straight to BaseViewHolder.
 */
package app.drafts.adapter;

import androidx.databinding.ViewDataBinding;

import app.drafts.model.DraftItem;
import app.drafts.page.DraftItemViewModel;
import ui.rv.snap.BaseViewHolder;

public class DraftViewHolder extends BaseViewHolder<DraftItem, DraftItemViewModel> {

  public static final int viewType;

  static {
    viewType = 0;
  }

  public DraftViewHolder(ViewDataBinding dataBinding, DraftItemViewModel viewModel) {
    super(dataBinding, viewModel);
  }
}
