/*
 * Holds int identifiers for boolean resources; the true or false value comes from the resource
 * looked up, not from these constants.
 */
package com.zomato.library.garsario;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int bottomsheet_is_tablet = 2131034114;
    public static final int enable_system_alarm_service_default = 2131034115;
    public static final int enable_system_job_service_default = 2131034116;
    public static final int isTablet = 2131034117;
    public static final int mtrl_btn_textappearance_all_caps = 2131034118;
    /**
     * Jumps from 2131034118 to 2131034121, so values are not contiguous.
     */
    public static final int workmanager_test_configuration = 2131034121;
}
