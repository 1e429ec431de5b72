package app.menu.listeners;

// import lambdas.Function1;
// import lambdahelpers.MapPairs;
import timber.log.Timber;
import app.analytics2.AppUtils;
import app.analytics2.MenuEvent;
import app.ui.QualityLabelKtKt;
import player.VideoPlayerController;
// import transfer.Transform;
// import transfer.TransformParams;
import androidx.fragment.app.FragmentResultListener;
// import rxfunctions.Mapper;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.torvera.android.torvera_tv.R;
import com.torvera.android.torvera_tv.core.data.model.VariantStream;
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment;
import com.torvera.android.torvera_tv.ui.live.LiveActivity;
import com.torvera.puree.Puree;

/**
 * As with the other listeners, target's type must match the interface method invoked, or the cast
 * fails.
 */
public final class AppReviewListener implements Preference.OnPreferenceClickListener, FragmentResultListener /*, Transform, Mapper */ {
    public final Object target;

    public AppReviewListener(Object target) {
        this.target = target;
    }

    /* library-internal callback, kept as a comment (its types are not served):
    @Override
    public Object apply(final Object o) {
        // Delegates to target, called as a Function1 on o.
        return MapPairs.invokeChecked((Function1) target, "$tmp0", o, "p0", o);
    }
    */

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        Fragment fragment = (MenuFragment) target;
        Puree.send(new MenuEvent(MenuEvent.MenuEventLabel.TAP_APP_REVIEW));
        AppUtils.openPlayStore(fragment.requireContext());
        return true;
    }

    // The live screen's "movie_quality" result: the quality picker's chosen stream.
    @Override
    public void onFragmentResult(final String s, final Bundle bundle) {
        LiveActivity activity = (LiveActivity) target;
        VariantStream variantStream = (VariantStream) bundle.getParcelable("selected_variant_stream");
        // getParcelable gives null when the key is absent, and then quality, cap and toast are all
        // left unchanged.
        if (variantStream != null) {
            Timber.d("setQuality: " + variantStream);
            VideoPlayerController controller = activity.getPlayerController();
            // The bitrate cap sits above the stream's own bandwidth. For example, bandwidth
            // 700,000 gives 700,000 / 0.7 = 1,000,000.
            long maxBitrate = (long) ((long) variantStream.getBandwidth() / 0.7F);
            controller.getMediaSourceFactory().setBitrateLimit(maxBitrate);
            // The player cap is set before the selection is published.
            activity.getViewModel().selectVariantStream(variantStream);
            String string = activity.getString(R.string.movie_quality_changed, QualityLabelKtKt.getQualityLabel(variantStream.getName(), activity));
            Toast.makeText(activity, string, 0).show();
        }
    }

    /* library-internal callback, kept as a comment (its types are not served):
    // Inverse of the offset piecewise curve: power segment above the threshold, linear below it.
    @Override
    public double transform(final double n) {
        TransformParams params = (TransformParams) target;
        double scale = params.scale;
        double threshold = params.threshold;
        double linearScale = params.linearScale;
        // Both segments subtract their offsets before undoing the scale. Zero offsets reduce this
        // to the plain inverse curve.
        return n >= threshold * linearScale ? (Math.pow(n - params.powerOffset, 1.0 / params.gamma) - params.offset) / scale : (n - params.linearOffset) / linearScale;
    }
    */
}
