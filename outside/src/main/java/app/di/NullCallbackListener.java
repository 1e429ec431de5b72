package app.di;

/**
 * Holds an AutoInitChecker for the qb.b_2 callback; a() dereferences both the checker and the
 * given listener before throwing.
 */
public final class NullCallbackListener implements qb.b_2 {
   public final AutoInitChecker autoInitChecker;

   public NullCallbackListener(AutoInitChecker autoInitChecker) {
      this.autoInitChecker = autoInitChecker;
   }

   @Override
   public final void a(qb.a_2 listener) {
      this.autoInitChecker.getClass();
      listener.getClass();
      throw null;
   }
}
