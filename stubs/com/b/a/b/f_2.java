/** Stand-in for the image loader's options builder: it hands on to Universal Image Loader's. */
package com.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public f_2 b(int loadingImage) {
        builder.showImageOnLoading(loadingImage);
        return this;
    }

    public f_2 c(int emptyUrlImage) {
        builder.showImageForEmptyUri(emptyUrlImage);
        return this;
    }

    public f_2 a(int failImage) {
        builder.showImageOnFail(failImage);
        return this;
    }

    public f_2 a(boolean memoryCache) {
        builder.cacheInMemory(memoryCache);
        return this;
    }

    public f_2 b(boolean diskCache) {
        builder.cacheOnDisk(diskCache);
        return this;
    }

    public f_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    public d_2 a() {
        return new d_2(builder.build());
    }
}
