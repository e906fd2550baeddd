/*
 * Backs a feed row for an expert subzone. setItem stores the row data and refreshes the binding.
 * The getters read the subzone inside that data and fall back to empty text, 0, false or null
 * while the data or its subzone is missing. The tap handlers read the listener and the bound item
 * only when tapped, so a tap before setItem passes null. Like, share, details and more taps come
 * from the base class, whose handlers report to the same listener given to the constructor.
 */
package app.user.profile.feed;

import android.view.View;

import app.ui.interaction.ClickListener;
import app.ui.interaction.ItemClickListener;
import app.ui.listener2.RvDataListener;
import app.user.profile.feed.listener.SubzoneExpertListener;
import com.application.zomato.user.profile.model.FeedSubzoneExpertItemRvData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.zdatakit.userModals.ExpertSubzone;

public class ExpertSubzoneItemViewModel extends FeedItemViewModel {
    public ClickListener clickListener;
    public FeedSubzoneExpertItemRvData expertItem;
    /**
     * Image taps report the tapped index i unchanged, together with the whole bound item, to
     * onItemAdded. Nothing happens when no listener was given.
     */
    public ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(int i, View view) {
            RvDataListener rvDataListener = ExpertSubzoneItemViewModel.this.listener;
            if (rvDataListener != null) {
                rvDataListener.onItemAdded(i, ExpertSubzoneItemViewModel.this.expertItem);
            }
        }
    };
    /**
     * Set once by the constructor. The same object serves as the feed action, subzone expert and
     * list data listener, and the base class handlers capture that same object.
     */
    public ExpertSubzoneListener listener;
    public View.OnClickListener viewClickListener;

    public interface ExpertSubzoneListener extends FeedActionListener, SubzoneExpertListener, RvDataListener {
    }

    public ExpertSubzoneItemViewModel(ExpertSubzoneListener expertSubzoneListener) {
        super(expertSubzoneListener);
        this.listener = expertSubzoneListener;
        // clickListener and viewClickListener do the same thing in the two handler types. Each
        // reports onSubzoneExpertClicked with the item bound at tap time.
        this.clickListener = new ClickListener() {
            @Override
            public void onClick(View view) {
                SubzoneExpertListener subzoneExpertListener = ExpertSubzoneItemViewModel.this.listener;
                if (subzoneExpertListener != null) {
                    subzoneExpertListener.onSubzoneExpertClicked(ExpertSubzoneItemViewModel.this.expertItem);
                }
            }
        };
        this.viewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubzoneExpertListener subzoneExpertListener = ExpertSubzoneItemViewModel.this.listener;
                if (subzoneExpertListener != null) {
                    subzoneExpertListener.onSubzoneExpertClicked(ExpertSubzoneItemViewModel.this.expertItem);
                }
            }
        };
    }

    @Override
    public FeedRecyclerViewData getFeedItem() {
        return this.expertItem;
    }

    @Override
    public String getSubtitle() {
        FeedSubzoneExpertItemRvData feedSubzoneExpertItemRvData = this.expertItem;
        return (feedSubzoneExpertItemRvData == null || feedSubzoneExpertItemRvData.expertSubzone == null) ? "" : this.expertItem.expertSubzone.getImpression();
    }

    @Override
    public void setLiked(boolean z) {
        FeedSubzoneExpertItemRvData feedSubzoneExpertItemRvData = this.expertItem;
        if (feedSubzoneExpertItemRvData != null && feedSubzoneExpertItemRvData.expertSubzone != null) {
            this.expertItem.expertSubzone.setLikedByBrowser(z);
        }
    }

    public ExpertSubzone getExpertSubzone() {
        FeedSubzoneExpertItemRvData feedSubzoneExpertItemRvData = this.expertItem;
        return feedSubzoneExpertItemRvData == null ? null : feedSubzoneExpertItemRvData.expertSubzone;
    }

    @Override
    public int getUserId() {
        FeedSubzoneExpertItemRvData feedSubzoneExpertItemRvData = this.expertItem;
        if (feedSubzoneExpertItemRvData == null || feedSubzoneExpertItemRvData.expertSubzone == null) {
            return 0;
        }
        return this.expertItem.expertSubzone.getLikesCount();
    }

    @Override
    public int getTotalCount() {
        FeedSubzoneExpertItemRvData feedSubzoneExpertItemRvData = this.expertItem;
        if (feedSubzoneExpertItemRvData == null || feedSubzoneExpertItemRvData.expertSubzone == null) {
            return 0;
        }
        return this.expertItem.expertSubzone.getCommentsCount();
    }

    @Override
    public boolean isLoggedIn() {
        FeedSubzoneExpertItemRvData feedSubzoneExpertItemRvData = this.expertItem;
        boolean z = false;
        if (feedSubzoneExpertItemRvData != null) {
            if (feedSubzoneExpertItemRvData.expertSubzone != null) {
                z = this.expertItem.expertSubzone.isLikedByBrowser();
            }
        }
        return z;
    }

    @Override
    public void setItem(Object obj) {
        this.expertItem = (FeedSubzoneExpertItemRvData) obj;
        notifyChange();
    }
}
