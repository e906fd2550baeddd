/*
 * Turns each successful reward Resource into an EditionRewardRequestModel and posts it to a
 * MediatorLiveData, so observers get a request built from the response's date identifier and
 * transaction type. Kinds 0 and 1 run the same code, and other statuses post nothing. Because
 * postValue is used, this can run on any thread. If several values are posted before the main
 * thread handles them, only the last one is delivered.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zomato.commons.network.Resource;
import com.zomato.library.edition.reward.EditionRewardRequestModel;
import com.zomato.library.edition.reward.EditionRewardsResponse;

public final class EditionRewardObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public EditionRewardObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object resource) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Resource resource2 = (Resource) resource;
                // Only SUCCESS builds a request; loading or error resources leave the mediator's
                // current value in place.
                if (resource2.getStatus() == Resource.Status.SUCCESS) {
                    // The target must be a MediatorLiveData; it is held as MutableLiveData only so
                    // that postValue can be called on it.
                    MutableLiveData mediatorLiveData = (MediatorLiveData) this.target;
                    EditionRewardRequestModel editionRewardRequestModel = new EditionRewardRequestModel();
                    EditionRewardsResponse editionRewardsResponse = (EditionRewardsResponse) resource2.getData();
                    String str = null;
                    // A SUCCESS resource with null data still posts a request, with both the date
                    // identifier and the transaction type set to null.
                    editionRewardRequestModel.setDateIdentifier(editionRewardsResponse != null ? editionRewardsResponse.getDateIdentifier() : null);
                    EditionRewardsResponse editionRewardsResponse2 = (EditionRewardsResponse) resource2.getData();
                    if (editionRewardsResponse2 != null) {
                        str = editionRewardsResponse2.getTransactionType();
                    }
                    editionRewardRequestModel.setTransactionType(str);
                    mediatorLiveData.postValue(editionRewardRequestModel);
                    return;
                }
                return;
            }
            // Kinds other than 0 and 1 raise a NullPointerException.
            throw null;
        }
        Resource resource3 = (Resource) resource;
        if (resource3.getStatus() == Resource.Status.SUCCESS) {
            MutableLiveData mediatorLiveData2 = (MediatorLiveData) this.target;
            EditionRewardRequestModel editionRewardRequestModel2 = new EditionRewardRequestModel();
            EditionRewardsResponse editionRewardsResponse3 = (EditionRewardsResponse) resource3.getData();
            String str2 = null;
            editionRewardRequestModel2.setDateIdentifier(editionRewardsResponse3 != null ? editionRewardsResponse3.getDateIdentifier() : null);
            EditionRewardsResponse editionRewardsResponse4 = (EditionRewardsResponse) resource3.getData();
            if (editionRewardsResponse4 != null) {
                str2 = editionRewardsResponse4.getTransactionType();
            }
            editionRewardRequestModel2.setTransactionType(str2);
            mediatorLiveData2.postValue(editionRewardRequestModel2);
        }
    }
}
