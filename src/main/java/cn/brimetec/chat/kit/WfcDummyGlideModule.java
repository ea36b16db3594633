package cn.brimetec.chat.kit;

import android.content.Context;

import androidx.annotation.O_2;

@annotations.GlideModuleMarker
public final class WfcDummyGlideModule extends com.bumptech.glide.module.a_2 {
    @Override
    public void b(@O_2 Context context, @O_2 com.bumptech.glide.c_2 builder, @O_2 com.bumptech.glide.l_2 registry) {
        // Only defers to the superclass, so this module registers nothing of its own.
        super.b(context, builder, registry);
    }
}
