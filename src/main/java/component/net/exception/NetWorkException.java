package component.net.exception;

import java.io.IOException;

/**
 * The server answered a request with an HTTP error status (code), so no reply could be read.
 */
public class NetWorkException extends IOException {

    public final int code;

    public NetWorkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
