/*
 * Subclasses AppGlideModule with no overrides, so Glide keeps its default configuration.
 */
package com.torvera.android.torvera_tv.appcore.util.glide

import com.bumptech.glide.module.AppGlideModule

class GlideModule : AppGlideModule()
