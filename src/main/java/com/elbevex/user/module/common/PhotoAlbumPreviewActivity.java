/*
 * Shows a full-screen, swipeable album preview. startSelf posts the album and start index as a
 * sticky event under "photo_album_preview", then launches the activity with a fade-in.
 * onEventReceived builds the pager adapter from that event and jumps to the index. A single tap on
 * any page closes the screen with the matching fade-out.
 */
package com.elbevex.user.module.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.event.body.PhotoAlbumPreview;
import com.elbevex.user.module.adapter.PhotoAlbumPreviewAdapter;
import com.elbevex.user.view.CatchViewPager;

public class PhotoAlbumPreviewActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    CatchViewPager viewpager;

    @Override
    protected int layoutId() {
        return R.layout.activity_photo_album_preview;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
    }

    @Override
    public void onEventReceived(Event<?> event) {
        // Only an event tagged photo_album_preview that carries a PhotoAlbumPreview fills the
        // pager; any other event leaves it untouched.
        if (event.tag.equals("photo_album_preview") && event.body instanceof PhotoAlbumPreview) {
            final PhotoAlbumPreview body = (PhotoAlbumPreview) event.body;
            final PhotoAlbumPreviewAdapter adapter = new PhotoAlbumPreviewAdapter(body.getAlbumList());
            adapter.setOnSingleClickListener(new PhotoAlbumPreviewAdapter.OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    finish();
                }
            });
            viewpager.setAdapter(adapter);
            viewpager.setCurrentItem(body.getIndex());
            // Keeps up to three pages on each side of the current one alive, so neighbouring
            // images are not rebuilt when swiping back and forth.
            viewpager.setOffscreenPageLimit(3);
        }
    }

    // The preview data is handed over as a sticky event picked up in onEventReceived
    public static void startSelf(Activity context, PhotoAlbumPreview previewList) {
        // The event is posted before startActivity, so it already exists when the new activity
        // begins receiving events.
        EventHelper.postSticky("photo_album_preview", previewList);
        context.startActivity(new Intent(context, PhotoAlbumPreviewActivity.class));
        context.overridePendingTransition(R.anim.in_alpha, R.anim.keep_activity);
    }

    @Override
    public void finish() {
        supperFinish();
        // The exit fade replaces the default close animation. It runs on every finish, including
        // the single-tap close from the adapter.
        overridePendingTransition(R.anim.keep_activity, R.anim.out_alpha);
    }
}
