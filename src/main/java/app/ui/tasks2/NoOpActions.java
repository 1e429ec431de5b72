/*
 * Static method that takes no arguments and does nothing.
 */
package app.ui.tasks2;

public final class NoOpActions {
    public static void noop() {
    }
}
