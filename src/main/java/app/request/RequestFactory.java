/*
 * Builds one ChildHelperHost per request, each with a new SizedStore made from the request type,
 * all sharing one static SharedAction.
 */
package app.request;

import hosts.ChildHelperHost;

import shared.SharedAction;

import util.SizedStore;

public abstract class RequestFactory {
    public static final SharedAction pool = new SharedAction(9);

    public static ChildHelperHost create(int requestType, RequestCallback callback) {
        final SizedStore result = new SizedStore(requestType);
        return new ChildHelperHost(result, callback, pool);
    }
}
