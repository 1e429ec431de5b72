/*
 * Bundles many unrelated callbacks behind one class. The cast of owner decides what each method
 * does, and kind only selects branches in invoke and apply. An owner of the wrong type for the
 * method being called fails with ClassCastException.
 */
package app.di;

import android.graphics.ColorSpace;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import A.MapPairs;
import B7.Tracker;
import Fd.Function1;
import Gd.Intrinsics;
import Ye.TextCharsets;
import Ub.SessionEvent;
import Ub.SessionEvents;
import dd.EmitterMaybe;
import gc.Impressions;
import app.event.DoubleOperator;
import p7.ViewState;
import q0.DoubleTransform;
import q9.Host;
import Rc.Holder;
import Rc.Result;
import sd.Unit;
import v8.PlayerState;
import w8.Listener;
import Wc.Action;
import Wc.Consumer;
import Wc.Mapper;
import y8.Event;

import java.nio.charset.Charset;
import java.util.List;

public final class MultiTaskAdapter implements Consumer, OnFailureListener, DoubleOperator, DoubleTransform, Action, Host.Callback, Mapper {
    public final int kind;
    public final Object owner;

    /**
     * The event info is ignored, and kind 6 falls to the default branch of invoke.
     */
    public MultiTaskAdapter(Listener.EventInfo eventInfo, Event event) {
        this.kind = 6;
        this.owner = event;
    }

    public MultiTaskAdapter(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public void invoke(Object respose) {
        switch (kind) {
            // Kind 5 passes the player state's info to the listener's B method and then its E
            // method. Every other kind delivers owner to the listener as an Event.
            case 5 -> {
                com.google.android.exoplayer2.x_2.c_2 listener = (com.google.android.exoplayer2.x_2.c_2) respose;
                PlayerState playerState = (PlayerState) owner;
                listener.B(playerState.info);
                listener.E(playerState.info);
            }
            default -> ((Listener) respose).onEvent((Event) owner);
        }
    }

    @Override
    public void run() {
        ViewState b = (ViewState) owner;
        Intrinsics.checkNotNullParameter(b, "");
        // Sets the view state's value to Unit, a signal that carries no data.
        b.state.setValue(Unit.INSTANCE);
    }

    @Override
    public void accept(Object dataResponse) {
        Impressions impressions = (Impressions) dataResponse;
        ImpressionCache cache = (ImpressionCache) owner;
        cache.getClass();
        // Caches the impressions on the owning ImpressionCache and replaces any earlier result.
        cache.result = Result.of(impressions);
    }

    @Override
    public double applyAsDouble(double d) {
        // Applies the RGB colour space's opto-electronic transfer function, and a non-RGB
        // ColorSpace throws ClassCastException.
        return ((ColorSpace.Rgb) ((ColorSpace) owner)).getOetf().applyAsDouble(d);
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 2: {
                SessionEvent sessionEvent = (SessionEvent) object;
                ((Tracker) owner).getClass();
                SessionEvents sessionEvents = SessionEvents.DEFAULT;
                sessionEvents.getClass();
                // Kind 2 encodes the event as JSON, logs it, and returns its bytes in
                // TextCharsets.CHARSET.
                String json = SessionEvents.ENCODER.encode(sessionEvent);
                Intrinsics.checkNotNullExpressionValue(json, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                Log.d("EventGDTLogger", "Session Event: ".concat(json));
                Charset charset = TextCharsets.CHARSET;
                byte[] bytes = json.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                return bytes;
            }
            default: {
                // Other kinds pass owner as a Function1, with the object given twice, to
                // MapPairs.mapPairs and cast the result to List.
                return (List) MapPairs.mapPairs((Function1) owner, "", object, "", object);
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        EmitterMaybe.Emitter maybeEmitter = (EmitterMaybe.Emitter) (Holder) owner;
        // The error is signalled before completion is called on the same emitter.
        maybeEmitter.onError(exception);
        maybeEmitter.onComplete();
    }
}
