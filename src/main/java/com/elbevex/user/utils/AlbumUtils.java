/*
 * Opens the photo preview screen for one or more image URLs by wrapping each URL in an album entry
 * and starting at the first image.
 */
package com.elbevex.user.utils;

import androidx.fragment.app.FragmentActivity;

import com.elbevex.user.event.body.PhotoAlbumPreview;
import com.elbevex.user.module.common.PhotoAlbumPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumUtils {

    /**
     * 展示图片
     * @param fragmentActivity
     * @param urls
     */
    public static void showPicture(FragmentActivity fragmentActivity, List<String> urls) {

        PhotoAlbumPreview photoBrowser = new PhotoAlbumPreview();
        List<PhotoAlbumPreview.Album> albumList = new ArrayList<>(1);
        photoBrowser.setAlbumList(albumList);
        // Index 0 opens the preview on the first URL; an empty list still launches the screen with
        // no entries.
        photoBrowser.setIndex(0);
        // Each URL becomes one Album in list order, so urls [a, b] give two entries with a at
        // index 0.
        for (int i = 0; i < urls.size(); i++) {
            PhotoAlbumPreview.Album photoView = new PhotoAlbumPreview.Album();
            photoView.setUrl(urls.get(i));
            albumList.add(photoView);
        }
        PhotoAlbumPreviewActivity.startSelf(fragmentActivity, photoBrowser);
    }

    /**
     * 展示图片
     * @param fragmentActivity
     */
    public static void showPicture(FragmentActivity fragmentActivity, String url) {
        // The single URL is wrapped in a one-element list and run through the same build steps as
        // the list overload.
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        PhotoAlbumPreview photoBrowser = new PhotoAlbumPreview();
        List<PhotoAlbumPreview.Album> albumList = new ArrayList<>(1);
        photoBrowser.setAlbumList(albumList);
        photoBrowser.setIndex(0);
        for (int i = 0; i < list.size(); i++) {
            PhotoAlbumPreview.Album photoView = new PhotoAlbumPreview.Album();
            photoView.setUrl(list.get(i));
            albumList.add(photoView);
        }
        PhotoAlbumPreviewActivity.startSelf(fragmentActivity, photoBrowser);
    }
}
