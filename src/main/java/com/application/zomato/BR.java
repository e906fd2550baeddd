package com.application.zomato;

/**
 * Ids of the app module's bindable properties, as data binding names them: the view models call
 * notifyPropertyChanged with these so bound views refresh the property. 0 means all of them.
 */
public class BR {
    public static final int _all = 0;
    public static final int carousalFadedOut = 1;
    public static final int enabled = 2;
    public static final int hasImage = 3;
    public static final int isValid = 4;
    public static final int productImageUrl = 5;
    public static final int showError = 6;
    public static final int showProgress = 7;
    public static final int uploadFlowOrp = 8;
    public static final int visible = 9;
}
