// Stand-in for the Tencent QQ open SDK (com.tencent.open.utils, not served by the registry): only the members this app calls.
package com.tencent.open.utils;

/**
 * Holder of the SDK's request failure types.
 */
public final class HttpUtils {
    private HttpUtils() {
    }

    public static class NetworkUnavailableException extends Exception {
        public NetworkUnavailableException(String message) {
            super(message);
        }
    }

    public static class HttpStatusException extends Exception {
        public HttpStatusException(String message) {
            super(message);
        }
    }
}
