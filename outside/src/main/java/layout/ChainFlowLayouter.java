/*
 * Links the references named in m0 into a vertical chain, in list order. A first pass calls i() on
 * every reference. A second pass anchors the first reference, links each neighbouring pair with
 * BOTTOM_TO_TOP and TOP_TO_BOTTOM, and copies any weight from o0. Then the last reference is
 * anchored at the end, and the bias n0 and style t0 are written to the first.
 */
package layout;

import java.util.ArrayList;

public final class ChainFlowLayouter extends m1.d_2 {
    @Override
    public final void a() {
        l1.a_2 firstViewInChain = null;
        ArrayList<Object> viewsToLayout = this.m0;
        // Because this loop is separate, i() has run on every reference before the second loop
        // links any of them.
        for (Object identifier : viewsToLayout) {
            this.k0.b(identifier).i();
        }
        l1.a_2 lastViewInChain = null;
        for (Object identifier : viewsToLayout) {
            l1.a_2 reference = this.k0.b(identifier);
            if (firstViewInChain == null) {
                // The head of the chain is attached to the chain's own top constraint.
                Object topToTop = this.R;
                // R takes precedence over S; with neither, the head gets q(0) and the margins
                // x(key) and w(key) of its own key.
                if (topToTop != null) {
                    reference.q(topToTop);
                    reference.l(this.n).n(this.t);
                } else {
                    Object topToBottom = this.S;
                    if (topToBottom != null) {
                        reference.d0 = l1.f_2.c_2.TOP_TO_BOTTOM;
                        reference.S = topToBottom;
                        reference.l(this.n).n(this.t);
                    } else {
                        String key = reference.a_5.toString();
                        reference.q(0);
                        reference.m(x(key)).o(w(key));
                    }
                }
                firstViewInChain = reference;
            }
            // Skipped on the first pass, when there is no previous reference. For A, B, C this
            // links A to B, then B to C, so B gets x and w margins from the first link and v and u
            // from the second.
            if (lastViewInChain != null) {
                // Links the previous reference and this one to each other.
                String previousKey = lastViewInChain.a_5.toString();
                String currentKey = reference.a_5.toString();
                Object currentId = reference.a_5;
                lastViewInChain.d0 = l1.f_2.c_2.BOTTOM_TO_TOP;
                lastViewInChain.U = currentId;
                lastViewInChain.m(v(previousKey)).o(u(previousKey));
                Object previousId = lastViewInChain.a_5;
                reference.d0 = l1.f_2.c_2.TOP_TO_BOTTOM;
                reference.S = previousId;
                reference.m(x(currentKey)).o(w(currentKey));
            }
            // -1 means no weight was given for this reference.
            float newWeight = -1.0f;
            if (this.o0.containsKey(identifier.toString())) {
                newWeight = this.o0.get(identifier.toString()).floatValue();
            }
            lastViewInChain = reference;
            // A stored weight of exactly -1 is treated as absent, so g is left unchanged.
            if (newWeight != -1.0f) {
                reference.g = newWeight;
            }
        }
        // U takes precedence over V; with neither, the tail gets f(0) and margins v(key) and
        // u(key). A single reference is both head and tail, so it gets both anchors.
        if (lastViewInChain != null) {
            Object bottomToTop = this.U;
            if (bottomToTop != null) {
                lastViewInChain.d0 = l1.f_2.c_2.BOTTOM_TO_TOP;
                lastViewInChain.U = bottomToTop;
                lastViewInChain.l(this.o).n(this.u);
            } else {
                Object bottomToBottom = this.V;
                if (bottomToBottom != null) {
                    lastViewInChain.f(bottomToBottom);
                    lastViewInChain.l(this.o).n(this.u);
                } else {
                    String key = lastViewInChain.a_5.toString();
                    lastViewInChain.f(0);
                    lastViewInChain.m(v(key)).o(u(key));
                }
            }
        }
        // An empty m0 leaves the head null, so neither bias nor style is written.
        if (firstViewInChain == null) {
            return;
        }
        float bias = this.n0;
        // A bias of 0.5 is skipped, so i is set only for other values.
        if (bias != 0.5f) {
            firstViewInChain.i = bias;
        }
        // Maps SPREAD, SPREAD_INSIDE and PACKED to 0, 1 and 2; any other value leaves e as it was.
        switch (this.t0) {
            case SPREAD:
                firstViewInChain.e = 0;
                break;
            case SPREAD_INSIDE:
                firstViewInChain.e = 1;
                break;
            case PACKED:
                firstViewInChain.e = 2;
                break;
            default:
                break;
        }
    }

    public ChainFlowLayouter(l1.f_2 solver, l1.f_2.e_2 layoutGraph) {
        super(solver, layoutGraph);
    }
}
