/*
 * Fills ChatSoundRecordView's bound fields. The constructor looks up the volume icon, countdown
 * text and tip text by id under the source view and resolves the base color once; unbind sets the
 * view references back to null.
 */
package com.elbevex.user.module.chat.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class ChatSoundRecordView_ViewBinding implements Unbinder {
    private ChatSoundRecordView target;

    @UiThread
    public ChatSoundRecordView_ViewBinding(ChatSoundRecordView target) {
        // Uses the view itself as the root that is searched for the ids.
        this(target, target);
    }

    @UiThread
    public ChatSoundRecordView_ViewBinding(ChatSoundRecordView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or holds another view type, so a
        // layout without these views fails at bind time.
        target.voiceVolume = Utils.findRequiredViewAsType(source, R.id.voice_volume, "field 'voiceVolume'", AppCompatImageView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        target.voiceTip = Utils.findRequiredViewAsType(source, R.id.voice_tip, "field 'voiceTip'", AppCompatTextView.class);
        Context context = source.getContext();
        target.baseColor = ContextCompat.getColor(context, R.color.baseColor);


    }

    @Override
    public void unbind() {
        ChatSoundRecordView target = this.target;
        // A second unbind throws. The int color is left as it is, since it holds no view
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voiceVolume = null;
        target.tvCountDown = null;
        target.voiceTip = null;
    }
}
