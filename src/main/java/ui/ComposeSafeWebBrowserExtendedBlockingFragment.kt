package ui

import androidx.fragment.app.Fragment

/**
 * ShopFragment's base class, the base of the
 * tab screens drawn with Compose. It adds nothing its subclasses call.
 */
abstract class ComposeSafeWebBrowserExtendedBlockingFragment : Fragment()
