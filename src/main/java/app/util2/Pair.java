/*
 * Immutable pair of two values, either of which may be null; equality compares both values with
 * Objects.equals.
 */
package app.util2;

import java.util.Objects;

public
final
class Pair<F, S> {

    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair p = (Pair) o;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR makes swapped pairs hash the same, so Pair(a, b) and Pair(b, a) collide, and a pair
        // of two equal values always hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 :
                                                                 second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second +"}";
    }
}
