package com.lanvatia.cube.crash;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public class InvalidAudioSourceException extends RuntimeException {

    public InvalidAudioSourceException(String message) {
        super(message);
    }
}
