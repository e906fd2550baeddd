/*
 * Holds int constants for boolean resources, each a fixed literal sharing the 0x7f05 prefix.
 */
package com.library.zomato.zcardkit;

public final class R$bool {
	public static final int abc_action_bar_embed_tabs = 0x7f050000;
	public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
	public static final int bottomsheet_is_tablet = 0x7f050002;
	public static final int enable_system_alarm_service_default = 0x7f050003;
	public static final int enable_system_job_service_default = 0x7f050004;
	/**
	 * Only this field's name uses camel case; the other names are lowercase with underscores. A
	 * field read elsewhere must be spelled exactly as declared here.
	 */
	public static final int isTablet = 0x7f050005;
	public static final int mtrl_btn_textappearance_all_caps = 0x7f050006;
	public static final int workmanager_test_configuration = 0x7f050009;
}
