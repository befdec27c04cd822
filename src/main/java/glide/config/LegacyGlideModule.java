package glide.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/**
 * Deprecated module interface, see {@link GlideAppModule} and {@link GlideLibraryModule}.
 */
@Deprecated
public interface LegacyGlideModule {
    /**
     * Registers components with Glide.
     *
     * @param context The application context.
     * @param glide The Glide instance.
     * @param registry The {@link Registry} to register new components with.
     */
    public void registerComponents(Context context, Glide glide,
                                   Registry registry);

    /**
     * Applies options to Glide.
     *
     * @param context application context
     * @param builder The {@link GlideBuilder} to populate.
     */
    public void applyOptions(Context context, GlideBuilder builder);
}
