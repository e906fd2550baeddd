/*
 * Holds the profile header state of one user for binding. setItem copies the user's fields out of
 * the header data and works out whether this user is not the browser. It then rebuilds the
 * transaction and expertise lists and refreshes the binding once. A second constructor fills the
 * header fields from arguments and builds the same click handlers without a listener. Every
 * handler reads profileListener when it runs, so the listener may be assigned after construction.
 */
package app.user.profile.feed;

import android.view.View;

import app.bridge.AppUtils;
import app.cache2.AppPreferences;
import app.delayclick.DelayedClickListener;
import app.list.item.LegacyItem;
import app.main.core.user.profile.header.LinkItem;
import app.main.core.user.profile.header.TransactionItem;
import app.profile.HeaderSection;
import app.ui.listener2.IndexCallback;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;
import com.application.zomato.R;
import com.application.zomato.data.User;
import com.application.zomato.data.UserTransaction;
import com.application.zomato.user.profile.model.UserHeaderData;
import com.application.zomato.user.profile.repository.UserJourneyRepository;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import ui.rv.snap.BaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserHeaderViewModel extends BaseViewModel<UserHeaderData> implements HeaderSection {
    /**
     * Rebuilt by setItem: up to three expertise entries, plus one summary entry when there are
     * more.
     */
    public List<SubzoneViewModel> expertiseItems;
    public ArrayList<ExpertSubzone> expertises;
    public String name;
    public final LinkItem reviewsLinkItem;
    public String thumbImage;
    /**
     * Rebuilt by setItem from the user's transactions whose shouldShow is 1.
     */
    public List<TransactionItem> transactionItems;
    public String vanityUrl;
    public String websiteLink;
    public boolean showRedDot;
    /**
     * 0 until setItem binds a user. isCurrentUser compares it with the current user id in
     * preferences.
     */
    public int userId;
    public String mutualFollowersInfo;
    public int followingCount;
    /**
     * Stays -1 until the field-taking constructor or setItem gives a level number.
     */
    public int levelNum = -1;
    public boolean hasThumb;
    /**
     * Follow button handler. It acts only on ZUKToggleButton views and ignores any other view.
     */
    public View.OnClickListener toggleClickListener;
    public final LinkItem blogLinkItem;
    public final LinkItem photosLinkItem;
    /**
     * Null after the field-taking constructor until assigned. Every handler skips its listener
     * call while it is null.
     */
    public UserProfileListener profileListener;
    public String bio;
    public String city;
    public String level;
    public String levelColor;
    public int followersCount;
    public boolean followedByBrowser;
    /** The browser's follow state of this user as the feed last set it; 0 after an unfollow. */
    public int followStatus;
    /**
     * True when the bound user's id differs from the browser id in the header data.
     */
    public boolean differentFromBrowser;
    public String coverPhoto;

    public static class JourneyTypeHolder {
        public UserJourneyRepository.JourneyType journeyType;

        public JourneyTypeHolder(UserJourneyRepository.JourneyType journeyType) {
            this.journeyType = journeyType;
        }
    }

    public interface ToggleListener {
        void onToggleChanged(boolean z);
    }

    public interface UserProfileListener extends ToggleListener, LegacyItem, IndexCallback, TransactionItem.Listener {
        void onWebsiteClicked(String str);

        void onEditClicked();

        void onExpertisesClicked();

        void onBlogsClicked();

        void onWriteBlogClicked();

        void onFollowersClicked();

        void onPhotosClicked();

        void onReviewsClicked();

        void onShareClicked();

        void onTransactionsClicked();

        void onPhotoUploadClicked();
    }

    /**
     * Compares the bound user id with the current user id in preferences. Before setItem, userId
     * is 0.
     */
    public boolean isCurrentUser() {
        return this.userId == AppPreferences.getCurrentUserId();
    }

    /**
     * Fills the header fields straight from arguments and does not call setItem. userId,
     * transactionItems, expertiseItems and profileListener stay unset, and no change is raised.
     */
    public UserHeaderViewModel(String name, String bio, String city, String level, String levelColor, String thumbImage,
            int followersCount, int reviewsCount, int photosCount, int blogsCount, int beenThereCount, int levelNum,
            boolean followedByBrowser, boolean differentFromBrowser, ArrayList<ExpertSubzone> expertises,
            boolean isVerified, String coverPhoto) {
        ResourceHelper.getString(R.string.all_posts);
        this.hasThumb = false;
        this.toggleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out taps report index -1 to the listener and leave followedByBrowser
                // unchanged. Logged-in taps update followedByBrowser only when toggle() returns
                // true, then report that selected state.
                if (view instanceof ZUKToggleButton) {
                    ZUKToggleButton zUKToggleButton = (ZUKToggleButton) view;
                    if (!AppUtils.isLoggedIn()) {
                        IndexCallback indexCallback = UserHeaderViewModel.this.profileListener;
                        if (indexCallback != null) {
                            indexCallback.onIndexSelected(-1);
                        }
                    } else if (zUKToggleButton.toggle()) {
                        UserHeaderViewModel.this.followedByBrowser = zUKToggleButton.getSelectedState();
                        UserHeaderViewModel userHeaderViewModel = UserHeaderViewModel.this;
                        ToggleListener toggleListener = userHeaderViewModel.profileListener;
                        if (toggleListener != null) {
                            toggleListener.onToggleChanged(userHeaderViewModel.followedByBrowser);
                        }
                    }
                }
            }
        };
        // Each getClickListener call builds a new DelayedClickListener. Its callback reads
        // profileListener only when clicked and calls onWriteBlogClicked.
        this.blogLinkItem = new LinkItem() {
            @Override
            public CharSequence getTitle() {
                return ResourceHelper.getString(R.string.blog_cta_title);
            }

            @Override
            public DelayedClickListener getClickListener() {
                return new DelayedClickListener(new DelayedClickListener.ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        UserProfileListener userProfileListener = UserHeaderViewModel.this.profileListener;
                        if (userProfileListener != null) {
                            userProfileListener.onWriteBlogClicked();
                        }
                    }
                });
            }

            @Override
            public String getIcon() {
                return "";
            }
        };
        // Shows the see_blogs string and calls onBlogsClicked.
        this.photosLinkItem = new LinkItem() {
            @Override
            public CharSequence getTitle() {
                return ResourceHelper.getString(R.string.see_blogs);
            }

            @Override
            public DelayedClickListener getClickListener() {
                return new DelayedClickListener(new DelayedClickListener.ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        UserProfileListener userProfileListener = UserHeaderViewModel.this.profileListener;
                        if (userProfileListener != null) {
                            userProfileListener.onBlogsClicked();
                        }
                    }
                });
            }

            @Override
            public String getIcon() {
                return "";
            }
        };
        // Shows the experience_photo_upload_button string and calls onPhotoUploadClicked.
        this.reviewsLinkItem = new LinkItem() {
            @Override
            public CharSequence getTitle() {
                return ResourceHelper.getString(R.string.experience_photo_upload_button);
            }

            @Override
            public DelayedClickListener getClickListener() {
                return new DelayedClickListener(new DelayedClickListener.ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        UserProfileListener userProfileListener = UserHeaderViewModel.this.profileListener;
                        if (userProfileListener != null) {
                            userProfileListener.onPhotoUploadClicked();
                        }
                    }
                });
            }

            @Override
            public String getIcon() {
                return "";
            }
        };
        this.name = name;
        this.bio = bio;
        this.city = city;
        this.level = level;
        this.levelColor = levelColor;
        this.thumbImage = thumbImage;
        this.followersCount = followersCount;
        this.levelNum = levelNum;
        this.followedByBrowser = followedByBrowser;
        this.differentFromBrowser = differentFromBrowser;
        this.expertises = expertises;
        this.coverPhoto = coverPhoto;
    }

    /**
     * Keeps the listener and builds the same handlers as the other constructor. Every data field
     * stays at its default (hasThumb false, levelNum -1) until setItem.
     */
    public UserHeaderViewModel(final UserProfileListener userProfileListener) {
        ResourceHelper.getString(R.string.all_posts);
        this.hasThumb = false;
        this.toggleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view instanceof ZUKToggleButton) {
                    ZUKToggleButton zUKToggleButton = (ZUKToggleButton) view;
                    if (!AppUtils.isLoggedIn()) {
                        IndexCallback indexCallback = UserHeaderViewModel.this.profileListener;
                        if (indexCallback != null) {
                            indexCallback.onIndexSelected(-1);
                        }
                    } else if (zUKToggleButton.toggle()) {
                        UserHeaderViewModel.this.followedByBrowser = zUKToggleButton.getSelectedState();
                        UserHeaderViewModel userHeaderViewModel = UserHeaderViewModel.this;
                        ToggleListener toggleListener = userHeaderViewModel.profileListener;
                        if (toggleListener != null) {
                            toggleListener.onToggleChanged(userHeaderViewModel.followedByBrowser);
                        }
                    }
                }
            }
        };
        this.profileListener = userProfileListener;
        this.blogLinkItem = new LinkItem() {
            @Override
            public CharSequence getTitle() {
                return ResourceHelper.getString(R.string.blog_cta_title);
            }

            @Override
            public DelayedClickListener getClickListener() {
                return new DelayedClickListener(new DelayedClickListener.ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        UserProfileListener userProfileListener = UserHeaderViewModel.this.profileListener;
                        if (userProfileListener != null) {
                            userProfileListener.onWriteBlogClicked();
                        }
                    }
                });
            }

            @Override
            public String getIcon() {
                return "";
            }
        };
        this.photosLinkItem = new LinkItem() {
            @Override
            public CharSequence getTitle() {
                return ResourceHelper.getString(R.string.see_blogs);
            }

            @Override
            public DelayedClickListener getClickListener() {
                return new DelayedClickListener(new DelayedClickListener.ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        UserProfileListener userProfileListener = UserHeaderViewModel.this.profileListener;
                        if (userProfileListener != null) {
                            userProfileListener.onBlogsClicked();
                        }
                    }
                });
            }

            @Override
            public String getIcon() {
                return "";
            }
        };
        this.reviewsLinkItem = new LinkItem() {
            @Override
            public CharSequence getTitle() {
                return ResourceHelper.getString(R.string.experience_photo_upload_button);
            }

            @Override
            public DelayedClickListener getClickListener() {
                return new DelayedClickListener(new DelayedClickListener.ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        UserProfileListener userProfileListener = UserHeaderViewModel.this.profileListener;
                        if (userProfileListener != null) {
                            userProfileListener.onPhotoUploadClicked();
                        }
                    }
                });
            }

            @Override
            public String getIcon() {
                return "";
            }
        };
    }

    @Override
    public void setItem(UserHeaderData userHeaderData) {
        // Null header data, or a null user in it, leaves every field unchanged and raises no
        // change.
        if (userHeaderData != null) {
            User user = userHeaderData.getUser();
            if (user != null) {
                this.userId = user.getId();
                this.name = user.get_name();
                this.bio = user.getBio();
                this.city = user.get_city();
                this.level = user.getLevel();
                this.levelColor = user.getLevelColor();
                this.thumbImage = user.get_thumb_image();
                this.followersCount = user.getFollowersCount();
                this.followingCount = user.getFollowingCount();
                user.getBeenthereCount();
                user.getCollectionsCount();
                this.websiteLink = user.getWebsiteLink();
                this.levelNum = user.getLevelNum();
                this.followedByBrowser = user.getFollowedByBrowser();
                // Example: user id 42 with browser id 42 gives false; user id 42 with browser id 7
                // gives true.
                this.differentFromBrowser = user.getId() != userHeaderData.getBrowserId();
                this.expertises = user.getExpertises();
                user.isCelebrity();
                user.isVerifiedUser();
                this.showRedDot = user.isShowProfileRedDot();
                this.vanityUrl = user.getVanityUrl();
                this.hasThumb = user.getProfileImage().isThumbExists();
                if (user.getId() != userHeaderData.getBrowserId()) {
                    user.isFollowingBack();
                }
                this.coverPhoto = user.getCoverPhoto();
                this.mutualFollowersInfo = user.getMutualFollowersInfo();
                CollectionUtils.isNullOrEmpty(user.getExpertises());
                List<UserTransaction> userTransactions = user.getUserTransactions();
                // The list object is reused and cleared when it already holds items, and replaced
                // when it is null or empty.
                if (CollectionUtils.isNullOrEmpty(this.transactionItems)) {
                    this.transactionItems = new ArrayList<>();
                } else {
                    this.transactionItems.clear();
                }
                if (!CollectionUtils.isNullOrEmpty(userTransactions)) {
                    for (int i = 0; i < userTransactions.size(); i++) {
                        UserTransaction userTransaction = userTransactions.get(i);
                        // Only transactions with shouldShow exactly 1 get an item. Each item
                        // receives profileListener as it is at this moment, so a listener assigned
                        // later is not passed to it.
                        if (userTransaction.getShouldShow() == 1) {
                            this.transactionItems.add(new TransactionItem(userTransaction.getImage(), userTransaction.getTitle(), userTransaction.getDeeplink(), this.profileListener));
                        }
                    }
                }
                // Same reuse rule as for transactionItems, except that an empty list is also
                // reused.
                if (this.expertiseItems == null) {
                    this.expertiseItems = new ArrayList<>();
                } else {
                    this.expertiseItems.clear();
                }
                // Only the first three expertises are listed individually
                Iterator<ExpertSubzone> it = (this.expertises != null ? this.expertises : new ArrayList<ExpertSubzone>()).iterator();
                // Example: five expertises add three entries with an empty label, then the break
                // at i2 == 3 stops the loop. A null expertises list iterates nothing.
                int i2 = 0;
                while (it.hasNext()) {
                    ExpertSubzone expertSubzone = it.next();
                    this.expertiseItems.add(new SubzoneViewModel(expertSubzone, ""));
                    i2++;
                    if (i2 >= 3) {
                        break;
                    }
                }
                // Example: five expertises add one more entry with a null subzone, labelled " + 2
                // " followed by the more_cuisines string. Three or fewer expertises add no summary
                // entry.
                if (this.expertises != null && this.expertises.size() > 3) {
                    this.expertiseItems.add(new SubzoneViewModel(null, CommonHelpers.newBuilderWithString(" + ").append(this.expertises.size() - 3).append(" ").append(ResourceHelper.getString(R.string.more_cuisines)).toString()));
                }
                // A single refresh, after all fields and both lists are rebuilt.
                notifyChange();
            }
        }
    }
}
