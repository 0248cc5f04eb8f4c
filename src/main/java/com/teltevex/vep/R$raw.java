/*
 * Declares ids for two raw resources, 0x7f100000 and 0x7f100001, numbered in name order.
 */
package com.teltevex.vep;

public final class R$raw {
  public static final int beep = 0x7f100000;

  public static final int picture_music = 0x7f100001;
}
