/*
 * Wraps the channel from the channel provider with one Oc.d_2 built from the ApiHeaders result. It
 * then returns a blocking service stub over the wrapped channel, using call options whose Oc.c_2.c
 * option is set to BLOCKING.
 */
package app.network;

import java.util.Arrays;
import java.util.List;

public final class InterceptedChannelFactory implements ub.b_2 {
  public final rd.a_2<Ic.b_2> channel;
  public final rd.a_2<Ic.D_2> headers;
  public final AppHolder appHolder;

  public InterceptedChannelFactory(AppHolder appHolder,
                                         Eb.j_2 channel,
                                         ApiHeaders headers) {
    this.appHolder = appHolder;
    this.channel = channel;
    this.headers = headers;
  }

  @Override
  public final Object get() {
    Ic.b_2 interceptedChannel = channel.get();
    Ic.D_2 metadata = headers.get();
    Ic.e_2[] interceptors = {new Oc.d_2(metadata)};
    List list = Arrays.asList(interceptors);
    A2.g_2.n(interceptedChannel, "channel");
    // Each pass wraps the channel produced by the previous pass; with the single interceptor here,
    // the channel is wrapped once.
    for (Ic.e_2 interceptor : (List<Ic.e_2>) list) {
      interceptedChannel = new Ic.f_2.b_2(interceptedChannel, interceptor);
    }
    io.grpc.CallOptions callOptions = io.grpc.CallOptions.DEFAULT.withOption(Oc.c_2.c, Oc.c_2.c_3.BLOCKING);
    return new app.api.ServiceGrpc.ServiceBlockingStub(interceptedChannel, callOptions);
  }
}
