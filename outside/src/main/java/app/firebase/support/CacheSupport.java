/*
 * Groups unrelated static helpers with a class that implements four single-method interfaces, each
 * override being a small adapter that casts or forwards its argument. The largest helper searches
 * the node tree for a value supplied by an enclosing node, moving from layout node to layout node
 * and scanning the nodes each one holds. The other helpers serialize an Integer, build a debug
 * string around a Fragment, or throw unconditionally.
 */
package app.firebase.support;

import D0.f_2;
import D0.i_2;

import E0.j_2;

import Ta.d_2;
import Ta.u_2;

import Wc.b_2;

import Y.c_2;

import androidx.compose.ui.e_2;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.firebase_auth_api.zzxr;
import com.google.firebase.datatransport.TransportRegistrar;

import app.event.g_2;

import java.nio.ByteBuffer;

import q9.n_2;

public final class CacheSupport implements b_2, g_2, d_2, n_2.a_2 {
    // Walks the ancestors of the node for the nearest provider of the local, else returns its default value.
    public static Object findModifierLocal(f_2 node, i_2 local) {
        if (!node.u0().A_3) {
            throw new IllegalArgumentException("ModifierLocal accessed from an unattached node");
        }
        if (!node.u0().A_3) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        e_2.c_2 current = node.u0().e_4;
        androidx.compose.ui.node.e_2 layoutNode = E0.i_2.e(node);
        while (layoutNode != null) {
            // A layout node whose M.e.d lacks bit 32 is skipped without visiting its nodes, and
            // within a layout node only nodes with bit 32 in c are inspected.
            if ((layoutNode.M.e.d & 32) != 0) {
                while (current != null) {
                    if ((current.c & 32) != 0) {
                        e_2.c_2 candidate = current;
                        c_2 stack = null;
                        while (candidate != null) {
                            if (candidate instanceof f_2) {
                                f_2 provider = (f_2) candidate;
                                if (provider.j0().y(local)) {
                                    return provider.j0().C(local);
                                }
                            } else if ((candidate.c & 32) != 0 && (candidate instanceof j_2)) {
                                // A j_2 candidate is expanded in place. With exactly one child
                                // carrying bit 32, that child becomes the next candidate. With
                                // more, the held child and every later one go on a stack created
                                // lazily with room for 16. For example, with three matching
                                // children the first is held, the second pushes the first and
                                // itself, the third is pushed, and the next candidate comes from
                                // the stack.
                                e_2.c_2 child = ((j_2) candidate).C_3;
                                int count = 0;
                                while (child != null) {
                                    if ((child.c & 32) != 0) {
                                        count++;
                                        if (count == 1) {
                                            candidate = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new c_2(new e_2.c_2[16]);
                                            }
                                            if (candidate != null) {
                                                stack.b(candidate);
                                                candidate = null;
                                            }
                                            stack.b(child);
                                        }
                                    }
                                    child = child.f;
                                }
                                // With a single matching child the loop re-examines it directly.
                                // Otherwise, and after any provider that lacks the local, the next
                                // candidate is taken from the stack, and the inner loop ends once
                                // that yields null.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = E0.i_2.b(stack);
                        }
                    }
                    current = current.e_4;
                }
            }
            // Once a layout node is done, the search moves to layoutNode.x() and restarts from
            // field d of that node's chain. A null layout node or chain ends the loop and falls
            // through to the default.
            layoutNode = layoutNode.x();
            androidx.compose.ui.node.n_2 chain;
            current = (layoutNode == null || (chain = layoutNode.M) == null) ? null : chain.d;
        }
        return local.a.b();
    }

    public static void noOp() {
    }

    public static void throwNull(Object obj) {
        // throw null raises NullPointerException, so this method never returns normally.
        throw null;
    }

    public static zzxr toSerializedInt(Integer num, ByteBuffer byteBuffer) {
        // putInt writes four bytes at the buffer's position, but array() returns the whole backing
        // array, so the buffer must be array-backed. A null num fails on unboxing.
        return zzxr.zza(byteBuffer.putInt(num.intValue()).array());
    }

    public static String describeFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    @Override
    public Object a(u_2 container) {
        // Forwards the container unchanged and returns whatever TransportRegistrar.b gives back.
        return TransportRegistrar.b(container);
    }

    @Override
    public void accept(Object obj) {
        // obj must be a Throwable; anything else raises ClassCastException before anything is
        // logged.
        Ad.c_2.v("Cache write error: " + ((Throwable) obj).getMessage());
    }

    @Override
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public void invoke(Object obj) {
        ((w8.b_2) obj).getClass();
    }
}
