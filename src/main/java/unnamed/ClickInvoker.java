/*
 * Adapts a Kotlin Function0 to ClickListener: a click invokes the stored lambda and ignores the
 * view. Kinds 0 and 1 behave the same, and any other kind throws a NullPointerException on click.
 */
package unnamed;

import android.view.View;

import app.core.click.listener.ClickListener;
import kotlin.jvm.functions.Function0;

public final class ClickInvoker implements ClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            case 1:
                ((Function0) this.target).invoke();
                return;
            default:
                throw null;
        }
    }

    public ClickInvoker(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
