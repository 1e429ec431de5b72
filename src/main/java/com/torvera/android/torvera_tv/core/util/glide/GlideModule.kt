package com.torvera.android.torvera_tv.core.util.glide

import com.bumptech.glide.module.AppGlideModule

/**
 * Declares no members; all behaviour comes from the AppGlideModule base class.
 */
class GlideModule : AppGlideModule()
