/*
 * App-wide Glide module, from which Glide's annotation processor generates the API.
 */
package com.renrorex.ims.cons;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GlideApplication extends AppGlideModule {
}
