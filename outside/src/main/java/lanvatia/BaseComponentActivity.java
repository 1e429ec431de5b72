package lanvatia;

import android.os.Bundle;

import androidx.lifecycle.e0_2;

/**
 * Creates the activity's Hilt component and its saved-state holder.
 */
public abstract class BaseComponentActivity extends k.c_2 implements Gc.b_2 {
    public Dc.g_2 savedStateHandleHolder;
    public volatile Dc.a_2 activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseComponentActivity() {
        // Registered in the constructor so the listener is in place before any context callback
        // arrives.
        y(new LanvaTiaActivityListener(this));
    }

    public final Dc.a_2 getComponentManager() {
        // volatile plus the second check under the lock makes sure only one manager is created.
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new Dc.a_2(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public final e0_2.b_2 f() {
        return Cc.a_2.a(this, super.f());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application implements Gc.b_2; otherwise it stays
        // null.
        if (getApplication() instanceof Gc.b_2) {
            Dc.g_2 savedStateHandleHolder = getComponentManager().b();
            this.savedStateHandleHolder = savedStateHandleHolder;
            if (savedStateHandleHolder.e()) {
                this.savedStateHandleHolder.a = g();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Dc.g_2 holder = this.savedStateHandleHolder;
        if (holder != null) {
            // holder.a is cleared so the holder drops the value once the activity is destroyed.
            holder.a = null;
        }
    }
}
