package app.red.personaldetails;

import android.os.Bundle;

import personaldetails.PersonalDetailsCallback;
import personaldetails.PersonalDetailsModel;
import personaldetails.PersonalDetailsPresenter;

/**
 * Presenter of the gold details form. It reads what the gold unlock screen sends (name, phone, and
 * the country id and ISD code as strings) into the details, keeping the country id in minLength and
 * the ISD code in inputType as the base fragment reads them. Nothing is saved or sent from here: the
 * confirm button hands the values back as the activity result.
 */
public class GoldPersonalDetailsPresenter extends PersonalDetailsPresenter {

    public GoldPersonalDetailsPresenter(PersonalDetailsCallback callback) {
        super(callback);
    }

    @Override
    public PersonalDetailsModel fromBundle(Bundle bundle) {
        PersonalDetailsModel model = new PersonalDetailsModel();
        if (bundle != null) {
            model.name = bundle.getString("user_name", "");
            model.phone = bundle.getString("user_phone", "");
            model.minLength = parseInt(bundle.getString("country_id"), 1);
            model.inputType = parseInt(bundle.getString("country_code"), 0);
        }
        if (model.minLength < 1) {
            model.minLength = 1;
        }
        return model;
    }

    @Override
    public void update(PersonalDetailsModel model, String oldValue, String newValue) {
        // The gold form keeps no stored details to compare with.
    }

    @Override
    public void submit(PersonalDetailsModel model, String value, String value1) {
        // The confirm button returns the values to the caller instead.
    }

    private static int parseInt(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim().replace("+", ""));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
