/*
 * Declares the app-level Glide module that Glide's annotation processing picks up;
 * registerComponents only calls the base class, so it adds no custom components.
 */
package cn.brimetec.chat.kit;

import android.content.Context;

import androidx.annotation.NonNull;

@com.bumptech.glide.annotation.GlideModule
public final class WfcDummyGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.Registry registry) {
        super.registerComponents(context, glide, registry);
    }
}
