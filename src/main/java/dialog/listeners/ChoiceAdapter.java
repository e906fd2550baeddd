/*
 * List adapter for a single-choice dialog: each row shows one string beside a radio button.
 * Tapping a row records its index in selectedPosition, redraws the list so the radio states follow
 * it, and reports the index to an optional OnChoiceListener. Rows, not the radio buttons, take the
 * clicks.
 */
package dialog.listeners;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.utils.ResourceHelper;

import com.zomato.ui.android.R;
import com.zomato.ui.android.textViews.ZTextView;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAdapter extends ArrayAdapter<String> {
    public Context context;
    public ArrayList<String> items;
    public OnChoiceListener listener;
    /**
     * Index of the chosen row; -1 means none, in which case getView leaves each radio button's
     * checked state as it is.
     */
    public int selectedPosition;
    public final ColorStateList tintList;

    public ChoiceAdapter(Context context2, int resource, List<String> list, int position) {
        super(context2, resource, list);
        selectedPosition = -1;
        // The tint is green when attribute state 16842912 is set and light grey when it is not,
        // with white as the empty-set fallback.
        this.tintList = new ColorStateList(new int[][]{new int[]{16842912}, new int[]{-16842912}, new int[0]}, new int[]{ResourceHelper.getColor(R.color.color_material_green), ResourceHelper.getColor(R.color.color_light_grey), ResourceHelper.getColor(R.color.color_white)});
        this.context = context2;
        this.items = (ArrayList) list;
        this.selectedPosition = position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.single_choice_radio_button, null);
        }
        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) convertView.findViewById(R.id.radiobutton);
        // The radio button takes no focus or clicks, so a tap on it reaches the row's click
        // listener instead.
        appCompatRadioButton.setFocusable(false);
        appCompatRadioButton.setClickable(false);
        appCompatRadioButton.setFocusableInTouchMode(false);
        ((ZTextView) convertView.findViewById(R.id.text_view)).setText(this.items.get(position));
        // The position is kept in the tag so the click handler can read which row a recycled view
        // now shows.
        convertView.setTag(Integer.valueOf(position));
        appCompatRadioButton.setButtonTintList(this.tintList);
        int i = this.selectedPosition;
        if (i != -1) {
            boolean z = false;
            if (position == i) {
                z = true;
            }
            appCompatRadioButton.setChecked(z);
        }
        convertView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                ChoiceAdapter.this.selectedPosition = ((Integer) view.getTag()).intValue();
                // Redraws every row so only the row whose index equals the new selectedPosition is
                // checked; for example, tapping row 2 unchecks row 0.
                ChoiceAdapter.this.notifyDataSetChanged();
                OnChoiceListener onChoiceListener = ChoiceAdapter.this.listener;
                if (onChoiceListener != null) {
                    int selected = position;
                    // Hands the choice on to the dialog's choice listener
                    onChoiceListener.onChoiceSelected(selected);
                }
            }
        });
        return convertView;
    }

    public interface OnChoiceListener {
        void onChoiceSelected(int position);
    }
}
