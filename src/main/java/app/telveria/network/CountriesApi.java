/*
 * Retrofit declarations for the countries endpoints: all countries, or one country by id with
 * extra query parameters, each returning a CountriesResponse.
 */
package app.telveria.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import com.zomato.ui.android.countrychooser.network.CountriesResponse;

import java.util.Map;

public interface CountriesApi {

  @GET("countries/{id}") Call<CountriesResponse> getCountryById(@Path("id") int countryId, @QueryMap
      Map<String, String> parameters);

  @GET("countries") Call<CountriesResponse> getCountries();
}
