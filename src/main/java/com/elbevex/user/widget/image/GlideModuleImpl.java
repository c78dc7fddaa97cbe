/*
 * Supplies Glide's app-wide options. init stores a Config in a static field, and applyOptions
 * later reads it, falling back to Builder defaults, to set an internal-cache disk cache and
 * error-only logging.
 */
package com.elbevex.user.widget.image;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块：Glide 的注解处理器据此在本包生成 GlideApp。
 */
@GlideModule
public final class GlideModuleImpl extends AppGlideModule {

    /**
     * volatile so that a Config set on one thread is visible to the thread that initializes Glide.
     */
    private static volatile Config config;

    /**
     * 设置 Glide 的全局配置，需在 Glide 第一次使用前调用；未调用时用 Config.Builder 的默认值。
     */
    public static void init(Config config) {
        GlideModuleImpl.config = config;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        Config current = config != null ? config : new Config.Builder().build();
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, current.getDiskCacheName(),
                current.getDiskCacheSize()));
        builder.setLogLevel(Log.ERROR);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for module entries.
        return false;
    }
}
