/*
 * Three public int arrays: hostAttrs with five entries, and the other two with one each.
 */
package ui;

public final class StyleableAttrs {
    public static final int[] hostAttrs = {16842755, 2130968578, 2130968920, 2130968921, 2130969778};
    public static final int[] indicatorAttrs = {2130969444};
    public static final int[] itemAttrs = {2130969090};
}
