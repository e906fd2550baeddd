/*
 * Header row for the been-there list, built on the payment page header item; it is created either
 * from one string or from a Parcel that fills title, subtitle and image URL.
 */
package com.application.zomato.user.beenThere.model;

import android.os.Parcel;

import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;

public class HeaderItemRVData extends PaymentPageHeaderItem implements CustomUserBeenThereData
{
    public HeaderItemRVData(final Parcel parcel) {
        // The three values are read in title, subtitle, image order, so whatever writes the Parcel
        // must write them in that same order.
        pageTitle = (String) (Object) parcel.readParcelable(HeaderItemRVData.class.getClassLoader());
        pageSubtitle = (String) (Object) parcel.readParcelable(HeaderItemRVData.class.getClassLoader());
        imageUrl = (String) (Object) parcel.readParcelable(HeaderItemRVData.class.getClassLoader());
    }
    
    public HeaderItemRVData(final String s) {
        super(s);
    }
    
    @Override
    public int getType() {
        // 0 matches TYPE_HEADER_ITEM in CustomUserBeenThereData.
        return 0;
    }
}
