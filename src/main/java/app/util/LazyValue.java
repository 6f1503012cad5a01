package app.util;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

/**
 * Computes its value once, on first request, and is thread safe through double-checked locking.
 */
public final class LazyValue implements Serializable {
    /**
     * The function that produces the value. Non-null until the value has
     * been initialized; cleared afterwards so it can be garbage collected.
     */
    public Lambda initializer;


    /**
     * The wrapped value, or {@link UNINITIALIZED_VALUE#INSTANCE} while it
     * has not been computed yet.
     */
    public volatile Object value;


    /**
     * Monitor guarding the initialization.
     */
    public final Object lock;


    /**
     * Create a new instance that computes its value with the given function.
     */
    public LazyValue(final Function0 initializer){
        this.initializer = (Lambda) initializer;
        value = UNINITIALIZED_VALUE.INSTANCE;
        // Locks on itself, so outside code synchronizing on this object can block initialization.
        lock = this;
    }



    public final Object getValue(){

        // value is volatile, so a value seen here was written after it was fully computed.
        final Object current = value;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;

        // Fast path without locking once the value is set
        if (current != uninitialized) {
            return current;
        }

        Object result;
        synchronized (lock) {
            result = value;
            // Re-check under the lock in case another thread initialized it
            if (result == uninitialized) {
                Lambda fact = initializer;
                // initializer is null only after a value is stored, so it is non-null whenever
                // this line runs.
                Intrinsics.checkNotNull(fact);

                // If invoke throws, value stays uninitialized and the next call runs the
                // initializer again.
                result = ((Function0) fact).invoke();
                value = result;
                initializer = null;
            }
        }

        return result;
    }


    /**
     * Returns the value as a string, or a notice if it has not been
     * initialized yet.
     *
     * @return a string representation of the object.
     */
    @Override
    public final String toString() {

        // Does not force initialization; getValue only reads a value already stored here.
        if (value != UNINITIALIZED_VALUE.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
