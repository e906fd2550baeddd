/*
 * Relays ViewPager page selections to a PagerViewModel. On each selection it recomputes the
 * previous/next flags, records the index on the view model's ImagesItem, and notifies the view
 * model's listener when that listener is a PagerViewModel.PageSelectionListener.
 */
package app.restaurant.pager;

import androidx.viewpager.widget.ViewPager;

public class PagerPageListener implements ViewPager.OnPageChangeListener {

  public final PagerViewModel viewModel;

  public PagerPageListener(PagerViewModel vm) {
    viewModel = vm;
  }

  @Override
  public void onPageSelected(int position) {
    // Without an adapter, the selection is ignored entirely.
    if (viewModel.adapter == null) {
      return;
    }

    viewModel.updateNavigationState(position);
    // setItem must have run first, because pagerModel is dereferenced here. The stored index is
    // what setItem later reads to restore the position.
    viewModel.pagerModel.index = position;

    if (viewModel.pageListener instanceof PagerViewModel.PageSelectionListener) {
      PagerViewModel.PageSelectionListener listener = (PagerViewModel.PageSelectionListener) viewModel.pageListener;
      listener.onPageChanged(position);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
