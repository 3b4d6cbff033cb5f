/*
 * Holds the int handles of the app's XML resources, which code and configuration reference through
 * resource lookups. Each value begins with 0x7f14.
 */
package com.elrodex.unisearch;

public final class R$xml {
  public static final int backup_rules = 0x7f140000;

  public static final int data_extraction_rules = 0x7f140001;

  public static final int file_paths_public = 0x7f140002;

  private R$xml() {}
}
