/*
 * Shows a photo's comments and the users who liked it on one screen, and applies the results of
 * posting, editing, deleting and liking comments and of following likers. onCreate reads the photo
 * from the launching intent and sizes most views as fractions of the screen width. It then builds
 * the comment list and its headers over the photo's own comment list, and starts PhotoLikesTask
 * for the first page of likers; LoadMoreLikesTask and LoadMoreCommentsTask page in more later.
 * Action results arrive in onItemUpdated keyed by request code, which changes the comment list or
 * the likers list in place and tells the matching adapter to redraw. toggleCommentPanel slides a
 * panel over a back panel, and onBackPressed closes one open layer per press before shrinking the
 * screen away.
 */
package com.application.zomato.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.app.PostWrapper;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.ThanksLikesCollection;
import com.application.zomato.data.User;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.application.zomato.views.TagEditTextRegular;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.Follow;
import com.zomato.zimageloader.ZImageLoader;

import app.main.client.animation.AnimationCallback;
import app.main.client.animation.BounceAnimator;
import app.bridge.AppUtils;
import app.bridge.ResponseCache;
import app.cache2.AppPreferences;
import app.eventbus.UploadActionHelper;
import app.gallery.listeners.CommentMenuListener;
import app.gallery.listeners.CommentPostCallback;
import app.gallery.listeners.CommentSubmitListener;
import app.gallery.listeners.CommentsScrollListener;
import app.gallery.listeners.EmptyLikesClickListener;
import app.gallery.listeners.FollowButtonListener;
import app.gallery.listeners.FollowClickListener;
import app.gallery.listeners.FollowToggleListener;
import app.gallery.listeners.HideKeyboardClickListener;
import app.gallery.listeners.LikeCommentClickListener;
import app.gallery.listeners.LikeCountClickListener;
import app.gallery.listeners.LikesScrollClickListener;
import app.gallery.listeners.LikesToggleClickListener;
import app.gallery.listeners.LoadMoreCommentsClickListener;
import app.gallery.listeners.LoadMoreCommentsListener;
import app.gallery.listeners.LoginFinishListener;
import app.gallery.listeners.NoOpClickListener;
import app.gallery.listeners.ScrollToLastCommentListener;
import app.gallery.listeners.UserProfileClickListener;
import app.gallery.listeners.ZoomUpdateListener;
import app.common.actions.login.LoginBroadcastHelper;
import app.common.actions.login.UserLoginListener;
import app.restaurant.photos.events.ReviewActionListener;
import app.ui.base.BaseActivity;
import dialog.listeners.ZCustomDialog;
import app.ui.SpanTextUtils;
import app.ui.snippets.user.binding.UserSnippetViewModel;
import app.snippet.types.SubtextSpan;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.network.AppConfig2;
import app.config.token.NetworkUtils;

import java.util.ArrayList;

import okhttp3.FormBody;

/**
 * Implements ReviewActionListener to receive action results through onItemUpdated, and
 * AnimationCallback to react when a comment's like button bounces.
 */
public class ZPhotoCommentsLikes extends BaseActivity implements ReviewActionListener, AnimationCallback {
    /**
     * Shown whenever the sliding panel is hidden. toggleCommentPanel shows it at the start of a
     * close and hides it at the end of an open, and onBackPressed shows it again when it hides the
     * like button parent.
     */
    public RelativeLayout backPanel;
    /**
     * Comment entry field. onResume turns its async flag off, onStop and onDestroy turn it back
     * on, and onDestroy also drops its listeners.
     */
    public TagEditTextRegular commentInput;
    /**
     * Its visibility is the panel's open or closed state: GONE means closed and VISIBLE means
     * open. Both toggleCommentPanel and onBackPressed decide what to do from it.
     */
    public RelativeLayout slidingPanel;
    public static final int defaultState = 0;
    /**
     * Built over photoDetails' own comment list, so changing that list and calling
     * notifyDataSetChanged is enough to redraw. Handlers still reassign its comments field after
     * each change, so a replaced list is picked up too.
     */
    public CommentAdapter commentAdapter;
    /**
     * 1 while a likes request runs and 0 once its result is handled. It is set to 1 on the
     * background thread inside doInBackground, not before the task starts.
     */
    public int isLoading = 0;
    /**
     * Logged-in user id read from preferences in onCreate, 0 when none is stored. FollowerAdapter
     * sets no follow listeners on the liker row whose id equals it.
     */
    public int userId;
    /**
     * Starts as the tag button's x from the intent and is then shifted left so the pointer's
     * centre sits over the button. The open and close animations add screenWidth / 40 back and use
     * the result as their pivot. Example: width 1080, extra 500 and a 40 px pointer give 500 - 27
     * - 20 = 453, and a pivot of 480.
     */
    public int tagButtonX;
    /**
     * Set near the end of onDestroy. The likes tasks check it in onPostExecute, so a result that
     * arrives after the screen is gone touches no views.
     */
    public boolean isDestroyed = false;
    /**
     * Footer of the likes list, used for two states: comments_load_layout while a page loads, and
     * error_progress_layout after a page comes back empty, which retries on click. It is attached
     * only while fewer likers are loaded than the total, and removed once the two match.
     */
    public View footerView;
    /**
     * Filled on a background thread by PhotoLikesTask and appended to by LoadMoreLikesTask; its
     * size is the start offset of the next page. The adapter built in PhotoLikesTask holds this
     * same list, so appending to it changes what is shown. It stays null if the first response has
     * no user list.
     */
    public ArrayList<Follow> likers;
    /**
     * Total number of likers reported with the first page. The likes footer is removed when
     * likers.size() reaches it.
     */
    public int totalLikesCount;
    /**
     * This activity, kept for the inner classes and listeners that need a Context.
     */
    public Activity activity;
    /**
     * Built by PhotoLikesTask over likers or by CommentLikesTask over one comment's likers,
     * whichever runs first. CommentLikesTask reuses an existing adapter and swaps in its followers
     * list.
     */
    public FollowerAdapter likesAdapter;
    /**
     * Read once in onCreate. Nearly every size here is screenWidth divided by a small integer: on
     * a 1080 px screen, screenWidth / 10 is 108 px and screenWidth / 40 is 27 px.
     */
    public int screenWidth;
    public int screenHeight;
    public boolean commentLikesEnabled = false;
    /**
     * Page size for LoadMoreLikesTask; the first page from PhotoLikesTask asks for 20 instead.
     */
    public int pageSize = 10;
    /**
     * Headers and footers are attached to this list, so its getAdapter() returns a
     * HeaderViewListAdapter wrapping commentAdapter. Callers unwrap it before casting.
     */
    public ListView commentsList;
    /**
     * The photo passed in the intent under "zphoto". Its comment list and comment count are the
     * data that every comment handler reads and changes.
     */
    public ZPhotoDetails photoDetails;
    public int selectedPosition = -1;
    /**
     * Read from the intent under the key spelled "parentPagerPostion".
     */
    public int parentPagerPosition;
    /**
     * Created and registered only when nobody is logged in at creation; onDestroy passes it to
     * LoginBroadcastHelper.unregister.
     */
    public UserLoginListener userStateListener;
    /**
     * Guards toggleCommentPanel: while a 400 ms slide runs, further calls are ignored rather than
     * queued. The slide's onAnimationEnd clears it.
     */
    public boolean isAnimating;
    /**
     * True from onBounceStart until onSpringSettled. While it is true, a successful comment-like
     * result updates the data without calling notifyDataSetChanged, so the row with the bouncing
     * button is not rebound mid-animation.
     */
    public boolean isEditingComment = false;

    public ZPhotoCommentsLikes() {
        getClass().getName();
    }

    /**
     * Required by ReviewActionListener; this screen does nothing on item events.
     */
    @Override
    public void onItemEvent(int startIndex, int count,
                             String response, Object result) {

    }

    /**
     * Builds the screen in a fixed order. setContentView comes before any findViewById, and the
     * photo is read before the count labels and likes header use it. Every header is added before
     * commentsList.setAdapter. Network work starts here with PhotoLikesTask.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZomatoApp application = ZomatoApp.instance;

        // Defaults to 0 when no uid is stored.
        userId = Prefs.getInt("uid", 0);

        new BounceAnimator(this);

        this.activity = this;

        // The screen size is taken from the default display once, here, and is not refreshed
        // later.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        setContentView(R.layout.gallery_photo_comments_likes);

        // Both extras are optional; when absent, tagButtonX and parentPagerPosition stay 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("tagButtonLocationX")) {
                tagButtonX = extras.getInt("tagButtonLocationX");
            }
            if (extras.containsKey("parentPagerPostion")) {
                parentPagerPosition = extras.getInt("parentPagerPostion");
            }
        }

        // The photo is required; without it onBackPressed is called.
        if (getIntent().getSerializableExtra("zphoto") != null) {
            photoDetails = (ZPhotoDetails) getIntent().getSerializableExtra("zphoto");

            photoDetails.getCommentsCount();

        } else {
            onBackPressed();
        }


        // Inflated without a parent and prepared once here. PhotoLikesTask adds it to the likes
        // list only when more likers remain. It starts in the loading state, with the main and
        // error layouts hidden.
        footerView = getLayoutInflater().inflate(R.layout.comments_load_footer, null);
        footerView.findViewById(R.id.comments_load_layout).setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.main_layout).setVisibility(View.GONE);
        footerView.findViewById(R.id.error_progress_layout).setVisibility(View.GONE);
        // Side padding is screenWidth / 20, 54 px on a 1080 px screen. The three layouts below are
        // 3/20 of the width high, 162 px.
        footerView.setPadding((screenWidth / 20), 0, (screenWidth / 20), 0);
        footerView.findViewById(R.id.comments_load_layout).getLayoutParams().height = (screenWidth * 3) / 20;
        footerView.findViewById(R.id.error_progress_layout).getLayoutParams().height = (screenWidth * 3) / 20;
        footerView.findViewById(R.id.nodata_layout).getLayoutParams().height = (screenWidth * 3) / 20;
        ((NitroTextView) footerView.findViewById(R.id.nodata_layout)).setGravity(Gravity.CENTER);

        slidingPanel = (RelativeLayout) findViewById(R.id.slidingPanel);
        backPanel = (RelativeLayout) findViewById(R.id.backPanel);
        commentInput = (TagEditTextRegular) findViewById(R.id.commentInput);


        ((FrameLayout.LayoutParams) findViewById(R.id.circularZoom).getLayoutParams()).setMargins(
                screenWidth / 40, screenWidth / 8, screenWidth / 40, screenWidth / 10
        );

        tagButtonX -= screenWidth / 40;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // inJustDecodeBounds makes decodeResource fill only outWidth and outHeight, without
        // allocating a bitmap. Half the pointer's width is then taken off, so the pointer's centre
        // rather than its left edge sits over the button.
        BitmapFactory.decodeResource(getResources(), R.drawable.pointer, options);
        int centerMargin = options.outWidth / 2;

        tagButtonX -= centerMargin;
        ((RelativeLayout.LayoutParams) findViewById(R.id.ArrowLeft).getLayoutParams()).leftMargin = tagButtonX;

        // Rows one tenth of the width high, and both lists get a bottom padding of one eightieth.
        findViewById(R.id.comments).getLayoutParams().height = screenWidth / 10;
        findViewById(R.id.zphotoButtonlikescount).getLayoutParams().height = screenWidth / 10;
        findViewById(R.id.commentsList).setPadding(0, 0, 0, (screenWidth / 80));
        findViewById(R.id.likesList).setPadding(0, 0, 0, (screenWidth / 80));
        findViewById(R.id.noComments).getLayoutParams().height = screenWidth / 10;
        // Taps on the edit area go to HideKeyboardClickListener together with this activity.
        findViewById(R.id.edit_comments_root).setOnClickListener(new HideKeyboardClickListener(this));

        ((RelativeLayout.LayoutParams) findViewById(R.id.comments).getLayoutParams()).setMargins(0, screenWidth / 60, 0, screenWidth / 60);
        ((RelativeLayout.LayoutParams) findViewById(R.id.header).getLayoutParams()).setMargins(0, screenWidth / 60, 0, screenWidth / 60);

        findViewById(R.id.circularZoomInner).setOnClickListener(new LikesScrollClickListener(this));
        // Setting a click listener also makes the view clickable, so taps on the back panel stop
        // there and do not reach views beneath it.
        findViewById(R.id.backPanel).setOnClickListener(new NoOpClickListener(this));
        findViewById(R.id.slidingPanel).setOnClickListener(new EmptyLikesClickListener(this));

        /* Set bind view on comment text */
        ((TagEditTextRegular) findViewById(R.id.edit_text_zphotolike))
                .bindView(findViewById(R.id.circularZoomInner), 1, screenWidth / 10 - ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small));

        // Set the number of comments
        if (photoDetails.getCommentsCount() == 1) {
            ((NitroTextView) findViewById(R.id.comments)).setText(ResourceHelper.getString(R.string.one_comment));
        } else if (photoDetails.getCommentsCount() > 1) {
            ((NitroTextView) findViewById(R.id.comments)).setText(ResourceHelper.getStringWithArg(R.string.n_comments, photoDetails.getCommentsCount()));
        } else {
            ((NitroTextView) findViewById(R.id.comments)).setText(ResourceHelper.getStringWithArg(R.string.n_comments, 0));
        }


        ((NitroTextView) findViewById(R.id.noComments)).setText(ResourceHelper.getString(R.string.edit_comment));

        // The like header row gets equal padding of screenWidth / 20 on every side.
        View zPhotolikeHeader = findViewById(R.id.zlistItemLayout);
        int innerPadding = screenWidth / 20;
        zPhotolikeHeader.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        View userImageContainer = zPhotolikeHeader.findViewById(R.id.imageContainer);
        // The user image and the text container are both squares of screenWidth / 10.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(screenWidth / 10, screenWidth / 10);
        userImageContainer.setLayoutParams(imageParams);

        View specialTxtContainer = zPhotolikeHeader.findViewById(R.id.specialTxtContainer);
        FrameLayout.LayoutParams txtParams = new FrameLayout.LayoutParams(screenWidth / 10, screenWidth / 10);
        specialTxtContainer.setLayoutParams(txtParams);

        View editTextCommentZPhotolike = findViewById(R.id.edit_text_zphotolike);
        // The comment field takes what is left of the row: the width minus 1/20 padding and two
        // 1/10 images, each term rounded down separately. On 1080 px that is 1080 - 54 - 108 - 108
        // = 810 px wide and 1080 / 7 = 154 px high.
        LinearLayout.LayoutParams commentLayoutParams = new LinearLayout.LayoutParams(screenWidth - (screenWidth / 20) - (screenWidth / 10) - (screenWidth / 10), screenWidth / 7);
        editTextCommentZPhotolike.setLayoutParams(commentLayoutParams);

        /* Click listener for comment budle clicking */
        findViewById(R.id.header).setOnClickListener(new LikesToggleClickListener(this));

        ((NoContentView) findViewById(R.id.no_content)).setOnRefreshClickListener(new LikeCommentClickListener(this));

        // Runs on THREAD_POOL_EXECUTOR so it does not wait behind other AsyncTasks on the default
        // serial executor. The photo id is its only parameter.
        new PhotoLikesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{photoDetails.getId()});

        commentsList = (ListView) findViewById(R.id.commentsList);

        if (commentsList != null) {
            // The likes header is inflated separately and added to commentsList only when the
            // photo has at least one like. With zero likes, the labels are still set to zero, but
            // the header is left out.
            View headerView = LayoutInflater.from(this).inflate(R.layout.comment_likes_header, null);
            boolean showHeader = false;
            if (headerView != null) {
                // One like uses the singular string and FollowClickListener. More than one uses
                // the counted string and LikeCountClickListener. Both listeners get the header
                // view.
                if (photoDetails.getLikesCount() == 1) {
                    showHeader = true;
                    headerView.setVisibility(View.VISIBLE);
                    ((NitroTextView) headerView.findViewById(R.id.heading)).setText(ResourceHelper.getString(R.string.one_like_camel_case));
                    ((NitroTextView) findViewById(R.id.zphotoButtonlikescount)).setText(ResourceHelper.getString(R.string.one_like_camel_case));
                    headerView.setOnClickListener(new FollowClickListener(this, headerView));
                } else if (photoDetails.getLikesCount() <= 1) {
                    ((NitroTextView) headerView.findViewById(R.id.heading)).setText(ResourceHelper.getStringWithArg(R.string.n_likes_camel_case, 0));
                    ((NitroTextView) findViewById(R.id.zphotoButtonlikescount)).setText(ResourceHelper.getStringWithArg(R.string.n_likes_camel_case, 0));
                } else {
                    showHeader = true;
                    headerView.setVisibility(View.VISIBLE);
                    ((NitroTextView) headerView.findViewById(R.id.heading)).setText(ResourceHelper.getStringWithArg(R.string.n_likes_camel_case, photoDetails.getLikesCount()));
                    ((NitroTextView) findViewById(R.id.zphotoButtonlikescount)).setText(ResourceHelper.getStringWithArg(R.string.n_likes_camel_case, photoDetails.getLikesCount()));
                    headerView.setOnClickListener(new LikeCountClickListener(this, headerView));
                }

                if (showHeader) {
                    // Headers are added before setAdapter, which happens after this block.
                    commentsList.addHeaderView(headerView);
                }
            }


            // The current user's name and picture row is shown only to logged-in users.
            View userInfoLayout = findViewById(R.id.userInfoLayout);

            if (AppUtils.isLoggedIn()) {
                userInfoLayout.setVisibility(View.VISIBLE);
            } else {
                userInfoLayout.setVisibility(View.GONE);
            }

            /* Fake comment for the ZListItem DO NOT TOUCH IT */
            ArrayList<ZComment> comments = new ArrayList<>();
            // CommentAdapter.getView hides any row whose comment id is -1, so a comment with that
            // id fills a list position without drawing anything.
            ZComment tempComment = new ZComment();
            tempComment.setId(-1);
            comments.add(tempComment);

            // The adapter gets photoDetails.getComments() itself, so later edits to that list
            // appear after notifyDataSetChanged.
            commentAdapter = new CommentAdapter(this.activity, R.layout.comment_list_item, photoDetails.getComments());

            /* Set bind view on comment text */
            commentInput.bindView((View) findViewById(R.id.rowEditText).getParent(), 1, screenWidth / 10 - ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small));

            commentInput.setOnClickListener(new ScrollToLastCommentListener(this));

            /* Set max lines to 100 for new line tags */
            commentInput.setMaxLines(100);
            // With horizontal scrolling off, the text wraps, so up to 100 lines can be shown as
            // the user types.
            commentInput.setHorizontallyScrolling(false);

            /* The IME action to submit the comment */
            if (!isDestroyed) {
                commentInput.setOnEditorActionListener(new CommentSubmitListener(this));
            }

            ((NitroTextView) userInfoLayout.findViewById(R.id.userNameText)).setText(Prefs.getString("username", ""));


            // The thumbnail URL comes from preferences with an empty default, and loadImage is
            // called without a progress bar.
            ImageView userImage = (ImageView) userInfoLayout.findViewById(R.id.userImage);

            String imagePath = Prefs.getString("thumbUrl", "");

            loadImage(imagePath, userImage, null);

            // A header for loading earlier comments is built only when some comments are loaded
            // but fewer than the photo's total, e.g. 10 of 25. With all 25 loaded, or none, no
            // header is added.
            if (photoDetails.getComments() != null && !photoDetails.getComments().isEmpty()) {
                // The tag lets this code and LoadMoreCommentsTask find the header later, and keeps
                // it from being added twice.
                if (commentsList.findViewWithTag("load_more_header") == null) {
                    if (photoDetails.getComments().size() < photoDetails.getCommentsCount()) {
                        LinearLayout loadMoreCommentsButton = new LinearLayout(this.activity);
                        loadMoreCommentsButton.setTag("load_more_header");
                        loadMoreCommentsButton.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (screenWidth / 10)));
                        loadMoreCommentsButton.setGravity(Gravity.CENTER_VERTICAL);
                        loadMoreCommentsButton.setBackgroundColor(ResourceHelper.getColor(R.color.color_background));
                        loadMoreCommentsButton.setPadding(screenWidth / 20, 0, 0, 0);

                        IconFont loadMoreIcon = new IconFont(this.activity);
                        loadMoreIcon.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 10, AbsListView.LayoutParams.WRAP_CONTENT));
                        loadMoreIcon.setGravity(Gravity.CENTER);

                        loadMoreIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.size14));
                        loadMoreIcon.setText(ResourceHelper.getString(R.string.zicon_rotate));
                        loadMoreIcon.setTextColor(ResourceHelper.getColor(R.color.color_black));
                        // LoadMoreCommentsTask finds these children by the tags "load_image" and
                        // "text_view" when it rebuilds the header.
                        loadMoreIcon.setTag("load_image");

                        loadMoreCommentsButton.addView(loadMoreIcon);

                        NitroTextView loadMoreText = new NitroTextView(this);
                        loadMoreText.setNitroTextViewType(23);
                        loadMoreText.setTextColorType(0);
                        loadMoreText.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
                        loadMoreText.setText(ResourceHelper.getString(R.string.load_previous_comments));
                        loadMoreText.setPadding(screenWidth / 20, 0, 0, 0);
                        loadMoreText.setTag("text_view");

                        loadMoreCommentsButton.addView(loadMoreText);

                        loadMoreCommentsButton.setOnClickListener(new LoadMoreCommentsListener(this));
                        // Passing isSelectable false keeps the list's own item click from firing
                        // for this header; taps reach it through its own click listener.
                        commentsList.addHeaderView(loadMoreCommentsButton, null, false);
                    } else {
                        photoDetails.getComments().size();
                        photoDetails.getCommentsCount();
                    }
                }
            }

        }

        // Set only after all headers are in place, so the list wraps commentAdapter in a
        // HeaderViewListAdapter.
        commentsList.setAdapter(commentAdapter);

        // The circular panel springs open around the same pivot it later shrinks into in
        // onBackPressed.
        final View view = findViewById(R.id.circularZoom);
        // pivotX adds back the screenWidth / 40 taken off tagButtonX. pivotY sits one tenth of the
        // width above the bottom, e.g. 1920 - 108 = 1812 on a 1080 x 1920 screen.
        float pivotX = tagButtonX + screenWidth / 40;
        float pivotY = (float) (screenHeight - screenWidth / 10);

        // A spring with starting velocity 12, tension 8 and friction 6 moves toward 1.0.
        // ZoomUpdateListener gets each update along with the view and pivot.
        com.facebook.rebound.Spring spring = com.facebook.rebound.SpringSystem.create().createSpring();
        spring.setVelocity(12.0);
        spring.setSpringConfig(com.facebook.rebound.SpringConfig.fromOrigamiTensionAndFriction(8.0, 6.0));
        spring.addListener(new ZoomUpdateListener(this, view, pivotX, pivotY));
        spring.setEndValue(1.0);

        // A zero-size footer is added to the comments list and then hidden.
        LinearLayout templayout = new LinearLayout(activity);
        templayout.setLayoutParams(new AbsListView.LayoutParams(0, 0));
        commentsList.addFooterView(templayout);
        templayout.setVisibility(View.GONE);

        // Paired with removeListener in onDestroy.
        UploadActionHelper.addListener(this);

        final View activityRootView = findViewById(R.id.circularZoomInner);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // On every layout pass, this measures the gap between the root view's
                        // height and circularZoomInner's height. When the gap is at most 100 px, a
                        // visible inline edit row and its input are hidden.
                        int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                        if (heightDiff <= 100) {

                            if (findViewById(R.id.rowEditText) != null && findViewById(R.id.rowEditText).getVisibility() == View.VISIBLE) {
                                findViewById(R.id.rowEditText).setVisibility(View.GONE);
                                findViewById(R.id.mrEditInput).setVisibility(View.GONE);
                            }

                        }
                    }
                });
        // Only a user who is logged out when the screen is created gets a login listener.
        if(!AppUtils.isLoggedIn()) {
            userStateListener = new LoginFinishListener(this);
            LoginBroadcastHelper.register(userStateListener);
        }
    }

    /**
     * Tears down in order. First the async flags and listeners on both text fields, then the
     * upload and login registrations, then isDestroyed so pending tasks stop touching views. The
     * last try block catches Error as well as Exception and logs both.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        TagEditTextRegular editText = (TagEditTextRegular) findViewById(R.id.edit_text_zphotolike);

        if (editText != null) {
            editText.setAsyncFlag(true);
            editText.setOnFocusChangeListener(null);
            editText.setOnClickListener(null);
        }

        if (commentInput != null) {
            commentInput.setAsyncFlag(true);
            commentInput.setOnFocusChangeListener(null);
            commentInput.setOnClickListener(null);
        }

        // Undoes the addListener call in onCreate, so this activity does not stay registered after
        // it is gone.
        UploadActionHelper.removeListener(this);

        LoginBroadcastHelper.unregister(userStateListener);

        isDestroyed = true;

        try {
            if (commentInput != null) {
                commentInput.setOnEditorActionListener(null);
                commentInput.setOnClickListener(null);
                commentInput.setOnFocusChangeListener(null);
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        } catch (Error e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Both comment fields have their async flag off only between onResume and onStop; onStop and
     * onDestroy turn it back on.
     */
    @Override
    public void onResume() {
        super.onResume();
        TagEditTextRegular editText = (TagEditTextRegular) findViewById(R.id.edit_text_zphotolike);
        if (editText != null) {
            editText.setAsyncFlag(false);
        }

        if (commentInput != null) {
            commentInput.setAsyncFlag(false);
        }
    }

    /**
     * The flags are set before super.onStop() runs.
     */
    @Override
    public void onStop() {

        TagEditTextRegular editText = (TagEditTextRegular) findViewById(R.id.edit_text_zphotolike);
        if (editText != null) {
            editText.setAsyncFlag(true);
        }

        if (commentInput != null) {
            commentInput.setAsyncFlag(true);
        }

        super.onStop();
    }

    /**
     * Each press closes one layer. An open sliding panel slides shut first. Otherwise a visible
     * like button parent is hidden and the back panel shown. Only then is the keyboard hidden and
     * the screen shrunk away and finished.
     */
    @Override
    public void onBackPressed() {
        if (findViewById(R.id.slidingPanel).getVisibility() == View.VISIBLE) {
            toggleCommentPanel(false);
        } else if (findViewById(R.id.zphotolikeButtonParent).getVisibility() == View.VISIBLE) {
            findViewById(R.id.zphotolikeButtonParent).setVisibility(View.GONE);
            findViewById(R.id.backPanel).setVisibility(View.VISIBLE);

        } else {
            // The try also covers the case where no view has focus and getCurrentFocus() returns
            // null. The exception is logged and closing goes on.
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {

                ZCrashLogger.logException(e);
            }
            // The caller always gets RESULT_CANCELED. finish() itself waits for the shrink
            // animation in animateViewOut.
            setResult(Activity.RESULT_CANCELED);
            View view = findViewById(R.id.circularZoom);
            float pivotX = tagButtonX + screenWidth / 40;
            float pivotY = (float) (screenHeight - screenWidth / 10);
            animateViewOut(view, pivotX, pivotY);
        }
    }

    /**
     * Show Comment Dialog
     */
    public final void showCommentDialog(String commentPanelText, ZComment comment, int index) {
        // Asks before deleting a comment, and only for a stored uid above 0. comment must not be
        // null, since its id is read before the uid check.
        int commentId = comment.getId();
        if (Prefs.getInt("uid", 0) > 0) {
            Intent intent = new Intent(this, ZGallery.class);

            ZCustomDialog.Builder builde = new ZCustomDialog.Builder(this);
            builde.setMessage(R.string.comment_delete_ask);
            builde.setPositiveButton(R.string.yes);
            builde.setNegativeButton(R.string.no);
            // The dialog's answers go to CommentPostCallback, together with the comment, the panel
            // text, its id and its list index.
            builde.listener = new CommentPostCallback(this, comment, commentPanelText, commentId, index);

            // setCancelable(false) on the shown dialog means it closes only through its buttons.
            builde.show().setCancelable(false);
            intent.putExtra("USERID", Prefs.getInt("uid", 0));
        }
    }

    /**
     * toggle the comment panel
     */
    public void toggleCommentPanel(boolean isOpen) {
        // Opening works only from GONE with isOpen true, and closing only from VISIBLE with isOpen
        // false.
        if (!isAnimating) {
            isAnimating = true;

            // The panel is raised above its siblings, and its parent is laid out and redrawn so
            // the new drawing order takes effect before the slide starts.
            slidingPanel.bringToFront();
            ((View) slidingPanel.getParent()).requestLayout();
            ((View) slidingPanel.getParent()).invalidate();


            if (slidingPanel.getVisibility() == View.GONE && isOpen) {
                // Slides in along x, from screenHeight px to the right, to its place in 400 ms.
                // Using the height keeps the start off screen whenever the screen is taller than
                // wide, e.g. 1920 px on a 1080 x 1920 screen.
                TranslateAnimation animate = new TranslateAnimation(screenHeight, 0, 0, 0);
                animate.setDuration(400);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Made visible at the start so it is drawn while sliding; the back panel
                        // beneath is hidden only once the slide ends.
                        slidingPanel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        backPanel.setVisibility(View.GONE);
                        isAnimating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                slidingPanel.startAnimation(animate);
            } else if (slidingPanel.getVisibility() == View.VISIBLE && !isOpen) {
                // The close runs the same slide in reverse. The back panel is shown at the start,
                // so it is already in place as the sliding panel moves away.
                TranslateAnimation animate = new TranslateAnimation(0, screenHeight,
                        0, 0);
                animate.setDuration(400);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        backPanel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        slidingPanel.setVisibility(View.GONE);
                        isAnimating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                slidingPanel.startAnimation(animate);
            }
        }
    }

    /**
     * Shrinks the view towards the pivot, then closes the screen
     */
    public void animateViewOut(final View view, float pivotX, float pivotY) {
        // Scales from full size to zero around the given pivot in 200 ms; the pivot is in pixels
        // from the view's own left and top. The view is hidden and the activity finished only in
        // onAnimationEnd, so the shrink is seen before the screen closes.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, pivotX, pivotY);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation endedAnimation) {
                view.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation repeatedAnimation) {

            }

            @Override
            public void onAnimationStart(Animation startedAnimation) {

            }
        });
        view.startAnimation(animation);
    }


    /**
     * Handles one action result per call, chosen by requestCode. Depending on the code, index,
     * errorCode and result carry a comment id, a list position, a user id or the returned object.
     * In each case retry decides between applying the new data and undoing the pending state. Any
     * exception in a case is caught and logged, which also ends that update.
     */
    @Override
    public void onItemUpdated(int requestCode, int responseCode,
                                 int errorCode, Object result, int index, boolean retry,
                                 String errorText) {

        try {

            switch (requestCode) {
                // index holds the edited comment's id, and the loop turns it into a list position.
                // Nothing is redrawn if no comment has that id.
                case 901:
                    if (photoDetails == null) {
                        return;
                    }
                    ArrayList<ZComment> commentsArray = photoDetails.getComments();

                    int commentIndex = -1;

                    for (int commentsIndex = 0; commentsIndex < commentsArray.size(); commentsIndex++) {
                        if (commentsArray.get(commentsIndex).getId() == index) {
                            commentIndex = commentsIndex;
                            break;
                        }
                    }

                    if (commentIndex == -1) {
                        return;
                    }

                    if (photoDetails.getComments() == null || photoDetails.getComments().isEmpty()) {
                        break;
                    }

                    if (photoDetails.getComments().isEmpty() || photoDetails.getComments().get(commentIndex).getId() != index) {
                        break;

                    }

                    // When retry is true, the result is the updated ZComment, and its text and tag
                    // map replace the stored ones. In both outcomes, the comment's running-edit
                    // flag is cleared.
                    if (retry) {
                        ZComment tmpComment = (ZComment) result;
                        photoDetails.getComments().get(commentIndex).setText(tmpComment.getText());
                        photoDetails.getComments().get(commentIndex).setCommentTagMap(tmpComment.getCommentTagMap());
                    }

                    photoDetails.getComments().get(commentIndex).setEditCommentRunning(false);

                    // Because headers are attached, getAdapter() returns a HeaderViewListAdapter.
                    // The CommentAdapter inside must be unwrapped before casting, or the cast
                    // throws.
                    if (commentsList != null && commentsList.getAdapter() != null) {
                        if (commentsList.getAdapter() instanceof HeaderViewListAdapter) {
                            ((CommentAdapter) ((HeaderViewListAdapter) commentsList
                                    .getAdapter()).getWrappedAdapter())
                                    .notifyDataSetChanged();
                        } else {
                            ((CommentAdapter) commentsList
                                    .getAdapter()).notifyDataSetChanged();
                        }
                    }
                    break;
                // errorCode holds the deleted comment's id. With retry true, the count drops by
                // one but not below zero (3 becomes 2, 0 stays 0), the label is rewritten and the
                // comment removed. Otherwise only its running flag is cleared.
                case 902:
                    if (photoDetails == null) {
                        return;
                    }
                    if (!(photoDetails.getComments() == null || photoDetails.getComments().isEmpty())) {


                        if (retry) {
                            photoDetails
                                    .setCommentsCount(Math.max(
                                            photoDetails.getCommentsCount() - 1, 0));

                            // Set the number of comments
                            if (photoDetails.getCommentsCount() == 1) {
                                ((NitroTextView) findViewById(R.id.comments)).setText(ResourceHelper.getString(R.string.one_comment));
                            } else if (photoDetails.getCommentsCount() > 1) {
                                ((NitroTextView) findViewById(R.id.comments)).setText(ResourceHelper.getStringWithArg(R.string.n_comments, photoDetails.getCommentsCount()));
                            } else {
                                ((NitroTextView) findViewById(R.id.comments)).setText(ResourceHelper.getStringWithArg(R.string.n_comments, 0));
                            }
                            ZComment commentToRemove = new ZComment();
                            commentToRemove.setId(errorCode);
                            // indexOf gets a new ZComment carrying only the id, so finding the
                            // stored comment depends on how ZComment.equals compares.
                            int commentToRemoveIndex = photoDetails.getComments().indexOf(commentToRemove);
                            ArrayList<ZComment> commentArray = photoDetails.getComments();
                            commentArray.remove(commentToRemoveIndex);
                            photoDetails.setComments(commentArray);
                        } else {
                            for (ZComment runningComment : photoDetails.getComments()) {
                                if (runningComment.getId() == errorCode) {
                                    runningComment.setEditCommentRunning(false);
                                    break;
                                }
                            }
                        }
                    }
                    if (commentsList != null && commentsList.getAdapter() != null) {
                        if (commentsList.getAdapter() instanceof HeaderViewListAdapter) {
                            ((CommentAdapter) ((HeaderViewListAdapter) commentsList
                                    .getAdapter()).getWrappedAdapter())
                                    .notifyDataSetChanged();
                        } else {
                            ((CommentAdapter) commentsList
                                    .getAdapter()).notifyDataSetChanged();
                        }
                    }
                    commentAdapter.comments = photoDetails.getComments();
                    commentAdapter.notifyDataSetChanged();
                    break;
                // Both follow codes are handled the same way; errorCode holds the liker's user id.
                case 300:
                case 301:

                    if (likesAdapter != null && likesAdapter.followers != null) {
                        // With retry false, the matching liker only has its follow-running flag
                        // cleared. With retry true, the result User becomes a Follow that replaces
                        // the stored entry found by indexOf, so that lookup depends on
                        // Follow.equals.
                        if (!retry) {
                            for (Follow follow : likesAdapter.followers) {
                                if (follow.get_id() == errorCode) {
                                    follow.setIsFollowed(follow.get_isFollowed());
                                    follow.setFollowRunning(false);
                                    likesAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        } else {
                            User user = (User) result;
                            Follow follow = user.toFollow();
                            int index1 = likesAdapter.followers.indexOf(follow);
                            switch (requestCode) {
                                case 300:
                                    if (index1 > -1) {
                                        likesAdapter.followers.set(index1, follow);
                                        likesAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 301:
                                    if (index1 > -1) {
                                        likesAdapter.followers.set(index1, follow);
                                        likesAdapter.notifyDataSetChanged();
                                    }
                                    break;
                            }
                        }
                    }
                    break;

                // result is an Object[]: [0] the new like count, [1] the entity type, [2] the
                // photo id, and [4] equal to 1 when liked. Results for other entity types or other
                // photos are ignored. errorCode is used as the comment's position in the adapter's
                // list.
                case 1400:
                case 1401:
                    if ("PHOTO_COMMENT".equals(((Object[]) result)[1])) {

                        if (commentAdapter == null || commentAdapter.comments.get(errorCode) == null)
                            return;

                        if (!photoDetails.getId().equals(((Object[]) result)[2])) {
                            return;
                        }

                        if (retry) {
                            commentAdapter.comments.get(errorCode).setLikers(
                                    (Integer) ((Object[]) result)[0]);

                            commentAdapter.comments.get(errorCode).setLiked(
                                    (Integer) ((Object[]) result)[4] == 1);

                            // Skipped while a like bounce runs; onSpringSettled ends that state.
                            if (!isEditingComment)
                                commentAdapter.notifyDataSetChanged();
                        } else {
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                    break;

                // result is the posted ZComment. A pending copy is matched by trimmed text plus a
                // running-edit flag, so "Nice " matches "Nice", and only the first such copy is
                // touched.
                case 900:
                    if (photoDetails == null) {
                        return;
                    }
                    ArrayList<ZComment> postedComments = photoDetails.getComments();
                    ZComment postedComment = (ZComment) result;
                    if (retry) {
                        if (postedComments != null) {
                            // Replace the pending copy of the comment, or append it if there is none
                            int postedIndex = 0;
                            for (; postedIndex < postedComments.size(); postedIndex++) {
                                if (postedComments.get(postedIndex).getText().trim().equals(postedComment.getText().trim())
                                        && postedComments.get(postedIndex).getEditCommentRunning()) {
                                    postedComments.set(postedIndex, postedComment);
                                    break;
                                }
                            }
                            // The loop reaches the end only when no pending copy matched; then the
                            // comment is appended and counted. Replacing a pending copy leaves the
                            // count alone, while the failure path below lowers it by one when it
                            // drops a copy.
                            if (postedIndex >= postedComments.size()) {
                                postedComments.add(postedComment);
                                photoDetails.setCommentsCount(photoDetails.getCommentsCount() + 1);
                                if (photoDetails.getCommentsCount() == 1) {
                                    ((NitroTextView) findViewById(R.id.comments)).setText(ResourceHelper.getString(R.string.one_comment));
                                } else if (photoDetails.getCommentsCount() > 1) {
                                    ((NitroTextView) findViewById(R.id.comments)).setText(ResourceHelper.getStringWithArg(R.string.n_comments, photoDetails.getCommentsCount()));
                                }
                            }
                        } else {
                            // With no list yet, a new list holding just this comment is stored by
                            // setComments below.
                            postedComments = new ArrayList<>();
                            postedComments.add(postedComment);
                            photoDetails.setCommentsCount(photoDetails.getCommentsCount() + 1);
                            if (photoDetails.getCommentsCount() == 1) {
                                ((NitroTextView) findViewById(R.id.comments)).setText(ResourceHelper.getString(R.string.one_comment));
                            } else if (photoDetails.getCommentsCount() > 1) {
                                ((NitroTextView) findViewById(R.id.comments)).setText(ResourceHelper.getStringWithArg(R.string.n_comments, photoDetails.getCommentsCount()));
                            }
                        }
                    } else if (postedComments != null) {
                        // Drop the pending copy of the comment that failed to post
                        for (int removeIndex = 0; removeIndex < postedComments.size(); removeIndex++) {
                            if (postedComments.get(removeIndex).getText().trim().equals(postedComment.getText().trim())
                                    && postedComments.get(removeIndex).getEditCommentRunning()) {
                                postedComments.remove(removeIndex);
                                // Never goes below zero: a count of 1 becomes 0, and the label
                                // shows the zero form.
                                photoDetails.setCommentsCount(Math.max(photoDetails.getCommentsCount() - 1, 0));
                                if (photoDetails.getCommentsCount() == 1) {
                                    ((NitroTextView) findViewById(R.id.comments)).setText(ResourceHelper.getString(R.string.one_comment));
                                } else if (photoDetails.getCommentsCount() > 1) {
                                    ((NitroTextView) findViewById(R.id.comments)).setText(ResourceHelper.getStringWithArg(R.string.n_comments, photoDetails.getCommentsCount()));
                                } else {
                                    ((NitroTextView) findViewById(R.id.comments)).setText(ResourceHelper.getStringWithArg(R.string.n_comments, 0));
                                }
                                break;
                            }
                        }
                    } else {
                        // A failure with no list stores an empty list, so the refresh and scroll
                        // below have a list to work on.
                        postedComments = new ArrayList<>();
                    }
                    // Stored back before the refresh, so photoDetails and commentAdapter end up on
                    // the same list.
                    photoDetails.setComments(postedComments);
                    if (commentsList.getAdapter() instanceof HeaderViewListAdapter) {
                        ((CommentAdapter) ((HeaderViewListAdapter) commentsList
                                .getAdapter()).getWrappedAdapter())
                                .notifyDataSetChanged();
                    } else {
                        ((CommentAdapter) commentsList
                                .getAdapter()).notifyDataSetChanged();
                    }
                    commentAdapter.comments = photoDetails.getComments();
                    commentAdapter.notifyDataSetChanged();
                    // Scrolls toward the end of the list, where new comments are appended.
                    commentsList.smoothScrollToPosition(photoDetails.getComments().size());
                    break;
            }
        } catch (Exception e) {

            ZCrashLogger.logException(e);
        }
    }

    /**
     * Loads more comments of the photo
     */
    public class LoadMoreCommentsTask extends AsyncTask {
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes the background thread's
         * writes visible to the main thread.
         */
        public String photoId;
        public int startIndex;
        public int count;
        public ArrayList<ZComment> newComments;

        @Override
        public Object doInBackground(Object[] params) {
            // params must be three strings: photo id, start index and count. A start or count that
            // is not a number throws NumberFormatException on the background thread.
            String[] paramsArray = (String[]) params;
            photoId = paramsArray[0];
            startIndex = Integer.parseInt(paramsArray[1]);
            count = Integer.parseInt(paramsArray[2]);

            // The task's result is only whether ResponseCache returned a non-null list; the list
            // itself waits in newComments.
            newComments = (ArrayList<ZComment>) ResponseCache.fetchObject(AppConfig2.getServer()
                            + "photocomments.json?&photo_id=" + photoId + "&start="
                            + startIndex + "&count=" + count + NetworkUtils.getAuthParams(),
                    "comments load more");
            boolean loadMoreCommentsResult = false;

            if (newComments != null) {
                loadMoreCommentsResult = true;
            } else {
                loadMoreCommentsResult = false;
            }
            return loadMoreCommentsResult;
        }

        @Override
        public void onPostExecute(Object result) {

            // result is the Boolean returned by doInBackground, so the cast only unboxes it.
            if ((boolean) result) {
                ArrayList<ZComment> requiredComments = photoDetails.getComments();
                // The fetched page is inserted at position 0 because it holds earlier comments.
                // The shared list is changed here on the main thread, just before the adapter
                // is notified.
                requiredComments.addAll(0, newComments);
                photoDetails.setComments(requiredComments);
            /*Update the comments list*/
                CommentAdapter commentAdapter;
                if (commentsList.getAdapter() instanceof HeaderViewListAdapter) {
                    commentAdapter = (CommentAdapter) ((HeaderViewListAdapter) commentsList
                            .getAdapter()).getWrappedAdapter();
                } else {
                    commentAdapter = (CommentAdapter) commentsList
                            .getAdapter();
                }
                // The unwrapped adapter is pointed at the updated list before it is told to
                // redraw.
                commentAdapter.comments = photoDetails.getComments();
                commentAdapter.notifyDataSetChanged();
            }
        /*Update header view*/
            {
                // Runs after both success and failure. Once the loaded count equals the total, the
                // header is removed; otherwise it is reset so it can be tapped again.
                if (commentsList.findViewWithTag("load_more_header") != null) {
                    if (photoDetails.getComments().size() == photoDetails.getCommentsCount()) {
                        View loadMoreCommentsButton = commentsList.findViewWithTag("load_more_header");
                        commentsList.removeHeaderView(loadMoreCommentsButton);
                        if (commentsList.getAdapter() instanceof HeaderViewListAdapter) {
                            ((CommentAdapter) ((HeaderViewListAdapter) commentsList
                                    .getAdapter()).getWrappedAdapter())
                                    .notifyDataSetChanged();
                        } else {
                            ((CommentAdapter) commentsList
                                    .getAdapter()).notifyDataSetChanged();
                        }
                    } else {
                        // A child tagged "progress" is removed and a new rotate icon added. The
                        // text is removed and added again after the icon, so the icon comes first.
                        View loadMoreCommentsButton = commentsList.findViewWithTag("load_more_header");
                        View progress_bar = loadMoreCommentsButton.findViewWithTag("progress");

                        /*Create a new icon and add it*/
                        IconFont loadMoreIcon = new IconFont(activity);
                        loadMoreIcon.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 10, AbsListView.LayoutParams.WRAP_CONTENT));
                        loadMoreIcon.setGravity(Gravity.CENTER);

                        loadMoreIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.size14));
                        loadMoreIcon.setText(ResourceHelper.getString(R.string.zicon_rotate));
                        loadMoreIcon.setTextColor(ResourceHelper.getColor(R.color.color_black));
                        loadMoreIcon.setTag("load_image");
                        NitroTextView loadMoreText = (NitroTextView) loadMoreCommentsButton.findViewWithTag("text_view");

                        loadMoreText.setText(ResourceHelper.getString(R.string.load_previous_comments));
                        loadMoreText.setTextColorType(0);
                        ((LinearLayout) loadMoreCommentsButton).removeView(progress_bar);
                        ((LinearLayout) loadMoreCommentsButton).removeView(loadMoreText);
                        ((LinearLayout) loadMoreCommentsButton).addView(loadMoreIcon);
                        ((LinearLayout) loadMoreCommentsButton).addView(loadMoreText);

                    }
                }
            }
        }
    }

    /**
     * Loads the next page of likers. PhotoLikesTask must have filled likers first, since
     * likers.size() is read as the start offset.
     */
    public class LoadMoreLikesTask extends AsyncTask {

        public ArrayList<Follow> results;
        public ThanksLikesCollection userLikes;

        @Override
        public Object doInBackground(Object[] params) {
            String[] arguments = (String[]) params;
            isLoading = 1;
            // Start is the current likers count and count is pageSize: with 20 loaded, it asks for
            // start 20, count 10. results stays null if the response or its user list is null.
            userLikes = (ThanksLikesCollection) ResponseCache.fetchObject(AppConfig2.getServer()
                            + "get_photo_likes.json?photo_id=" + arguments[0] + "&browser_id="
                            + Prefs.getInt("uid", 0) + "&start=" + likers.size()
                            + "&count=" + pageSize + NetworkUtils.getAuthParams(),
                    "THANKS_LIKES");
            if (userLikes != null) {
                if (userLikes.getUsers() != null) {
                    results = userLikes.getUsers();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            final ListView likesListView = (ListView) findViewById(R.id.likesList);

            // Nothing is touched once the activity is destroyed.
            if (!isDestroyed) {
                isLoading = 0;
                // If valid result
                if (results != null && !results.isEmpty()) {
                    // A page with users is appended to likers, the list the adapter shows. An
                    // empty or failed page instead switches the footer from its loading layout to
                    // its error layout, whose click handler PhotoLikesTask set.
                    for (Follow follow : results) {
                        likers.add(follow);
                    }
                } else {
                    footerView.findViewById(R.id.comments_load_layout).setVisibility(View.GONE);
                    footerView.findViewById(R.id.error_progress_layout).setVisibility(View.VISIBLE);
                }
                isLoading = 0;

                // If we have loaded all candidates, then remove the footer
                if (likers.size() == totalLikesCount) {
                    // The footer is removed once the count matches the total, e.g. after 20, 30,
                    // 40 and then 45 of 45. A removal error is logged.
                    try {
                        likesListView.removeFooterView(footerView);
                    } catch (Exception e) {

                        ZCrashLogger.logException(e);
                    }
                }
                // One redraw covers both the appended rows and the footer change.
                likesAdapter.notifyDataSetChanged();
            }
        }
    }

    /*Load the image using the ZImageloader*/

    public final void loadImage(String url, ImageView userThumb, ProgressBar progressBar) {
        // All image loads here go through this placeholder call; progressBar may be null, as in
        // onCreate.
        ZImageLoader.loadImageWithPlaceholder(
                userThumb, progressBar,
                url, 5);
    }


    /**
     * Loads the first page of likers for the photo and builds the likes list; started from
     * onCreate.
     */
    public class PhotoLikesTask extends AsyncTask {
        /** The screen that this belongs to, for the listeners that it hands out. */
        public final ZPhotoCommentsLikes likes = ZPhotoCommentsLikes.this;


        public String photoId;
        public ThanksLikesCollection userLikes;

        @Override
        public Object doInBackground(Object[] params) {
            String[] arguments = (String[]) params;
            isLoading = 1;
            photoId = arguments[0];
            // The first page always starts at 0 and asks for 20. likers is replaced only when the
            // response has a user list, and totalLikesCount whenever there is a response.
            userLikes = (ThanksLikesCollection) ResponseCache.fetchObject(AppConfig2.getServer()
                            + "get_photo_likes.json?photo_id=" + arguments[0] + "&browser_id="
                            + Prefs.getInt("uid", 0) + "&start=" + 0
                            + "&count=20" + NetworkUtils.getAuthParams(),
                    "THANKS_LIKES");
            if (userLikes != null) {
                if (userLikes.getUsers() != null) {
                    likers = userLikes.getUsers();
                }
            }

            if (userLikes != null) {
                totalLikesCount = userLikes.getTotalCount();
            }

            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // With no likers, the progress and list are hidden and no_content shown; onCreate gave
            // its refresh action a LikeCommentClickListener.
            if (!isDestroyed) {
                isLoading = 0;
                if (likers == null || likers.isEmpty()) {
                    findViewById(R.id.progress_layout).setVisibility(View.GONE);
                    ((ListView) findViewById(R.id.likesList)).setVisibility(View.GONE);
                    findViewById(R.id.no_content).setVisibility(View.VISIBLE);
                } else {

                    final ListView likesListView = (ListView) findViewById(R.id.likesList);

                    // The adapter gets the likers list itself, so LoadMoreLikesTask only has to
                    // append and notify.
                    likesAdapter = new FollowerAdapter(activity, R.layout.user_snippet_item,
                            likers);
                    likesListView.setVisibility(View.VISIBLE);
                    likesListView.setAdapter(likesAdapter);

                    // The footer is added only when more likers remain and none is attached yet,
                    // e.g. 20 of 45 loaded, which keeps it from being added twice.
                    if (likers.size() < (totalLikesCount)
                            && likesListView.getFooterViewsCount() == 0) {
                        footerView.findViewById(R.id.comments_load_layout).setVisibility(View.VISIBLE);
                        likesListView.addFooterView(footerView);
                    }

                    // The scroll listener and the footer's retry click both receive this task.
                    likesListView.setOnScrollListener(new CommentsScrollListener(this));

                    footerView.findViewById(R.id.error_progress_layout).setOnClickListener(
                            new LoadMoreCommentsClickListener(this));

                    findViewById(R.id.progress_layout).setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Shows one NitroUserSnippet per liker, with follow and profile actions.
     */
    public class FollowerAdapter extends ArrayAdapter<Follow> {
        /** The screen that this belongs to, for the listeners that it hands out. */
        public final ZPhotoCommentsLikes likes = ZPhotoCommentsLikes.this;


        /**
         * Hold only the row and view model most recently bound; getView overwrites both on every
         * call.
         */
        public NitroUserSnippet snippet;

        public UserSnippetViewModel snippetData;

        /**
         * Kept alongside the list handed to ArrayAdapter. getCount and getView read this field, so
         * assigning a new list here, as CommentLikesTask does, changes what is shown.
         */
        public ArrayList<Follow> followers = new ArrayList<Follow>();

        public FollowerAdapter(Context context, int resourceId,
                               ArrayList<Follow> followers) {
            super(context, resourceId, followers);
            this.followers = followers;
        }

        @Override
        public int getCount() {
            if (followers == null) {
                return 0;
            } else {
                return followers.size();
            }
        }

        @SuppressWarnings({"unchecked"})
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Reuses convertView when given, which must then be a NitroUserSnippet; each call
            // builds a fresh view model.
            final Follow follow = followers.get(position);
            if (convertView == null) {
                snippet = new NitroUserSnippet(activity);
            } else {
                snippet = (NitroUserSnippet) convertView;
            }
            snippetData = new UserSnippetViewModel<>();

            // Rows with no liker, or an id of 0 or less, are hidden instead of bound.
            if (follow != null && follow.get_id() > 0 && snippet != null) {
                snippetData.userName = follow.get_name();
                ResourceHelper.getString(R.string.user_snippet_follow);
                snippetData.updateFollowersText(follow.get_reviews_count(), follow.get_follower_count(), follow.getBlogs_count());
                String imageUrl = follow.getThumbUrl();
                snippetData.imageUrl = imageUrl;
                // The follow button is hidden on the row whose id matches
                // AppPreferences.getUid2().
                boolean showFollowIcon = follow.get_id() != AppPreferences.getUid2();
                snippetData.showFollowButton = showFollowIcon;
                snippetData.userFollowingBack = follow.get_isFollowed();
                snippetData.setBottomSeparatorType(0);
                snippetData.setShowBottomSeparator(true);
                snippetData.showTopSeparator = false;
                snippet.setCompleteSnippetData(snippetData);

                // Follow listeners are set only on rows for users other than userId.
                if (follow.get_id() != userId) {
                    snippet.setFollowButtonClickInterface(new FollowToggleListener(this, follow));

                    snippet.setFollowButtonClickInterface(new FollowButtonListener(this, follow));
                }
                // Tapping the row goes to UserProfileClickListener with this adapter and the
                // liker.
                snippet.setSnippetClickListener(new UserProfileClickListener(this, follow));
                snippet.setVisibility(View.VISIBLE);
            } else {
                snippet.setVisibility(View.GONE);
            }

            return snippet;
        }
    }

    /**
     * Updates a comment's like text, icon and count as soon as its bounce begins, and marks the
     * bounce as running.
     */
    @Override
    public void onBounceStart(View animatingView, int actionId) {

        isEditingComment = true;
        switch (animatingView.getId()) {
            case R.id.comment_like:
                NitroTextView likeText = (NitroTextView) animatingView;
                ViewGroup likeParent = (ViewGroup) animatingView.getParent();
                // The views are found by child index, so this depends on layout order: the like
                // icon is the parent's second child, and the third holds the count icon at 0 and
                // the count text at 1.
                IconFont likeIconImage = (IconFont) likeParent.getChildAt(1);
                ViewGroup likeCountParent = (ViewGroup) likeParent.getChildAt(2);
                IconFont likeCountIconImage = (IconFont) likeCountParent.getChildAt(0);
                NitroTextView likeCountText = (NitroTextView) likeCountParent.getChildAt(1);
                int likeCount = 0;
                // A hidden count is read as 0, and text that fails to parse is logged and also
                // read as 0.
                if (likeCountText.getVisibility() == View.VISIBLE) {
                    try {
                        likeCount = Integer.parseInt(likeCountText.getText().toString());
                    } catch (NumberFormatException e) {

                        ZCrashLogger.logException(e);
                    }
                }


                // The like text decides the direction. "like" becomes "liked", with the count up
                // by one in the highlight colour (3 becomes 4). Otherwise everything turns grey
                // and the count goes down by one.
                if (likeText.getText().toString().equals(ResourceHelper.getString(R.string.like))) {
                    likeText.setTextColorType(4);
                    likeText.setText(ResourceHelper.getString(R.string.liked));
                    likeIconImage.setVisibility(View.VISIBLE);
                    likeCountParent.setVisibility(View.VISIBLE);
                    likeCountIconImage.setVisibility(View.VISIBLE);
                    likeCountText.setVisibility(View.VISIBLE);

                    likeIconImage.setTextColor(ResourceHelper.getColor(R.color.z_color_primary_red));
                    likeCountIconImage.setTextColor(ResourceHelper.getColor(R.color.z_color_primary_red));
                    likeCountText.setTextColor(ResourceHelper.getColor(R.color.z_color_primary_red));
                    likeCountText.setText(likeCount + 1 + "");
                } else {
                    likeText.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));
                    likeText.setText(ResourceHelper.getString(R.string.like));
                    likeIconImage.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));
                    likeCountIconImage.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));
                    likeCountText.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));

                    // A count of 1 or less drops to 0 and hides the icon and count.
                    if (likeCount > 1) {
                        likeCountText.setText(likeCount - 1 + "");
                    } else {
                        likeCountText.setText("0");
                        likeIconImage.setVisibility(View.GONE);
                        likeCountIconImage.setVisibility(View.GONE);
                        likeCountText.setVisibility(View.GONE);
                        likeCountParent.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Posts a request for the users who liked one comment and shows them in the likes list.
     */
    public class CommentLikesTask extends AsyncTask<Object, Void, Object[]> {

        public int commentId;
        public String entityType;

        @Override
        public Object[] doInBackground(Object[] params) {
            // Default result if the post throws. This two-element array matches none of the
            // branches in onPostExecute, which then changes nothing.
            Object[] result = {0, new ArrayList<Object>()};

            // params are the comment id, its position and the entity type, as Integer, Integer and
            // String.
            this.commentId = (Integer) params[0];
            int commentPosition = (Integer) params[1];
            this.entityType = (String) params[2];

            // The form carries the stored access token, the client id, and the entity id and type.
            FormBody.Builder pairs = new FormBody.Builder();
            pairs.add("access_token", Prefs.getString("access_token", ""));
            pairs.add("client_id", AppConfig2.getClientId());
            pairs.add("entity_id", Integer.toString(commentId));
            pairs.add("entity_type", entityType);

            try {
                result = PostWrapper.submitAction(AppConfig2.getServer()
                        + "commentlikes.json?", pairs.build(), "get likes on a comment");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }

            return result;
        }

        @Override
        public void onPostExecute(Object[] results) {
            final ListView commentLikesList = (ListView) activity.findViewById(R.id.likesList);

            // A "failed" first element, a total of zero and an empty user list all end the same
            // way: list and progress hidden, no_content shown.
            if (results.length > 0 && results[0] instanceof String && results[0].equals("failed")) {
                //SHOW ERROR CONTAINER
                commentLikesList.setVisibility(View.GONE);
                findViewById(R.id.commentProgressLayout).setVisibility(View.GONE);
                findViewById(R.id.no_content).setVisibility(View.VISIBLE);
            } else {
                if (results.length > 2 && results[2] instanceof ThanksLikesCollection && ((ThanksLikesCollection) results[2]).getTotalCount() == 0) {
                    //SHOW ERROR CONTAINER
                    commentLikesList.setVisibility(View.GONE);
                    findViewById(R.id.commentProgressLayout).setVisibility(View.GONE);
                    findViewById(R.id.no_content).setVisibility(View.VISIBLE);
                } else {
                    // Users come from a ThanksLikesCollection at index 2. An existing likesAdapter
                    // is reused and given the new list; otherwise one is built over it.
                    if (results.length > 2 && results[2] instanceof ThanksLikesCollection) {
                        ArrayList<Follow> commentLikes = ((ThanksLikesCollection) results[2]).getUsers();

                        if (likesAdapter == null) {
                            likesAdapter = new FollowerAdapter(activity, R.layout.user_snippet_item, commentLikes);
                            commentLikesList.setAdapter(likesAdapter);
                        }

                        if (commentLikes != null && !commentLikes.isEmpty()) {
                            likesAdapter.followers = commentLikes;
                            likesAdapter.notifyDataSetChanged();
                            /* Display the list completely */
                            findViewById(R.id.commentProgressLayout).setVisibility(View.GONE);
                            commentLikesList.setVisibility(View.VISIBLE);
                        } else {
                            //SHOW ERROR CONTAINER
                            commentLikesList.setVisibility(View.GONE);
                            findViewById(R.id.commentProgressLayout).setVisibility(View.GONE);
                            findViewById(R.id.no_content).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends the bounce state set in onBounceStart, so comment-like results redraw the list again.
     */
    @Override
    public void onSpringSettled(View animatingView, int actionId) {
        isEditingComment = false;
    }

    /**
     * The bounce state lasts until the spring settles, so it is not cleared here.
     */
    @Override
    public void onBounceEnd(View animatingView, int actionId) {
    }


    /* Adapter class */
    public class CommentAdapter extends ArrayAdapter<ZComment> {
        /** The screen that this belongs to, for the listeners that it hands out. */
        public final ZPhotoCommentsLikes likes = ZPhotoCommentsLikes.this;

        /**
         * Starts as the same list as photoDetails.getComments(). Handlers reassign it after every
         * change, so getCount and getView follow the current list.
         */
        public ArrayList<ZComment> comments;

        public CommentAdapter(Context context, int textViewResourceId,
                              ArrayList<ZComment> comments) {
            super(context, textViewResourceId, comments);
            this.comments = comments;
        }

        /**
         * A null list shows no rows.
         */
        @Override
        public int getCount() {
            if (comments == null) {
                return 0;
            } else {
                return comments.size();
            }
        }

        /**
         * HeaderViewListAdapter serves the header and footer views itself, so they never reach
         * here and convertView is either null or a ZListItem.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            /*
             * convertView GET OR INFLATE 2. GET VIEWS, BIND LISTENERS, ETC 3.
             * GET ACTUAL OBJECT 4. POPULATE DATA
             */

            final ZComment zComment;

            ZListItem mv;

            if (convertView == null) {
                mv = new ZListItem(parent.getContext());
            } else {
                mv = (ZListItem) convertView;
            }

            int uiEventLeftRightPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);

            mv.setPadding(uiEventLeftRightPadding, 0, uiEventLeftRightPadding, 0);

            // position is within this adapter's list, already offset past the headers.
            zComment = comments.get(position);

            //This is for a placeholder or a fake comment
            if (zComment.getId() == -1) {
                // Ids -1 and -2 mark rows that are hidden rather than drawn.
                mv.setVisibility(View.GONE);
            } else if (zComment.getId() == -2) {
                mv.setVisibility(View.GONE);
            } else //This is for those comments which actually have data to be loaded
            {
                if (zComment.getUser() != null) {

                    ZListItemData itemData = new ZListItemData();
                    itemData.setTitleText(zComment.getUser().get_name());
                    itemData.setImageUrl(zComment.getUser().get_thumb_image());

                    // Tagged users in the comment text become spans built from the comment's tag
                    // map.
                    itemData.setDescriptionText(SpanTextUtils.formatUserTags(zComment.getText(), zComment.getCommentTagMap(), false, null));
                    itemData.setRightText(zComment.getFriendlyTimestamp());
                    itemData.setCornerRadius(ResourceHelper.getDimension(R.dimen.corner_radius_circular_user_image));
                    itemData.setDescriptionColor(ResourceHelper.getColor(R.color.z_text_color));
                    itemData.setImageTopAlign(true);
                    mv.setzListItemData(itemData);

                    mv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A logged-in user opens the author's profile when the author id is
                            // above 0. Anyone else is sent to login with the same source string.
                            if (AppUtils.isLoggedIn()) {
                                if (zComment.getUser().getId() > 0) {
                                    Intent intent = new Intent(activity, UserProfileActivity.class);
                                    intent.putExtra("USERID", zComment.getUser().getId());
                                    intent.putExtra("source", "photo_likes_comments_page");
                                    startActivity(intent);
                                }
                            } else {
                                AppUtils.startLoginFlow(false, activity, "photo_likes_comments_page");
                            }
                        }
                    });

                    // Decides whether the long-press menu is offered. In the first branch only the
                    // comment's author counts. Otherwise the photo's uploader counts too: uid 42
                    // owning the photo may act on a comment by user 7.
                    boolean isOwnComment = false;

                    int currentUserId = Prefs.getInt("uid", 0);
                    if (photoDetails.isZomatoPhoto()) {
                        if (photoDetails.getComments().get(position).getUser().getId() == currentUserId) {
                            isOwnComment = true;
                        }
                    } else {
                        if (photoDetails.getUser() != null && photoDetails.getUser().getId() == currentUserId) {
                            isOwnComment = true;
                        } else {
                            if (photoDetails.getComments().get(position) != null && photoDetails.getComments().get(position).getUser().getId() == currentUserId) {
                                isOwnComment = true;
                            }
                        }
                    }

                    // Copied to a final local so the long-click listener can read it.
                    final boolean finalIsOwnComment = isOwnComment;

                    mv.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // Returning false when the user has no rights leaves the long press
                            // unconsumed.
                            if (finalIsOwnComment) {
                                Activity activity = ZPhotoCommentsLikes.this.activity;
                                // The theme wrapper gives the popup the action bar style instead
                                // of the activity's own.
                                Context wrapper = new ContextThemeWrapper(activity, R.style.ZomatoActionBarTheme);
                                PopupMenu popup = new PopupMenu(wrapper, view, Gravity.RIGHT);
                                String optionsEdit = ResourceHelper.getString(R.string.edit_comment);
                                SpannableString spanString = new SpannableString(optionsEdit);
                                // Both menu labels get the regular font in black at size14.
                                spanString.setSpan(new SubtextSpan(FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
                                        , ResourceHelper.getColor(R.color.color_black)
                                        , ResourceHelper.getDimension(R.dimen.size14))
                                        , 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                String optionsDelete = ResourceHelper.getString(R.string.delete_comment);
                                SpannableString deleteSpanString = new SpannableString(optionsDelete);
                                deleteSpanString.setSpan(new SubtextSpan(FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
                                        , ResourceHelper.getColor(R.color.color_black)
                                        , ResourceHelper.getDimension(R.dimen.size14))
                                        , 0, deleteSpanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Edit and delete get ids 0 and 1. In the second branch, the
                                // photo's uploader who did not write the comment gets delete only.
                                if (photoDetails.isZomatoPhoto()) {
                                    int ownerID = photoDetails.getComments().get(position).getUser().getId();
                                    int loggedInUser = Prefs.getInt("uid", 0);

                                    if (ownerID == loggedInUser) {
                                        popup.getMenu().add(0, 0, 0, spanString);
                                        popup.getMenu().add(0, 1, 0, deleteSpanString);
                                    }
                                } else {
                                    if (photoDetails != null && zComment != null && (zComment.getUser().getId() == Prefs.getInt("uid", 0))) {
                                        popup.getMenu().add(0, 0, 0, spanString);
                                        popup.getMenu().add(0, 1, 0, deleteSpanString);
                                    } else {
                                        if (photoDetails.getUser() != null && photoDetails.getUser().getId() == Prefs.getInt("uid", 0)) {
                                            popup.getMenu().add(0, 1, 0, deleteSpanString);
                                        }
                                    }
                                }
                                // The menu listener gets the adapter, position, row view and
                                // comment to act on.
                                popup.setOnMenuItemClickListener(new CommentMenuListener(CommentAdapter.this, position, view, zComment));
                                popup.show();
                                // The long press is consumed once the popup is shown.
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }
            return mv;
        }
    }

}
