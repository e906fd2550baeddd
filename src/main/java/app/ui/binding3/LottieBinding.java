/*
 * Abstract binding holder for a layout carrying a LottieVM model in mModel, which getModel
 * returns; subclasses supply setModel. The static inflate method inflates a layout with the given
 * LayoutInflater, honouring the parent and attach flag, and wraps the result with
 * DataBindingUtil's default binding component.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import app.red.unlock.LottieVM;
import com.zomato.ui.lib.animation.ZLottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

    public LottieVM mModel;

    public static final int DEFAULT_VIEW_ID = 0;

    public LottieBinding(Object obj, View view, int i2, ZLottieAnimationView zLottieAnimationView) {
        super(obj, view, i2);
    }

    public abstract void setModel(LottieVM lottieVM);

    public LottieVM getModel() {
        return mModel;
    }

    /** Inflates the unlocked gold header (layout_gold_activated) and binds it. */
    public static LottieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PromoTextBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.layout_gold_activated, parent, attachToParent));
    }
}
