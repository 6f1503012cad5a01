// Stand-in: the host object that RequestFactory builds. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package hosts;

import app.request.RequestCallback;

import shared.SharedAction;

import util.SizedStore;

public class ChildHelperHost {
    public ChildHelperHost(SizedStore store, RequestCallback callback, SharedAction action) {
    }
}
