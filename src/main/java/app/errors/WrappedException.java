/*
 * Exception that carries an integer code alongside the exception it wraps as its cause.
 */
package app.errors;

public final class WrappedException extends Exception {

    public final int code;


    public WrappedException(final int code, final Exception e) {
        super(e);
        this.code = code;
    }
}
