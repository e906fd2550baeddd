package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of feedback_page_ui_kit, the layout that {@link FeedbackFormBinding} binds.
 */
public class FeedbackPageUiKitBinding extends FeedbackFormBinding {

    public FeedbackPageUiKitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
