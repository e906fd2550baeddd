/*
 * Abstract data binding that carries one CarouselItemActions as its viewData; each concrete layout
 * binding implements setViewData to store it and rebind its views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.listener2.CarouselItemActions;

public abstract class EventActionBindingBase extends ViewDataBinding {
    // Variables
    public CarouselItemActions viewData;

    public EventActionBindingBase(Object bindings, View decor,
                                  int fieldsCount) {
        super(bindings, decor, fieldsCount);
    }

    public abstract void setViewData(CarouselItemActions viewData);
}
