/*
 * Runnable that does one of two jobs on a view, chosen by mode. Mode 0 gives the view to an
 * InputFieldHandler, but only when the view is an EditText. Any other mode reloads a StampView's
 * image from the URL in payload. It then posts a redraw task to the view's handler. The view's
 * loading flag is always cleared at the end.
 */
package app.ui.tasks;

import Q7.i_2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.h_2;
import com.torvera.android.torvera_tv.core.presentation.util.stamp.StampView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredViewTask implements Runnable {
    // 0 passes an input view to its handler, any other value loads a stamp image
    public final int mode;
    public final View view;
    public final Object payload;

    public DeferredViewTask(int mode, View view, Object payload) {
        this.mode = mode;
        this.view = view;
        this.payload = payload;
    }

    @Override
    public final void run() {

        switch (this.mode) {
            case 0:
                InputFieldHandler inputHandler = (InputFieldHandler) payload;
                // The whole step is skipped when V7.a_2.b reports the handler class; any throwable
                // from handle is passed to V7.a_2.a rather than propagated.
                if (!(V7.a_2.b(InputFieldHandler.class))) {
                    try {
                        if (view instanceof EditText) {
                            inputHandler.handle(view);
                        }
                    } catch (Throwable th) {
                        V7.a_2.a(InputFieldHandler.class, th);
                    }
                }
                break;
            default:
                StampView stampView = (StampView) view;
                AtomicBoolean loading = stampView.loading;
                String imageUrl = (String) payload;
                try {
                    Bitmap bitmap = stampView.bitmap;
                    // The previous bitmap is recycled and the field cleared before the new load,
                    // so a failed load leaves the view with no bitmap.
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    stampView.bitmap = null;
                    h_2<Bitmap> request = com.bumptech.glide.c_2.f(stampView).e().P(imageUrl).J_3(stampView.requestOptions);
                    j4.d_2 future = new j4.d_2<>();
                    // loads synchronously on this thread and waits for the result
                    request.M(future, future, request, n4.e_2.b);
                    // future.get() blocks, so this task must not run on the main thread.
                    stampView.bitmap = (Bitmap) future.get();
                    Handler mainHandler = stampView.getHandler();
                    // A null handler means the view is not attached; the bitmap is still stored
                    // but no redraw is posted.
                    if (mainHandler != null) {
                        mainHandler.post(new i_2(stampView, 1));
                    }
                } catch (Throwable th) {
                    Lf.a_2.e(th);
                } finally {
                    // Runs on success and on failure alike, so loading never stays true after the
                    // task ends.
                    loading.set(false);
                }
        }
    }
}
