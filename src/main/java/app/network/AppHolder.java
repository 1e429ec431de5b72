/*
 * Holds one FirebaseApp, set at construction, for code that reads appHolder.app.
 */
package app.network;

public final class AppHolder {
  public final com.google.firebase.FirebaseApp app;

  public AppHolder(com.google.firebase.FirebaseApp app) {
    this.app = app;
  }
}
