package com.lanvatia.cube.crash;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public class ActivationException extends RuntimeException {

    public ActivationException(String message) {
        super(message);
    }
}
