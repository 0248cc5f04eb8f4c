/*
 * Declares the app's single plurals resource id, 0x7f0f0000, the first slot of its type.
 */
package com.teltevex.vep;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0f0000;
}
