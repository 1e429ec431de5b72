/*
 * Receives a CartFragment to inject; InjectedFragment calls it at most once per instance.
 */
package app.cart.ui3;

public interface ComponentCallback {
    void inject(CartFragment cartFragment);
}
