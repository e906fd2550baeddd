/*
 * Hosts GoldPersonalDetailsFragment as its form and ignores phone verification; the entered
 * details leave through the result that ConfirmClickListener sets.
 */
package com.application.zomato.red.nitro.alvotia.phoneverification;

import personaldetails.PersonalDetailsActivity2;

public class GoldPersonalDetailsActivity extends PersonalDetailsActivity2 {
    @Override
    public void createFragment() {
        this.fragment = new GoldPersonalDetailsFragment();
    }

    @Override
    public void onPhoneVerified(String name, String phone) {
    }
}
