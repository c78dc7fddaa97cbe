// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): the image element of a message.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An image sent from a local file. Nothing is uploaded or scaled, so the list holds one original-size image
 * (type 0) whose URL is the local file's file:// URI (a bare path has no scheme, so Uri.parse of it loads nothing),
 * with the file's pixel size.
 */
public class V2TIMImageElem extends V2TIMElem {
    private final List<V2TIMImage> imageList;

    V2TIMImageElem(String path) {
        final List<V2TIMImage> images = new ArrayList<>();
        final BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        images.add(new V2TIMImage(0, Uri.fromFile(new File(path)).toString(), size.outWidth, size.outHeight));
        this.imageList = Collections.unmodifiableList(images);
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    @Override
    int elemType() {
        return V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
    }

    /**
     * One size of the image. Type 0 is the original.
     */
    public static class V2TIMImage {
        private final int type;
        private final String url;
        private final int width;
        private final int height;

        V2TIMImage(int type, String url, int width, int height) {
            this.type = type;
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
