/*
 * Handles a tap on one radio option in a request-parameter list. It unchecks every option's
 * button, checks this one, and stores the parameter and chosen option as a new Mapping on the
 * fragment. Two one-element arrays act as out-parameters: flags[0] records whether the tapped
 * index differs from the fragment's selectedIndex, and indices[0] holds the tapped index.
 * selectedIndex itself is not changed here, so the comparison is always against the last confirmed
 * choice.
 */
package app.book.checkavailability.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.zomato.android.book.checkavailability.fragments.ZBookCheckAvailabilityFragment;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.Mapping;

import java.util.ArrayList;

public class GuestOptionClickListener implements View.OnClickListener {

    public final ZBookCheckAvailabilityFragment fragment;
    public final ArrayList<ConfigResponse.RequestParam.RequestOption> options;
    public final LinearLayout layout;
    public final AppCompatRadioButton button;
    public final int index;
    public final ConfigResponse.RequestParam option;
    public final boolean[] flags;
    public final int[] indices;

    public GuestOptionClickListener(ZBookCheckAvailabilityFragment fragment,
                                    ArrayList<ConfigResponse.RequestParam.RequestOption> options,
                                    LinearLayout layout, AppCompatRadioButton button,
                                    ConfigResponse.RequestParam option, int index,
                                    boolean[] flags, int[] indices) {
        this.fragment = fragment;
        this.options = options;
        this.layout = layout;
        this.button = button;
        this.option = option;
        this.index = index;
        this.flags = flags;
        this.indices = indices;
    }

    @Override
    public void onClick(View v) {
        int optionsCount = options.size();
        // Row k is child k*2 of layout, and its first child is cast to the radio button. With
        // three options the rows are children 0, 2 and 4; any other layout shape fails the casts.
        for (int k = 0; k < optionsCount; k++) {
            // Options are laid out with a separator view between each row
            AppCompatRadioButton button = (AppCompatRadioButton) ((LinearLayout) layout.
                    getChildAt(k * 2)).getChildAt(0);
            // This loop variable shadows the field of the same name. The field, which is this
            // row's own button, is checked afterwards, so it ends up the only checked one.
            button.setChecked(false);
        }
        button.setChecked(true);
        // A new Mapping replaces the previous one on each tap, so only the latest tap's name,
        // label and option survive.
        fragment.mapping = new Mapping();
        fragment.mapping.setName(option.getName());
        fragment.mapping.setLabel(option.getLabel());
        fragment.mapping.setOptionValue(options.get(index).getValue());
        fragment.mapping.setOptionLabel(options.get(index).getLabel());
        // For example, with selectedIndex 2, tapping index 2 gives flags[0] false and tapping
        // index 0 gives true; indices[0] gets the tapped index either way.
        flags[0] = fragment.selectedIndex != index; indices[0] = index;
    }
}
