package app.network;

/**
 * Holds the app object so that the header and channel factories can share it.
 */
public final class AppHolder {
  public final Ha.e_2 app;

  public AppHolder(Ha.e_2 app) {
    this.app = app;
  }
}
