package com.lanvatia.cube.crash;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public class InvalidAudioNameException extends RuntimeException {

    public InvalidAudioNameException(String message) {
        super(message);
    }
}
