// Stand-in: a request callback of the library that RequestFactory was copied from. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package app.request;

public interface RequestCallback {
}
