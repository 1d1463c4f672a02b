/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.eltelix.client.entity.listening;

public class LeftDetailListenBean {
}
