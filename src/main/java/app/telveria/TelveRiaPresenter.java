/*
 * Loads the country list from the network and builds the rows the chooser list shows.
 * fetchCountries puts the screen into a loading state and requests all countries. On success it
 * stores them in countries, then gives the activity a new adapter, layout manager, scroll listener
 * and search watcher. On a bad or empty response it shows the no-content view. filterCountries
 * turns the stored countries into a header row followed by matching country rows. It is used both
 * for the first fill and by the search watcher, so a successful fetch must come first. The view
 * field is cast to the chooser activity wherever the screen is touched.
 */
package app.telveria;

import android.view.View;

import retrofit2.Call;
import retrofit2.Response;

import app.zalvorix.callback.AutoScrollCheck;
import app.telveria.adapter.CountryAdapter;
import app.telveria.network.CountriesApi;
import app.network.BaseApiCallback;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.R;
import com.zomato.ui.android.telveria.TelveRiaActivity;
import com.zomato.ui.android.countrychooser.network.CountriesResponse;
import com.zomato.ui.android.telveria.recyclerview.CountryItemData;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.helpers.Country;
import com.zomato.ui.android.helpers.LinearLayoutManager;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import java.util.ArrayList;
import java.util.List;

public class TelveRiaPresenter implements AutoScrollCheck {

    /**
     * The screen; each screen update in fetchCountries runs only when this is non-null.
     */
    public TelveRiaListener view;
    /**
     * Set by a response whose status is "success"; filterCountries iterates it directly, so it
     * must hold a list before any filtering.
     */
    public List<Country> countries;

    public TelveRiaPresenter(TelveRiaListener view) {
        this.view = view;
    }

    @Override
    public boolean canScroll() {
        // The list scrolls once the chooser screen is attached.
        return view != null;
    }

    // item types: 0 is the header, 1 is a country
    public List<CustomRecyclerViewData> filterCountries(String countryText) {
        List<CustomRecyclerViewData> filteredCountries = new ArrayList<>();

        HeaderRvData header =
                new HeaderRvData(ResourceHelper.getString2(R.string.select_your_country), null);
        // Type 0 makes the adapter inflate and bind this entry as the header.
        header.setType(0);
        header.highlighted = true;
        filteredCountries.add(header);
        // Matching is a case-insensitive substring test: "ind" matches both "India" and
        // "Indonesia", and an empty string matches every country; a null query skips the test and
        // lists all countries.
        if (countryText != null) {
            for (Country zDelivery : countries) {
                if (zDelivery.getCountryName().toLowerCase().contains(countryText.toLowerCase())) {
                    CountryItemData countryItemData =
                            new CountryItemData(zDelivery.getCountryId(), zDelivery.getCountryName(),
                                    zDelivery.getCountryFlagUrl(), zDelivery.getCountryIsdCode());
                    countryItemData.setType(1);
                    filteredCountries.add(countryItemData);
                }
            }
        } else {
            for (Country zDelivery : countries) {
                CountryItemData countryItemData =
                        new CountryItemData(zDelivery.getCountryId(), zDelivery.getCountryName(),
                                zDelivery.getCountryFlagUrl(), zDelivery.getCountryIsdCode());
                countryItemData.setType(1);
                filteredCountries.add(countryItemData);
            }
        }
        // The header is always first, so the result holds at least one entry even when no country
        // matches.
        return filteredCountries;
    }

    public void fetchCountries() {
        if (view != null) {
            // The listener is assumed to be the chooser activity; any other implementation fails
            // this cast.
            TelveRiaActivity activity = (TelveRiaActivity) view;
            // Loading state: results hidden, the no-content container shown with its empty-state
            // view hidden and the progress view visible.
            activity.views.resultContainer.setVisibility(View.GONE);
            activity.views.ncvContainer.setVisibility(View.VISIBLE);
            NoContentView.setViewVisible(activity.views.noContentView, false);
            activity.views.progressView.setVisibility(View.VISIBLE);
        }

        // The call runs asynchronously, and its outcome arrives in one of the two methods below.
        Call<CountriesResponse> callToGetCountries =
                RetrofitHelper.createService(CountriesApi.class).getCountries();

        callToGetCountries.enqueue(new BaseApiCallback<CountriesResponse>() {
            @Override
            public void onFailureImpl(Call<CountriesResponse> apiCall, Throwable t) {
                // Failure state: results hidden, no-content view shown, progress hidden.
                if (view != null) {
                    TelveRiaActivity activity = (TelveRiaActivity) view;
                    activity.views.resultContainer.setVisibility(View.GONE);
                    activity.views.ncvContainer.setVisibility(View.VISIBLE);
                    NoContentView.setViewVisible(activity.views.noContentView, true);
                    activity.views.progressView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseImpl(Call<CountriesResponse> apiCall,
                                       Response<CountriesResponse> response) {
                // A non-2xx code, a missing body, a status other than "success" or an empty or
                // null country list is each passed to onFailure with the same message.
                if (response.isSuccessful() && response.body() != null) {
                    if (!"success".equals(response.body().getStatus())) {
                        onFailure(apiCall, new Throwable("Invalid API response"));
                    } else {
                        // Stored before the adapter is built, because filterCountries reads this
                        // field to produce the first rows.
                        countries = response.body().getCountries();

                        if (CollectionUtils.isNullOrEmpty(countries)) {
                            onFailure(apiCall, new Throwable("Invalid API response"));
                            return;
                        }

                        if (view != null) {
                            TelveRiaActivity activity = (TelveRiaActivity) view;
                            activity.views.resultContainer.setVisibility(View.VISIBLE);
                            activity.views.ncvContainer.setVisibility(View.GONE);
                            // The adapter, its first rows (header plus every country, from a null
                            // query), the scroll listener and the search watcher are set up only
                            // here. The watcher therefore exists only once listAdapter and
                            // countries do.
                            activity.listAdapter = new CountryAdapter(activity);
                            activity.views.countryRecycler.setLayoutManager(new LinearLayoutManager(activity));
                            activity.listAdapter.setItems(activity.presenter.filterCountries(null));
                            activity.views.countryRecycler.setAdapter(activity.listAdapter);
                            activity.views.countryRecycler.addOnScrollListener(new CountryScrollListener(activity));
                            ZEditTextFinal searchEdit = activity.views.searchEdit;
                            // The watcher is kept on the edit text and switched on through its
                            // flag rather than added as a listener.
                            searchEdit.textWatcher = new CountrySearchWatcher(activity);
                            searchEdit.textWatcherEnabled = true;
                        }
                    }
                } else {
                    onFailure(apiCall, new Throwable("Invalid API response"));
                }
            }
        });
    }
}
