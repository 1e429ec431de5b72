/*
 * Reacts to a new list of StampSets for a StampDialogFragment. A null or empty list shows a toast
 * and dismisses the dialog. Otherwise the list goes to the adapter, and stamps are requested for
 * the first set using the fragment's column count.
 */
package app.live.stamp;

import androidx.lifecycle.Observer;

import app.ui.FragmentWindowKtKt;
import kotlin.collections.CollectionsKt;

import com.torvera.android.torvera_tv.core.data.model.StampSet;

import java.util.List;

public final class StampSetObserver implements Observer<Object> {
    public final StampDialogFragment fragment;

    public StampSetObserver(StampDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        List stampSets = (List) value;
        StampDialogFragment fragment = this.fragment;
        if (stampSets == null || stampSets.isEmpty()) {
            FragmentWindowKtKt.showToast(fragment, 2132017681);
            fragment.dismiss();
        } else {
            // Display available StampSets
            fragment.getStampSetAdapter().submitList(stampSets);

            // First StampSet
            StampSet firstStampSet = (StampSet)CollectionsKt.firstOrNull((List)stampSets);
            // The list is non-empty here, so this is null only if its first element is null, and
            // in that case nothing is loaded.
            if (firstStampSet != null) {
                // Load Stamps under the StampSet
                StampViewModel stampViewModel = fragment.getViewModel();
                int columnCount = ((Number)fragment.getColumnCount()).intValue();
                stampViewModel.loadStamps(firstStampSet.getId(), columnCount);
            }

        }
    }
}
