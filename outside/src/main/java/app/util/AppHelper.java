/*
 * Gathers unrelated static helpers and small interface implementations: exception suppression,
 * listing processes that share the app's uid, bit operations on int values, stack-trace
 * formatting, and claiming or creating a j_2 for a continuation. As an Encoder it writes a
 * ByteBuffer to a file, and the remaining overrides return a fresh B8.i_2 or do nothing. No method
 * here reads state another method writes.
 */
package app.util;

import B8.l;
import B8.v_2;
import B8.x_2;

import E1.f_2;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import app.image.pipeline.Encoder;
import app.image.pipeline.Options;
import com.bumptech.glide.util.ByteBufferUtil;

import df.b_2;
import df.j_2;
import df.t_2;

import if_.h_2;
import if_.i_2;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;

import app.collections.p_2;
import app.collections.u_2;
import app.collections.w_2;

import ue.e_2;

import wd.d_2;

public final class AppHelper implements l, Encoder {
    public static Thread workerThread;

    public static void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed rejects a throwable suppressing itself with
        // IllegalArgumentException, so that case is skipped.
        if (throwable != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    public static ArrayList getSameUidProcesses(Context context) {
        int isDefaultProcess;
        ActivityManager activityManager;
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> list = null;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        } else {
            activityManager = null;
        }
        if (activityManager != null) {
            list = activityManager.getRunningAppProcesses();
        }
        // When the system service isn't an ActivityManager or returns no list, w_2.a is used in
        // place of the process list.
        ArrayList processes = u_2.R((Iterable) (list == null ? w_2.a : list));
        ArrayList sameUidProcesses = new ArrayList();
        for (Object next : processes) {
            int processUid = ((ActivityManager.RunningAppProcessInfo) next).uid;
            if (processUid == uid) {
                sameUidProcesses.add(next);
            }
        }
        ArrayList result = new ArrayList(p_2.B(sameUidProcesses));
        Iterator it = sameUidProcesses.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
            String name = runningAppProcessInfo.processName;
            Intrinsics.checkNotNullExpressionValue(name, "runningAppProcessInfo.processName");
            int pid = runningAppProcessInfo.pid;
            int importance = runningAppProcessInfo.importance;
            // isDefaultProcess marks the process whose name equals the application's processName;
            // other same-uid processes get false.
            if (Intrinsics.areEqual(runningAppProcessInfo.processName, processName)) {
                isDefaultProcess = 1;
            } else {
                isDefaultProcess = 0;
            }
            result.add(new Ub.p_2(pid, importance, name, isDefaultProcess != 0));
        }
        return result;
    }

    public static e_2 getDefaultResult(Ie.l receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // The receiver is only checked for null; every call returns the same e_2.g.
        return e_2.g;
    }

    public static int mixBits(int i) {
        // Works on 3-bit groups: bits 0, 3, ..., 30 and bit 31 pass through unchanged, while in
        // each group the middle and top bits become (b1 or b2) and (b1 and b2). For example, 0b100
        // gives 0b010, 0b010 stays 0b010, and 0b110 stays 0b110.
        int low = i & 0x12492492;
        int high = i & 0x24924924;
        return (i & 0xc9249249) | ((high >> 1) | low) | ((low << 1) & high);
    }

    /**
     * Returns the 5 bits starting at shift. For example, 0x3E0 with shift 5 gives 31. The mask
     * also drops any sign bits brought in by >>.
     */
    public static int extractBits(int i, int shift) {
        return (i >> shift) & 31;
    }

    public static String stackTraceToString(Exception exception) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        exception.printStackTrace(printWriter);
        // The flush pushes buffered output into the StringWriter before it is read.
        printWriter.flush();
        String result = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Continuations that aren't h_2 always get a new j_2(1, ...). For an h_2, the loop claims its
     * slot, read through h_2.v, by writing i_2.b. A null slot yields no claimed value, and a j_2
     * found there is taken by compare-and-set.
     */
    public static j_2 tryResume(d_2 continuation) {
        if (!(continuation instanceof h_2)) {
            return new j_2(1, continuation);
        }
        h_2 dispatched = (h_2) continuation;
        j_2 claimed;
        claimLoop:
        while (true) {
            AtomicReferenceFieldUpdater updater = h_2.v;
            Object state = updater.get(dispatched);
            f_2 claimedMarker = i_2.b;
            if (state == null) {
                updater.set(dispatched, claimedMarker);
                claimed = null;
                break;
            }
            if (state instanceof j_2) {
                do {
                    if (updater.compareAndSet(dispatched, state, claimedMarker)) {
                        claimed = (j_2) state;
                        break claimLoop;
                    }
                } while (updater.get(dispatched) == state);
                // A failed compare-and-set retries only while the slot still holds the same j_2;
                // once it changes, the outer loop reads it again.
                continue;
            }
            // Keeps spinning while the slot is claimed or holds a Throwable
            if (state != claimedMarker && !(state instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + state).toString());
            }
        }
        if (claimed != null) {
            AtomicReferenceFieldUpdater stateUpdater = j_2.u;
            Object state = stateUpdater.get(claimed);
            j_2 reusable = null;
            // A claimed j_2 whose state is a t_2 with non-null d gets k() called and is not
            // reused. Otherwise its f and state are reset and it is returned in place of a new
            // j_2(2, ...).
            if ((state instanceof t_2) && ((t_2) state).d != null) {
                claimed.k();
            } else {
                j_2.f.set(claimed, 536870911);
                stateUpdater.set(claimed, b_2.a);
                reusable = claimed;
            }
            if (reusable != null) {
                return reusable;
            }
        }
        return new j_2(2, continuation);
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        ByteBuffer buffer = (ByteBuffer) obj;
        boolean written;
        try {
            ByteBufferUtil.toFile(buffer, file);
            written = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on for the
            // tag; either way the caller just gets false.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            written = false;
        }
        return written;
    }

    @Override
    public x_2 q(int id, int type) {
        // Ignores both arguments and returns a new B8.i_2 on every call.
        return new B8.i_2();
    }

    public Object[] makePathElements(Object target, ArrayList files, File directory, ArrayList suppressedExceptions) {
        return (Object[]) f5.n_2.r(target, "makePathElements", List.class, files, file(directory), List.class, suppressedExceptions);
    }

    private static File file(File directory) {
        return directory;
    }

    @Override
    public void l() {
    }

    @Override
    public void f(v_2 value) {
    }
}
