/*
 * Immutable Glide cache settings: the Builder holds fixed defaults, build passes them through the
 * private constructor, and GlideModuleImpl reads them through the two getters when Glide applies
 * its options.
 */
package com.elbevex.user.widget.image;

/**
 * Glide 的全局设置，由 GlideModuleImpl.init 传入，Glide 首次使用时生效。
 */
public class Config {

    /**
     * 磁盘缓存目录名（在应用缓存目录下）
     */
    private final String diskCacheName;
    /**
     * 磁盘缓存上限（字节）
     */
    private final long diskCacheSize;

    private Config(Builder builder) {
        this.diskCacheName = builder.diskCacheName;
        this.diskCacheSize = builder.diskCacheSize;
    }

    public String getDiskCacheName() {
        return diskCacheName;
    }

    public long getDiskCacheSize() {
        return diskCacheSize;
    }

    public static class Builder {
        private final String diskCacheName = "image_cache";
        /**
         * 250 * 1024 * 1024 = 262,144,000 bytes, that is 250 MiB.
         */
        private final long diskCacheSize = 250L * 1024 * 1024;

        public Config build() {
            return new Config(this);
        }
    }
}
