/*
 * Holder with only a private constructor, so other classes cannot create it and it provides no
 * members.
 */
package com.eltelix.client.manager;

public final class GlideApp {
  private GlideApp() { }
}
