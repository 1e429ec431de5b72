/*
 * Runs one of two unrelated jobs on two untyped fields. execute passes target as a Request to the
 * source Loader's loader, while run stores target, wrapped by Result.of, as the source
 * ImpressionStore's state. Fields of the wrong type fail with ClassCastException.
 */
package app.di;

import Rc.Result;
import Wc.Action;
import k8.Request;
import q8.Loader;
import s8.Holder;

public final class ConfigLoader implements Action, Holder.Task {
    public final Object source;
    public final Object target;

    public ConfigLoader(Object obj, Object obj2) {
        this.source = obj;
        this.target = obj2;
    }

    @Override
    public Object execute() {
        return ((Loader) source).loader.load((Request) target);
    }

    @Override
    public void run() {
        ImpressionStore impressionStore = (ImpressionStore) source;
        impressionStore.getClass();
        impressionStore.state = Result.of((ImpressionState) target);
    }
}
