package booking.verification;

import android.os.Bundle;

import com.zomato.android.book.data.BookingItemModelData;

import personaldetails.PersonalDetailsCallback;
import personaldetails.PersonalDetailsModel;
import personaldetails.PersonalDetailsPresenter;

public class VerificationBundleReader extends PersonalDetailsPresenter {

    public BookingItemModelData itemModel;

    public VerificationBundleReader(PersonalDetailsCallback callback) {
        super(callback);
    }

    /**
     * Builds the details from launch extras (the country id in minLength and the ISD code in
     * inputType, where the details page reads them). A null bundle gives defaults, and the country id
     * is at least 1 on return.
     */
    @Override
    public PersonalDetailsModel fromBundle(Bundle bundle) {
        PersonalDetailsModel model = new PersonalDetailsModel();

        if (bundle != null) {
            // An absent key reads as 0 here and is raised to 1 by the check below.
            model.minLength = bundle.getInt("country_id");

            if (bundle.containsKey("res")) {
                itemModel = (BookingItemModelData) bundle.getSerializable("res");
            }

            model.inputType = bundle.getInt("country_isd_code");

            bundle.getBoolean("display_phone_no", false);

            model.phone = bundle.getString("phone_number", "");

            if (bundle.containsKey("country_id")) {
                model.minLength = bundle.getInt("country_id", 1);
            }

            model.name = bundle.getString("user_name", "");
        }

        // Covers both a missing key and an explicit value below 1, so country_id -3 becomes 1.
        if (model.minLength < 1) {
            model.minLength = 1;
        }

        return model;
    }

    @Override
    public void submit(PersonalDetailsModel details, String name, String number) {
        // do nothing
    }

    @Override
    public void update(PersonalDetailsModel details, String name, String number) {
        // do nothing
    }
}
