/*
 * Abstract data-binding base for a terms-agreement screen, holding an agree button, body and
 * footer text views, plus the activity and the two texts to show; subclasses implement the setters
 * and no fields are observed.
 */
package app.binding3;

import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvera.android.torvera_tv.ui.terms_of_service_agreement.TermsOfServiceAgreementActivity;

public abstract class TermsOfServiceAgreementBinding extends androidx.databinding.ViewDataBinding {

  // values
  public TermsOfServiceAgreementActivity activity;
  public CharSequence footerText;
  public CharSequence bodyText;
  // views
  public final Button agreeButton;
  public final TextView bodyView;
  public final TextView footerView;

  public TermsOfServiceAgreementBinding(
        Object _bindingComponent, View root, Button agreeButton, TextView bodyView, TextView footerView) {
    super(_bindingComponent, root, 0);
    this.agreeButton = agreeButton;
    this.bodyView = bodyView;
    this.footerView = footerView;
  }

  /**
   * Setter types are narrower than the CharSequence fields: the body takes a SpannableString and
   * the footer a String.
   */
  public abstract void setBodyText(SpannableString BodyText);

  public abstract void setActivity(TermsOfServiceAgreementActivity Activity);

  public abstract void setFooterText(String FooterText);
}
