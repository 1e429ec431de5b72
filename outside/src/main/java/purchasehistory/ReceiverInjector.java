/*
 * Called by BaseHiltFragmentK on first attach, with the attaching fragment cast to
 * EcPurchaseHistoryFragment.
 */
package purchasehistory;

public interface ReceiverInjector {

    void inject(EcPurchaseHistoryFragment receiver);
}
