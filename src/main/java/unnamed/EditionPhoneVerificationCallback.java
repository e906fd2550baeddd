/*
 * Opens phone verification for an edition form fragment when a non-null verification model
 * arrives, through the fragment's hostListener and the FORM verification type. Ids 0 and 1 differ
 * only in the last boolean passed to showPhoneVerification: id 0 passes true and id 1 passes
 * false. Null models and a missing listener are ignored, and other ids throw a
 * NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.zomato.library.edition.form.additional.views.EditionFormAdditionalFragment;
import com.zomato.library.edition.misc.helpers.EditionVerificationType;
import com.zomato.library.edition.misc.models.EditionPhoneVerificationModel;

import edition.callbacks.EditionLocationHandler;

public final class EditionPhoneVerificationCallback<T> implements Observer {
    /** Selects which observed value this instance handles. */
    public final int id;
    public final Object target;

    public EditionPhoneVerificationCallback(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                EditionPhoneVerificationModel editionPhoneVerificationModel = (EditionPhoneVerificationModel) obj;
                if (editionPhoneVerificationModel != null) {
                    // A null hostListener drops the update, and it is not retried.
                    EditionLocationHandler editionLocationHandler = ((EditionFormAdditionalFragment) this.target).hostListener;
                    if (editionLocationHandler != null) {
                        editionLocationHandler.showPhoneVerification(EditionVerificationType.FORM, editionPhoneVerificationModel, false);
                        return;
                    }
                    return;
                }
                return;
            }
            throw null;
        }
        EditionPhoneVerificationModel editionPhoneVerificationModel = (EditionPhoneVerificationModel) obj;
        if (editionPhoneVerificationModel != null) {
            EditionLocationHandler editionLocationHandler = ((EditionFormAdditionalFragment) this.target).hostListener;
            if (editionLocationHandler != null) {
                editionLocationHandler.showPhoneVerification(EditionVerificationType.FORM, editionPhoneVerificationModel, true);
            }
        }
    }
}
