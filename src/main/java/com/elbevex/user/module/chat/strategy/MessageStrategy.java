/*
 * Renders chat messages into list rows from one layout that holds both a self half and an else
 * half, showing one of them according to data.isSelf(). A full bind sets the date header, status
 * indicators, avatar, name and click handlers, then passes the holder to the message through
 * bindHolder. A bind with payloads only refreshes the send status. Each created holder is
 * remembered, and the last bound one is kept so onPlayNextMessage can reach the adapter and find
 * the row for a position.
 */
package com.elbevex.user.module.chat.strategy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.module.chat.UIMessage;
import com.elbevex.user.module.chat.view.ElseBubbleLayout;
import com.elbevex.user.module.chat.view.SelfBubbleLayout;
import com.elbevex.user.utils.EmptyUtils;
import com.elbevex.user.utils.FormatUtils;
import com.elbevex.user.utils.TIMUtils;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

import java.util.ArrayList;
import java.util.List;

public class MessageStrategy extends Strategy<UIMessage> {

    private OnAvatarClickListener onAvatarClickListener;
    private OnResendClickListener onResendClickListener;
    private OnUserLongClickMessage onUserLongClickMessage;

    /**
     * Shows the img_vip badge on rows from other senders. The value is read at bind time, so rows
     * already bound keep their old badge until they are rebound.
     */
    private boolean isVipUser = false;
    /**
     * Holds the last holder passed to the full onBindViewHolder. It is used for its adapter and as
     * a fallback target, and stays null until the first full bind.
     */
    private FasterHolder fasterHolder;
    /**
     * Every holder created by this strategy, used to find the one showing a given position.
     */
    private final List<FasterHolder> holders = new ArrayList<>();

    public void setVipUser(boolean vipUser) {
        isVipUser = vipUser;
    }

    /**
     * Plays the item at position by calling its onClick with the holder showing that position, or
     * the last bound holder when none is found, then redraws the whole list. A full bind must have
     * happened first, or fasterHolder is null.
     */
    public void onPlayNextMessage(int position) {
        // The cast assumes the item at this position is a UIMessage; any other item type throws
        // ClassCastException.
        UIMessage message= (UIMessage) fasterHolder.getAdapter().getListItem(position);
        FasterHolder target = fasterHolder;
        // Searches for a holder whose current position matches. A position with no bound row finds
        // none and keeps the fallback.
        for (FasterHolder h : holders) {
            if (h.getListPosition() == position) {
                target = h;
                break;
            }
        }
        message.onClick(target);
        // Hides the unread marker on the target row at once, before the full redraw below rebinds
        // every visible row.
        target.setVisibile(R.id.else_read_tag, View.GONE);
        fasterHolder.getAdapter().notifyDataSetChanged();
    }

    @Override
    public FasterHolder onCreateHolder(ViewGroup parent) {
        FasterHolder created = new FasterHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId(), parent, false)) {
            @Override
            protected void onRecycle() {
                // The adapter list may have shrunk by the time a holder is recycled, so
                // out-of-range positions return early.
                int poi=getListPosition();
                if (poi<0||poi>=getAdapter().getListSize()) {
                    return;
                }
                Object o= getAdapter().getListItem(getListPosition());
                if (o instanceof UIMessage) {
                    ((UIMessage) o).recycle();
                }
            }
        };
        // Holders are added here and never removed in this class, so the list grows with every
        // holder the list view creates.
        holders.add(created);
        return created;
    }

    //更新消息状态
    private void refreshMsgStatus(final FasterHolder holder, final UIMessage data) {
        // A real status of 20006 hides both the progress and error indicators before resendEnabled
        // or the message status is checked.
        if (data.isSelf() && data.getRealMessage().getStatus() == 20006) {
            holder.setVisibile(R.id.self_progress, View.GONE).setVisibile(R.id.self_error, View.GONE);
        } else if (data.isSelf() && data.resendEnabled()) {
            // Only statuses 1 and 3 show an indicator; for example, status 2 hides both through
            // default.
            int status = data.getMsgStatus();
            switch (status) {
                // 发送中
                case 1:
                    holder.setVisibile(R.id.self_progress, View.VISIBLE).setVisibile(R.id.self_error, View.GONE);
                    break;
                // 发送失败，点击重发
                case 3:
                    holder.setVisibile(R.id.self_progress, View.GONE)
                            .setVisibile(R.id.self_error, View.VISIBLE)
                            .setOnClickListener(R.id.self_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onResendClickListener != null) {
                                        // Progress is shown before the listener runs. With no
                                        // resend listener set, the click does nothing.
                                        holder.setVisibile(R.id.self_progress, View.VISIBLE).setVisibile(R.id.self_error, View.GONE);
                                        onResendClickListener.onResendClick(data);
                                    }
                                }
                            });
                    break;
                default:
                    holder.setVisibile(R.id.self_progress, View.GONE).setVisibile(R.id.self_error, View.GONE);
                    break;
            }
        } else {
            holder.setVisibile(R.id.self_progress, View.GONE).setVisibile(R.id.self_error, View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, UIMessage data, List<Object> payloads) {
        // An empty payload list means a full rebind. Any payload means only the status indicators
        // change, so partial updates leave the date, avatar and listeners as they are.
        if (EmptyUtils.isEmpty(payloads)) {
            onBindViewHolder(holder, data);
        } else {
            refreshMsgStatus(holder, data);
        }
    }

    @Override
    public void onBindViewHolder(final FasterHolder holder, final UIMessage data) {
        // Overwritten on every full bind, so fasterHolder is whichever row was bound last.
        fasterHolder = holder;
        // The time header depends on the nearest earlier UIMessage: showMsgTime decides from that
        // pair, and FormatUtils formats the date relative to now.
        String msgTimeTip = data.showMsgTime(getLastUIMessage(holder))
            ? FormatUtils.getTimeSpanByNow(data.getMsgDate()) : null;
        if (EmptyUtils.isEmpty(msgTimeTip)) {
            holder.setVisibile(R.id.message_date, View.GONE);
        } else {
            holder.setVisibile(R.id.message_date, View.VISIBLE).setText(R.id.message_date, msgTimeTip);
        }
        refreshMsgStatus(holder, data);
        //自己发送的消息
        if (data.isSelf()) {
            holder.setText(R.id.self_read, data.isOtherRead() ? "已读" : "未读");
            holder.setVisibile(R.id.else_layout, View.GONE).setVisibile(R.id.self_layout, View.VISIBLE);
            // Avatar order for own messages: a resource id, then the message's URL, then the
            // logged-in user's avatar from App.user, then icon_user. icon_user is also the
            // placeholder and error image for URL loads.
            if (data.getSenderAvatarResId() != 0) {
                holder.setImage(R.id.self_avatar, data.getSenderAvatarResId());
            } else if (data.getSenderAvatar() != null && !data.getSenderAvatar().equals("")) {
                holder.setImage(R.id.self_avatar, data.getSenderAvatar(), R.drawable.icon_user, R.drawable.icon_user);
            } else if (App.user != null && !EmptyUtils.isEmpty(App.user.getAvatar())) {
                holder.setImage(R.id.self_avatar, App.user.getAvatar(), R.drawable.icon_user, R.drawable.icon_user);
            } else {
                holder.setImage(R.id.self_avatar, R.drawable.icon_user);
            }
            final SelfBubbleLayout viewSelf = holder.findViewById(R.id.self_bubble);
            holder.setOnClickListener(R.id.self_bubble, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.onClick(holder);
                }
            }).setOnLongClickListener(R.id.self_bubble, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // onUserLongClickMessage is called without a null check, so it must be set
                    // before any bubble is long-pressed. Returning false leaves the event
                    // unconsumed.
                    onUserLongClickMessage.onLongClick(holder.getListPosition(), data, viewSelf);
                    data.onLongClick(holder);
                    return false;
                }
            });
        } else {
            // INVISIBLE keeps the badge's space reserved, so the layout does not shift between VIP
            // and non-VIP rows.
            holder.setVisibility(R.id.img_vip, isVipUser?View.VISIBLE:View.INVISIBLE);
            holder.setVisibile(R.id.else_layout, View.VISIBLE).setVisibile(R.id.self_layout, View.GONE);
            if (data.getSenderAvatarResId() != 0) {
                holder.setImage(R.id.else_avatar, data.getSenderAvatarResId());
            }else if(EmptyUtils.isEmpty(data.getSenderAvatar())){
                holder.setImage(R.id.else_avatar, R.drawable.icon_user);
            }else {
                holder.setImage(R.id.else_avatar, data.getSenderAvatar(), R.drawable.icon_user, R.drawable.icon_user);
            }
            if (data.isShowElseName()) {
                holder.setVisibile(R.id.else_name, View.VISIBLE)
                        .setText(R.id.else_name, getElseSenderName(data));
            } else {
                holder.setVisibile(R.id.else_name, View.GONE);
            }
            final ElseBubbleLayout viewElse = holder.findViewById(R.id.else_bubble);
            holder.setOnClickListener(R.id.else_avatar, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Avatar taps are ignored for accounts that TIMUtils classifies as a
                            // customer.
                            if (onAvatarClickListener != null && !TIMUtils.isCustomer(data.getSenderImAccount())) {
                                onAvatarClickListener.onAvatarClick(data.getSenderAccount(), data.getSenderUserType());
                            }
                        }
                    })
                    .setOnLongClickListener(R.id.else_avatar, new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (onAvatarClickListener != null) {
                                onAvatarClickListener.onAvatarLongClick(getElseSenderName(data));
                            }
                            // Returning true consumes the long press so no click follows, even
                            // when no listener is set.
                            return true;
                        }
                    })
                    .setOnClickListener(R.id.else_bubble, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            data.onClick(holder);
                        }
                    })
                    .setOnLongClickListener(R.id.else_bubble, new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            onUserLongClickMessage.onLongClick(holder.getListPosition(), data, viewElse);
                            data.onLongClick(holder);
                            return false;
                        }
                    });
        }
        // bindHolder receives the holder after the shared header, avatar and listeners have been
        // set.
        data.bindHolder(holder);
    }

    /**
     * Walks backward from the holder's position to the nearest earlier UIMessage, skipping other
     * item types, and returns null at position 0 or when none exists. For example, at position 3
     * with a non-message at 2, it returns item 1 if that item is a UIMessage.
     */
    private static UIMessage getLastUIMessage(FasterHolder holder) {
        int pos = holder.getListPosition();
        while (pos > 0) {
            pos--;
            if (holder.getAdapter().getListItem(pos) instanceof UIMessage) {
                return (UIMessage) holder.getAdapter().getListItem(pos);
            }
        }
        return null;
    }

    /**
     * Prefers the nickname; when that is empty, it falls back to the IM account, which may itself
     * be null or empty.
     */
    private String getElseSenderName(UIMessage data) {
        String senderName;
        senderName = data.getSenderNickName();
        if (!EmptyUtils.isEmpty(senderName)) {
            return senderName;
        }
        senderName = data.getSenderImAccount();
        if (!EmptyUtils.isEmpty(senderName)) {
        }
        return senderName;
    }

    @Override
    public int layoutId() {
        return R.layout.item_chat_message;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    public void setOnResendClickListener(OnResendClickListener onResendClickListener) {
        this.onResendClickListener = onResendClickListener;
    }

    public void setOnUserLongClickMessage(OnUserLongClickMessage onUserLongClickMessage) {
        this.onUserLongClickMessage = onUserLongClickMessage;
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(String senderAccount, int senderUserType);
        void onAvatarLongClick(String senderName);
    }

    public interface OnResendClickListener {
        void onResendClick(UIMessage data);
    }

    public interface OnUserLongClickMessage {
        void onLongClick(int position, UIMessage data, View view);
    }
}
