/*
 * Request that sends a single parameter, id, and reports both responses and errors to
 * ChaptersCallback.
 */
package app.ui;

import http.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends request parameters to the API.
 */
public final class ParamsRequest extends BaseRequest {
    public final String id;

    public ParamsRequest(String url, ChaptersCallback listener, ChaptersCallback errorListener, String id) {
        super(url, listener, errorListener);
        this.id = id;
    }

    @Override
    public final Map getParams() {
        // A new map is built on each call, holding the id under the key "id".
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return map;
    }
}
