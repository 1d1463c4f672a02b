/*
 * Empty interface: it declares no methods or constants, so implementing it adds only the type.
 */
package com.eltelix.client.ui.activity.main.collectadapter;

public interface IndexAdapter {

}
