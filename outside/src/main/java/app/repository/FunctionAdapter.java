/*
 * Wraps one function object and exposes it through three callback interfaces. apply forwards its
 * argument and casts the result according to kind, accept invokes it and drops the result, and
 * invoke converts it and hands it to the listener argument. The interface a caller uses decides
 * which type the function must have.
 */
package app.repository;

import app.episode.rx.UserCountSubscription;

import common.MapPairs;

public final class FunctionAdapter implements Wc.c_2, Wc.b_2, q9.n_2.a_2 {
    public final Object function;
    public final int kind;

    public FunctionAdapter(Object obj, int i) {
        this.kind = i;
        this.function = obj;
    }

    @Override // Wc.b_2
    public Object apply(Object p0) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a Boolean result; every other kind expects an OnPutUserData.
                return (Boolean) MapPairs.invokeChecked((Fd.l) this.function, "$tmp0", p0, "p0", p0);
            default:
                return (UserCountSubscription.OnPutUserData) MapPairs.invokeChecked((Fd.l) this.function, "$tmp0", p0, "p0", p0);
        }
    }

    @Override // q9.n_2.a_2
    public void invoke(Object p0) {
        ((com.google.android.exoplayer2.x_2.c_2) p0).p0(com.google.android.exoplayer2.k_2.j0((v8.E_2) this.function));
    }

    @Override // Wc.c_2
    public void accept(Object p0) {
        Fd.l function1 = (Fd.l) this.function;
        Gd.l.f(function1, "$tmp0");
        function1.invoke(p0);
    }
}
