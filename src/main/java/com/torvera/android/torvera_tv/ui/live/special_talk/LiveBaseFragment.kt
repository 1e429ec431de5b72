package com.torvera.android.torvera_tv.ui.live.special_talk

import androidx.fragment.app.Fragment

/** The base of the special-talk web-page screens. */
abstract class LiveBaseFragment : Fragment()
