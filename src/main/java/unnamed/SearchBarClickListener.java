/*
 * Click listener for a SearchV14Fragment, covering the search bar (kind 0) and the search icon
 * (kind 1). Kind 0 reads the fragment's SearchBarData and takes one of three paths: open
 * auto-suggestion with no action, open it with an OpenSearchClickActionData action, or let the
 * SearchViewModel fire any other action. Kind 1 checks the view model's header LiveData for a
 * right icon with a click action and sends that action to the photo navigator service. Otherwise
 * it starts AutoSuggestionV14Activity with tracking data, a stripped filter and piggyback data
 * from the view model. The search bar data is read from the fragment again at each step rather
 * than kept in a variable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity;
import com.library.zomato.ordering.searchv14.SearchV14Fragment;
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData;
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData;
import com.library.zomato.ordering.searchv14.data.SearchBarData;
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.organisms.BaseTrackingData;

import navigation.photos.PhotoNavigator;
import navigation.photos.ServiceHolder;
import f.j.b.f.h.a.um;

import java.util.HashMap;
import java.util.List;

public final class SearchBarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchBarData searchBarData = ((SearchV14Fragment) this.target).getSearchBarData();
                ActionItemData actionItemData = searchBarData != null ? searchBarData.getActionItemData() : null;
                // Missing bar data, a missing action and an action with a null type all count as
                // no action. Auto-suggestion then opens without an action, still carrying the
                // bar's tracking list when the bar data exists.
                if ((actionItemData != null ? actionItemData.getActionType() : null) == null) {
                    SearchV14Fragment searchV14Fragment = (SearchV14Fragment) this.target;
                    BaseTrackingData baseTrackingData = searchV14Fragment.getSearchBarData();
                    searchV14Fragment.openAutoSuggestion(null, baseTrackingData != null ? baseTrackingData.getTrackingDataList() : null);
                    return;
                }
                SearchBarData searchBarData2 = ((SearchV14Fragment) this.target).getSearchBarData();
                ActionItemData actionItemData4 = searchBarData2 != null ? searchBarData2.getActionItemData() : null;
                // An action that has a type but whose data is not OpenSearchClickActionData is not
                // opened here. It is dispatched through the view model with null as the second
                // argument.
                if (!((actionItemData4 != null ? actionItemData4.getActionData() : null) instanceof OpenSearchClickActionData)) {
                    SearchViewModel searchViewModel = ((SearchV14Fragment) this.target).getSearchViewModel();
                    SearchBarData searchBarData3 = ((SearchV14Fragment) this.target).getSearchBarData();
                    searchViewModel.fireAction(searchBarData3 != null ? searchBarData3.getActionItemData() : null, null);
                    return;
                }
                SearchV14Fragment searchV14Fragment2 = (SearchV14Fragment) this.target;
                SearchBarData searchBarData4 = searchV14Fragment2.getSearchBarData();
                ActionItemData actionItemData2 = searchBarData4 != null ? searchBarData4.getActionItemData() : null;
                SearchBarData searchBarData5 = ((SearchV14Fragment) this.target).getSearchBarData();
                // An OpenSearchClickActionData action is passed to openAutoSuggestion along with
                // the bar's tracking list.
                searchV14Fragment2.openAutoSuggestion(actionItemData2, searchBarData5 != null ? searchBarData5.getTrackingDataList() : null);
                return;
            case 1:
                // Kind 1 needs the clicked view's context, so a null view or null context ignores
                // the click.
                if (view != null) {
                    Context context = view.getContext();
                    if (context != null) {
                        ActionItemData actionItemData3 = null;
                        Fragment addedFragment = null;
                        AutoSuggestionStateProviderData headerData = ((SearchV14Fragment) this.target).getSearchViewModel().getHeaderDataLD().getValue();
                        List<IconData> rightIcons = headerData != null ? headerData.getRightIcons() : null;
                        IconData iconData = rightIcons != null ? (IconData) um.K1(rightIcons, 0) : null;
                        // With no icon, or an icon without a click action, the click falls through
                        // to starting AutoSuggestionV14Activity below.
                        if (iconData != null) {
                            actionItemData3 = iconData.getClickAction();
                        }
                        if (actionItemData3 != null) {
                            Fragment fragment = (SearchV14Fragment) this.target;
                            // The icon's action is dispatched only while the fragment is added and
                            // its activity is neither finishing nor destroyed. Otherwise the click
                            // is dropped without falling back to auto-suggestion.
                            if (fragment != null && fragment.isAdded()) {
                                addedFragment = fragment;
                            }
                            if (addedFragment != null) {
                                Activity activity = addedFragment.getActivity();
                                if (activity != null) {
                                    // The non-short-circuit | evaluates both isFinishing and
                                    // isDestroyed; if either is true, the activity is discarded.
                                    Activity activity2 = activity.isFinishing() | activity.isDestroyed() ? null : activity;
                                    if (activity2 != null) {
                                        PhotoNavigator communicator = ServiceHolder.service;
                                        // If ServiceHolder.service is null, the action is dropped
                                        // and the method still returns.
                                        if (communicator != null) {
                                            um.s3(communicator, activity2, actionItemData3, null, 4, null);
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        SearchV14Fragment searchV14Fragment4 = (SearchV14Fragment) this.target;
                        String searchID = searchV14Fragment4.getSearchViewModel().getSearchID();
                        HashMap<String, String> extraQueryParamsMap = searchV14Fragment4.getSearchViewModel().getExtraQueryParamsMap();
                        // The tracking model gets the search ID, the page_type query parameter
                        // (null when the map is null), false and the literal "search_icon". The
                        // four trailing arguments are null.
                        AutoSuggestionV14Activity.Companion.start(context, null, new AutoSuggestionV14Activity.Companion.TrackingInitModel(searchID, extraQueryParamsMap != null ? extraQueryParamsMap.get("page_type") : null, false, "search_icon"), ((SearchV14Fragment) this.target).getSearchViewModel().createStrippedFilter(), ((SearchV14Fragment) this.target).getSearchViewModel().getSearchPiggybackData(), null, null, null, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public SearchBarClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
