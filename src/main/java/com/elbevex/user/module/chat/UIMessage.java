/*
 * Base for chat messages that draw themselves into a FasterHolder row; subclasses supply binding
 * and click handling. This class decides when a time header is shown and toggles the sound length,
 * unread tag and progress views on the other party's side or the user's own side. Long click and
 * recycle do nothing unless overridden. Resend is allowed by default.
 */
package com.elbevex.user.module.chat;

import android.view.View;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.elbevex.user.R;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;

public abstract class UIMessage extends TMessage {
    private boolean showElseName = false;

    public UIMessage(V2TIMMessage msgExt) {
        super(msgExt);
    }


    public abstract void bindHolder(FasterHolder holder);

    public abstract void onClick(FasterHolder holder);

    public void onLongClick(FasterHolder holder){

    }

    public void recycle(){

    }

    public boolean showMsgTime(AbsMessage lastMessage) {
        if (lastMessage == null) {
            return true;
        } else {
            long time = getMsgDate() - lastMessage.getMsgDate();
            // Shows the time for the first message or when the gap to the previous one exceeds
            // 300,000 ms; a gap of exactly five minutes hides it.
            return time > 1000L * 60  * 5;
        }
    }

    public boolean isShowElseName() {
        return showElseName;
    }

    public void setShowElseName(boolean showElseName) {
        this.showElseName = showElseName;
    }


    public boolean resendEnabled(){
        return true;
    }


    public void hideSoundViewElse(FasterHolder holder) {
        holder.setVisibile(R.id.else_read_tag, View.GONE)
                .setVisibile(R.id.else_sound_length, View.GONE)
                .setVisibile(R.id.else_progress, View.GONE)
                ;
    }

    public void hideSoundViewSelf(FasterHolder holder) {
        holder.setVisibile(R.id.self_sound_length, View.GONE);
    }

    /**
     * Hides only the two sound-length labels on both sides, leaving the read tag and progress
     * views as they are.
     */
    public void hindTime(FasterHolder holder) {
        holder.setVisibile(R.id.else_sound_length, View.GONE);
        holder.setVisibile(R.id.self_sound_length, View.GONE);
    }

    public void showSoundViewElse(FasterHolder holder, long soundLength, boolean isRead) {
        // The unread tag shows only while unread. The length is printed with a trailing double
        // quote, so 12 displays as 12".
        holder.setVisibile(R.id.else_read_tag, isRead ? View.GONE : View.VISIBLE)
                .setVisibile(R.id.else_sound_length, View.VISIBLE)
                .setText(R.id.else_sound_length, (soundLength) + "\"");
    }

    public void showSoundViewSelf(FasterHolder holder, long soundLength) {
        holder.setVisibile(R.id.self_sound_length, View.VISIBLE)
                .setText(R.id.self_sound_length, (soundLength) + "\"");
    }
}
