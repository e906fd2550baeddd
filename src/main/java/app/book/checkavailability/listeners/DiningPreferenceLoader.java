package app.book.checkavailability.listeners;

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.DiningOption;
import com.zomato.android.book.models.DiningPreference;
import com.zomato.android.book.models.QuestionInfo;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import app.booking.api.BookingApi;
import app.config.token.NetworkUtils;
import app.network.BaseApiCallback;
import app.ui.action.ActionData2;
import app.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader for check availability dining preferences.
 * Handles loading and storing the selected state of dining preferences.
 */
public class DiningPreferenceLoader extends ActionData2 {
    public interface DiningPreferenceListener extends ActionData2.ActionCallback {
    }

    public retrofit2.Call<DiningPreference.DiningPreferenceResponse> call;
    public DiningPreference diningPreference;

    /**
     * Callbacks of the fragment that is refreshed after each load.
     */
    public DiningPreferenceListener listener;

    /**
     * Array of selected dining preference IDs
     */
    public ArrayList<String> selectedOptionIds;

    /**
     * Flag indicating if there are any dining preference questions
     */
    public boolean hasQuestions;

    public DiningPreferenceLoader(DiningPreferenceListener listener) {
        this.listener = listener;
        this.selectedOptionIds = new ArrayList<>();
    }

    /**
     * Recomputes hasQuestions and checks the selection against the loaded options, then tells the
     * fragment to redraw.
     */
    public static void refreshState(DiningPreferenceLoader loader) {
        // reset flags
        if (loader.diningPreference == null) {
            loader.hasQuestions = false;
        } else if (CollectionUtils.isNullOrEmpty(loader.diningPreference.getQuestionInfoArrayList())) {
            loader.hasQuestions = false;
        } else {
            loader.hasQuestions = true;
        }

        // With no loaded preference, the current selection is kept as is.
        if (loader.diningPreference != null) {
            // Verify that every selected ID still exists in the loaded options; otherwise use the preselected ones.
            boolean invalid = CollectionUtils.isNullOrEmpty(loader.selectedOptionIds);
            for (String id : loader.selectedOptionIds) {

                // If the question list is empty, any selected id counts as invalid.
                List<QuestionInfo> questionInfoList = loader.diningPreference.getQuestionInfoArrayList();
                if (!CollectionUtils.isNullOrEmpty(questionInfoList)) {
                    boolean holds = false;
                    // Loop over all dining options from question info and try to find currently selected ID
                    for (QuestionInfo questionInfo : questionInfoList) {
                        List<DiningOption> diningOptionList = questionInfo.getDiningOptionList();
                        if (CollectionUtils.isNullOrEmpty(diningOptionList)) {
                            // A question with no options is skipped; later questions are still
                            // checked.
                            continue;
                        }
                        for (DiningOption option : diningOptionList) {
                            // Option ids are numbers, compared here as strings.
                            if (String.valueOf(option.getOptionId()).equals(id)) {
                                // id is valid
                                holds = true;
                                break;
                            }
                        }
                    }
                    if (holds) continue; // this ID is present in the loaded options
                }

                // One unknown id invalidates the whole selection.
                invalid = true;
                break;
            }

            // Either the IDs are invalid, or none are specified--reset with preselected ones
            if (invalid) {
                // The old selection is cleared before the preselected ids are added.
                loader.selectedOptionIds.clear();
                for (int optionId : loader.diningPreference.getPreselectedOptionList()) {
                    loader.selectedOptionIds.add(String.valueOf(optionId));
                }
            }
        }

        if (loader.listener != null) {
            // Assumes the listener is a CheckAvailabilityCallbacks; any other listener type throws
            // ClassCastException here.
            CheckAvailabilityFragment fragment = ((CheckAvailabilityCallbacks) loader.listener).fragment;
            fragment.showDiningPreferences();
        }
    }

    public void fetchDiningPreferences(BookingDetails bookingDetails, String day, String time, int numPeople) {
        // Any request still running is cancelled, so only the latest response updates state.
        if (call != null) {
            call.cancel();
        }

        // Without booking details the order id is 0; a non-numeric order id throws
        // NumberFormatException.
        int orderId = bookingDetails != null ? Integer.parseInt(bookingDetails.getOrderId()) : 0;

        call = RetrofitHelper.createZomatoService(BookingApi.class).getDiningPreferences(
                numPeople,
                day,
                time,
                orderId,
                NetworkUtils.getToken()
        );
        call.enqueue(new BaseApiCallback<DiningPreference.DiningPreferenceResponse>() {
            @Override
            public void onResponseImpl(retrofit2.Call<DiningPreference.DiningPreferenceResponse> call, retrofit2.Response<DiningPreference.DiningPreferenceResponse> response) {
                Object body = response.body();
                // Empty bodies and empty data go through the failure path.
                if (body == null) {
                    onFailure(call, new Throwable("Response body null"));
                    return;
                }

                diningPreference = ((DiningPreference.DiningPreferenceResponse) body).getData();
                if (diningPreference == null) {
                    onFailure(call, new Throwable("Dining pref body null"));
                } else {
                    refreshState(DiningPreferenceLoader.this);
                }
            }

            @Override
            public void onFailureImpl(retrofit2.Call<DiningPreference.DiningPreferenceResponse> call, Throwable t) {
                // Failures still refresh state, keeping any previous diningPreference and
                // resetting the selection against it.
                refreshState(DiningPreferenceLoader.this);
            }
        });
    }
}
