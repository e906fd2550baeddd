/*
 * Wraps a Kotlin Function0 as a ClickListener: a click invokes the stored callback when type is 0
 * or 1, and any other type throws on every click.
 */
package unnamed;

import android.view.View;

import app.common.ui.views.ClickListener;
import kotlin.jvm.functions.Function0;

public final class InvokeOnClickListener implements ClickListener {
    public final int type;
    /**
     * Stored untyped and cast to Function0 on each click, so a wrong type fails only when clicked.
     */
    public final Object callback;

    public InvokeOnClickListener(int i, Object obj) {
        this.type = i;
        this.callback = obj;
    }

    @Override // app.common.ui.views.ClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                ((Function0) this.callback).invoke();
                return;
            }
            throw null;
        }
        ((Function0) this.callback).invoke();
    }
}
