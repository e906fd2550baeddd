/*
 * Fragment that runs a payment checkout page in a WebView and reports its progress to the hosting
 * screen. onActivityCreated grabs the root view and configures the WebView. It installs
 * PaymentWebviewClient, reads "checkout_url", "response_url" and "title" from the arguments,
 * styles the toolbar title, clears the analytics session and finally loads checkoutUrl. The client
 * relays page start, finish and error events, and redirects under responseUrl, to the host through
 * listenerRef. It also swaps the spinner and the WebView. listenerRef must be set before events
 * arrive, or the callbacks are skipped while the view changes still happen.
 */
package com.zomato.library.payments.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.utils.fonts.FontWrapper;

import app.payments.webview.PaymentWebviewCallbacks;
import app.analytics5.SessionManager;
import app.snippet.types.SubtextSpan;

import java.lang.ref.WeakReference;

public class PaymentWebview extends Fragment {

    /**
     * The reference is weak so that the fragment does not keep its host alive. Every use checks
     * both the reference and its target, and skips the callback when either is null.
     */
    public WeakReference<PaymentWebviewCallbacks> listenerRef;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.zpayments_webview, container, false);
        return view;
    }

    /**
     * This is an inner, non-static class, so it reads the fragment's rootView, listenerRef,
     * responseUrl and redirectHandled directly.
     */
    public class PaymentWebviewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The host is told the page loaded, and then the WebView replaces the spinner.
            if (listenerRef != null && listenerRef.get() != null)
            listenerRef.get().onPaymentFinished();
            rootView.findViewById(R.id.webView).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.progress).setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (listenerRef != null && listenerRef.get() != null)
                listenerRef.get().loadUrl(url);
            // Only the spinner is shown here. The WebView is not hidden, so after the first load
            // it stays visible under the spinner.
            rootView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Order matters: the host first sends its URL log, both views are hidden, and then the
            // host ends the flow through finishWithResult.
            if (listenerRef != null && listenerRef.get() != null)
                listenerRef.get().notifyPaymentResult();
            rootView.findViewById(R.id.webView).setVisibility(View.GONE);
            rootView.findViewById(R.id.progress).setVisibility(View.GONE);
            if (listenerRef != null && listenerRef.get() != null)
            listenerRef.get().finishWithResult();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * Only URLs starting with responseUrl are passed to the host. Returning true stops the
         * WebView from loading that URL, and false lets it load.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean override = false;

            if (url.startsWith(responseUrl)) {

                if (listenerRef != null && listenerRef.get() != null)
                redirectHandled = listenerRef.get().isPaymentUrl(url);
                override = false;
                // The result equals redirectHandled, e.g. a host answer of true means the redirect
                // is not loaded.
                if (redirectHandled) {
                    override = true;
                }
            }

            return override;
        }

    };

    public WebView webView;
    public View rootView;
    public Activity activity;
    /**
     * This persists across calls to shouldOverrideUrlLoading.
     */
    public boolean redirectHandled = false;

    /**
     * Both URLs come from the arguments in onActivityCreated and stay "" when the arguments are
     * absent or lack the keys.
     */
    public String checkoutUrl = "";
    public String responseUrl = "";

    public String title = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        rootView = getView();

        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();

        webView = (WebView) rootView.findViewById(R.id.webView);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // The client is attached before loadUrl at the end of this method, so the first page's
        // events already reach it.
        webView.setWebViewClient(new PaymentWebviewClient());

        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are switched on so the checkout page can run scripts and use
        // web storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        // The WebView starts hidden behind the spinner; onPageFinished reveals it.
        webView.setVisibility(View.GONE);
        rootView.findViewById(R.id.progress).setVisibility(View.VISIBLE);

        Bundle args = getArguments();
        if (args != null) {
            checkoutUrl = args.getString("checkout_url", "");
            responseUrl = args.getString("response_url", "");
            final String track_id = args.getString("track_id", "");
            // The title changes only when the key is present; otherwise it keeps its starting
            // value "".
            if(args.containsKey("title")) {
                title = args.getString("title", "");
            }
        }

        // styled toolbar title
        SpannableString titleText = new SpannableString(title);
        activity.getApplicationContext();
        Typeface typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular);
        int color = activity.getResources().getColor(com.zomato.ui.android.R.color.color_white);
        float textSize = activity.getResources().getDimension(com.zomato.ui.android.R.dimen.textview_primarytext);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span covers the whole title, from 0 to its
        // length.
        titleText.setSpan(new SubtextSpan(typeface, color, textSize), 0, titleText.length(), 33);
        // Only AppCompatActivity hosts get the coloured background and the styled title; other
        // hosts keep their toolbar as it is.
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            actionBar.setBackgroundDrawable(activity.getResources().getDrawable(com.zomato.ui.android.R.color.color_primary));
            try {
                String manufacturer = Build.MANUFACTURER;
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            actionBar.setTitle(titleText);
        }
        SessionManager.getInstance().clearSession();
        // The load starts last, after rootView, the client and the view states are in place, so
        // the first callbacks find everything set.
        webView.loadUrl(checkoutUrl);

    }

}
