/*
 * Binds String LiveData from a VPA verification activity to its views, and the kind picks the
 * target: 0 title, 1 subtitle, 2 message, 3 highlight text, 4 icon image. Kinds 0 to 2 ignore null
 * values and keep the old text. Kind 3 hides the highlight view for null or empty text; otherwise
 * it shows the view with the part between bold tags styled. Kind 4 passes the value straight to
 * ViewUtils.loadImage. Any other kind throws NullPointerException.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import com.zomato.ui.android.utils.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.velsaren.view.VPAVerificationActivity;

public final class VpaVerificationTextObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    public VpaVerificationTextObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                String str = (String) t;
                if (str != null) {
                    TextView textView = ((VPAVerificationActivity) this.target).subtitleText;
                    if (textView != null) {
                        textView.setText(str);
                    }
                }
            } else if (i == 2) {
                String str2 = (String) t;
                if (str2 != null) {
                    TextView textView2 = ((VPAVerificationActivity) this.target).messageText;
                    if (textView2 != null) {
                        textView2.setText(str2);
                    }
                }
            } else if (i == 3) {
                String str3 = (String) t;
                if (!TextUtils.isEmpty(str3)) {
                    VPAVerificationActivity vPAVerificationActivity = (VPAVerificationActivity) this.target;
                    TextView textView3 = vPAVerificationActivity.highlightText;
                    if (textView3 != null) {
                        // The colour lookup may yield null; in that case the middle part is only
                        // bolded and keeps the view's own colour.
                        Integer color = n7.j.b.a.b(vPAVerificationActivity, R.color.payments_grey_900);
                        Intrinsics.j(str3, "text");
                        // Text before the <bold> tag, or the whole text when there is none
                        int boldStart = str3.indexOf("<bold>");
                        String substring;
                        if (boldStart != -1) {
                            substring = str3.substring(0, boldStart);
                            Intrinsics.f(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        } else {
                            substring = str3;
                        }
                        // Text between <bold> and </bold>
                        int openTag = str3.indexOf("<bold>");
                        int closeTag = str3.indexOf("</bold>");
                        String str4 = "";
                        String substring2;
                        if (openTag != -1 && closeTag != -1) {
                            // Adding 6 skips the characters of <bold>; the opening tag must come
                            // before </bold>, otherwise substring throws
                            // StringIndexOutOfBoundsException.
                            substring2 = str3.substring(openTag + 6, closeTag);
                            Intrinsics.f(substring2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        } else {
                            substring2 = "";
                        }
                        // Text after </bold>
                        int closeEnd = str3.indexOf("</bold>");
                        if (closeEnd != -1) {
                            // Adding 7 skips the characters of </bold>, so only the trailing text
                            // remains.
                            closeEnd += 7;
                            str4 = str3.substring(closeEnd, str3.length());
                            Intrinsics.f(str4, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        }
                        // Example: "Pay <bold>10</bold> now" splits into "Pay ", "10" and " now",
                        // giving "Pay 10 now" with the span on indices 4 to 6. Text without tags
                        // gives an empty middle and a span of zero length.
                        SpannableString spannableString = new SpannableString(substring + substring2 + str4);
                        // StyleSpan(1) is bold; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
                        // inserted at either edge does not take the style.
                        spannableString.setSpan(new StyleSpan(1), substring.length(), substring.length() + substring2.length(), 33);
                        if (color != null) {
                            spannableString.setSpan(new ForegroundColorSpan(color.intValue()), substring.length(), substring.length() + substring2.length(), 33);
                        }
                        textView3.setText(spannableString);
                    }
                    TextView textView4 = ((VPAVerificationActivity) this.target).highlightText;
                    if (textView4 != null) {
                        textView4.setVisibility(0);
                    }
                } else {
                    // Null or empty text hides the highlight view instead of showing an empty
                    // line.
                    TextView textView5 = ((VPAVerificationActivity) this.target).highlightText;
                    if (textView5 != null) {
                        textView5.setVisibility(8);
                    }
                }
            } else if (i == 4) {
                String str6 = (String) t;
                ImageView imageView = ((VPAVerificationActivity) this.target).iconImage;
                if (imageView != null) {
                    // No null check here; the value, null included, goes to loadImage as it is.
                    ViewUtils.loadImage(imageView, str6);
                }
            } else {
                throw null;
            }
        } else {
            String str7 = (String) t;
            if (str7 != null) {
                TextView textView6 = ((VPAVerificationActivity) this.target).titleText;
                if (textView6 != null) {
                    textView6.setText(str7);
                }
            }
        }
    }
}
