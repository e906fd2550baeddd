/*
 * Builds a showcase dialog from ShowcaseParams with an image, a title, a description and an
 * optional single action button. The latest dialog and whether it had no action button live in
 * static fields. Each call therefore replaces the dialog and also reads the button flag left by
 * the call before it.
 */
package dialog.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.ui.interaction.ClickListener;
import app.utils.ResourceHelper;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zimageloader.ZImageLoader;

public class ShowcaseDialog {
    /**
     * Holds only the most recently built dialog; the action handler dismisses whatever this points
     * to when clicked.
     */
    public static Dialog dialog;
    public static boolean noActionButtons = false;

    public static Dialog createShowcaseDialog(Context context, Drawable drawable, ShowcaseParams showcaseParams) {
        // With null params nothing is built and the previous static dialog is returned, which is
        // null before any build.
        if (showcaseParams != null) {
            String str = showcaseParams.actionText;
            int i = showcaseParams.textColor;
            final ClickListener clickListener = showcaseParams.actionListener;
            Dialog dialog2 = new Dialog(context);
            dialog = dialog2;
            dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationWithOvershoot;
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.showcase_layout);
            // Width is nine tenths of the screen, and the image height is that width divided by
            // 2.23; on a 1080-pixel screen that gives 972 and 435.
            ViewUtils.setViewWidth(dialog.findViewById(R.id.root_showcase_layout), (ViewUtils.getScreenWidth() * 9) / 10);
            ViewUtils.setViewHeight(dialog.findViewById(R.id.showcase_imageview), (int) ((ViewUtils.getScreenWidth() * 9) / 10 / 2.23));
            ((NitroTextView) dialog.findViewById(R.id.showcase_title)).setText(showcaseParams.title);
            ((NitroTextView) dialog.findViewById(R.id.showcase_description)).setText(showcaseParams.message);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.showcase_background));
            // Without a drawable, the image view ends up hidden.
            if (drawable != null) {
                ((ImageView) dialog.findViewById(R.id.showcase_imageview)).setImageDrawable(drawable);
            } else if (!TextUtils.isEmpty(null)) {
                ZImageLoader.loadImageWithPlaceholder((ImageView) dialog.findViewById(R.id.showcase_imageview), null, null, 0);
            } else {
                dialog.findViewById(R.id.showcase_imageview).setVisibility(View.GONE);
            }
            // Uses the flag left by the previous dialog
            if (noActionButtons) {
                dialog.findViewById(R.id.showcase_description).setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), ResourceHelper.getDimensionPixelOffset(R.dimen.padding_medium));
            }
            // Records for the next call whether this dialog has an action button.
            if (str == null || str.isEmpty()) {
                noActionButtons = true;
            } else {
                noActionButtons = false;
            }
            final NitroTextView nitroTextView = (NitroTextView) dialog.findViewById(R.id.showcase_action1);
            if (str == null || str.isEmpty()) {
                nitroTextView.setVisibility(View.GONE);
            } else {
                nitroTextView.setVisibility(View.VISIBLE);
                nitroTextView.setText(str);
                nitroTextView.setTextColor(i);
                nitroTextView.setOnClickListener(new View.OnClickListener() {

                    // The listener gets a null view, and then the dialog is dismissed.
                    public void onClick(View view) {
                        ClickListener listener = clickListener;
                        if (listener != null) {
                            listener.onClick(null);
                        }
                        dialog.dismiss();
                    }
                });
            }
            dialog.getWindow().setLayout(-2, -2);
        }
        return dialog;
    }
}
