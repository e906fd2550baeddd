/*
 * Gold variant of the personal-details form that asks for name, phone and country. It titles the
 * header with the phone-number text and opens a country picker when the ISD field is tapped. It
 * stores the picked country id and ISD code in the shared details model and hands the continue tap
 * to ConfirmClickListener, which reads those stored values back.
 */
package com.application.zomato.red.nitro.alvotia.phoneverification;

import android.content.Intent;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.telveria.TelveRiaActivity;

import app.red.personaldetails.GoldPersonalDetailsPresenter;
import app.utils.ResourceHelper;
import app.zalvorix.callback.AutoScrollCheck;
import personaldetails.PersonalDetailsModel;

public class GoldPersonalDetailsFragment extends BasePersonalDetailsFragment implements AutoScrollCheck {

    @Override
    public boolean canScroll() {
        // Reports to AutoScrollCheck that this form never auto-scrolls.
        return false;
    }

    @Override
    public void initPageData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 1037 is the country chooser request code
        if (requestCode == 1037 && intent != null && intent.getExtras() != null) {
            // Bundle.getInt gives 0 for a missing key, so a result lacking either extra stores 0
            // in the model.
            this.details.minLength = intent.getExtras().getInt("country_id");
            this.details.inputType = intent.getExtras().getInt("country_isd_code");
            // The ISD field shows the resource label followed by the code, e.g. the label then 91,
            // and the model and field stay in step.
            this.views.isdEditText.setCountry(this.details.minLength, ResourceHelper.getString(R.string.country_code_text) + this.details.inputType, false);
        }
    }

    @Override
    public void setupViews() {
        this.presenter = new GoldPersonalDetailsPresenter(this);
    }

    @Override
    public void populateFields(PersonalDetailsModel personalDetailsModel) {
        this.views.header.bind(ResourceHelper.getString(R.string.phone_number_text), "");
    }

    @Override
    public void bindViews(BasePersonalDetailsFragment.PersonalDetailsViews personalDetailsViews) {
        // The continue tap builds the screen's result, while the ISD tap starts the picker whose
        // answer comes back through onActivityResult.
        personalDetailsViews.continueButton.setOnClickListener(new ConfirmClickListener(this, personalDetailsViews));
        personalDetailsViews.isdEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoldPersonalDetailsFragment goldPersonalDetailsFragment = GoldPersonalDetailsFragment.this;
                goldPersonalDetailsFragment.startActivityForResult(new Intent(goldPersonalDetailsFragment.getActivity(), TelveRiaActivity.class), 1037);
            }
        });
    }
}
