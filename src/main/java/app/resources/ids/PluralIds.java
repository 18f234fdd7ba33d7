/*
 * Holds one plurals resource id, set at run time rather than inlined.
 */
package app.resources.ids;

// Plurals resource ids.
public final class PluralIds {
  public static final int mtrl_badge_content_description;

  static {
    mtrl_badge_content_description=2131755008;
  }
}
