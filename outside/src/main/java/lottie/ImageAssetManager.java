/*
 * Keeps image entries keyed by string, each holding a Bitmap in field b, together with the base
 * folder, the delegate and the View's context. Every bitmap write, in recycleBitmaps and in
 * updateBitmap, holds LOCK.
 */
package lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import j3.b_2;
import j3.l;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetManager {
    /**
     * Static, so one lock is shared by every instance.
     */
    public static final Object LOCK = new Object();
    public final Map<String, l> images;
    public String imageBaseDir;
    public b_2 delegate;
    public final Context context;

    public final void recycleBitmaps() {
        synchronized (LOCK) {
            for (Map.Entry<String, l> entry : this.images.entrySet()) {
                Bitmap bitmap = entry.getValue().b;
                if (bitmap != null) {
                    bitmap.recycle();
                    // The entry stays in the map, now with a null bitmap.
                    entry.getValue().b = null;
                }
            }
        }
    }

    public final void updateBitmap(String str, Bitmap bitmap) {
        synchronized (LOCK) {
            // A key missing from images makes get return null, and this write then throws
            // NullPointerException.
            this.images.get(str).b = bitmap;
        }
    }

    public ImageAssetManager(Drawable.Callback callback, String str, b_2 imageDelegate, Map<String, l> map) {
        this.imageBaseDir = str;
        // For example "images" becomes "images/"; null or empty stays as is.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            this.imageBaseDir = str + '/';
        }
        // Without a View, the given map and delegate are ignored, and context stays null.
        if (!(callback instanceof View)) {
            Log.w("LOTTIE", "LottieDrawable must be inside of a view for images to work.");
            this.images = new HashMap<>();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.images = map;
        this.delegate = imageDelegate;
    }
}
