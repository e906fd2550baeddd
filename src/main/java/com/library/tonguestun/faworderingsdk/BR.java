package com.library.tonguestun.faworderingsdk;

/**
 * Ids of the ordering kit's bindable properties, as its bindings compare them (ReferCompanyFormBinding,
 * FragmentReferCompanyIntroBinding): the view models call notifyPropertyChanged with these so bound
 * views refresh the property. 0 means all of them.
 */
public class BR {
    public static final int _all = 0;
    public static final int loaded = 5;
    public static final int buttonText = 90;
    public static final int firstTabColor = 331;
    public static final int firstTabHeaderTitle = 332;
    public static final int firstTabHeaderColor = 333;
    public static final int secondTabColor = 568;
    public static final int secondTabHeaderTitle = 569;
    public static final int secondTabHeaderColor = 570;
    public static final int loading = 634;
    public static final int submitEnabled = 719;
}
