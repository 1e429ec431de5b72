/*
 * Builds a new Ic.D_2 of request headers on each get() call from the app held by appHolder. It
 * holds the API key read from app.c.a, the package name of the app's Context and, when one can be
 * computed, a SHA-1 fingerprint of the first signing certificate. All three keys share one
 * marshaller. If the package lookup or the digest fails, the certificate entry is skipped and the
 * other two are still returned.
 */
package app.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ApiHeaders implements ub.b_2 {
  public final AppHolder appHolder;

  public ApiHeaders(AppHolder appHolder) {
    this.appHolder = appHolder;
  }

  @Override
  public final Object get() {
    Ic.D_2.c_2 marshaller = Ic.D_2.d;
    Ic.D_2.b_2 apiKeyHeader = new Ic.D_2.b_2<>("X-Goog-Api-Key", marshaller);
    Ic.D_2.b_2 packageHeader = new Ic.D_2.b_2<>("X-Android-Package", marshaller);
    Ic.D_2.b_2 certHeader = new Ic.D_2.b_2<>("X-Android-Cert", marshaller);
    Ic.D_2 headers = new Ic.D_2();
    Ha.e_2 app = appHolder.app;
    app.a();
    Context context = app.a;
    String packageName = context.getPackageName();
    app.a();
    headers.e(apiKeyHeader, app.c.a);
    headers.e(packageHeader, packageName);
    app.a();
    PackageManager packageManager = context.getPackageManager();
    // Stays null on every path that cannot produce a fingerprint: no package info, a null or empty
    // signature array, a null first signature, or either caught exception. The check further down
    // then leaves the certificate entry out.
    String certFingerprint = null;
    try {
      // 64 requests the package signatures.
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
      if (packageInfo != null) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures != null && signatures.length != 0) {
          // Only the first signature is used, even when the package reports several.
          Signature signature = signatures[0];
          if (signature != null) {
            byte[] signatureBytes = signature.toByteArray();
            try {
              // SHA-1 fingerprint of the signing certificate, hex encoded.
              byte[] digest = MessageDigest.getInstance("SHA1").digest(signatureBytes);
              certFingerprint = BaseEncoding.b.h().c(digest);
            } catch (NoSuchAlgorithmException e) {
              // The certificate header is left out.
            }
          }
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // The certificate header is left out.
    }
    if (certFingerprint != null) {
      headers.e(certHeader, certFingerprint);
    }
    return headers;
  }
}
