/*
 * Sends a parameterless POST to the given address, with the same response and error routing as
 * BaseRequest.
 */
package requests;

import http.BaseRequest;

import network.ErrorListener;
import network.ResponseListener;

/**
 * A content request without parameters.
 */
public final class ContentRequest extends BaseRequest {
    public ContentRequest(String url, ResponseListener listener, ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
