/*
 * Drives a floating action button's elevation with a StateListAnimator. h builds one animator per
 * state set, each pairing an instant elevation change with a 100 ms translationZ move, and
 * installs the result on this.r. d and isElevationDisabled share the same test on b and
 * this.r.getSizeDimension().
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link FloatingActionButtonImpl} that animates elevation with a {@link StateListAnimator}.
 */
public final class LollipopFabImpl extends FloatingActionButtonImpl {

    public LollipopFabImpl(
            FloatingActionButton view,
            FloatingActionButton.ShadowDelegateImpl shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public final float c() {
        return this.r.getElevation();
    }

    @Override
    public final void d(Rect padding) {
        // When the delegate's outer w flag is set, the inherited padding applies. Otherwise
        // padding is nonzero only when b is set and the size dimension is negative, which is the
        // case isElevationDisabled also reports. For a size dimension of -48, each side gets (0 -
        // -48) / 2 = 24; integer division turns -47 into 23.
        if (((FloatingActionButton.ShadowDelegateImpl) this.s).this$0.w) {
            super.d(padding);
        } else if (!this.b || this.r.getSizeDimension() >= 0) {
            padding.set(0, 0, 0, 0);
        } else {
            int horizontalPadding = (0 - this.r.getSizeDimension()) / 2;
            padding.set(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
        }
    }

    @Override
    public final void e() {}

    @Override
    public final void f() {
        j();
        throw null;
    }

    @Override
    public final void g(int[] state) {}

    @Override
    public final void h(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // addState order matters: a StateListAnimator runs the first entry whose state set
        // matches. State set x, tied to pressedTranslationZ, therefore wins over the entries added
        // after it.
        StateListAnimator stateListAnimator = new StateListAnimator();

        stateListAnimator.addState(FloatingActionButtonImpl.x, createElevationAnimator(elevation, pressedTranslationZ));

        stateListAnimator.addState(FloatingActionButtonImpl.y, createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        stateListAnimator.addState(FloatingActionButtonImpl.z, createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        stateListAnimator.addState(FloatingActionButtonImpl.A_3, createElevationAnimator(elevation, hoveredFocusedTranslationZ));


        AnimatorSet set = new AnimatorSet();

        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(
                ObjectAnimator.ofFloat(this.r, "elevation", elevation).setDuration(0));
        // On SDK 24 and below, an extra 100 ms step animates translationZ to its current value,
        // holding it before it drops to 0. The sequence then lasts 200 ms instead of 100 ms.
        if (Build.VERSION.SDK_INT <= 24) {
            animatorList.add(
                    ObjectAnimator.ofFloat(
                            this.r, View.TRANSLATION_Z, this.r.getTranslationZ())
                            .setDuration(100));
        }
        animatorList.add(
                ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, 0f).setDuration(100));
        set.playSequentially(animatorList.toArray(new Animator[0]));
        set.setInterpolator(FloatingActionButtonImpl.w);

        stateListAnimator.addState(FloatingActionButtonImpl.B, set);


        AnimatorSet disabledStateSet = createElevationAnimator(0f, 0f);

        stateListAnimator.addState(
                FloatingActionButtonImpl.C, disabledStateSet);


        // This replaces any animator installed by an earlier call, so each call rebuilds every
        // state from the new values.
        this.r.setStateListAnimator(stateListAnimator);

        if (isElevationDisabled()) {
            j();
            throw null;
        }
    }

    public final AnimatorSet createElevationAnimator(
            float elevation,
            float translation) {
        AnimatorSet set = new AnimatorSet();
        // The elevation jumps at once (duration 0) while translationZ moves to the target over 100
        // ms. Both start together and use the interpolator w.
        set.play(
                ObjectAnimator.ofFloat(this.r, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, translation)
                        .setDuration(100));
        set.setInterpolator(FloatingActionButtonImpl.w);
        return set;
    }

    public final boolean isElevationDisabled() {
        return ((FloatingActionButton.ShadowDelegateImpl) this.s).this$0.w
                || (this.b && this.r.getSizeDimension() < 0);
    }
}
