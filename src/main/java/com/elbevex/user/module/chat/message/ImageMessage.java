/*
 * Shows an image message as a rounded thumbnail in the chat list and opens a full-screen album on
 * tap. bindHolder sizes the thumbnail from the first image entry with fit. It loads that entry's
 * URL through Glide unless the adapter reports the activity destroyed, then places the thumbnail
 * in the self or other-party bubble. onClick walks the adapter's snapshot list and builds one
 * album entry per ImageMessage, in list order. It marks the tapped message's position as the
 * starting index and starts PhotoAlbumPreviewActivity.
 */
package com.elbevex.user.module.chat.message;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.elbevex.user.R;
import com.elbevex.user.event.body.PhotoAlbumPreview;
import com.elbevex.user.module.chat.UIMessage;
import com.elbevex.user.module.chat.view.ElseBubbleLayout;
import com.elbevex.user.module.chat.view.OnlyBubbleLayout;
import com.elbevex.user.module.chat.view.SelfBubbleLayout;
import com.elbevex.user.module.common.PhotoAlbumPreviewActivity;
import com.elbevex.user.utils.DensityUtil;
import com.elbevex.user.utils.ViewUtils;
import com.elbevex.user.view.crop.CropFrameLayout;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageMessage extends UIMessage {
    /**
     * Bounds for the thumbnail box: at most 136dp and at least 60dp on each side, in pixels.
     */
    private static final int MAX_SIZE = DensityUtil.dp2px(136);
    private static final int MIN_SIZE = DensityUtil.dp2px(60);

    public ImageMessage(V2TIMMessage message) {
        super(message);
    }

    @Override
    public void onClick(FasterHolder holder) {
        final List<?> snapList = holder.getAdapter().getSnapList();
        final PhotoAlbumPreview entry = new PhotoAlbumPreview();
        final List<PhotoAlbumPreview.Album> imgUrls = new ArrayList<>();
        // Non-image rows are skipped, so album positions count only image messages, in the order
        // the adapter holds them.
        for (Object message : snapList) {
            if (message instanceof ImageMessage) {
                final ImageMessage imc = (ImageMessage) message;
                final String msgId = imc.getRealMessage().getMsgID();
                final PhotoAlbumPreview.Album album = new PhotoAlbumPreview.Album();
                final V2TIMImageElem realImage = imc.getRealMessage().getImageElem();
                final List<V2TIMImageElem.V2TIMImage> imageList = realImage.getImageList();
                // Takes the first image whose type is 0; if none matches, the album is still added
                // with no URL or message ID, which keeps the positions aligned.
                for (V2TIMImageElem.V2TIMImage image : imageList) {
                    if (image.getType() == 0) {
                        album.setUrl(image.getUrl());
                        album.setMsgId(msgId);
                        break;
                    }
                }
                imgUrls.add(album);
            }
            entry.setAlbumList(imgUrls);
        }
        final String id = getRealMessage().getMsgID();
        // Matches by message ID to find where the tapped image sits; with no match, or a null ID,
        // setIndex is never called.
        for (int i = 0; i < imgUrls.size(); i++) {
            final String msgId = imgUrls.get(i).getMsgId();
            if (msgId != null && id != null && msgId.equals(id)) {
                entry.setIndex(i);
                break;
            }
        }
        // The holder's context may not resolve to an activity; then the tap does nothing.
        final Activity activity = ViewUtils.getActivity(holder.getContext());
        if (null != activity) {
            PhotoAlbumPreviewActivity.startSelf(activity, entry);
        }

    }


    @Override
    public void bindHolder(FasterHolder holder) {
        final OnlyBubbleLayout onlyBubbleLayout = holder.findViewById(R.id.only_bubble);
        onlyBubbleLayout.setVisibility(View.GONE);

        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        final CropFrameLayout cropFrameLayout = new CropFrameLayout(holder.getContext());
        // Rounds the thumbnail's corners by 8dp.
        cropFrameLayout.getCropLayoutHelper()
                .corner(DensityUtil.DP_8)
                .updateView();

        final AppCompatImageView imageView = new AppCompatImageView(holder.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final V2TIMImageElem realImage = getRealMessage().getImageElem();
        // The picture's own size, fitted: wrapping the placeholder, Glide would load it at the placeholder's size.
        final V2TIMImageElem.V2TIMImage thumb = realImage.getImageList().get(0);
        final int[] size = fit(thumb.getWidth(), thumb.getHeight(), MAX_SIZE, MAX_SIZE, MIN_SIZE, MIN_SIZE);
        cropFrameLayout.addView(imageView, size[0], size[1]);
        String url;
        // Skips Glide when the adapter says its activity is destroyed; the sized, empty frame is
        // still placed in the bubble.
        if (holder.getAdapter().getDestroyActivity()) {
            // 如果Activity销毁,则不加载图片
        } else {
            if (holder.getContext() != null) {
                url = realImage.getImageList().get(0).getUrl();
                GlideApp.with(holder.getContext())
                        .load(url)
                        .placeholder(R.drawable.image_rect_placeholder)
                        .error(R.drawable.image_rect_placeholder)
                        .into(imageView);
            }
        }

        if (isSelf()) {
            hideSoundViewSelf(holder);
            final SelfBubbleLayout selfBubbleLayout = holder.findViewById(R.id.self_bubble);
            selfBubbleLayout.setNullStyle();
            // Clear the recycled bubble before adding the new thumbnail.
            selfBubbleLayout.removeAllViews();
            selfBubbleLayout.addView(cropFrameLayout, layoutParams);
        } else {
            hideSoundViewElse(holder);
            final ElseBubbleLayout selfBubbleLayout = holder.findViewById(R.id.else_bubble);
            selfBubbleLayout.setNullStyle();
            selfBubbleLayout.removeAllViews();
            selfBubbleLayout.addView(cropFrameLayout, layoutParams);
        }

    }

    /**
     * 适应容器宽高，适当压缩宽，保持大小比例
     */
    private static int[] fit(int w, int h, int maxWidth, int maxHeight, int minWidth, int minHeight) {
        // Scales only when a side exceeds its maximum: the longer side is set to the maximum and
        // the other keeps the ratio, so w=400, h=200 with a maximum of 136 gives 136 by 68. Equal
        // sides take the height branch.
        if (w > maxWidth || h > maxHeight) {
            int scaleWidth, scaleHeight;
            if (w > h) {
                scaleHeight = (int) ((h / 1f / w) * (scaleWidth = maxWidth));
            } else {
                scaleWidth = (int) ((w / 1f / h) * (scaleHeight = maxHeight));
            }
            // The minimum is applied after scaling, so a very thin picture loses its ratio:
            // w=1000, h=100 scales to 136 by 13, then becomes 136 by 60.
            return new int[]{Math.max(scaleWidth, minWidth), Math.max(scaleHeight, minHeight)};
        }
        // Small pictures are not enlarged, only raised to the minimum on each side: 50 by 40
        // becomes 60 by 60.
        return new int[]{Math.max(w, minWidth), Math.max(h, minHeight)};
    }
}
