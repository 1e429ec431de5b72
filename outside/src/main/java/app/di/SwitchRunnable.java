/*
 * Runnable whose run() branches on caseIndex, which each constructor fixes: 0 for the
 * dismiss-callback form, 1 for the a_2$n form.
 */
package app.di;

import d1.a_2$n;

public final class SwitchRunnable implements Runnable {
   public final Object $dependencies;
   public final int caseIndex;

   public SwitchRunnable(BillingCallback.DismissCallback dependencies, Hb.i_2 queueProvider, tb.p_2.b_2 stateListener) {
      this.caseIndex = 0;
      this.$dependencies = dependencies;
   }

   @Override
   public final void run() {
      switch (this.caseIndex) {
         case 0:
            {
               ((BillingCallback.DismissCallback) this.$dependencies).getClass();
               throw null;
            }
         default:
            {
               ((Fd.a_2) this.$dependencies).b();
               return;
            }
      }
   }

   /**
    * The a_2$n argument must also be an Fd.a_2, because the default branch casts it to that type
    * and calls b().
    */
   public SwitchRunnable(a_2$n dependencies) {
      this.caseIndex = 1;
      this.$dependencies = dependencies;
   }
}
