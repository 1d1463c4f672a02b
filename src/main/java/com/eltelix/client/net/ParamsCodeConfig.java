/*
 * Declares no members, so it provides only the type name itself.
 */
package com.eltelix.client.net;

public class ParamsCodeConfig {
}
