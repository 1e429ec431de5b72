/*
 * Holds constant tables of resource attribute IDs, two of them empty; the arrays stay writable, so
 * shared contents must not be changed.
 */
package app.ui.resources;

public final class ResourceAttrs {
    public static final int[] viewAttrs = {16843173, 16843551, 16844359, 2130968630, 2130969240};
    public static final int[] layoutAttrs = {2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079};
    public static final int[] emptyAttrsC = new int[0];
    public static final int[] emptyAttrsD = new int[0];
    public static final int[] buttonAttrs = {16843173, 16844052};
}
