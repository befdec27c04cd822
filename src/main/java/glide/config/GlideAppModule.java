package glide.config;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Application-wide Glide module. Subclasses override
 * {@link #applyOptions(Context, GlideBuilder)} to change Glide's configuration.
 */
public abstract class GlideAppModule extends GlideLibraryModule {
  /** Applies options to the given {@link GlideBuilder}; does nothing by default. */
  public void applyOptions(Context context, GlideBuilder builder) {}

  /**
   * Returns whether manifest parsing is enabled.
   *
   * @return the default value of {@code true}
   */
  public boolean isManifestParsingEnabled() {
    // Returns true unless a subclass overrides it; the value only reports whether manifest parsing
    // should run alongside this module.
    return true;
  }
}
