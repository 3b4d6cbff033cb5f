/*
 * Gives the handle of one navigation graph resource, which is distinct from R$id.nav_graph.
 */
package com.elrodex.unisearch;

public final class R$navigation {
  public static final int nav_graph = 0x7f0e0000;

  private R$navigation() {}
}
