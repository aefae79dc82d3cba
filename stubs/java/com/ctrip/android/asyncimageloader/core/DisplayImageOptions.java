// Stand-in for the host image library's com.ctrip.android.asyncimageloader.core.DisplayImageOptions: placeholder
// images, caching and displayer of a load, made by its Builder.
package com.ctrip.android.asyncimageloader.core;

import android.graphics.Bitmap;

import com.ctrip.android.asyncimageloader.core.display.BitmapDisplayer;

public class DisplayImageOptions {

    public final int imageOnLoading;
    public final int imageOnFail;
    public final int imageForEmptyUri;
    public final boolean cacheInMemory;
    public final boolean cacheOnDisk;
    public final Bitmap.Config bitmapConfig;
    public final BitmapDisplayer displayer;

    private DisplayImageOptions(Builder b) {
        imageOnLoading = b.imageOnLoading;
        imageOnFail = b.imageOnFail;
        imageForEmptyUri = b.imageForEmptyUri;
        cacheInMemory = b.cacheInMemory;
        cacheOnDisk = b.cacheOnDisk;
        bitmapConfig = b.bitmapConfig;
        displayer = b.displayer;
    }

    public static class Builder {
        private int imageOnLoading;
        private int imageOnFail;
        private int imageForEmptyUri;
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        /**
         * Unless displayer() is called, this stays null and ImageLoader sets the bitmap on the
         * view itself, whereas the library's builder falls back to a plain default displayer.
         */
        private BitmapDisplayer displayer;

        public Builder showImageOnLoading(int resId) {
            imageOnLoading = resId;
            return this;
        }

        public Builder showImageOnFail(int resId) {
            imageOnFail = resId;
            return this;
        }

        public Builder showImageForEmptyUri(int resId) {
            imageForEmptyUri = resId;
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        /** Old name of cacheOnDisk. */
        public Builder cacheOnDisc(boolean cache) {
            return cacheOnDisk(cache);
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public Builder displayer(BitmapDisplayer bitmapDisplayer) {
            displayer = bitmapDisplayer;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
