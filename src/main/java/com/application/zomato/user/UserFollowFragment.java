/*
 * Shows one paged list of users for a follow tab and keeps it in step with follow changes.
 * onActivityCreated picks a presenter from the "type" argument, wraps it with this fragment in a
 * FollowViewController and loads page 0 when the network is up. onCreateView builds the view
 * holder, list, adapter, pagination listener and a refresh action that clears the list and
 * reloads. insertNewItem, updateItem and removeItemById edit adapter rows by user id, and
 * onDestroy cancels the presenter's request and breaks the links between presenter, controller and
 * fragment.
 */
package com.application.zomato.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.config.token.NetworkUtils;
import app.utils.ResourceHelper;
import app.core.click.listener.ClickListener;
import app.ui.EmptyStateIcons;
import app.web.ActionCallback;
import app.main.core.base.list.views.ListViewHolder;
import app.eventbus.UploadActionHelper;
import app.feed.post.BaseFollowPresenter;
import app.feed.post.FollowListPresenter;
import app.feed.post.FollowPresenter;
import app.feed.post.FollowView;
import app.feed.post.FollowViewController;
import app.feed.post.FollowButtonClickListener;
import app.feed.post.FollowFragmentWrapper;
import app.feed.post.FollowPaginationListener;
import app.feed.post.UserListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserFollowFragment extends BaseFragment implements FollowView {

    public ListViewHolder viewHolder;
    public FollowViewController presenter;
    public interface FollowActionListener {
	    void onPageSelected(int position);

	    void onRefresh();

	    void onDataReady();
    }

    /**
     * Set only by newInstance and cleared in onDestroy.
     */
    public FollowActionListener listener;
    public RecyclerView recyclerView;
    public UserListAdapter adapter;
    /**
     * Read from the "type" argument; 5 changes the empty-state message in showNoContent, and 4 or
     * 5 select FollowPresenter.
     */
    public int tabType;
    public static final String TAG = UserFollowFragment.class.getSimpleName();
    public ActionCallback scrollListener;

    /**
     * The listener is stored on the field, not in the argument bundle.
     */
    public static UserFollowFragment newInstance(Bundle args, FollowActionListener listener) {
        UserFollowFragment fragment = new UserFollowFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Shows or hides the content area and the loading state together, and always switches the
     * no-content view to type 1.
     */
    public void showLoading(boolean loading){
        viewHolder.contentView.setVisibility(loading ? View.VISIBLE : View.GONE);
        viewHolder.noContentView.setNoContentViewType(1);
        viewHolder.setLoadingVisible(loading);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);

	    BaseFollowPresenter followPresenter;

	    // Types 4 and 5 use FollowPresenter; every other type, and a fragment without arguments,
	    // uses FollowListPresenter.
	    Bundle arg = getArguments();
	    if(arg != null) {
		    tabType = arg.getInt("type");
		    switch(tabType){
			    case 4:
			    case 5:
					followPresenter = new FollowPresenter(getArguments());
			    	break;
				default:
					followPresenter = new FollowListPresenter(getArguments());
			}
	    } else {
		    followPresenter = new FollowListPresenter(getArguments());
	    }

	    presenter = new FollowViewController(this, followPresenter);

		// Offline, the fragment skips the first load and shows the loading state, from which the
		// refresh action can retry.
		if(NetworkUtils.isNetworkAvailable(getContext())) {
			showProgress(true);
            ((BaseFollowPresenter) presenter.model).loadPage(0);
		} else {
			showLoading(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
	    View root = inflater.inflate(R.layout.fragment_user_follow, parent, false);

	    viewHolder = new ListViewHolder(root.findViewById(R.id.listview_root_view_new));

		// Refresh does nothing when the presenter is gone or the device is offline; otherwise it
		// empties the adapter, creating an empty list if it had none, and reloads from page 0.
		ClickListener listener = new ClickListener() {
            @Override
            public void onClick(View view) {
                if(presenter != null && NetworkUtils.isNetworkAvailable(getContext())){
                    showLoading(false);
                    showProgress(true);
                    List<CustomRecyclerViewData> items = adapter.items;
                    if (items == null) {
                        adapter.items = new ArrayList<>();
                    } else {
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    ((BaseFollowPresenter) presenter.model).loadPage(0);
                }
            }
        };

        viewHolder.noContentView.setOnRefreshClickListener(listener);

	    recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);

	    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

	    recyclerView.setLayoutManager(mLayoutManager);

	    adapter = new UserListAdapter((new FollowFragmentWrapper(this)));

	    recyclerView.setAdapter(adapter);

	    // The same listener is kept in scrollListener and attached to the list, so scrolling can
	    // trigger further page loads.
	    FollowPaginationListener infiniteScrollListener = new FollowPaginationListener(this, mLayoutManager, 9);
	    this.scrollListener = infiniteScrollListener;
	    recyclerView.addOnScrollListener(infiniteScrollListener);

	    return root;
    }

    public void showProgress(boolean show) {
        viewHolder.contentView.setVisibility(show ? View.VISIBLE : View.GONE);
        viewHolder.progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds a user at the top unless a row with the same userId already exists, and scrolls to the
     * top either way after hiding the loading, empty and progress states.
     */
    public void insertNewItem(UserListRecyclerViewData data) {
	    boolean itemExists = false;

        showLoading(false);
        showNoContent(false,false);
        showProgress(false);

	    UserListAdapter adapterLocal = this.adapter;
	    // Every adapter item is cast to UserListRecyclerViewData, so the adapter must hold only
	    // that type.
	    Iterator<CustomRecyclerViewData> iterator = adapterLocal.getItems().iterator();

	    while(iterator.hasNext()) {
		    CustomRecyclerViewData currViewData = iterator.next();
		    if(((UserListRecyclerViewData)currViewData).userId == data.userId) {
			    itemExists = true;
			    break;
		    }
	    }

	    if(!itemExists) {
		    adapterLocal.insertItem(0, data);
	    }

	    recyclerView.scrollToPosition(0);
    }

    /**
     * Copies only privacy, follow status and follower count into the first row with the same
     * userId and refreshes that one position; no match leaves the list unchanged.
     */
    public void updateItem(UserListRecyclerViewData data) {
	    UserListAdapter adapterLocal = this.adapter;
	    int counter = 0;
	    for(int size = adapterLocal.getItems().size(); counter < size; ++counter) {
		    if(((UserListRecyclerViewData)adapterLocal.getItems().get(counter)).userId == data.userId) {
			    UserListRecyclerViewData currentItem = (UserListRecyclerViewData)adapterLocal.getItems().get(counter);
			    currentItem.isPrivate = data.isPrivate;
			    currentItem.followStatus = data.followStatus;
			    currentItem.followersCount = data.followersCount;
			    adapterLocal.notifyItemChanged(counter);
			    break;
		    }
	    }
    }

    /**
     * Removes only the first row with the given userId; an unknown id changes nothing.
     */
    public void removeItemById(int userId) {
	    UserListAdapter adapterLocal = this.adapter;
	    int counter = 0;
	    for(int size = adapterLocal.getItems().size(); counter < size; ++counter) {
		    if(((UserListRecyclerViewData)adapterLocal.getItems().get(counter)).userId == userId) {
			    adapterLocal.removeItem(counter);
			    break;
		    }
	    }
    }

    /**
     * The content area and loading state follow show, and the no-content view is reset to type -1
     * before its image and message are set.
     */
    public void showNoContent(boolean show, boolean isError) {
	    String buttonText;
	    String message;

	    viewHolder.contentView.setVisibility(show ? View.VISIBLE : View.GONE);
	    viewHolder.setLoadingVisible(show);

	    viewHolder.noContentView.setNoContentViewType(-1);
	    viewHolder.noContentView.updateView();

	    // Tab type 5 gets a likes message and no action button; all other tabs get a
	    // follower-style message.
	    if (tabType == 5) {
		    viewHolder.noContentView.setImageDrawable(EmptyStateIcons.noFavoriteOrderIcon);
		    viewHolder.noContentView.setMessage(ResourceHelper.getString(R.string.no_like_for_this_post_yet));
	    } else {
		    viewHolder.noContentView.setImageDrawable(EmptyStateIcons.noFollowerFollowingIcon);
		    // isError chooses both texts: true gives the no-followers message with an add-follower
		    // link, false the no-following message with a find-people link; the button appears
		    // only when show is true.
		    message = ResourceHelper.getString(isError ? R.string.no_followers : R.string.no_following);
		    viewHolder.noContentView.setMessage(message);

		    if (show) {
			    buttonText = ResourceHelper.getString(isError ? R.string.add_follower_now_link : R.string.find_foodies_to_follow);
			    viewHolder.noContentView.setCustomButton(buttonText, new FollowButtonClickListener(this, isError));
		    } else {
		        viewHolder.noContentView.hideCustomButton();
            }
	    }
    }

    @Override
    public void onDestroy() {
        // Cancels the presenter's call only when it reports being executed, unregisters the
        // presenter from upload events, then nulls every link so the refresh guard on presenter
        // sees null.
        FollowViewController controller = presenter;
        BaseFollowPresenter followPresenter = (BaseFollowPresenter) controller.model;
        retrofit2.Call call = followPresenter.call;
        if (call != null && call.isExecuted()) {
            followPresenter.call.cancel();
        }
        UploadActionHelper.removeListener(followPresenter);
        followPresenter.controller = null;
        controller.model = null;
        controller.view = null;
        listener = null;
        presenter = null;
        super.onDestroy();
    }
}
