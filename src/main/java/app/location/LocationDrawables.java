/*
 * Adds two reassignable static drawable resource ids, for the no-address and not-here-yet images,
 * to EmptyStateIcons.
 */
package app.location;

import com.library.zomato.ordering.R;

import app.ui.EmptyStateIcons;

/**
 * Location feature drawables.
 */
public class LocationDrawables extends EmptyStateIcons {
    public static int noAddressDrawable = R.drawable.zomato_no_address;
    public static int notHereYetDrawable = R.drawable.zomato_not_here_yet;
}
