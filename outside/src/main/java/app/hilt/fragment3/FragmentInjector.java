/*
 * Contract that HiltFragmentBase casts its d() result to, so that a PaymentMethodFragment can be
 * injected.
 */
package app.hilt.fragment3;

public abstract interface FragmentInjector
{
  public abstract void inject(PaymentMethodFragment fragment);
}
