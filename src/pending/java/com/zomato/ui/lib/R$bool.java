/*
 * Lists the int ids of boolean resources, each a compile-time constant that javac copies into the
 * code that reads it, so a changed value reaches callers only once they are rebuilt.
 */
package com.zomato.ui.lib;

public final class R$bool {

    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050006;
    public static final int enable_system_alarm_service_default = 0x7f050003;
    public static final int enable_system_job_service_default = 0x7f050004;
    public static final int workmanager_test_configuration = 0x7f050009;
}
