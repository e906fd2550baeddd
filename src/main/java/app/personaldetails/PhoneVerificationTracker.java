/*
 * Presenter for the personal details screen that builds the screen's model from launch arguments
 * and reports user actions to analytics. fromBundle copies bundle values into a
 * PersonalDetailsModel, and update compares the entered alias and phone with the model's stored
 * title and message to log a change event. submit logs the start of phone verification to two
 * trackers, with the first event's name chosen by whether the menu is in pickup flow.
 */
package app.personaldetails;

import android.os.Bundle;
import android.text.TextUtils;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.commons.common.CleverTapEvent;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.analytics5.CleverTapTracker;

import personaldetails.PersonalDetailsCallback;
import personaldetails.PersonalDetailsModel;
import personaldetails.PersonalDetailsPresenter;

import java.util.Objects;

public class PhoneVerificationTracker extends PersonalDetailsPresenter {

    public PhoneVerificationTracker(PersonalDetailsCallback view) {
        super(view);
    }

    @Override
    public PersonalDetailsModel fromBundle(Bundle args) {
        // A null bundle returns the model as constructed; absent keys read as 0, false or empty
        // strings. The mapping goes by key: country_id lands in minLength, res_id in maxLength,
        // delivery_alias in title and phone in message.
        PersonalDetailsModel details = new PersonalDetailsModel();
        if (args != null) {
            details.minLength = args.getInt("country_id");
            details.maxLength = args.getInt("res_id");
            details.inputType = args.getInt("country_isd_code", 0);
            args.getBoolean("display_phone_no", false);
            details.required = args.getBoolean("ivr_verification_flag");
            details.title = args.getString("delivery_alias","");
            details.message = args.getString("phone","");
            details.enabled = args.getBoolean("is_phone_verified", false);
        }
        return details;
    }

    @Override
    public void update(PersonalDetailsModel details, String alias, String phone) {
        // Only non-empty values that differ from the stored alias or phone are tracked
        if(details!=null && !TextUtils.isEmpty(alias) && !TextUtils.isEmpty(phone)) {
            // Example: stored title Home and message 123 with alias Home and phone 124 logs one
            // event carrying the maxLength value, the alias and the phone.
            if(!details.title.equals(alias) || !details.message.equals(phone)) {
                String resId = String.valueOf(details.maxLength);
                Objects.requireNonNull(OrderSDK.getInstance());
                AnalyticsTracker.trackEvent(AnalyticsEvent.builder().setEventName("JumboEnameO2ChangePersonalDetails").setVariable1(resId).setVariable2(alias).setVariable3(phone).build(), "");
            }
        }
    }

    @Override
    public void submit(final PersonalDetailsModel details, String alias, String phone) {
        // details must be non-null here, unlike in update; minLength carries the country_id value
        // read by fromBundle.
        int countryId = details.minLength;

        // Only the event name differs between pickup and other flows; the variables are always
        // phone, country id and alias, in that order.
        if (MenuSingleton.INSTANCE.isPickupFlow()) {
            AnalyticsTracker.trackEvent(AnalyticsEvent.builder().setEventName("JumboEnamePUPhoneVerficationStart").setVariable1(phone).setVariable2(String.valueOf(countryId)).setVariable3(alias).build(), "");
        } else {
            AnalyticsTracker.trackEvent(AnalyticsEvent.builder().setEventName("JumboEnameO2PhoneVerficationStart").setVariable1(phone).setVariable2(String.valueOf(countryId)).setVariable3(alias).build(), "");
        }

        // The same start is also sent as an O2_Phone_Verification_Started event with the country
        // id and phone as properties.
        CleverTapTracker cleverTapTracker = CleverTapTracker.INSTANCE;
        CleverTapEvent cleverTapEvent = app.location.AnalyticsTracker.createEvent("O2_Phone_Verification_Started");
        cleverTapEvent.putProperty("Country_ID", countryId);
        cleverTapEvent.putProperty("Phone", phone);
        cleverTapTracker.trackEvent(cleverTapEvent);
    }
}
