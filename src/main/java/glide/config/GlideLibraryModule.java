package glide.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * @see GlideAppModule
 */
public abstract class GlideLibraryModule {
  /**
   * Registers components with Glide; does nothing by default.
   *
   * @param context The application context.
   * @param glide The Glide instance.
   * @param registry The {@link Registry} to register new components with.
   */
  public void registerComponents(Context context, Glide glide,
                                 Registry registry) {}
}
