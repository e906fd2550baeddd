/*
 * Declares the abstract binding for a card row. The constructor stores four views handed in by a
 * subclass: a ConstraintLayout container, a rounded image and two text views. The mAlpha and
 * mCardData fields hold whatever the two abstract setters assign in a concrete subclass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.identifier.CardData;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class CardBinding2 extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ZRoundedImageView image;

    public final ZTextView title;

    public final ZTextView subtitle;

    public Float mAlpha;

    public CardData mCardData;

    public CardBinding2(Object obj, View view, int i, ConstraintLayout constraintLayout, ZRoundedImageView zRoundedImageView, ZTextView zTextView, ZTextView zTextView2) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.image = zRoundedImageView;
        this.title = zTextView;
        this.subtitle = zTextView2;
    }

    public abstract void setAlpha(Float f);

    public abstract void setCardData(CardData cardData);
}
