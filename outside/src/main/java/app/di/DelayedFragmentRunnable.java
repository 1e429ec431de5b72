/*
 * Runnable whose run() branches on caseIndex, with the payload kept untyped in $dependencies and
 * cast per branch. Index 0 is set by the three-argument constructor for a click callback, index 1
 * calls b() on an Fd.a_2 target, and any other index runs e.i_2.x on an e.i_2 instance while
 * tolerating two known fragment-lifecycle exceptions.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedFragmentRunnable implements Runnable {
   public final Object $dependencies;
   public final int caseIndex;

   /**
    * The index and the object must agree, because run() casts $dependencies to the type its branch
    * expects and a mismatch fails with ClassCastException.
    */
   public DelayedFragmentRunnable(Object dependencies, int caseIndex) {
      this.caseIndex = caseIndex;
      this.$dependencies = dependencies;
   }

   public DelayedFragmentRunnable(BillingCallback.ClickCallback dependencies, Hb.i_2 queueProvider, Hb.a_2 eventListener) {
      this.caseIndex = 0;
      this.$dependencies = dependencies;
   }

   @Override
   public final void run() {
      switch (this.caseIndex) {
         case 0:
            {
               ((BillingCallback.ClickCallback) this.$dependencies).getClass();
               throw null;
            }
         case 1:
            {
               ((Fd.a_2) this.$dependencies).b();
               return;
            }
         default:
            {
               e.i_2 this$0 = (e.i_2) this.$dependencies;
               Intrinsics.f(this$0, "this$0");
               // Ignore the known failures of running after the state was saved or the host is gone.
               try {
                  e.i_2.x(this$0);
               } catch (IllegalStateException stateError) {
                  // Only an exception with exactly this message is swallowed; any other
                  // IllegalStateException, including one with a null message, is rethrown.
                  if (!Intrinsics.areEqual(stateError.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                     throw stateError;
                  }
               } catch (NullPointerException nullError) {
                  // Same rule for the null-host case: a NullPointerException with any other or a
                  // null message propagates.
                  if (!Intrinsics.areEqual(nullError.getMessage(),
                        "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                     throw nullError;
                  }
               }
               return;
            }
      }
   }
}
