/*
 * Exposes one static array of four fixed int constants for shared use.
 */
package di;

public final class StyleableAttrs {
    public static final int[] ATTRS = {2130969687, 2130969688, 2130969689, 2130969690};
}
