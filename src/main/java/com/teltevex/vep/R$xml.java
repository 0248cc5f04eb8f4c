/*
 * Maps each of fourteen XML resources to an int id sharing the upper half 0x7f14, numbered 0x0000
 * to 0x000d in name order with no gaps.
 */
package com.teltevex.vep;

public final class R$xml {
  public static final int file_paths = 0x7f140000;

  public static final int fin_applet_custom_provider_paths = 0x7f140001;

  public static final int fin_applet_provider_paths = 0x7f140002;

  public static final int my_file_paths = 0x7f140003;

  public static final int network_security_config = 0x7f140004;

  /**
   * standalone_badge is a prefix of the four names after it, so it sorts first at 0x0005 and its
   * variants follow at 0x0006 to 0x0009.
   */
  public static final int standalone_badge = 0x7f140005;

  public static final int standalone_badge_gravity_bottom_end = 0x7f140006;

  public static final int standalone_badge_gravity_bottom_start = 0x7f140007;

  public static final int standalone_badge_gravity_top_start = 0x7f140008;

  public static final int standalone_badge_offset = 0x7f140009;

  public static final int versionchecklib_file_paths = 0x7f14000a;

  public static final int ykfsdk_file_paths = 0x7f14000b;

  public static final int ykfsdk_mimetypes = 0x7f14000c;

  public static final int ykfsdk_network_security_config = 0x7f14000d;
}
