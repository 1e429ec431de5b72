package app.event;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

/**
 * @param <T> The type of the payload.
 */
public abstract class Event<T> {

    /**
     * May return null, as AutoEvent's always does.
     */
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    public abstract ProductData getProductData();

}
