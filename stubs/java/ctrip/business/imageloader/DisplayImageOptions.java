// Stand-in for the host app's ctrip.business.imageloader.DisplayImageOptions: how an image is shown (placeholder
// images, caching, rounding ...), made by its Builder.
package ctrip.business.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class DisplayImageOptions {

    public final int imageOnLoading;
    public final int imageOnFail;
    public final int imageForEmptyUri;
    public final boolean cacheInMemory;
    public final boolean cacheOnDisk;
    public final Bitmap.Config bitmapConfig;
    public final RoundParams roundParams;
    public final ImageView.ScaleType scaleType;
    public final boolean showCover;
    public final boolean showErrorInfo;
    public final boolean showProcess;
    /** A failed image may be loaded again by a tap. */
    public final boolean tapToRetryEnabled;

    private DisplayImageOptions(Builder b) {
        imageOnLoading = b.imageOnLoading;
        imageOnFail = b.imageOnFail;
        imageForEmptyUri = b.imageForEmptyUri;
        cacheInMemory = b.cacheInMemory;
        cacheOnDisk = b.cacheOnDisk;
        bitmapConfig = b.bitmapConfig;
        roundParams = b.roundParams;
        scaleType = b.scaleType;
        showCover = b.showCover;
        showErrorInfo = b.showErrorInfo;
        showProcess = b.showProcess;
        tapToRetryEnabled = b.tapToRetryEnabled;
    }

    public static class Builder {
        private int imageOnLoading;
        private int imageOnFail;
        private int imageForEmptyUri;
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private RoundParams roundParams;
        private ImageView.ScaleType scaleType;
        private boolean showCover;
        private boolean showErrorInfo;
        private boolean showProcess;
        private boolean tapToRetryEnabled = true;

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

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public Builder setBitmapConfig(Bitmap.Config config) {
            return bitmapConfig(config);
        }

        public Builder setRoundParams(RoundParams params) {
            roundParams = params;
            return this;
        }

        public Builder setScaleType(ImageView.ScaleType type) {
            scaleType = type;
            return this;
        }

        public Builder setbShowCover(boolean show) {
            showCover = show;
            return this;
        }

        public Builder setbIsShowErrorInfo(boolean show) {
            showErrorInfo = show;
            return this;
        }

        public Builder showErrorInfo(boolean show) {
            return setbIsShowErrorInfo(show);
        }

        public Builder setTapToRetryEnabled(boolean enabled) {
            tapToRetryEnabled = enabled;
            return this;
        }

        public Builder setbShowProcess(boolean show) {
            showProcess = show;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
