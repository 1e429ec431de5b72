package util;

import java.util.Map;

/** Map helpers of the app's generated code. */
public final class MapPairs {
  private MapPairs() {
  }

  /** Puts two tag-to-layout entries: firstKey -> firstId and secondKey -> secondId. */
  public static void putPairs(int firstId, Map<String, Integer> map, String firstKey, int secondId, String secondKey) {
    map.put(firstKey, firstId);
    map.put(secondKey, secondId);
  }
}
