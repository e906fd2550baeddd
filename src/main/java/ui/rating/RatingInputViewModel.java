/*
 * Holds the state of a rating input form: title, subtitle, enabled flag, star rating, lock state
 * and a review text watcher. The constructor sets the first three and the watcher, announcing each
 * with notifyPropertyChanged, and setRating and setLocked do the same for their fields. The other
 * public fields keep Java defaults (null, false or 0) until callers assign them.
 */
package ui.rating;

import android.text.Editable;
import android.text.TextWatcher;

import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;
import com.zomato.ui.lib.utils.rv.ViewModel;

import ui.checkboxgroup.CheckboxGroupViewModel;

public class RatingInputViewModel extends ViewModel {

    public String title;

    public String subtitle;

    public boolean locked;

    public boolean enabled;

    public String reviewText;

    public int rating;

    public int minRating;

    public int maxRating;

    public ZStarRatingBar.RatingChangeListener ratingListener;

    public TextWatcher textWatcher;

    public CheckboxGroupViewModel checkboxGroup;

    /** View visibility (View.VISIBLE / GONE) of the subtitle and of the rating bar. */
    public int subtitleVisibility;

    public int ratingViewVisibility;

    public RatingInputViewModel(String title, String subtitle, boolean enabled) {
        this.title = title;
        notifyPropertyChanged(768);
        this.subtitle = subtitle;
        notifyPropertyChanged(164);
        this.enabled = enabled;
        notifyPropertyChanged(661);
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // the entered text is not stored
                editable.toString();
            }
        };
        notifyPropertyChanged(561);
    }

    /**
     * Stores the value as given; no clamping to minRating or maxRating happens here.
     */
    public void setRating(int rating) {
        this.rating = rating;
        notifyPropertyChanged(156);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        notifyPropertyChanged(660);
    }
}
