/*
 * Holds drawable resource ids for empty and error state images in public static fields that are
 * not final, so callers can read them and also reassign them.
 */
package app.ui.color;

import payments.zomato.ui.android.R;

public class PlaceholderImages {

    public static int noInternetErrorImage = R.drawable.renamedno_internet_error_state;
    public static int emptyCartImage = R.drawable.renamedempty_cart_vector;
    public static int noLocationImage = R.drawable.renamedno_location;
    public static int noMenuImage = R.drawable.renamedncv_no_menu;
    public static int noReviewImage = R.drawable.renamedncv_no_review;
    public static int noPhotoImage = R.drawable.renamedncv_no_photo;

}
