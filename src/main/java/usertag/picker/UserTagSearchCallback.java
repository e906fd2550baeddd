/*
 * Turns the user search response into one call on the presenter's view: onError, onEmpty or
 * onTagsLoaded. Nothing is reported while the view is null.
 */
package usertag.picker;

import com.zomato.library.garsario.model.UserTag;
import com.zomato.library.garsario.model.UsersTagContainer;
import com.zomato.library.garsario.reviews.writereview.tag.RvUserTag;

import app.config.callback.BaseApiCallback;
import app.utils.CollectionUtils;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

public class UserTagSearchCallback extends BaseApiCallback<UsersTagContainer> {

    public final UserTagSearchPresenter presenter;

    public UserTagSearchCallback(UserTagSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailureImpl(Call<UsersTagContainer> call, Throwable t) {
        // A cancelled call ends silently, so cancelling a search shows no error.
        if (call.isCanceled()) {
            return;
        }
        if (presenter.view != null) {
            presenter.view.onError();
        }
    }

    @Override
    public void onResponseImpl(Call<UsersTagContainer> call, Response<UsersTagContainer> response) {
        if (presenter.view == null) {
            return;
        }
        // A missing body and an unsuccessful HTTP status both count as errors.
        if (response.body() == null || !response.isSuccessful()) {
            presenter.view.onError();
        } else {
            ArrayList<UserTag.Container> users = response.body().getUserTagContainers();
            if (CollectionUtils.isNullOrEmpty(users)) {
                presenter.view.onEmpty();
            } else {
                // Each container's user is wrapped in an RvUserTag, keeping the server's order in
                // a list sized up front.
                ArrayList<RvUserTag> rvUserTags = new ArrayList<>(users.size());
                for (UserTag.Container container : users) {
                    rvUserTags.add(new RvUserTag(container.getUser()));
                }
                presenter.view.onTagsLoaded(rvUserTags);
            }
        }
    }
}
