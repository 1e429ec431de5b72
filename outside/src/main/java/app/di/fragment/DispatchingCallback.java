/*
 * Routes several unrelated callback interfaces through one object that holds a shared target and a
 * kind value. Each method casts the target to the type that its callback needs, so an instance
 * works only through the method that matches the target it was built with. A wrong pairing fails
 * with ClassCastException. Only g reads kind.
 */
package app.di.fragment;

import app.deeplink.NavigationParams;
import app.di.StateHolder;

import android.graphics.ColorSpace;

import com.google.android.exoplayer2.x_2;

import k8.s_2;

import v8.E_2;

public final class DispatchingCallback implements h.b_2, Wc.b_2, q0.h_2, s8.a_2.a_3, q9.n_2.a_2 {
    /**
     * Cast per method: a StateHolder, LoginFragment, q8.n_2, E_2, or a ColorSpace.Rgb or q0.n_2
     * depending on kind.
     */
    public final Object target;
    // 2 selects the colour space transfer function in g()
    public final int kind;

    public DispatchingCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(final Object o) {
        // Sets the holder's state to the constant dd.d_2.a whatever the throwable is; the cast
        // only throws if o is not a Throwable.
        final Throwable t = (Throwable)o;
        StateHolder stateHolder = (StateHolder)this.target;
        stateHolder.state = (Rc.i_2<gc.b_2>)(Rc.i_2) dd.d_2.a;
    }

    @Override
    public void b(final Object o) {
        // Reads the merge flag from the fragment's navigation params, logs it, then passes the
        // received string and that flag to the view model's sign-in under the "twitter" provider
        // name.
        final String s = (String)o;
        LoginFragment fragment = (LoginFragment)this.target;
        SelectLoginViewModel viewModel = (SelectLoginViewModel)fragment.viewModelLazy.getValue();
        boolean merge = ((NavigationParams.SelectLoginNewParams)fragment.paramsLazy.getValue()).merge;
        Lf.a_2.a("twitterLogin: merge=" + merge);
        viewModel.snsSignIn("twitter", s, merge);
    }


    @Override
    public Object e() {
        // Calls initializer.c.a with the value 1 for every element that initializer.b.k0() yields,
        // in iteration order; an empty result makes no calls.
        final q8.n_2 initializer = (q8.n_2) this.target;
        for (final s_2 context : initializer.b.k0()) {
            initializer.c.a(context, 1);
        }
        return null;
    }


    @Override
    public double g(final double n) {
        // With kind 2 this applies the Rgb colour space's EOTF to n; otherwise it maps n through
        // the q0.n_2 target's k.g and passes that result and the target's e and f to Md.m_2.q.
        return (this.kind == 2) ? ((ColorSpace.Rgb)(ColorSpace)this.target).getEotf().applyAsDouble(n) : Md.m_2.q(((q0.n_2)this.target).k.g(n), ((q0.n_2)this.target).e, ((q0.n_2)this.target).f);
    }

    @Override
    public void invoke(final Object o) {
        // Hands the E_2 target's e value and its l_2 flag to the listener's f0 in one call.
        final x_2.c_2 listener = (x_2.c_2)o;
        final E_2 target = (E_2)this.target;
        final boolean flag = target.l_2;
        listener.f0(target.e, flag);
    }
}
