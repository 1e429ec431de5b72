package text;

/** Error texts of the app's generated code. */
public final class TagErrorMessages {
  private TagErrorMessages() {
  }

  /** The message prefix followed by the received value, e.g. "The tag for x is invalid. Received: y". */
  public static String build(Object received, String prefix) {
    return prefix + received;
  }

  /** The same message, as the program detail module's mapper calls it. */
  public static String concat(Object received, String prefix) {
    return prefix + received;
  }
}
