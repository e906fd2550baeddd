/*
 * Builds a full-screen loading dialog on a translucent no-title theme with no background dim, laid
 * out from loading_dialog_layout. Its top, middle and bottom sections and the bottom text are
 * public fields, so callers can fill or toggle them.
 */
package app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.R;

public class LoadingDialog extends Dialog {

	public LinearLayout topLayout;
	public LinearLayout middleLayout;
	public LinearLayout bottomLayout;
	public TextView bottomText;

	public LoadingDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		setContentView(R.layout.loading_dialog_layout);
		getWindow().setDimAmount(0.0f);

		topLayout = (LinearLayout) findViewById(R.id.top_layout);
		middleLayout = (LinearLayout) findViewById(R.id.middle_layout);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
		TextView topText = (TextView) findViewById(R.id.top_content_text);
		bottomText = (TextView) findViewById(R.id.bottom_content_text);

		// The bottom section starts hidden; callers must show it for bottomText to be seen.
		bottomLayout.setVisibility(View.GONE);
		// Neither outside taps nor back press dismiss it, so the caller must call dismiss.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}
}
