/*
 * Exposes the recycler list, header frame and sticky container of a collection page, with a
 * CollectionPresenter field that subclasses fill through setStickyData.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.events.collection.CollectionPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.android.sticky.StickyHeadContainer;

public abstract class StickyHeadBinding extends ViewDataBinding {
  
  public CollectionPresenter pageData;
  
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final FrameLayout headerFrame;
  @NonNull
  public final StickyHeadContainer stickyContainer;
  
  /**
   * The super call must come first and sets up the given number of observable slots; the header
   * frame, list and sticky container are then kept in final fields.
   */
  public StickyHeadBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final AppBarLayout appBar, @NonNull final Toolbar toolbar, @NonNull final FrameLayout headerFrame, @NonNull final RecyclerView recyclerView, @NonNull final StickyHeadContainer stickyContainer) {
    super(bindingComponent, root, localFieldCount);
    this.headerFrame = headerFrame;
    this.recyclerView = recyclerView;
    this.stickyContainer = stickyContainer;
  }
  
  /**
   * The presenter is nullable, so implementations must handle binding without one.
   */
  public abstract void setStickyData(@Nullable CollectionPresenter pageData);
}
