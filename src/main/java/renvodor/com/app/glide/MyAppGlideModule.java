/*
 * Declares the app's Glide module, which lets Glide's annotation processor generate the app's
 * Glide API.
 */
package renvodor.com.app.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
