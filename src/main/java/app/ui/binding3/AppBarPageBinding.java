/*
 * Holds typed references to the views of a page layout built around a coordinator layout, a
 * collapsing app bar with toolbar, tabs, a recycler list and five frame slots, so callers reach
 * them without looking them up by id. A concrete subclass supplies the views through the
 * constructor and implements setHeaderData to push a ResInfoBarViewModel into them. The parent
 * ViewDataBinding owns change tracking and rebinding, sized by the localFieldCount passed up.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.ResInfoBarViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.tabs.customtablayout.ZSwitcherTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

public abstract class AppBarPageBinding extends ViewDataBinding {
  
  /**
   * Public, non-final slot for the header view model; nothing in this class writes it, so its
   * value depends on how subclasses implement setHeaderData.
   */
  public ResInfoBarViewModel pageState;
  
  @NonNull
  public final ZTouchInterceptRecyclerView recyclerView;
  @NonNull
  public final Container secondContainer;
  @NonNull
  public final View header;
  @NonNull
  public final FrameLayout frameFive;
  @NonNull
  public final View divider;
  @NonNull
  public final FrameLayout overlayFrame;
  @NonNull
  public final FrameLayout frameThree;
  @NonNull
  public final FrameLayout frameTwo;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ZTextView titleText;
  @NonNull
  public final View status;
  @NonNull
  public final FrameLayout frameOne;
  @NonNull
  public final ZIconFontTextView iconText;
  @NonNull
  public final Container firstContainer;
  @NonNull
  public final FrameLayout frameFour;
  @NonNull
  public final ZSwitcherTabLayout tabLayout;
  /**
   * A nested binding for the included action row rather than a plain view, so that row's own child
   * views are reached through this object; it is filled from the header2 argument, which is
   * distinct from the plain header view.
   */
  @NonNull
  public final ActionRowBinding headerBinding;
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  
  /**
   * The stored views are assigned once to final fields and all are annotated non-null, so callers
   * must pass inflated views in exactly this order; swapping arguments of the same type, such as
   * the five FrameLayouts, compiles but binds the wrong views.
   */
  public AppBarPageBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final View header, @NonNull final View divider, @NonNull final FrameLayout frameOne, @NonNull final CollapsingToolbarLayout collapsingToolbar, @NonNull final FrameLayout frameTwo, @NonNull final FrameLayout frameThree, @NonNull final FrameLayout frameFour, @NonNull final FrameLayout frameFive, @NonNull final ZTouchInterceptRecyclerView recyclerView, @NonNull final ZSwitcherTabLayout tabLayout, @NonNull final NoSwipeViewPager viewPager, @NonNull final NoContentView container, @NonNull final Container firstContainer, @NonNull final ShimmerView infoShimmer, @NonNull final Container secondContainer, @NonNull final ActionRowBinding header2, @NonNull final AppBarLayout appBar, @NonNull final ShimmerView shimmer, @NonNull final ZTextView titleText, @NonNull final CoordinatorLayout coordinatorLayout, @NonNull final LinearLayout containerLayout, @NonNull final FrameLayout overlayFrame, @NonNull final ZIconFontTextView iconText, @NonNull final Toolbar toolbar, @NonNull final View status) {
    // The super call must come first; localFieldCount tells ViewDataBinding how many observable
    // slots to track.
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.secondContainer = secondContainer;
    this.header = header;
    this.frameFive = frameFive;
    this.divider = divider;
    this.overlayFrame = overlayFrame;
    this.frameThree = frameThree;
    this.frameTwo = frameTwo;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.status = status;
    this.frameOne = frameOne;
    this.iconText = iconText;
    this.firstContainer = firstContainer;
    this.frameFour = frameFour;
    this.tabLayout = tabLayout;
    this.headerBinding = header2;
    this.appBar = appBar;
    this.containerLayout = containerLayout;
    this.coordinatorLayout = coordinatorLayout;
  }
  
  /**
   * Null is allowed here, so implementations must handle a missing model.
   */
  public abstract void setHeaderData(@Nullable ResInfoBarViewModel pageState);
}
