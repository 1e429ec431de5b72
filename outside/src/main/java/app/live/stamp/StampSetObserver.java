package app.live.stamp;

import androidx.lifecycle.Observer;

import app.ui.FragmentWindowKt;
import app.collections.CollectionsKt2;

import com.torvera.android.torvera_tv.core.data.model.StampSet;

import java.util.List;

public final class StampSetObserver implements Observer {
    public final StampDialogFragment fragment;

    public StampSetObserver(StampDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object value) {
        List stampSets = (List) value;
        StampDialogFragment fragment = this.fragment;
        // A null or empty list shows a toast and leaves the adapter unchanged.
        if (stampSets == null || stampSets.isEmpty()) {
            FragmentWindowKt.showToast(2132017681, fragment);
            fragment.i0();
        } else {
            // Display available StampSets
            fragment.stampSetAdapter.x(stampSets);

            // First StampSet
            StampSet firstStampSet = (StampSet)CollectionsKt2.V((List)stampSets);
            // Only the first set's stamps are loaded; a null first entry loads nothing.
            if (firstStampSet != null) {
                // Load Stamps under the StampSet
                StampViewModel stampViewModel = fragment.getViewModel();
                // columnCount holds a boxed Number and is unboxed before loading.
                int columnCount = ((Number)fragment.columnCount.getValue()).intValue();
                stampViewModel.loadStamps(firstStampSet.stampSetId, columnCount);
            }

        }
    }
}
