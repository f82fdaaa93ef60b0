/*
 * Stand-in for the mediation ad SDK, which is an ad service and not served here: why a load failed.
 */
package com.bytedance.msdk.api;

public class AdError {
    public static final int ERROR_CODE_NETWORK_ERROR = -2;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
