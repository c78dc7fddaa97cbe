/*
 * Pages through a list of album images, each shown in a BigImageView loaded from a local file when
 * one is set, and otherwise from a non-empty URL. Views removed in destroyItem go into a cache,
 * and instantiateItem reuses the oldest cached view for positions that have an image. Positions
 * with no image get a fresh view. Tapping any page calls the single-click listener if one is set.
 */
package com.elbevex.user.module.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.elbevex.user.event.body.PhotoAlbumPreview;
import com.elbevex.user.utils.Utils;

import java.util.LinkedList;
import java.util.List;

public class PhotoAlbumPreviewAdapter extends PagerAdapter {

    private OnSingleClickListener onSingleClickListener;

    static {
        // Runs once when the class loads, setting BigImageViewer to use the Glide loader before
        // any BigImageView is created.
        BigImageViewer.initialize(GlideImageLoader.with(Utils.getApp()));
    }

    private List<PhotoAlbumPreview.Album> mList;
    /**
     * Views detached by destroyItem wait here for reuse, and removeFirst hands back the oldest one
     * first.
     */
    private LinkedList<BigImageView> mCacheList = new LinkedList<>();

    public PhotoAlbumPreviewAdapter(List<PhotoAlbumPreview.Album> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public void setOnSingleClickListener(OnSingleClickListener onSingleClickListener) {
        this.onSingleClickListener = onSingleClickListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        BigImageView view;
        // A cached view may still show an earlier image, so it is reused only when this position
        // will load a new image; a position with no image gets a new, blank view instead.
        if (mCacheList.isEmpty() || !hasImage(position)) {
            view = new BigImageView(container.getContext());
            view.setProgressIndicator(new ProgressPieIndicator());
        } else {
            view = mCacheList.removeFirst();
        }
        // Set on every instantiation, which replaces any listener left on a reused view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSingleClickListener != null) {
                    onSingleClickListener.onSingleClick();
                }
            }
        });
        // The file takes priority over the URL: an album with both set shows the file.
        if (mList.get(position).getFile() == null) {
            if (mList.get(position) != null && mList.get(position).getUrl() != null && !mList.get(position).getUrl().equals("")) {
                view.showImage(Uri.parse(mList.get(position).getUrl()));
            }
        } else {
            view.showImage(Uri.fromFile(mList.get(position).getFile()));
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Assumes the object is the BigImageView returned by instantiateItem and puts it back in
        // the cache for reuse.
        mCacheList.add((BigImageView) object);
    }

    /**
     * Uses the same rule as the display branch: an album has an image if it has a file or a
     * non-empty URL.
     */
    private boolean hasImage(int position) {
        PhotoAlbumPreview.Album album = mList.get(position);
        return album.getFile() != null || (album.getUrl() != null && !album.getUrl().equals(""));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }

    public interface OnSingleClickListener {
        void onSingleClick();
    }
}
