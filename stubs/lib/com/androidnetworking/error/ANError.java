// Stand-in for Fast Android Networking's error (ANError): the status code (0 when there was none).
package com.androidnetworking.error;

public class ANError extends Exception {
    public final int errorCode;

    public ANError(int code, String message, Throwable cause) {
        super(message, cause);
        errorCode = code;
    }
}
