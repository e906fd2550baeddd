/*
 * Cart screen with a collapsing header image. It enters with a fade and a shared-element
 * transition on the image, lays the list under a translucent status bar, and slides the image up
 * as the list scrolls, showing a "Cart" title once the image has been scrolled away. scrollOffset
 * and headerHeight are public state read by updateTitleForScroll. headerHeight is set in
 * setupViews, and in this file scrollOffset is written only by refreshCart, which resets it to 0.
 * refreshCart puts the list, title and image back at the top before the cart reloads.
 */
package com.library.zomato.ordering.nitro.cart;

import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.android.utils.ViewUtils;

import app.cart.checkout2.CartActionHandler;
import app.cart.checkout2.CartImagePreDrawListener;
import app.cart.checkout2.CartScrollListener;
import app.cart.page.CartPageBaseAdapter;
import app.cart.page.CartRecyclerDataBuilder;
import app.cart.page.OrderCartPresenter;
import app.utils.ResourceHelper;

import java.util.Objects;

public class BMDCartActivity extends OrderCartActivity {

  public int scrollOffset = 0;
  public int headerHeight = 0;

  @Override
  public CartPageBaseAdapter getCartAdapter() {
    // Reuses the adapter already attached to the RecyclerView and creates and attaches one only
    // when none is set, so repeated calls return the same instance.
    CartPageBaseAdapter adapter = (CartPageBaseAdapter) binding.recyclerView.getAdapter();
    if (null == adapter) {
      adapter = new CartRecyclerDataBuilder() {
        @Override
        public boolean isCompactMode() {
          // Compact mode follows the global payment test flag, read again on each call.
          return MenuSingleton.instance.paymentTestFlag;
        }

        @Override
        public void onPaymentItemUpdated(PaymentItemRvData data) {
          // This only requires the presenter's cartView to be non-null and throws
          // NullPointerException otherwise. The casts also require presenter to be an
          // OrderCartPresenter and cartView to be an OrderCartActivity.
          Objects.requireNonNull((OrderCartActivity) ((OrderCartPresenter) BMDCartActivity.this.presenter).cartView);
        }
      };
      adapter.cartActions = new CartActionHandler(this);
      binding.recyclerView.setAdapter(adapter);
    }

    return adapter;
  }

  @Override
  public void refreshCart(Bundle bundle) {
    // Resets the scroll position, title, image offset and scrollOffset together, so the next
    // updateTitleForScroll sees a list at the top.
    binding.recyclerView.scrollToPosition(0);
    // A zero-width space leaves the title visually blank.
    getToolbar().setTitleString("\u200b");
    translateHeaderImage(0);
    scrollOffset = 0;
    super.refreshCart(bundle);
  }

  @Override
  public void onDataChanged(boolean datachanged) {
    updateCartViews(datachanged);
  }

  @Override
  public void initPageSource() {
    MenuSingleton.instance.pageSource = "Quick_Meals_Cart";
  }

  @Override
  public void setupViews() {
    // The enter transition waits until it is resumed. The pre-draw listener added below receives
    // this activity and the image URL.
    supportPostponeEnterTransition();
    Fade fade = new Fade();
    // Excluding the status bar and navigation bar backgrounds keeps those system bars from fading
    // with the content.
    fade.excludeTarget(android.R.id.statusBarBackground, true);
    fade.excludeTarget(android.R.id.navigationBarBackground, true);
    getWindow().setEnterTransition(fade);
    getWindow().setExitTransition(fade);
    binding.imageView.setVisibility(View.VISIBLE);

    getWindow().getSharedElementEnterTransition()
        .setDuration(200L)
        .setInterpolator(new AccelerateDecelerateInterpolator());
    getWindow().getSharedElementReturnTransition()
        .setDuration(200L)
        .setInterpolator(new AccelerateDecelerateInterpolator());
    // Both values come from the launching intent, and a missing extra yields null.
    String transitionName = getIntent().getStringExtra("transitionName");
    String imageUrl = getIntent().getStringExtra("imageUrl");
    binding.imageView.setTransitionName(transitionName);
    binding.imageView.getViewTreeObserver()
        .addOnPreDrawListener(new CartImagePreDrawListener(this,
            imageUrl));

    // If making the status bar translucent fails, the exception is logged and setup continues.
    try {
      ViewUtils.makeStatusBarTranslucent(getWindow());
      ViewUtils.setStatusBarColor(this, R.color.color_transparent);
    } catch (Exception e) {
      ZCrashLogger.logException(e);
    }

    setupToolbarNoAction(binding.toolbar, "", true, 0);
    ZToolBar toolbar = getToolbar();
    if (null != toolbar) {
      toolbar.setVisibility(View.VISIBLE);
      toolbar.setUpNewObservableToolbar(0.0f);
    }
    getToolbar().setTitleAlpha(1.0f);
    getToolbar().setToolbarTextColor(ResourceHelper.getColor3(R.color.color_white));
    getToolbar().titleTextSwitcher.setVisibility(View.GONE);
    ZToolBar zToolBar = getToolbar();
    if (null != zToolBar) {
      zToolBar.leftIcon.setShadowOnIconfont(true);
      zToolBar.secondAction.setShadowOnIconfont(true);
      zToolBar.firstAction.setShadowOnIconfont(true);
      setToolbarElevation(false);
    }

    headerHeight = 0;
    // headerHeight is the status bar height. The invisible dummy view of that height covers the
    // status bar area, and zeroing the list's top margin lets the content start under the
    // translucent status bar.
    headerHeight = ViewUtils.getStatusBarHeight(this);
    binding.toolbarDummy.getLayoutParams().height = headerHeight;
    binding.toolbarDummy.setAlpha(0.0f);
    ((ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams()).topMargin = 0;
    binding.recyclerView.requestLayout();

    binding.recyclerView.addOnScrollListener(new CartScrollListener(this));
  }

  /**
   * Updates the toolbar title and the header image offset for the current scroll offset.
   */
  public final void updateTitleForScroll() {
    // There are three bands. At an offset of 0 or less, the image is unmoved and there is no
    // title. Up to imageHeight minus the toolbar and status bar heights, the image moves up one
    // pixel per pixel scrolled. Beyond that limit, the image is pinned fully collapsed and the
    // title reads "Cart". For example, an image height of 600, a toolbar of 150 and a status bar
    // of 60 give a limit of 390: an offset of 200 translates the image by -200, and an offset of
    // 500 translates it by -390.
    if (scrollOffset <= 0) {
      getToolbar().setTitleString("\u200b");
      translateHeaderImage(0);
    } else if (scrollOffset > 0
        && scrollOffset <= binding.imageHeight - (binding.toolbar.getHeight() + headerHeight)) {
      getToolbar().setTitleString("\u200b");
      translateHeaderImage(-scrollOffset);
    } else {
      getToolbar().setTitleString("Cart");
      getToolbar().setSingleTitleShadow(true);
      translateHeaderImage(-binding.imageHeight + binding.toolbar.getHeight() + headerHeight);
    }
  }

  public final void translateHeaderImage(int yTranslation) {
    // Moves only the image view; a negative value shifts it up.
    binding.imageView.setTranslationY(yTranslation);
  }
}
