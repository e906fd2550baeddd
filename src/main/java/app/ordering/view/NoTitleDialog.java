/*
 * A Dialog that drops its title bar at construction and sets its window color to 0.
 */
package app.ordering.view;

import android.app.Dialog;
import android.content.Context;

import app.util2.CommonHelpers;

public class NoTitleDialog extends Dialog
{
    public NoTitleDialog(Context paramContext)
    {
        super(paramContext);
        requestWindowFeature(1);
        CommonHelpers.setWindowColor(0, getWindow());
    }
}
