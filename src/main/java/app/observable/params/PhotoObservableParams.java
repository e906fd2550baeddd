/*
 * Declares no fields or methods, and the constructor body is empty, so instances carry no state.
 */
package app.observable.params;

import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public class PhotoObservableParams {

    public PhotoObservableParams(ZPhotoDetails zPhotoDetails, ObservableSourceType sourceType, int page, int limit) {
    }

}
