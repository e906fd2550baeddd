/*
 * Handles the country-details response for the wallet-linking screen by showing the country's flag
 * and ISD code on the presenter's view.
 */
package app.wallet2;

import retrofit2.Call;
import retrofit2.Response;

import app.image.loader.ImageLoader;
import app.network3.ApiCallback;
import app.payment.country.CountryInfo;

import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity;

public class LinkWalletCallback extends ApiCallback<CountryInfo.CountryEnvelope> {
    
    public final LinkWalletPresenter presenter;
    
    public LinkWalletCallback ( LinkWalletPresenter presenter ) {
        this.presenter = presenter;
    }
    
    @Override
    public void handleResponse ( Call<CountryInfo.CountryEnvelope> call, Response<CountryInfo.CountryEnvelope> response ) {
        // Acts only when the HTTP call succeeded and both the body and its inner response are
        // non-null. The presenter's view must be a LinkWalletActivity, or these casts throw.
        if ( response.body() != null && response.isSuccessful() && response.body().getResponse() != null ) {
            ImageLoader.loadImageInternal(( ( LinkWalletActivity ) presenter.view ).views.countryFlag, null, response.body().getResponse().getCountryFlag(), 0, null, -2147483647, -2147483647 );
            ( ( LinkWalletActivity ) presenter.view ).views.countryCode.setText( response.body().getResponse().getCountryIsdCode() );
        }
    }
    
    /**
     * A failure changes nothing on screen; ApiCallback.onFailure still logs it after this returns.
     */
    @Override
    public void handleFailure ( Call<CountryInfo.CountryEnvelope> call, Throwable throwable ) {
    
    }
}
