package ui

import androidx.fragment.app.Fragment

/**
 * Written for P9 (the shop tab's ShopFragment extends it; no file declared it): the base of the
 * tab screens drawn with Compose. It adds nothing its subclasses call.
 */
abstract class ComposeSafeWebBrowserExtendedBlockingFragment : Fragment()
