/*
 * Finds the photo screen's view pager, tab strip and progress overlay in a root view once, in the
 * constructor, and keeps them in public fields.
 */
package app.media.photos;

import android.view.View;

import com.zomato.library.mediakit.R;
import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

import app.snippet.style.ProgressStateHelper;

public class PhotosViewHolder {
  public ProgressStateHelper overlay;

  public View rootView;

  public ZIconFontTabLayout tabLayout;

  public NoSwipeViewPager viewPager;

  public PhotosViewHolder(View rootView) {
    this.rootView = rootView;
    viewPager = (NoSwipeViewPager)rootView.findViewById(R.id.view_pager);
    tabLayout = (ZIconFontTabLayout)rootView.findViewById(R.id.tabs);
    // Stores the overlay wrapped in a ProgressStateHelper rather than as the raw view.
    overlay = new ProgressStateHelper(rootView.findViewById(R.id.overlay_viewholder));
  }
}
