package app.telveria.network;

import ba.d;
import ba.f0.f_2;
import ba.f0.s;
import ba.f0.u;

import com.zomato.ui.android.countrychooser.network.CountriesResponse;

import java.util.Map;

/**
 * Retrofit service for the country endpoints; the extra map adds query parameters to the
 * single-country call.
 */
public interface CountriesApi {

  @f_2("countries/{id}") d<CountriesResponse> getCountryById(@s("id") int countryId, @u
      Map<String, String> parameters);

  @f_2("countries") d<CountriesResponse> getCountries();
}
