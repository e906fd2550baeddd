/*
 * Holds identifiers for boolean resources under type byte 05. Callers pass an id to the resource
 * loader to read that flag's value.
 */
package com.library.zomato.chat;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f050000;
  public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
  public static final int bottomsheet_is_tablet = 0x7f050002;
  public static final int enable_system_alarm_service_default = 0x7f050003;
  public static final int enable_system_job_service_default = 0x7f050004;
  public static final int isTablet = 0x7f050005;
  public static final int mtrl_btn_textappearance_all_caps = 0x7f050006;
  /**
   * Entry 0x0009 is the largest index in this class.
   */
  public static final int workmanager_test_configuration = 0x7f050009;
}
