/*
 * Counts each value passed to c in z before forwarding it to w, and cancel runs the superclass
 * cancel first and then cancels y.
 */
package cd;

public abstract class z_2<T, U> extends kd.f_2 implements Rc.h_2<T> {
    public long z;
    public final Gf.b_2<? super T> w;
    public final nd.a_2<U> x;
    public final Gf.c_2 y;

    public z_2(qd.a_2 downstream, nd.b_2 signals, y_2 subscription) {
        this.w = downstream;
        this.x = signals;
        this.y = subscription;
    }

    @Override
    public final void c(T value) {
        z += 1L;
        w.c(value);
    }

    @Override
    public final void cancel() {
        super.cancel();
        y.cancel();
    }
}
