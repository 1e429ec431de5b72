/*
 * Checks under Robolectric that data binding maps layouts to their generated binding classes. One
 * test inflates the cart button binding and binds a Cart to it. The other inflates a plain layout
 * and lets DataBindingUtil choose the binding class from the root view's tag.
 */
package androidx.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.binding2.EcProductCartButtonBinding
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.Cart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's mapper: layouts inflated through DataBindingUtil come back with their binding classes. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())

    @Test
    fun cartButtonInflatesBoundAndShowsTheCart() {
        // As the shop's cart fragment inflates its cart button
        val binding = EcProductCartButtonBinding.inflate(inflater)
        // The 12800 and the 3 are the values the asserts below look for; 12800 comes back grouped
        // as "12,800".
        binding.setCart(Cart(1, 12800, 3, 12000, 800, 800, emptyList()))
        // Bindings apply lazily, so without this the views would still hold their layout defaults
        // when asserted.
        binding.executePendingBindings()

        assertEquals("12,800", binding.secondText.text.toString())
        assertEquals("3", binding.firstText.text.toString())
        assertEquals(View.VISIBLE, binding.secondGroup.visibility)
        assertEquals(View.GONE, binding.firstGroup.visibility)
    }

    @Test
    fun aViewIsBoundByTheLayoutItsRootTagNames() {
        val root = inflater.inflate(R.layout.view_retry, null, false)
        // bind gives null for a root with no binding tag, so the !! fails the test if view_retry
        // is not a data binding layout.
        val binding = DataBindingUtil.bind<ViewDataBinding>(root)!!
        assertEquals(app.binding2.ButtonTextBindingImpl::class.java, binding.javaClass)
        // The binding is stored on the root view, so looking it up again returns the same instance
        // rather than a new one.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
    }
}
