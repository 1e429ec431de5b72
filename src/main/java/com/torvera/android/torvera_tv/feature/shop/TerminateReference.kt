/*
 * A zero-argument function reference whose invocation casts its bound receiver to the shop router
 * and navigates to the cart.
 */
package com.torvera.android.torvera_tv.feature.shop

import kotlin.jvm.internal.FunctionReferenceImpl

class TerminateReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Any? {
    override fun invoke() {
        (receiver as ShopPage.ShopRouter).navigateToCart()
    }
}
