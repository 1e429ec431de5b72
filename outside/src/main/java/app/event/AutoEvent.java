/*
 * Immutable Event whose getters return fields set in the constructor. code is always null, payload
 * and priority are required, and productData may be null. equals and hashCode both cover all four
 * values.
 */
package app.event;

/**
 * {@link Event} that keeps its values in fields.
 *
 * @param <T> The type of the payload.
 */
public final class AutoEvent<T> extends Event<T> {
    public final Integer code = null;
    public final T payload;
    public final Priority priority;
    public final ProductData productData;

    public AutoEvent(Object payload, Priority priority, AutoProductData productData) {
        // Null payload or priority is rejected here, which lets hashCode and equals dereference
        // them without checks.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        // Unchecked cast: a payload of the wrong type only fails where a caller uses it as T.
        this.payload = (T) payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final Integer getCode() {
        return code;
    }

    @Override
    public final T getPayload() {
        return payload;
    }

    @Override
    public final Priority getPriority() {
        return priority;
    }

    @Override
    public final ProductData getProductData() {
        return productData;
    }

    @Override
    public final int hashCode() {
        // Starting from 1, each field multiplies the running value by 1000003 and XORs in its
        // hash, in the order code, payload, priority, productData. A null field adds 0, and int
        // overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : code.hashCode();
        h$ *= 1000003;
        h$ ^= payload.hashCode();
        h$ *= 1000003;
        h$ ^= priority.hashCode();
        h$ *= 1000003;
        h$ ^= (productData == null) ? 0 : productData.hashCode();
        return h$;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other side is read through getters, so an AutoEvent can equal a different Event
        // subclass that holds the same four values, including a null code on both.
        if (o instanceof Event) {
            Event<?> that = (Event<?>) o;
            return ((this.code == null)
                    ? (that.getCode() == null) : this.code.equals(that.getCode()))
                    && (this.payload.equals(that.getPayload()))
                    && (this.priority.equals(that.getPriority()))
                    && ((this.productData == null)
                    ? (that.getProductData() == null) : this.productData.equals(that.getProductData()));
        }
        return false;
    }

    @Override
    public final String toString() {
        return "Event{code=" + code + ", payload=" + payload + ", priority=" + priority + ", productData=" + productData + "}";
    }

}
