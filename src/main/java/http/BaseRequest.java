package http;

import com.android.volley.toolbox.StringRequest;

import network.ErrorListener;
import network.ResponseListener;

/**
 * A string request sent by POST; subclasses give its form parameters through getParams. Any
 * failure reaches the error listener's onNoInternet.
 */
public class BaseRequest extends StringRequest {
    public BaseRequest(String url, ResponseListener listener, ErrorListener errorListener) {
        // The error details are dropped: a timeout, a server error and no network all reach the
        // listener the same way.
        super(Method.POST, url, listener::onResponse, error -> errorListener.onNoInternet());
    }
}
