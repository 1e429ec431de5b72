package app.airlist;

/**
 * The home-lists screen reads its resources through an R of its own package, which
 * aapt makes for no module here. Its row layouts are the tree's item_top_* layouts (their bindings
 * are the ones the adapter casts to); its one-column panel is the planning episode card, as the
 * decoration's spans say; the rest are the app's resources under the same names.
 */
public final class R {
  public static final class layout {
    public static final int view_on_air_episode = com.torvera.android.torvera_tv.R.layout.item_top_on_air_episode;
    public static final int view_tab_pager = com.torvera.android.torvera_tv.R.layout.item_top_banner_carousel;
    public static final int view_upcoming_episode = com.torvera.android.torvera_tv.R.layout.item_top_upcoming_episode;
    public static final int view_upcoming_date = com.torvera.android.torvera_tv.R.layout.item_top_upcoming_date;
    public static final int view_placeholder = com.torvera.android.torvera_tv.R.layout.item_top_planning_title;
    public static final int view_planning_episode = com.torvera.android.torvera_tv.R.layout.item_top_planning_episode;
    public static final int item_top_panel = com.torvera.android.torvera_tv.R.layout.item_top_planning_episode;
  }

  public static final class integer {
    public static final int live_top_panel_columns = com.torvera.android.torvera_tv.R.integer.live_top_panel_columns;
    public static final int panel_carousel_offset = com.torvera.android.torvera_tv.R.integer.panel_carousel_offset;
  }

  public static final class color {
    public static final int pink = com.torvera.android.torvera_tv.R.color.pink;
  }
}
