/*
 * Row view model type with no members of its own beyond ViewModel.
 */
package app.user.profile.feed;

import com.zomato.ui.lib.utils.rv.ViewModel;

public class FeedViewModel extends ViewModel {}
