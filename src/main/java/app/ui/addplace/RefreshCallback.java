/*
 * Once a place is added, marks the user as having added places and writes the user back to the
 * user cache.
 */
package app.ui.addplace;

import com.application.zomato.activities.addplace.AddPlaceActivity;
import com.application.zomato.data.User;
import com.application.zomato.user.usermanager.UserManager;

import kotlin.jvm.functions.Function1;

public class RefreshCallback implements Function1<User, Void> {

    public RefreshCallback(AddPlaceActivity activity) {
    }

    @Override
    public Void invoke(User user) {
        // A null user is ignored, and the function returns null in every case.
        if (user != null) {
            user.setHasAddedPlaces(1);
            UserManager.INSTANCE.updateUserInCache(user);
        }
        return null;
    }
}
