/*
 * Serves as a small callback for several interfaces at once. kind chooses the behaviour of create
 * and invoke, and the other methods ignore it. The two constructors that take event info ignore
 * their arguments and only fix kind.
 */
package app.di;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.Set;

import Sb.AnalyticsEventsManager;
import Sb.Registry;
import Sb.Subscriber;
import Ta.Component;
import Ta.Container;
import gc.Impressions;
import q0.DoubleTransform;
import q9.Host;
import w8.Listener;
import Wc.Mapper;

public final class FallbackAdapter implements Mapper, Continuation, Component, DoubleTransform, com.google.android.exoplayer2.f_2.a_2, Host.Callback {
    public final int kind;

    public FallbackAdapter(int i) {
        this.kind = i;
    }

    @Override
    public Object create(Container container) {
        // Kind 2 builds a Registry from every registered Subscriber and the shared
        // AnalyticsEventsManager. Every other kind hands the container to
        // FirebaseSessionsRegistrar.f.
        switch (kind) {
            case 2: {
                Set set = container.setOf(Subscriber.class);
                AnalyticsEventsManager analyticsEventsManager = AnalyticsEventsManager.INSTANCE;
                if (analyticsEventsManager == null) {
                    // The instance is read again under the class lock so that two threads that
                    // both pass the first check create only one manager.
                    synchronized (AnalyticsEventsManager.class) {
                        analyticsEventsManager = AnalyticsEventsManager.INSTANCE;
                        if (analyticsEventsManager == null) {
                            AnalyticsEventsManager analyticsEventsManager2 = new AnalyticsEventsManager();
                            AnalyticsEventsManager.INSTANCE = analyticsEventsManager2;
                            analyticsEventsManager = analyticsEventsManager2;
                        }
                    }
                }

                return new Registry(set, analyticsEventsManager);
            }
            default:
                return FirebaseSessionsRegistrar.f(container);
        }
    }

    @Override
    public Object then(Task task) {
        // The task's outcome is never inspected, and the continuation always yields -1.
        return -1;
    }

    /**
     * Appends the number's decimal form to the prefix, so ("item", 42) gives "item42".
     */
    public static String keyFor(String str, long j) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        return sb.toString();
    }

    @Override
    public Object apply(Object dataResponse) {
        Impressions impressions = (Impressions) dataResponse;
        return impressions.getImpressions();
    }

    @Override
    public double applyAsDouble(double d) {
        return d;
    }

    @Override
    public com.google.android.exoplayer2.f_2 d(Bundle bundle) {
        // Integer.toString(n, 36) for n from 0 to 4 gives the keys "0" to "4". Missing longs
        // default to Long.MIN_VALUE + 1 and missing floats to -Float.MAX_VALUE.
        return new com.google.android.exoplayer2.r_2.d_2(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L), bundle.getLong(Integer.toString(1, 36), -9223372036854775807L), bundle.getLong(Integer.toString(2, 36), -9223372036854775807L), bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f), bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f));
    }

    @Override
    public void invoke(Object activityStarter) {
        // Both branches only dereference the listener, so a null argument throws
        // NullPointerException and any other argument has no effect.
        int i = kind;
        Listener a = (Listener) activityStarter;
        switch (i) {
            case 6: {
                a.getClass();
                break;
            }
            default:
                a.getClass();
                break;
        }
    }

    public FallbackAdapter(Listener.EventInfo eventInfo, Exception exception) {
        this.kind = 7;
    }

    public FallbackAdapter(Listener.EventInfo eventInfo, boolean flag) {
        this.kind = 6;
    }
}
