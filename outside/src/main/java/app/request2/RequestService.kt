/*
 * Turns an image request and a target size into decode options, and builds error results for
 * failed requests. A bitmap pool is picked once per instance from the API level, and it decides
 * which sizes may keep the requested config. The static hardware check decides whether the
 * request's target can draw a hardware config. createOptions combines both of these with the
 * service-wide hardware switch.
 */
package app.request2

import android.graphics.Bitmap
import android.os.Build
import coil.request.NullRequestDataException
import bitmaps.AppConstants
import imageloader.ImageLoader

internal class RequestService(
    private val imageLoader: ImageLoader,
    private val config: ServiceConfig
) {

    /**
     * Chosen once at construction: below API 26, or whenever HardwareSupport.enabled is set, this
     * is BitmapPool(false). On API 26 and 27 it is a no-op pool, and otherwise BitmapPool(true).
     * For example, API 27 with the flag off gets NoOpBitmapPool.
     */
    private val bitmapPool = when {
        Build.VERSION.SDK_INT < 26 || HardwareSupport.enabled -> BitmapPool(false)
        Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27 -> NoOpBitmapPool()
        else -> BitmapPool(true)
    }

    companion object {

        fun errorResult(request: ImageRequest, throwable: Throwable) : ErrorResult {
            // A NullRequestDataException prefers the fallback drawable and drops to the error
            // drawable only when the fallback resolves to null. Every other throwable uses the
            // error drawable alone, which may itself be null.
            val errorDrawable =
                if (throwable is NullRequestDataException) {
                    request.getDrawable(
                        request.fallbackResId,
                        request.fallbackTheme,
                        request.defaults.fallbackDrawable
                    ) ?: request.getDrawable(
                        request.errorResId,
                        request.errorTheme,
                        request.defaults.errorDrawable
                    )
                } else {
                    request.getDrawable(
                        request.errorResId,
                        request.errorTheme,
                        request.defaults.errorDrawable
                    )
                }
            return ErrorResult(
                drawable = errorDrawable,
                request = request,
                throwable = throwable
            )
        }

        /**
         * A config that AppConstants.isHardware rejects passes whatever the request says. A view
         * that is not yet attached to a window also passes.
         */
        fun isConfigValidForHardware(
            request: ImageRequest,
            bitmapConfig: Bitmap.Config
        ): Boolean {
            // Short circuit if we're not configured to use hardware bitmaps.
            if (!AppConstants.isHardware(bitmapConfig)) {
                return true
            }

            // Short circuit if the request opts out of using hardware bitmaps.
            if (!request.allowHardware) {
                return false
            }

            val target = request.target

            // An attached view without hardware acceleration can't draw hardware bitmaps.
            if (target is ViewTarget<*>) {
                val view = target.view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }

            return true
        }
    }

    fun createOptions(request: ImageRequest, size: Size): Options {
        // An untransformable config becomes ARGB_8888 when transformations exist. Otherwise the
        // requested config survives only if both the hardware check and the pool's size check
        // pass. Example: a hardware config with allowHardware false becomes ARGB_8888.
        val targetBitmapConfig = if (request.transformations.isNotEmpty() &&
            request.config !in ImageUtils.TRANSFORMABLE_CONFIGS
        ) {
            Bitmap.Config.ARGB_8888
        } else if (isConfigValidForHardware(request, request.config) &&
            bitmapPool.isSizeValid(size)) {
            request.config
        } else {
            Bitmap.Config.ARGB_8888
        }

        // The service-wide switch overrides the request: when it is off, the policy is DISABLED
        // whatever the request asked for.
        val targetHardwarePolicy = if (config.allowHardware) {
            request.hardwarePolicy
        } else {
            HardwarePolicy.DISABLED
        }

        val allowRgb565 = request.allowRgb565 &&
                request.transformations.isEmpty() &&
                targetBitmapConfig != Bitmap.Config.ALPHA_8

        // Any undefined dimension forces FIT. For example, width 100 with an undefined height
        // gives FIT.
        val scale = if (size.width == Dimension.Undefined || size.height == Dimension.Undefined) {
            Scale.FIT
        } else {
            request.scale
        }

        return Options(
            context = request.context,
            config = targetBitmapConfig,
            colorSpace = request.colorSpace,
            size = size,
            scale = scale,
            allowInexactSize = RequestUtils.allowInexactSize(request),
            allowRgb565 = allowRgb565,
            premultipliedAlpha = request.premultipliedAlpha,
            diskCachePolicy = request.diskCachePolicy,
            memoryCachePolicy = request.memoryCachePolicy,
            networkCachePolicy = request.networkCachePolicy,
            parameters = request.parameters,
            extras = request.extras,
            tags = request.tags,
            hardwarePolicy = targetHardwarePolicy
        )
    }

}
