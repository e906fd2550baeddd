package unnamed;

import android.view.View;

import app.valdalor.viewmodel.ValdaLorViewModel;

/**
 * Both types 0 and 1 reload the listing (the view model's fetchData, its own retry); others throw.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(int n, Object object) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                ((ValdaLorViewModel) this.target).fetchData();
                return;
            }
            case 0: 
        }
        ((ValdaLorViewModel) this.target).fetchData();
    }
}
