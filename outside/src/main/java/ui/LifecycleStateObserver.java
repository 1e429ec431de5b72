package ui;

import Gd.l;

import ui.f_2;
import ui.i_2;

public final class LifecycleStateObserver implements androidx.lifecycle.v_2 {
    public final i_2 host;

    public LifecycleStateObserver(i_2 host) {
        this.host = host;
    }

    @Override
    public final void g(androidx.lifecycle.x_2 owner, androidx.lifecycle.n_2.a_2 event) {
        i_2 host = this.host;
        l.f(host, "this$0");
        // host.q is updated on every event, even while c_4 is still null and the entries are left
        // alone.
        host.q = event.getTargetState();
        // Passes the new state on to every entry once there is something to update.
        if (host.c_4 != null) {
            for (f_2 entry : host.g) {
                entry.d = event.getTargetState();
                entry.e();
            }
        }
    }
}
