package app.user.profile.feed;

import androidx.databinding.BaseObservable;

import com.zomato.zdatakit.userModals.ExpertSubzone;

/**
 * One expertise tag of a user's profile: the expert subzone, or (when there is none) a plain
 * name such as the "+ 2 more" summary. The tag shows the subzone's name, else subzoneName.
 */
public class SubzoneViewModel extends BaseObservable {
    public final ExpertSubzone expertSubzone;
    public final String subzoneName;

    public SubzoneViewModel(ExpertSubzone expertSubzone, String subzoneName) {
        this.expertSubzone = expertSubzone;
        this.subzoneName = subzoneName;
    }
}
