/*
 * Holds two Reference values together as an immutable pair, with first and second kept in
 * constructor order.
 */
package app.di;

import Rc.Reference;

public final class ImpressionPair {
    public final Reference first;
    public final Reference second;

    public ImpressionPair(Reference reference, Reference reference1) {
        this.first = reference;
        this.second = reference1;
    }
}
