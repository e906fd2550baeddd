/*
 * Maps each boolean resource name to an int identifier, with values rising in the same order as
 * the names sorted alphabetically.
 */
package com.zomato.android.book;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int bottomsheet_is_tablet = 2131034114;
    public static final int enable_system_alarm_service_default = 2131034115;
    public static final int enable_system_job_service_default = 2131034116;
    public static final int isTablet = 2131034117;
    public static final int mtrl_btn_textappearance_all_caps = 2131034118;
    /**
     * At 2131034121 this is three above mtrl_btn_textappearance_all_caps at 2131034118, so the
     * values are not contiguous.
     */
    public static final int workmanager_test_configuration = 2131034121;
}
