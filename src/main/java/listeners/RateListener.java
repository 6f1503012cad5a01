package listeners;

/**
 * Told of the rate dialog's buttons; RateManager keeps it and passes it to the dialog's listeners.
 */
public class RateListener {
}
