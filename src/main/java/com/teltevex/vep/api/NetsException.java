package com.teltevex.vep.api;

/**
 * A failed request as the screens see it: a code (101 unreachable, 102 timed out, 103 server or
 * connection error, 104 unreadable reply) and the message to show.
 */
public class NetsException extends Exception {

    public final int code;

    public NetsException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
