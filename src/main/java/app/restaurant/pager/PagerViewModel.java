/*
 * Holds the bindable state of a photo pager: the ImagesItem shown, its adapter, and flags for
 * loading and for whether previous or next pages exist. setItem pushes the images into the
 * adapter, clears loading and restores the stored index, and updateNavigationState recomputes the
 * two navigation flags. Each change is reported through notifyPropertyChanged.
 */
package app.restaurant.pager;

import app.restaurant.media.adapter.PhotoPagerAdapter;
import app.evdavan.items.ImagesItem;
import ui.rv.snap.BaseViewModel;
import app.list.item.LegacyItem;

public class PagerViewModel extends BaseViewModel {

  public ImagesItem pagerModel;
  public PhotoPagerAdapter adapter;
  public boolean enabled = true;
  public boolean hasPrevious;
  public boolean hasNext;
  public boolean loading = false;
  public int position = 0;
  public LegacyItem pageListener;

  public PagerViewModel(LegacyItem listener) {
    this.pageListener = listener;
    this.adapter = new PhotoPagerAdapter(null);
  }

  public void setPosition(int pos) {
    this.position = pos;
    notifyPropertyChanged(422);
  }

  /**
   * A flag is notified only when its value actually changes. With 3 pages, position 0 gives
   * hasPrevious false and hasNext true, and position 2 gives the reverse.
   */
  public void updateNavigationState(int pos) {
    if (this.adapter == null) {
      return;
    }

    // A single-page adapter clears hasPrevious whatever the position, and because position 0 is
    // also the last page, hasNext is cleared as well.
    if (pos == 0 || this.adapter.getCount() == 1) {
      if (this.hasPrevious) {
        this.hasPrevious = false;
        notifyPropertyChanged(463);
      }
    } else if (!this.hasPrevious) {
      this.hasPrevious = true;
      notifyPropertyChanged(463);
    }

    if (pos == this.adapter.getCount() - 1) {
      if (this.hasNext) {
        this.hasNext = false;
        notifyPropertyChanged(464);
      }
    } else if (!this.hasNext) {
      this.hasNext = true;
      notifyPropertyChanged(464);
    }
  }

  @Override
  public void setItem(Object item) {
    // The item must be an ImagesItem, or this cast throws.
    ImagesItem pagerModel = (ImagesItem) item;
    this.pagerModel = pagerModel;
    // The adapter's photo list is replaced by the model's list itself.
    adapter.photos = pagerModel.images;
    adapter.notifyDataSetChanged();
    setLoading(false);
    setPosition(pagerModel.index);
    updateNavigationState(pagerModel.index);
  }

  public void setLoading(boolean hasNoData) {
    loading = hasNoData;
    notifyPropertyChanged(676);
  }

  // Getters for the pager's binding.
  public boolean getEnabled() {
    return enabled;
  }

  public PhotoPagerAdapter getAdapter() {
    return adapter;
  }

  public boolean getHasPrevious() {
    return hasPrevious;
  }

  public boolean getHasNext() {
    return hasNext;
  }

  public boolean getLoading() {
    return loading;
  }

  public int getPosition() {
    return position;
  }

  public interface PageSelectionListener extends LegacyItem {
    void onPageChanged(int page);
  }
}
