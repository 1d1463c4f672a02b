/*
 * Marker event with no fields, so only its type carries meaning.
 */
package com.eltelix.client.eventbus;

public class BrowseRefreshEvent {
}
