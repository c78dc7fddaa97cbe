/*
 * Binds one quick-message item into a swipeable row and forwards taps on its content, edit and
 * remove views to a single listener, passing the bound item. Each bind resets the row's swipe
 * state, because recycled holders can still be open from earlier data.
 */
package com.elbevex.user.module.chat.strategy

import com.elbevex.user.R
import com.elbevex.user.module.bean.FastMessageBean
import com.elbevex.user.view.SwipeLayout
import com.elbevex.user.widget.recycler.adapter.FasterHolder
import com.elbevex.user.widget.recycler.adapter.Strategy

class FastMessageDialogStrategy : Strategy<FastMessageBean>() {
    var onClick: FastMessageOnClickListener? = null

    override fun layoutId(): Int {
        return R.layout.item_fast_message_dialog
    }

    override fun onBindViewHolder(holder: FasterHolder, data: FastMessageBean) {
        val swipeLayout = holder.findViewById(R.id.swipe_layout) as SwipeLayout
        // Closes the row without animation so a recycled, previously swiped row does not show up
        // open for the new item.
        swipeLayout.close(false)
        swipeLayout.setSwipeEnabled(true)
        holder.setText(R.id.tv_content, data.content)
                .setOnClickListener(R.id.tv_remove) {
                    onClick?.onClickRemove(data)
                }
                .setOnClickListener(R.id.tv_edit) {
                    onClick?.onClickEdit(data)
                }
                .setOnClickListener(R.id.tv_content) {
                    onClick?.onClickContent(data)
                }
                .setText(R.id.tv_content, data.content)
    }

    /**
     * Only the first listener is kept; later calls are ignored while onClick is non-null, though
     * assigning the property directly still replaces it.
     */
    fun setFastMessageOnClickListener(onClickListener: FastMessageOnClickListener) {
        if (onClick == null) {
            onClick = onClickListener
        }
    }

    interface FastMessageOnClickListener {
        fun onClickContent(data: FastMessageBean)

        fun onClickEdit(data: FastMessageBean)

        fun onClickRemove(data: FastMessageBean)
    }
}
