package app.main.core.user.profile.header;

import com.zomato.zdatakit.userModals.ExpertSubzone;

/**
 * One entry of the profile header's expertise list: a subzone the user is an expert in, or, with
 * no subzone, a summary text such as " + 2 more".
 */
public class ExpertiseItem {
    public final ExpertSubzone subzone;
    public final String text;

    public ExpertiseItem(ExpertSubzone subzone, String text) {
        this.subzone = subzone;
        this.text = text;
    }
}
