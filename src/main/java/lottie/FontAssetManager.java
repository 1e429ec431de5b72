/*
 * Sets up empty font caches and the .ttf extension, and takes the AssetManager from the callback's
 * View context.
 */
package lottie;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.util.HashMap;

import com.airbnb.lottie.model.MutablePair;

public final class FontAssetManager {
    public final MutablePair fontCache;
    public final String fontExtension;
    public final HashMap fontFamilies;
    public final HashMap fontTypefaces;
    public final AssetManager assetManager;

    public FontAssetManager(Drawable.Callback callback) {
        MutablePair cache = new MutablePair();
        this.fontCache = cache;
        this.fontFamilies = new HashMap();
        this.fontTypefaces = new HashMap();
        this.fontExtension = ".ttf";
        // A callback that is not a View only logs a warning: assetManager stays null, while the
        // caches are still created.
        if (!(callback instanceof View)) {
            Log.w("LOTTIE", "LottieDrawable must be inside of a view for images to work.");
            this.assetManager = null;
        } else {
            this.assetManager = ((View) callback).getContext().getAssets();
        }
    }
}
