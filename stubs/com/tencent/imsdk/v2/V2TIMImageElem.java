// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): the image element of a message.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An image sent from a local file. Nothing is uploaded or scaled, so the list holds one original-size image
 * (type 0) whose URL is the local file path; image loaders accept such a path.
 */
public class V2TIMImageElem extends V2TIMElem {
    private final List<V2TIMImage> imageList;

    V2TIMImageElem(String path) {
        final List<V2TIMImage> images = new ArrayList<>();
        images.add(new V2TIMImage(0, path));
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

        V2TIMImage(int type, String url) {
            this.type = type;
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
