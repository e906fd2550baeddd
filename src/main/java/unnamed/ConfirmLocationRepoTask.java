/*
 * Runnable that performs one of two steps on a ConfirmLocationRepo, picked by kind: 0 starts a
 * location fetch and then clears the forced entity, and 1 sets the repo's load state to LOADED.
 */
package unnamed;

import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo;
import com.zomato.commons.network.LoadState;

public final class ConfirmLocationRepoTask implements Runnable {
    public final int kind;
    public final Object target;

    public ConfirmLocationRepoTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((ConfirmLocationRepo) this.target).loadState.setValue(LoadState.LOADED);
            } else {
                // Any other kind raises a NullPointerException from throw null.
                throw null;
            }
        } else {
            ConfirmLocationRepo confirmLocationRepo = (ConfirmLocationRepo) this.target;
            // Reads the shared last saved location before fetching. The value is not used afterwards.
            ZomatoLocation location = ConfirmLocationRepo.Companion.getCurrentLocation();
            confirmLocationRepo.fetchLocation();
            ((ConfirmLocationRepo) this.target).clearForceEntity();
        }
    }
}
