/*
 * Shows a user's followers, following and, on another user's profile, mutual followers as
 * swipeable tabs. onCreate reads the title, counts and initial tab from the intent extras, builds
 * one UserFollowFragment per tab with a tab-type argument and its own callbacks, and places them
 * in a ProfilePagerAdapter linked to the tab layout. The toolbar's custom icon and the click
 * listener lead to the find-friends screen or to login. shareProfile builds shareable text from
 * the USERID extra.
 */
package com.application.zomato.user;

import androidx.appcompat.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity;
import com.zomato.ui.android.toolbar.ZToolBar;

import app.utils.Prefs;
import app.utils.ResourceHelper;
import ui.pageheader.PageHeaderViewModel;
import app.ui.base.ToolbarActivity;
import app.ui.base.ToolbarBackClickListener;
import app.ui.base.TrackedActivity;
import app.image.TabItem;
import app.ui.binding3.TabbedPageBinding;
import app.bridge.AppUtils;
import app.feed.post.ExtraTabCallbacks;
import app.feed.post.FollowPageListener;
import app.feed.post.FollowersTabCallbacks;
import app.feed.post.FollowingTabCallbacks;
import app.feed.post.ProfilePagerAdapter;
import androidx.databinding.DataBindingUtil;
import com.application.zomato.R;

public class UserFollowActivity extends TrackedActivity implements View.OnClickListener {

    public TabbedPageBinding binding;
    /**
     * Stay at -1 until onCreate finds intent extras; missing keys then give 0, and these values
     * are shown in the tab labels.
     */
    public int followersCount = -1;
    public int followingCount = -1;
    public int mutualFollowersCount = -1;
    /**
     * Chooses the tab opened first: 1 selects the second tab, 2 the third, and any other value the
     * first.
     */
    public int initialSelectedState;
    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * The shared text is a localized prefix plus a profile URL ending in the USERID extra, which
     * is 0 when the key is missing; without extras no ID is appended.
     */
    public static void shareProfile(UserFollowActivity activity) {
        String uid = ResourceHelper.getString(R.string.share_user_self) + "https://profiles.example/u/";
        Intent val = activity.getIntent();

        if(val != null){
            Bundle bundle = val.getExtras();
            if(bundle != null){
                uid = new StringBuilder(uid).append
                        (bundle.getInt
                                ("USERID", 0)).toString();
            }
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, uid);
        activity.startActivity(Intent.createChooser(shareIntent, ResourceHelper
                        .getString
                                (R.string.toast_share_longpress)));
    }

    /**
     * Starts from the intent's extras when present, so each fragment also receives USERID and the
     * counts, and puts the tab type under "type": 1 followers, 2 following, 3 mutual.
     */
    public final Bundle createTabArgs(int tabType) {
        Bundle args = new Bundle();
        if(getIntent().getExtras() != null){
            args = getIntent().getExtras();
        }
	    args.putInt("type", tabType);
	    return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (TabbedPageBinding) DataBindingUtil.setContentView(this, R.layout.activity_user_follow);

        String title=null;
        // An empty or missing user name makes the header fall back to the localized "network"
        // title.
        if(getIntent() != null && getIntent().getExtras()!=null)
            title = getIntent().getExtras().getString("user_name","");

        PageHeaderViewModel headerViewModel = new PageHeaderViewModel(
                TextUtils.isEmpty(title) ? ResourceHelper.getString(R.string.network) : title,
                "",
                ""
        );

        binding.setPageModel(headerViewModel);


		// The toolbar shows no text title, only the find-friends icon string, with this activity
		// handling its click and a ToolbarBackClickListener handling back.
		String title1 = ResourceHelper.getString(R.string.zicon_find_friends);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ToolbarBackClickListener backListener = new ToolbarBackClickListener(this);
			actionBar.setDisplayShowTitleEnabled(false);
			ZToolBar toolBar = buildTitleIconActionBar("", title1, this, true, 0, true, backListener);
			ToolbarActivity.applyDefaultColors(toolBar);
			actionBar.setCustomView(toolBar);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setElevation(0.0F);
			resetToolbarPadding(toolBar);
		}

        if(getIntent() != null && getIntent().getExtras() != null) {
            Bundle val = getIntent().getExtras();
	        followersCount = val.getInt("followers_count", 0);
	        followingCount = val.getInt("following_count", 0);
            mutualFollowersCount = val.getInt("mutual_followers_count", 0);
	        initialSelectedState = val.getInt("initial_selected_state", DEFAULT_TAB_INDEX);
        }

        // The page listener is registered before the adapter is set, so it also sees the initial
        // page selection.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.addOnPageChangeListener(new FollowPageListener(this));
        binding.viewPager.setSwipeable(true);

	    ProfilePagerAdapter mHostPagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());

	    UserFollowFragment userFollowersFragment = UserFollowFragment.newInstance(this.createTabArgs(1),
	            new FollowersTabCallbacks(this, mHostPagerAdapter));

        // Each tab label embeds its count, e.g. 12 followers gives the followers string formatted
        // with 12.
        TabItem tabData = new TabItem(ResourceHelper.getStringWithArg(R.string.followers_camelcase, followersCount), "", "");
	    mHostPagerAdapter.fragments.add(userFollowersFragment);
	    mHostPagerAdapter.tabs.add(tabData);

	    UserFollowFragment userFollowingFragment = UserFollowFragment.newInstance(this.createTabArgs
			    (2), new FollowingTabCallbacks(this, mHostPagerAdapter));

        tabData = new TabItem(ResourceHelper.getStringWithArg(R.string.following_camelcase, followingCount), "", "");
	    mHostPagerAdapter.fragments.add(userFollowingFragment);
	    mHostPagerAdapter.tabs.add(tabData);

        // Mutual followers tab is shown only on another user's profile
        int userId = createTabArgs(3).getInt("USERID", 0);
        // For example, with 5 mutual followers the tab appears only when USERID differs from the
        // signed-in user's id; on one's own profile, or with 0 mutual followers, only two tabs
        // exist.
        boolean showMutualFollowers = Prefs.getUid() != userId && mutualFollowersCount > 0;

        if (showMutualFollowers) {
            UserFollowFragment userMutualFollowersFragment = UserFollowFragment.newInstance(this.createTabArgs(3),
                    new ExtraTabCallbacks(this, mHostPagerAdapter));
            tabData = new TabItem(ResourceHelper.getStringWithArg(R.string.mutual_camelcase, mutualFollowersCount), "", "");
            mHostPagerAdapter.fragments.add(userMutualFollowersFragment);
            mHostPagerAdapter.tabs.add(tabData);
        }

        // The tab layout is linked after the adapter is set so its tabs are built from the
        // adapter's titles.
        binding.viewPager.setAdapter(mHostPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        int initialPageIndex = 0;
        switch(initialSelectedState) {
            case 0:
            default:
                initialPageIndex = 0;
                break;
            case 1:
                initialPageIndex = 1;
                break;
            case 2:
                initialPageIndex = 2;
        }

        binding.viewPager.setCurrentItem(initialPageIndex, true);
    }

    @Override
	public void onClick(View v){
		openFindFriends();
    }

    /**
     * Logged-in users go straight to find friends; others are sent to login with
     * "UserFollowFindFriends" as the source.
     */
    public final void openFindFriends() {
	    if(AppUtils.isLoggedIn()) {
		    Intent intent = new Intent(this, NitroFindFriendsActivity.class);
		    startActivity(intent);
	    }else{
		    AppUtils.openLogin(false, this, "UserFollowFindFriends");
	    }
    }
}
