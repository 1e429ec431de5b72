package com.torvera.android.torvera_tv.core.util.glide

import app.module.a_2

/**
 * Declares no members; all behaviour comes from the a_2 base class.
 */
class GlideModule : a_2()
