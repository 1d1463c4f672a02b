package com.lanvatia.cube.crash;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public class InvalidCoreTypeException extends RuntimeException {

    public InvalidCoreTypeException(String message) {
        super(message);
    }
}
