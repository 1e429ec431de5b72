package app.di;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success callback that, like ClickEventSuccessHandler, turns an event id into a serialized event
 * record sent through EventLogger's transport, but picks the record's event type by looking up key
 * in EventLogger.EVENT_TYPES.
 */
public final class SuccessSaveHandler implements OnSuccessListener {
   public final EventLogger builder;
   public final Hb.i_2 handler;
   public final tb.p_2.b_2 key;

   public SuccessSaveHandler(EventLogger builder, Hb.i_2 handler, tb.p_2.b_2 key) {
      this.builder = builder;
      this.handler = handler;
      this.key = key;
   }

   @Override
   public final void onSuccess(Object newValue) {
      String eventId = (String) newValue;
      EventLogger var5 = this.builder;
      var5.getClass();
      // The type is resolved on each success rather than at construction, so it follows whatever
      // EVENT_TYPES holds when the task completes.
      tb.A_2 var3 = (tb.A_2) EventLogger.EVENT_TYPES.get(this.key);
      com.google.protobuf.u_2.a_2 var6 = var5.newEventBuilder(this.handler, eventId);
      var6.m();
      tb.a_2.C((tb.a_2) var6.b, var3);
      byte[] var2 = ((tb.a_2) var6.k()).i();
      ((Fb.J_2) var5.transport).a(var2);
   }
}
