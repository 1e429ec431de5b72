/*
 * Binds an agree button and two text views from three plain values: each setter stores its value,
 * sets one dirty bit and requests a rebind, and executeBindings updates only the views whose bits
 * are set. Agree clicks go through one reused listener object that forwards to the activity.
 */
package app.binding3;

import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvera.android.torvera_tv.ui.terms_of_service_agreement.TermsOfServiceAgreementActivity;

public final class TermsOfServiceAgreementBindingImpl extends TermsOfServiceAgreementBinding {

  // listeners
  public AgreeClickListener agreeListener;
  // -----------------
  public long mDirtyFlags;

  public TermsOfServiceAgreementBindingImpl(
        Object bindingComponent, View root, Button agreeButton, TextView bodyView, TextView footerView) {
    super(bindingComponent, root, agreeButton, bodyView, footerView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit layout: 0x1 activity, 0x2 footer text, 0x4 body text, 0x8 full rebind; each mask in
        // executeBindings pairs one of these bits with 0x8.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final void setActivity(TermsOfServiceAgreementActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final void setBodyText(SpannableString bodyText) {
    this.bodyText = bodyText;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void setFooterText(String footerText) {
    this.footerText = footerText;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(67);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    TermsOfServiceAgreementActivity activity = this.activity;
    CharSequence footerText = this.footerText;
    CharSequence bodyText = this.bodyText;
    long activityDirty = dirtyFlags & 0x9L;
    AgreeClickListener activityOnClickAgree;

    // the listener is reused and only rebound to the current activity
    if (activityDirty != 0 && activity != null) {
        activityOnClickAgree = agreeListener;
        if (activityOnClickAgree == null) {
                // The listener is created on the first bind with a non-null activity and kept in
                // agreeListener afterwards.
                activityOnClickAgree = new AgreeClickListener();
                agreeListener = activityOnClickAgree;
        }
        activityOnClickAgree.activity = activity;
    }
    else {
        // With a null activity, the button's click listener is set to null, which removes it.
        activityOnClickAgree = null;
    }
    long footerDirty = dirtyFlags & 0xaL;
    // Example: setFooterText alone gives flags 0x2, so 0x2 & 0xa updates the footer while 0x2 &
    // 0xc leaves the body untouched.
    long bodyDirty = dirtyFlags & 0xcL;

    if (activityDirty != 0) {
        this.agreeButton.setOnClickListener(activityOnClickAgree);
    }
    if (bodyDirty != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, bodyText);
    }
    if (footerDirty != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, footerText);
    }
  }
  // Variables by their BR ids (the ids the setters notify)
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // A value of the wrong type for its id throws ClassCastException at the cast.
    if (variableId == 23) {
        setActivity((TermsOfServiceAgreementActivity) variable);
    } else if (variableId == 2) {
        setBodyText((SpannableString) variable);
    } else if (variableId == 67) {
        setFooterText((String) variable);
    } else {
        return false;
    }
    return true;
  }

  // Listener Stub Implementations
  public static final class AgreeClickListener implements View.OnClickListener {
    public TermsOfServiceAgreementActivity activity;

    @Override
    public final void onClick(View arg0) {
        // Forwards the clicked view to the activity stored at the last bind.
        this.activity.onClickAgree(arg0);
    }
  }
}
