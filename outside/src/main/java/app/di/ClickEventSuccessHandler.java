/*
 * Success callback that takes an event id string, builds a click-type event record through
 * EventLogger.newEventBuilder with the stored handler, serializes it to bytes and hands them to
 * the logger's transport.
 */
package app.di;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ClickEventSuccessHandler implements OnSuccessListener {
   public final EventLogger builder;
   public final Hb.i_2 handler;

   public ClickEventSuccessHandler(EventLogger builder, Hb.i_2 handler) {
      this.builder = builder;
      this.handler = handler;
   }

   @Override
   public final void onSuccess(Object clickActionJson) {
      // The task result must be a String; anything else fails here with ClassCastException before
      // any record is built.
      String eventId = (String) clickActionJson;
      EventLogger var8 = this.builder;
      var8.getClass();
      tb.j_2 var3 = tb.j_2.CLICK_EVENT_TYPE;
      com.google.protobuf.u_2.a_2 var7 = var8.newEventBuilder(this.handler, eventId);
      var7.m();
      tb.a_2.A((tb.a_2) var7.b, var3);
      byte[] var2 = ((tb.a_2) var7.k()).i();
      ((Fb.J_2) var8.transport).a(var2);
   }
}
