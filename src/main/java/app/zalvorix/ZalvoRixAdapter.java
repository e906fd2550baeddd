/*
 * Builds pager pages from the items list. For each page, instantiateItem reuses a child already
 * tagged with that position or inflates and adds a new one. It then binds a remote image, a
 * resource image or a remote animation, the texts, and the left and right actions, and attaches
 * click classes that report to the item's own ZalvoRixItemListener. An impression analytics event
 * goes out the first time each data object is bound.
 */
package app.zalvorix;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zomato.ui.android.R;
import com.zomato.ui.android.zalvorix.ZalvoRixData;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.zimageloader.ZImageLoader;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.utils.ResourceHelper;
import app.ui.lib.utils.CoroutineUtils;

import java.util.ArrayList;

/**
 * Pager adapter that inflates one zalvorix view per item and binds its image, animation, text,
 * action buttons and progress state.
 */
public class ZalvoRixAdapter extends PagerAdapter {
  /**
   * Backing list, created empty and filled by callers; getCount also tolerates null here.
   */
  public ArrayList<ZalvoRixData> items;
  public Context context;

  public ZalvoRixAdapter(Context context) {
    items = new ArrayList<>();
    this.context = context;
  }

  /**
   * POSITION_NONE makes the pager destroy and re-create every page on each notifyDataSetChanged,
   * so pages always rebind from current data.
   */
  @Override public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  /**
   * The removed view is no longer found by its tag, so the next instantiateItem for that position
   * inflates afresh.
   */
  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override public int getCount() {
    if (items == null) return 0;
    return items.size();
  }

  /**
   * The page key is the view itself, matching what instantiateItem returns.
   */
  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    int count = getCount();
    ZalvoRixData zalvoRixData = items.get(position);
    View anchor = null;
    // The tag is the boxed position and findViewWithTag compares with equals, so a child already
    // tagged with this position is reused rather than added twice.
    if (container.findViewWithTag(position) == null) {
      // Inflated without a parent and added to the container explicitly on the next lines.
      anchor = LayoutInflater.from(context).inflate(R.layout.layout_zalvorix_item, null);
      anchor.setTag(position);
      container.addView(anchor);
    } else {
      anchor = container.findViewWithTag(position);
    }

    ZalvoRixViewHolder holder = new ZalvoRixViewHolder(anchor);

    // The flag lives on the data object, so rebinding after POSITION_NONE does not send a second
    // impression for the same item.
    if (!zalvoRixData.isEventCaptured) {
      zalvoRixData.isEventCaptured = true;

      AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
      // The event carries stack position, id, title and subtitle in variables 1, 2, 5 and 6.
      builder.eventName = "zalvorix_impression";
      builder.variable1 = String.valueOf(zalvoRixData.getItemPositionInStack());
      builder.variable2 = String.valueOf(zalvoRixData.getId());
      builder.variable5 = zalvoRixData.getTitle();
      builder.variable6 = zalvoRixData.getSubtitle();
      AnalyticsTracker.track(builder.build(), "");
    }

    // Image source order: URL first, then resource id, and otherwise the image is hidden.
    if (!TextUtils.isEmpty(zalvoRixData.getImageUrl())) {
      holder.imageView.setVisibility(View.VISIBLE);
      ZImageLoader.loadImageWithDrawable(holder.imageView,
          null,
          zalvoRixData.getImageUrl(),
          0,
          ViewUtilsKt.getPlaceholderDrawable(null, holder.imageView, false));
      // Items of type 5 also get a circular background behind the loaded image.
      if (zalvoRixData.getType() == 5) {
        holder.imageView.setBackground(ResourceHelper.getDrawable(R.drawable.circular_yellow_bg));
      }
    } else if (zalvoRixData.getImageResourceId() != 0) {
      holder.imageView.setVisibility(View.VISIBLE);
      holder.imageView.setImageResource(zalvoRixData.getImageResourceId());
    } else {
      holder.imageView.setVisibility(View.GONE);
    }

    // A remote animation takes precedence and hides the image even if one was bound above.
    if (!TextUtils.isEmpty(zalvoRixData.getLottieUrl())) {
      holder.imageView.setVisibility(View.GONE);
      holder.animationView.setVisibility(View.VISIBLE);
      holder.animationView.setAnimationFromUrl(zalvoRixData.getLottieUrl());
    } else {
      holder.animationView.setVisibility(View.GONE);
    }

    holder.progressBar.setVisibility(View.VISIBLE);
    holder.titleView.setText(zalvoRixData.getTitle());
    holder.subtextView.setText(zalvoRixData.getSubtitle());

    ZalvoRixItemListener listener = zalvoRixData.getZalvoRixClickListener();

    // An empty left text hides both left controls. Otherwise canShowLeftIconAction picks the icon
    // or the button, and the other one is hidden.
    if (!TextUtils.isEmpty(zalvoRixData.getLeftActionText())) {
      if (zalvoRixData.canShowLeftIconAction()) {
        holder.leftActionButton.setVisibility(View.GONE);
        holder.leftActionIcon.setVisibility(View.VISIBLE);
        holder.leftActionIcon.setText(zalvoRixData.getLeftActionText());
        holder.leftActionIcon.setOnClickListener(new ZalvoRixLeftButtonClick(holder, listener, zalvoRixData));
      } else {
        holder.leftActionIcon.setVisibility(View.GONE);
        holder.leftActionButton.setVisibility(View.VISIBLE);
        holder.leftActionButton.setText(zalvoRixData.getLeftActionText());
        holder.leftActionButton.setOnClickListener(new ZalvoRixLeftIconClick(holder, listener, zalvoRixData));
      }
    } else {
      holder.leftActionButton.setVisibility(View.GONE);
      holder.leftActionIcon.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(zalvoRixData.getRightActionText())) {
      if (zalvoRixData.canShowRightIconAction()) {
        holder.rightActionIcon.setVisibility(View.VISIBLE);
        // The right icon gets talk-back text and a content description; the right button gets only
        // the content description.
        CoroutineUtils.setTalkBackText(holder.rightActionIcon, zalvoRixData.getRightIconTalkBackText());
        holder.rightActionButton.setVisibility(View.GONE);
        holder.rightActionIcon.setText(zalvoRixData.getRightActionText());
        holder.rightActionIcon.setContentDescription(zalvoRixData.getRightActionTackbackText());
        holder.rightActionIcon.setOnClickListener(new ZalvoRixRightButtonClick(holder, listener, zalvoRixData));
      } else {
        holder.rightActionIcon.setVisibility(View.GONE);
        holder.rightActionButton.setVisibility(View.VISIBLE);
        holder.rightActionButton.setContentDescription(zalvoRixData.getRightActionTackbackText());
        holder.rightActionButton.setText(zalvoRixData.getRightActionText());
        holder.rightActionButton.setOnClickListener(new ZalvoRixRightIconClick(holder, listener, zalvoRixData));
      }
    } else {
      holder.rightActionButton.setVisibility(View.GONE);
      holder.rightActionIcon.setVisibility(View.GONE);
    }

    // The action row hides only when both action texts are empty.
    if (TextUtils.isEmpty(zalvoRixData.getRightActionText()) && TextUtils.isEmpty(zalvoRixData.getLeftActionText())) {
      holder.actionContainer.setVisibility(View.GONE);
    } else {
      holder.actionContainer.setVisibility(View.VISIBLE);
    }

    // A tap anywhere on the page goes to the item's listener through ZalvoRixClickHandler.
    holder.rootView.setOnClickListener(new ZalvoRixClickHandler(listener, zalvoRixData));

    // This decides the final progress visibility, overriding the earlier VISIBLE.
    if (zalvoRixData.isShowProgress()) {
      holder.progressBar.setVisibility(View.VISIBLE);
    } else {
      holder.progressBar.setVisibility(View.GONE);
    }

    // Returning the view itself is what isViewFromObject compares against.
    return anchor;
  }
}
