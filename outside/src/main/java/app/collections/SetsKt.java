/*
 * Builds new sets from existing ones and leaves the input set unchanged. The copying methods
 * return a fresh LinkedHashSet that keeps the input's iteration order and puts any added elements
 * after it. Each result is given an initial capacity from the expected element count, so callers
 * can mutate it freely.
 */
package app.collections;

import Aa.t_2;

import app.collections.H_2;
import app.collections.m_2;
import app.collections.s_2;
import app.collections.y_2;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetsKt extends t_2 {
    public static LinkedHashSet minusElement(Set set, Object obj) {
        Gd.l.f(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(H_2.s(set.size()));
        boolean removed = false;
        for (Object element : set) {
            boolean keep = true;
            // Only the first matching element is left out.
            if (!removed && Gd.l.a(element, obj)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                result.add(element);
            }
        }
        return result;
    }

    public static LinkedHashSet plusCollection(Set set, Iterable iterable) {
        Gd.l.f(set, "<this>");
        Gd.l.f(iterable, "elements");
        Integer otherSize = iterable instanceof Collection ? Integer.valueOf(((Collection) iterable).size()) : null;
        // When the incoming count is unknown, double the set size is the estimate. For example, a
        // 3-element set plus a 4-element list gives 7, and the same set plus a plain Iterable
        // gives 6.
        int size = otherSize != null ? set.size() + otherSize.intValue() : set.size() * 2;
        int capacity = H_2.s(size);
        LinkedHashSet result = new LinkedHashSet(capacity);
        result.addAll(set);
        s_2.F(result, iterable);
        return result;
    }

    public static LinkedHashSet plusElement(Set set, Object obj) {
        Gd.l.f(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(H_2.s(set.size() + 1));
        result.addAll(set);
        // If obj is already present, add keeps it at its original position, so the result equals a
        // plain copy.
        result.add(obj);
        return result;
    }

    public static Set setOf(Object... objArr) {
        // An empty argument list returns the shared y_2.a instead of building a set.
        return objArr.length > 0 ? m_2.j0(objArr) : y_2.a;
    }

    public static HashSet hashSetOf(Object... objArr) {
        HashSet hashSet = new HashSet(H_2.s(objArr.length));
        m_2.Z(objArr, hashSet);
        return hashSet;
    }
}
