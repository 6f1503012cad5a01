package network;

/**
 * Told when a request fails, whatever the cause.
 */
public interface ErrorListener {
    /**
     * BaseRequest calls this for every failure, not only when the network is down.
     */
    void onNoInternet();
}
