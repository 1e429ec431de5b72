package app.share;

/**
 * What the share-quality chooser (ShareQualityBinding) reports: option 1 when the share side is
 * tapped, option 2 when the quality side is tapped.
 */
public interface ShareCallbacks {
  void onOption(int option);
}
