/*
 * Declares an empty public class with no fields or methods.
 */
package com.eltelix.client.ui.activity.init.adapter;

public class initVpAdapter {

}
