/*
 * Supplies a RequestResult each time get is called.
 */
package app.request;

public interface ResultProvider {
    RequestResult get();
}
