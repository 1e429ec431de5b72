package app.di;

/**
 * Runnable over a display callback; the constructor keeps only the callback, and run()
 * dereferences it before throwing.
 */
public final class NullRunnable implements Runnable {
   public final BillingCallback.DisplayCallback callback;

   public NullRunnable(BillingCallback.DisplayCallback callback, Hb.i_2 queueProvider) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      this.callback.getClass();
      throw null;
   }
}
