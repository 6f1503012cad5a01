package network;

/**
 * Receives the body of a successful request.
 */
public interface ResponseListener {
    /**
     * Called with the raw response body, before any parsing.
     */
    void onResponse(String result);
}
