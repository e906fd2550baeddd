/*
 * Builds and shows a title-less message dialog with an optional message, positive and negative
 * buttons, and a loader. MessageDialogBuilder collects text, colours and a CustomDialogListener.
 * build() shows the dialog first, which runs onCreate to inflate the layout and fill DialogViews,
 * and only then configures those views. Button clicks go through PositiveCallbackClickListener and
 * NegativeCallbackClickListener to the listener, which defaults to DismissDialogCallback.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.ui.android.R;

public
class CustomDialog extends Dialog {
    /**
     * This is null until onCreate runs, which Dialog does when the dialog is first shown;
     * showLoader, hideLoader and build() all depend on that.
     */
    public DialogViews views;

    public void hideLoader() {
        this.views.loader.setVisibility( View.GONE );
    }

    public void showLoader() {
        this.views.loader.setVisibility( View.VISIBLE );
    }

    public static
    class MessageDialogBuilder {
        public Context context;
        public Activity activity;
        public String message;
        public String positiveText;
        public String negativeText;
        public CustomDialogListener listener;
        public int positiveColor;
        public int negativeColor;

        /**
         * Only context is set here and activity stays null, so build() uses the Context
         * constructor. Both colours default to the same colour resource.
         */
        public MessageDialogBuilder( Context context ) {
            this.message = "";
            this.positiveText = "";
            this.negativeText = "";
            this.context = null;
            this.activity = null;
            this.context = context;
            this.positiveColor = context.getResources().getColor( R.color.payments_red_400 );
            this.negativeColor = context.getResources().getColor( R.color.payments_red_400 );
        }

        /**
         * Mirrors the Context constructor: only activity is set, and build() prefers it.
         */
        public MessageDialogBuilder( Activity activity ) {
            this.message = "";
            this.positiveText = "";
            this.negativeText = "";
            this.context = null;
            this.activity = null;
            this.activity = activity;
            this.positiveColor = activity.getResources().getColor( R.color.payments_red_400 );
            this.negativeColor = activity.getResources().getColor( R.color.payments_red_400 );
        }

        public
        CustomDialog build() {
            CustomDialog dialog;

            // An activity wins when both are present; each builder constructor sets just one of
            // them.
            if ( this.activity != null ) {
                dialog = new CustomDialog( this.activity, null );
            } else {
                dialog = new CustomDialog( this.context, null );
            }

            // show() must come first: it makes Dialog run onCreate, which assigns views, so
            // touching dialog.views before this would dereference null.
            dialog.show();

            // Cap the positive button at a third of the screen width.
            int parentWidthMargin = dialog.getContext().getResources().getDisplayMetrics().widthPixels / 3;
            // Example: on a 1080-pixel-wide display the cap is 360 pixels; integer division drops
            // any remainder.
            dialog.views.positiveButton.setMaxWidth( parentWidthMargin );

            // A null or empty label hides the button instead of showing a blank one; the colour
            // below is applied either way.
            if ( ! TextUtils.isEmpty( this.positiveText ) ) {
                dialog.views.positiveButton.setText( this.positiveText );
                dialog.views.positiveButton.setVisibility( View.VISIBLE );
            } else {
                dialog.views.positiveButton.setVisibility( View.GONE );
            }

            dialog.views.positiveButton.setTextColor( this.positiveColor );

            if ( ! TextUtils.isEmpty( this.negativeText ) ) {
                dialog.views.negativeButton.setText( this.negativeText );
                dialog.views.negativeButton.setVisibility( View.VISIBLE );
            } else {
                dialog.views.negativeButton.setVisibility( View.GONE );
            }

            dialog.views.negativeButton.setTextColor( this.negativeColor );

            // The message follows the same rule: when it is empty, it is hidden.
            if ( ! TextUtils.isEmpty( this.message ) ) {
                dialog.views.message.setText( this.message );
                dialog.views.message.setVisibility( View.VISIBLE );
            } else {
                dialog.views.message.setVisibility( View.GONE );
            }

            // Without a listener, the builder stores a DismissDialogCallback in its own listener
            // field. Both buttons then just dismiss, and any later build() from this builder
            // reuses that instance.
            if ( this.listener != null ) {
                bindButtonListeners( dialog, this.listener );
            } else {
                bindButtonListeners( dialog, this.listener = new DismissDialogCallback( this ) );
            }

            return dialog;
        }
    }

    public CustomDialog( Activity activity,
                         NegativeCallbackClickListener listener ) {
        super( activity );
    }

    public CustomDialog( Context context,
                         NegativeCallbackClickListener listener ) {
        super( context );
    }

    @Override
    public
    void onCreate( Bundle bundle_ ) {
        super.onCreate( bundle_ );
        // Window features must be requested before setContentView adds content, so this call has
        // to come first.
        this.requestWindowFeature( Window.FEATURE_NO_TITLE );
        this.setContentView( R.layout.renameddialog_zcustom );
        // Makes the window span the full screen width while its height wraps the content.
        this.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        // Must follow setContentView, because DialogViews looks its views up in the inflated
        // layout.
        this.views = new DialogViews( this );
    }

    public static
    class DialogViews {
        public PaymentsTextView message;
        public PaymentsTextView positiveButton;
        public PaymentsTextView negativeButton;
        public PaymentsNoContentView loader;

        /**
         * Any id that is absent from the layout leaves its field null.
         */
        public DialogViews( CustomDialog dialog ) {
            this.message = dialog.findViewById( R.id.message );
            this.positiveButton = dialog.findViewById( R.id.positive_button );
            this.negativeButton = dialog.findViewById( R.id.negative_button );
            this.loader = dialog.findViewById( R.id.loader );
        }
    }

    public
    interface CustomDialogListener {
        void onPositiveClick( final CustomDialog dialog_ );
        void onNegativeClick( final CustomDialog dialog_ );
    }

    public static
    void bindButtonListeners( CustomDialog dialog,
                              CustomDialogListener listener ) {
        // Each call attaches a fresh pair of click listeners, replacing any set earlier on these
        // buttons; both share the same dialog and listener.
        dialog.views.positiveButton.setOnClickListener( new PositiveCallbackClickListener( dialog, listener ) );
        dialog.views.negativeButton.setOnClickListener( new NegativeCallbackClickListener( dialog, listener ) );
    }
}
