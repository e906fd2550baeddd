/*
 * Looks up the child views of an edit-text layout by resource id once, at construction, and keeps
 * them in public fields so binding code reads these fields instead of searching the view tree
 * again. Every lookup is scoped to the container passed in, which is also kept, and an id absent
 * from that container leaves its field null.
 */
package app.caption.edittext;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.editText.ZTextInputEditText;
import com.zomato.ui.android.nitro.editText.ZTextInputLayout;
import com.zomato.ui.android.progressView.ZProgressView;

public class EditTextFinalViewHolder {
    public ZTextInputEditText editText;
    public ZTextInputLayout textInputLayout;
    public View divider;
    public IconFont iconFont;
    public TextView errorText;
    public ZTextButton rightActionButton;
    public ImageView rightImage;
    public View leftContainer;
    public IconFont leftIconFont;
    public ZProgressView progressView;
    public ViewGroup container;
    public View rightActionContainer;

    /**
     * The container must already hold the inflated layout, since each field is filled only here
     * and never refreshed afterward.
     */
    public EditTextFinalViewHolder(ViewGroup container) {
        this.container = container;
        this.editText = container.findViewById(R.id.et_final);
        this.textInputLayout = container.findViewById(R.id.et_final_container);
        this.divider = container.findViewById(R.id.divider_edit_text_final);
        this.iconFont = container.findViewById(R.id.icon_font_edit_text_final);
        this.errorText = container.findViewById(R.id.tv_nitro_edit_text_error);
        this.rightActionButton = container.findViewById(R.id.tv_right_action_edit_text_final);
        this.rightImage = container.findViewById(R.id.iv_right_edit_text_final);
        this.leftContainer = container.findViewById(R.id.container_left);
        this.leftIconFont = container.findViewById(R.id.icon_font_left_edit_text_final);
        this.progressView = container.findViewById(R.id.progress);
        this.rightActionContainer = container.findViewById(R.id.container_right_action);
    }
}
