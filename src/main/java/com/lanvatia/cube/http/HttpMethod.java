package com.lanvatia.cube.http;

/**
 * GET is the only method defined.
 */
public enum HttpMethod {
    GET
}
