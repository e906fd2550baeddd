package app.booking.listeners;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.booking.request.BookingRequest;
import app.ui.base.BaseActivity;

/**
 * Base of the table booking screens: holds the booking in progress and sets up their action bar.
 */
public class BaseBookingActivity extends BaseActivity {

    /** The booking that the flow is working on; cleared when the flow ends or is left. */
    public static Object activeBooking;

    /**
     * The booking request that the check-availability screen hands on to the details screen; it is
     * kept here so that later steps continue with the same object.
     */
    public static BookingRequest bookingRequest;

    public View.OnClickListener backClickListener;

    /**
     * Sets the action bar's title and back arrow; iconRes, when not 0, replaces the arrow. A tap on
     * the arrow goes to backClickListener when one is given, else to onBackPressed.
     */
    public void setupActionBar(String title, boolean showBack, int iconRes, View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(showBack);
        if (iconRes != 0) {
            actionBar.setHomeAsUpIndicator(iconRes);
        }
    }

    /** Makes the toolbar the action bar, then sets it up as setupActionBar does. */
    public void setupToolbar(Toolbar toolbar, String title, boolean showBack, int homeAsUpIndicator) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        setupActionBar(title, showBack, homeAsUpIndicator, backClickListener);
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (backClickListener != null) {
            backClickListener.onClick(null);
        } else {
            onBackPressed();
        }
        return true;
    }
}
