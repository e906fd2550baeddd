/*
 * Handles clicks by calling toggleAccordion on the stored AccordionSnippetType5View and passing
 * that same view as the argument.
 */
package unnamed;

import android.view.View;

import app.ui.accordion.type5.AccordionSnippetType5View;

public final class PresenterClickListener implements View.OnClickListener {
    /**
     * Kinds 0 and 1 do exactly the same thing; any other value reaches the throw.
     */
    public final int kind;
    public final Object presenter;

    public PresenterClickListener(int i, Object obj) {
        this.kind = i;
        this.presenter = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((AccordionSnippetType5View) this.presenter).toggleAccordion((AccordionSnippetType5View) this.presenter);
        } else if (i != 1) {
            throw null;
        } else {
            ((AccordionSnippetType5View) this.presenter).toggleAccordion((AccordionSnippetType5View) this.presenter);
        }
    }
}
