package usertag.picker;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.garsario.model.UsersTagContainer;
import com.zomato.library.garsario.reviews.writereview.tag.RvUserTag;

import retrofit2.Call;

import java.util.ArrayList;

/**
 * Presenter for searching and fetching a
 * list of users using search string.
 */
public class UserTagSearchPresenter {

    /**
     * May be null; the callback checks it before every call.
     */
    public UserTagSearchView view;
    public UserTagService service;
    public Call<UsersTagContainer> call;

    public UserTagSearchPresenter(UserTagSearchView view) {
        this.view = view;
        service = RetrofitHelper.createService(UserTagService.class);
    }

    public interface UserTagSearchView {
        /**
         * Status codes passed to UserTagAdapter.setStatus.
         */
        int TYPE_FETCHING_IN_PROGRESS = 0;
        int TYPE_ERROR_OCCURRED = 1;
        int TYPE_NOTHING_FOUND = 2;

        /**
         * Notify the list is being loaded.
         */
        void onStart();

        /**
         * List of users fetched from api.
         *
         * @param tags List of users fetched from api.
         */
        void onTagsLoaded(ArrayList<RvUserTag> tags);

        /**
         * Response was empty list.
         */
        void onEmpty();

        /**
         * Some error occurred while fetching users.
         */
        void onError();
    }
}
