package app.base.android.book.checkavailability;

/**
 * Marks the start of building the availability popup's rows; MedioDateSlotsObserver creates one
 * before it curates the popup snippets into list rows itself.
 */
public class PopupDataCurator {
}
