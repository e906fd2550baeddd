/*
 * Drives a gold unlock screen by holding the pre-unlock page and the unlocked page, answering the
 * view's display questions from whichever page is present, and issuing the network calls that load
 * or change them. fetchRedData fills redData and then splits it with loadUnlockData, while
 * fetchUnlockData loads the unlocked page directly by goldId; both report back through UnlockView.
 * Most getters prefer the pre-unlock page, fall back to the unlocked page, and return "", 0 or
 * false when neither has data. An accepted update with action code 9999 replaces the unlocked
 * page, switches to the unlocked state and sends three analytics events.
 */
package app.gold.unlock;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Response;

import app.analytics.AnalyticsTracker;
import app.main.lib.tracking.events.TrackingEvent;
import app.location.CurrencyFormatter;
import app.analytics5.CleverTapTracker;
import app.analytics5.SessionApi;
import app.analytics5.SessionManager;
import app.analytics5.ZAnalyticEvent;
import app.net.livedata.BaseApiCallback;
import app.config.token.NetworkUtils;
import app.restaurant.photos.events.ReviewActionListener;
import app.ui.action.ActionData2;
import app.eventbus.UnlockCallback;
import app.eventbus.UploadActionHelper;
import app.cache2.AppPreferences;
import app.main.core.red.api.ApiResponse2;
import app.api.response.RedApiService;

import com.application.zomato.red.data.UnlockedPageWrapper;
import com.zomato.commons.common.CleverTapEvent;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.newRestaurant.data.RedData;
import com.zomato.restaurantkit.newRestaurant.data.UnlockPageData;
import com.zomato.restaurantkit.newRestaurant.data.UnlockedPageData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15;

import java.util.HashMap;

/**
 * Registers itself with UploadActionHelper on construction and takes unlock results through
 * onItemUpdated; state fields are public and set by the caller before any fetch.
 */
public class UnlockPresenter extends ActionData2<ActionData2.ActionCallback> implements ReviewActionListener {
    /**
     * Pre-unlock page. When it is non-null, it wins over unlockedPageData in every getter that
     * reads both.
     */
    public UnlockPageData unlockPageData;
    public RedData redData;
    public UnlockedPageData unlockedPageData;
    public ImageTextSnippetDataType15 imageTextSnippet;
    /**
     * May be null. Network callbacks still store their data without a view, but onItemUpdated
     * ignores an unlock result entirely when this is null.
     */
    public UnlockView view;
    /**
     * Restaurant and city ids that fetchRedData sends, set by the caller beforehand. This field is
     * separate from getResId(), which reads the id from the page data instead.
     */
    public int resId;
    public int cityId;
    /**
     * True while the pre-unlock page is shown. It picks the page label in onChatTapped and gates
     * getTodayExcludedMessage.
     */
    public boolean isPreUnlock;
    /**
     * Id that fetchUnlockData passes to getCurrentVisit.
     */
    public int goldId;

    /**
     * Screen callbacks. Each request first calls a loading method, then reports through the
     * success or error method that belongs to that request.
     */
    public interface UnlockView {
        void showLoading();

        void hideRedData();

        void onRedDataError();

        void onDataLoaded();

        void showUnlockedPage(UnlockedPageData data);

        void showUnlockDetails(String title, String subtitle);

        void onUnlockDataError();

        void showPreUnlockLoading();

        void showDetailsLoading();

        void onDetailsError();

        void onUnlockCancelled();
    }

    public UnlockPresenter(Bundle extras) {
        this.extras = extras;
        UploadActionHelper.addListener(this);
    }

    /**
     * Requires redData to be set, since it is dereferenced without a check. A present pre-unlock
     * page sets isPreUnlock true even if an unlocked page also came. With neither page present,
     * isPreUnlock keeps its previous value.
     */
    public final void loadUnlockData() {
        unlockPageData = redData.getUnlockPageData();
        unlockedPageData = redData.getUnlockedPageData();
        if (unlockPageData != null) {
            isPreUnlock = true;
        } else if (unlockedPageData != null) {
            isPreUnlock = false;
        }
    }

    public String getInfoTitle() {
        if (unlockPageData != null && !TextUtils.isEmpty(unlockPageData.getInfoTitle())) {
            return unlockPageData.getInfoTitle();
        }
        return "";
    }

    /**
     * Checks the text itself, not just the page. An empty subtitle on the pre-unlock page falls
     * back to the unlocked page's subtitle, and the result is "" when both are empty or absent.
     */
    public String getOfferSubtitle() {
        if (unlockPageData != null && !TextUtils.isEmpty(unlockPageData.getOfferMeaningSubtitle())) {
            return unlockPageData.getOfferMeaningSubtitle();
        }
        if (unlockedPageData != null && !TextUtils.isEmpty(unlockedPageData.getOfferMeaningSubtitle())) {
            return unlockedPageData.getOfferMeaningSubtitle();
        }
        return "";
    }

    public String getOfferTitle() {
        if (unlockPageData != null && !TextUtils.isEmpty(unlockPageData.getOfferMeaningTitle())) {
            return unlockPageData.getOfferMeaningTitle();
        }
        if (unlockedPageData != null && !TextUtils.isEmpty(unlockedPageData.getOfferMeaningTitle())) {
            return unlockedPageData.getOfferMeaningTitle();
        }
        return "";
    }

    /**
     * Chooses the page by whether it has a restaurant, not by the cuisine text. So a pre-unlock
     * restaurant with null cuisines yields "" without consulting the unlocked page.
     */
    public String getCuisines2() {
        String cuisines = "";
        if(unlockPageData != null && unlockPageData.getRestaurantCompact() != null) {
            cuisines = unlockPageData.getRestaurantCompact().getCuisines();
        } else if(unlockedPageData != null && unlockedPageData.getRestaurantCompact() != null) {
            cuisines = unlockedPageData.getRestaurantCompact().getCuisines();
        }
        return cuisines != null ? cuisines : "";
    }

    @Override
    public void onItemEvent(int actionCode, int tabId, String extra, Object object) {

    }

    /**
     * Only action code 9999 is handled. With isUpdated true, the object must be an
     * UnlockedPageData and a view must be attached, or nothing happens; with isUpdated false, the
     * view is told the unlock was cancelled. A 9999 update carrying another object type matches
     * neither branch.
     */
    @Override
    public void onItemUpdated(int actionCode, int resultCode, int dataType, Object object, int clickCount, boolean isUpdated, String ruleName) {
        if(actionCode == 9999 && isUpdated && object instanceof UnlockedPageData) {
            if(view != null) {
                unlockedPageData = (UnlockedPageData) object;
                // Switched before the page is shown, so onChatTapped and getTodayExcludedMessage
                // treat the screen as unlocked from here on.
                isPreUnlock = false;
                view.showUnlockedPage(unlockedPageData);
                // UserID is always included and the rest comes from the new page. ResID comes from
                // getResId(), which still prefers a retained pre-unlock page's restaurant over
                // this one, because unlockPageData is not cleared here.
                HashMap<String, Object> map = new HashMap<>(4);
                map.put("UserID", AppPreferences.getUid2());
                if (unlockedPageData != null) {
                    map.put("GoldType", unlockedPageData.getResTypeText());
                    map.put("UnlockTimestamp", unlockedPageData.getVisitTimeString());
                    map.put("ResID", getResId());
                    map.put("CityID", cityId);
                }
                SessionManager sessionManager = SessionManager.getInstance();
                ZAnalyticEvent.Builder builder = ZAnalyticEvent.builder();
                builder.appsflyerEnabled = true;
                builder.eventName = "GoldUnlockedViewed";
                builder.eventData = map;
                ZAnalyticEvent analyticEvent = builder.build();
                SessionApi sessionApi = sessionManager.api;
                // Without a session API instance, this event is skipped while the two events below
                // are still sent.
                if (sessionApi != null) {
                    sessionApi.trackEvent(analyticEvent);
                }
                TrackingEvent.Builder trackingBuilder = TrackingEvent.builder();
                trackingBuilder.eventName = "GoldAlvoTiaUnlockSuccess";
                trackingBuilder.category = "GoldAlvoTia";
                // The label is the restaurant id and the value is the visit id text, which is ""
                // when the visit id is not positive.
                trackingBuilder.label = String.valueOf(getResId());
                trackingBuilder.value = getVisitIdText();
                trackingBuilder.send();
                // Title and text are both read from the pre-unlock page's button text, which is ""
                // when no pre-unlock page is held.
                int resId = getResId();
                String title = getUnlockButtonText();
                String text = getUnlockButtonText();
                boolean loggedIn = CurrencyFormatter.isUserLoggedIn();
                CleverTapTracker tracker = CleverTapTracker.instance;
                CleverTapEvent event = app.location.AnalyticsTracker.createEvent("Gold_Confirm_Unlock_Tapped");
                event.put("Res_ID", resId);
                event.put("Title", title);
                event.put("Text", text);
                event.put("User_Logged_In", loggedIn);
                tracker.track(event);
            }
        } else if(actionCode == 9999 && !isUpdated) {
            if(view != null) {
                view.onUnlockCancelled();
            }
        }
    }

    /** The source the screen was opened from, as passed in its extras. */
    public String getSource() {
        return extras != null ? extras.getString("source", "") : "";
    }

    /**
     * Id of the restaurant on the pre-unlock page, else on the unlocked page, else 0. submitUnlock
     * and the analytics events send this value.
     */
    public int getResId() {
        if(unlockPageData != null && unlockPageData.getRestaurantCompact() != null) {
            return unlockPageData.getRestaurantCompact().getId();
        } else if(unlockedPageData != null && unlockedPageData.getRestaurantCompact() != null) {
            return unlockedPageData.getRestaurantCompact().getId();
        }
        return 0;
    }

    /**
     * Unlike getOfferTitle, the fallback depends on the restaurant object, not the name. A
     * pre-unlock restaurant with an empty name returns "" even when the unlocked page's restaurant
     * has a name.
     */
    public String getRestaurantName() {
        String title = "";
        if(unlockPageData != null && unlockPageData.getRestaurantCompact() != null) {
            if(!TextUtils.isEmpty(unlockPageData.getRestaurantCompact().getName())) {
                title = unlockPageData.getRestaurantCompact().getName();
            }
        } else if(unlockedPageData != null && unlockedPageData.getRestaurantCompact() != null && !TextUtils
                .isEmpty(unlockedPageData.getRestaurantCompact().getName())) {
            title = unlockedPageData.getRestaurantCompact().getName();
        }
        return title;
    }

    /**
     * The restaurant's featured image, read like the name: from the pre-unlock page first, from the
     * unlocked page only when the former has no restaurant; "" when neither gives one.
     */
    public String getRestaurantImage() {
        String image = "";
        if(unlockPageData != null && unlockPageData.getRestaurantCompact() != null) {
            if(!TextUtils.isEmpty(unlockPageData.getRestaurantCompact().getFeaturedImage())) {
                image = unlockPageData.getRestaurantCompact().getFeaturedImage();
            }
        } else if(unlockedPageData != null && unlockedPageData.getRestaurantCompact() != null && !TextUtils
                .isEmpty(unlockedPageData.getRestaurantCompact().getFeaturedImage())) {
            image = unlockedPageData.getRestaurantCompact().getFeaturedImage();
        }
        return image;
    }

    /**
     * Non-empty only in the pre-unlock state and only when that page marks today as excluded;
     * otherwise "".
     */
    public String getTodayExcludedMessage() {
        boolean isTodayExcluded = (isPreUnlock && unlockPageData != null && unlockPageData.isTodayExcluded());
        return isTodayExcluded && unlockPageData != null ? unlockPageData.getTodayExcludedMessage() : "";
    }

    public String getUnlockButtonText() {
        if(unlockPageData != null && !TextUtils.isEmpty(unlockPageData.getUnlockButtonText())) {
            return unlockPageData.getUnlockButtonText();
        }
        return "";
    }

    /**
     * Visit ids of 0 or below give "". For example, 42 gives "42" and 0 gives "".
     */
    public String getVisitIdText() {
        if(unlockedPageData != null && unlockedPageData.getVisitId() > 0) {
            return String.valueOf(unlockedPageData.getVisitId());
        }
        return "";
    }

    /**
     * Returns false when neither page has a restaurant, which callers cannot tell apart from a
     * closed restaurant.
     */
    public boolean isRestaurantOpen() {
        if(unlockPageData != null && unlockPageData.getRestaurantCompact() != null) {
            return unlockPageData.getRestaurantCompact().isOpenNow();
        } else if(unlockedPageData != null && unlockedPageData.getRestaurantCompact() != null) {
            return unlockedPageData.getRestaurantCompact().isOpenNow();
        }
        return false;
    }

    /**
     * Loads the unlocked page by goldId. A good body sets unlockedPageData and imageTextSnippet
     * but leaves isPreUnlock and unlockPageData as they were.
     */
    public void fetchUnlockData() {
        if(view != null) {
            view.showLoading();
        }
        RetrofitHelper.createZomatoService(RedApiService.class).getCurrentVisit(goldId, NetworkUtils.getRequestParams())
                .enqueue(new BaseApiCallback<UnlockedPageWrapper.Container>() {
                    @Override
                    public void onFailureImpl(Call<UnlockedPageWrapper.Container> apiCall, Throwable throwable) {
                        if(view != null) {
                            view.onUnlockDataError();
                        }
                    }

                    @Override
                    public void onResponseImpl(Call<UnlockedPageWrapper.Container> apiCall, Response<UnlockedPageWrapper.Container> apiResponse) {
                        if(apiResponse.isSuccessful() && apiResponse.body() != null && apiResponse.body().getResponse() != null) {
                            unlockedPageData = apiResponse.body().getResponse().getUnlockedPageData();
                            imageTextSnippet = apiResponse.body().getResponse().getGoldUnlocksData();
                            if(view != null) {
                                view.onDataLoaded();
                            }
                        } else {
                            // A bad status or an empty body is passed to the callback's onFailure
                            // with a new Throwable, and no field is changed.
                            onFailure(apiCall, new Throwable("Invalid response from backend"));
                        }
                    }
                });
    }

    /**
     * Loads the full red data for the resId and cityId fields. On success, loadUnlockData splits
     * it into the two pages before the view is told, so getters already see the new data inside
     * onDataLoaded.
     */
    public void fetchRedData() {
        if(view != null) {
            view.showLoading();
        }
        RetrofitHelper.createZomatoService(RedApiService.class)
                .getPreUnlockVisit(resId, cityId, NetworkUtils.getRequestParams())
                .enqueue(new BaseApiCallback<RedData.Container>() {
                    @Override
                    public void onFailureImpl(Call<RedData.Container> apiCall, Throwable throwable) {
                        if(view != null) {
                            view.onRedDataError();
                        }
                    }

                    @Override
                    public void onResponseImpl(Call<RedData.Container> apiCall, Response<RedData.Container> apiResponse) {
                        // Every level down to redData must be present; a missing redData counts as
                        // a bad response.
                        if(apiResponse.isSuccessful() && apiResponse.body() !=null && apiResponse.body().getResponse() != null && apiResponse
                                .body().getResponse().getRedData() != null) {
                            redData = apiResponse.body().getResponse().getRedData();
                            loadUnlockData();
                            if(view != null) {
                                view.onDataLoaded();
                                view.hideRedData();
                            }
                        } else {
                            onFailure(apiCall, new Throwable("Invalid response from backend"));
                        }

                    }
                });
    }

    /**
     * Does nothing unless the pre-unlock page has a restaurant. The unlock response goes to an
     * UnlockCallback rather than back to this method, and the tap event is recorded as soon as the
     * request is queued, whatever its outcome.
     */
    public void onPreUnlockClick() {
        if(unlockPageData != null && unlockPageData.getRestaurantCompact() != null) {
            if(view != null) {
                view.showPreUnlockLoading();
            }
            Context context = UploadActionHelper.appContext;
            RetrofitHelper.createZomatoService(RedApiService.class)
                    .unlockVisit(unlockPageData.getRestaurantCompact().getId(), NetworkUtils.getRequestParams()).enqueue(new UnlockCallback());
            AnalyticsTracker.trackEvent("unlock_gold_visit", "red_preunlock_page", "button", "", "button_tap");
        }
    }

    /**
     * Sends the payload with getResId(), which is 0 when no page has a restaurant. A success shows
     * the returned title and message.
     */
    public void submitUnlock(String recipePayload) {
        if(view != null) {
            view.showDetailsLoading();
        }
        RetrofitHelper.createZomatoService(RedApiService.class)
                .requestCallback(getResId(), recipePayload, NetworkUtils.getRequestParams())
                .enqueue(new BaseApiCallback<ApiResponse2.ResponseWrapper>() {
                    @Override
                    public void onFailureImpl(Call<ApiResponse2.ResponseWrapper> apiCall, Throwable throwable) {
                        if(view != null) {
                            view.onDetailsError();
                        }
                    }
                    @Override
                    public void onResponseImpl(Call<ApiResponse2.ResponseWrapper> apiCall, Response<ApiResponse2.ResponseWrapper> apiResponse) {
                        if(apiResponse.isSuccessful() && apiResponse.body() != null && apiResponse.body().getResponse() != null) {
                            ApiResponse2 result = apiResponse.body().getResponse();
                            if(view != null) {
                                view.showUnlockDetails(result.getTitle(), result.getMessage());
                            }
                        } else {
                            onFailure(apiCall, new Throwable("Invalid response from backend"));
                        }
                    }
                });
    }

    /**
     * The event name is the same either way; only the page label depends on isPreUnlock.
     */
    public void onChatTapped() {
        if (isPreUnlock) {
            AnalyticsTracker.trackEvent("zomato_red_chat_tapped", "red_preunlock_page", "button", "", "button_tap");
        } else {
            AnalyticsTracker.trackEvent("zomato_red_chat_tapped", "red_unlocked_page", "button", "", "button_tap");
        }
    }

    /**
     * Without a pre-unlock page, the event carries only UserID. GoldType, ResID and CityID are
     * added only when that page exists.
     */
    public final void sendConfirmViewedEvent() {
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("UserID", AppPreferences.getUid2());
        if (unlockPageData != null) {
            map.put("GoldType", unlockPageData.getResTypeText());
            map.put("ResID", getResId());
            map.put("CityID", cityId);
        }

        SessionManager sessionManager = SessionManager.getInstance();
        ZAnalyticEvent.Builder builder = ZAnalyticEvent.builder();
        builder.appsflyerEnabled = true;
        builder.eventName = "GoldConfirmUnlockViewed";
        builder.eventData = map;
        ZAnalyticEvent analyticEvent = builder.build();
        SessionApi sessionApi = sessionManager.api;
        if (sessionApi != null) {
            sessionApi.trackEvent(analyticEvent);
        }
    }
}
