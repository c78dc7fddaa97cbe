/*
 * Bottom dialog that lists the user's quick replies, fetched from listFastMsg when the content
 * view is set. Taps on an item's edit, remove or content parts arrive through
 * FastMessageDialogStrategy, with this dialog registered as its listener. Edit opens
 * FastMessageEditActivity, remove calls delFastMsg and reloads the list, and content is passed on
 * to the outside listener. The settings icon opens the same activity in add mode and closes the
 * dialog. Each load goes through RecyclerUtils.processRefresh with the shared strategy and
 * adapter.
 */
package com.elbevex.user.module.chat.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import com.elbevex.user.R
import com.elbevex.user.base.BaseDialog
import com.elbevex.user.http.HttpCallback
import com.elbevex.user.http.HttpUtils
import com.elbevex.user.module.bean.FastMessageBaseBean
import com.elbevex.user.module.bean.FastMessageBean
import com.elbevex.user.module.chat.FastMessageEditActivity
import com.elbevex.user.module.chat.strategy.FastMessageDialogStrategy
import com.elbevex.user.rx.AsyncCall
import com.elbevex.user.utils.DensityUtil
import com.elbevex.user.utils.ScreenUtils
import com.elbevex.user.widget.recycler.LinearDecoration
import com.elbevex.user.widget.recycler.RecyclerUtils
import com.elbevex.user.widget.recycler.adapter.FasterAdapter
import com.elbevex.user.widget.toast.ToastManager

import kotlinx.android.synthetic.main.dialog_fast_message.*

class FastMessageDialog(context: Context) : BaseDialog(context),
    FastMessageDialogStrategy.FastMessageOnClickListener {
    override fun layoutId(): Int {
        return R.layout.dialog_fast_message
    }

    override fun onContentViewSet() {
        // The width is set to the screen width and the gravity to bottom, so the dialog shows as a
        // full-width sheet at the foot of the screen.
        window!!.attributes.width = ScreenUtils.getScreenWidth()
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.BottomDialog)
        recycler_content.setHasFixedSize(true)
        recycler_content.layoutManager = LinearLayoutManager(context)
        recycler_content.addItemDecoration(
            LinearDecoration.Builder()
                .bottomDivider(DensityUtil.DP_THIN)
                .bottomDividerPaddingLeft(DensityUtil.DP_15)
                .bottomDividerPaddingRight(DensityUtil.DP_15)
                .dividerBgColor(Color.WHITE)
                .ignoreLast(false)
                .dividerColor(ContextCompat.getColor(context, R.color.color_EDEDED))
                .build()
        )
        // strategy and adapter are lateinit, so they must be set here before getPageData, because
        // its result uses both in loadBaseData.
        strategy = FastMessageDialogStrategy()
        strategy.setFastMessageOnClickListener(this)

        val builder = FasterAdapter.Builder<FastMessageBean>()
        adapter = builder.build()
        recycler_content.adapter = adapter

        getPageData()
    }

    @OnClick(R.id.img_close, R.id.img_set)
    fun onClick(view: View) {
        when (view.id) {
            R.id.img_close -> {
                dismiss()
            }
            R.id.img_set -> {
                // A null bean means add mode. The dialog closes here, unlike edit from a row,
                // which leaves it open.
                FastMessageEditActivity.startSelf(context, null)
                dismiss()
            }
        }
    }


    override fun onClickEdit(data: FastMessageBean) {
        FastMessageEditActivity.startSelf(context, data)
    }

    override fun onClickRemove(data: FastMessageBean) {
        delData(data.id)
    }

    override fun onClickContent(data: FastMessageBean) {
        // The tap is forwarded only if an outside listener was registered; otherwise it does
        // nothing.
        onClick?.onClickContent(data)
    }


    interface FastMessageOnClickListener {
        fun onClickContent(data: FastMessageBean)
    }

    var onClick: FastMessageOnClickListener? = null

    // Only the first listener is kept, and later calls are ignored while onClick is non-null.
    // onClick itself can still be reassigned directly.
    fun setFastMessageOnClickListener(onClickListener: FastMessageOnClickListener) {
        if (onClick == null) {
            onClick = onClickListener
        }
    }

    private lateinit var strategy: FastMessageDialogStrategy
    private lateinit var adapter: FasterAdapter<FastMessageBean>


    // Deletes by id and, on success, fetches the whole list again instead of removing the row
    // locally. A failure shows the server message and leaves the list as it is.
    private fun delData(id: Long) {
        val map = HashMap<String, Any>()
        map["quickMsgId"] = id

        HttpUtils.compat().delFastMsg(map)
            .compose(AsyncCall())
            .subscribe(object : HttpCallback<Any>() {
                override fun onSuccess(data: Any, msg: String) {
                    getPageData()
                }

                override fun onFinish() {
                }

                override fun onFailure(throwable: Throwable, msg: String) {
                    super.onFailure(throwable, msg)
                    ToastManager.getInstance().show(msg)
                }
            })
    }


    private fun getPageData() {
        // The list request takes an empty parameter map; quickMsgList from the response goes to
        // loadBaseData.
        HttpUtils.compat().listFastMsg(HashMap<String, Any>()).compose(AsyncCall())
            .subscribe(object : HttpCallback<FastMessageBaseBean>() {
                override fun onSuccess(data: FastMessageBaseBean, msg: String) {
                    loadBaseData(data.quickMsgList)
                }

                override fun onFinish() {

                }

                override fun onFailure(throwable: Throwable, msg: String) {
                    super.onFailure(throwable, msg)
                    ToastManager.getInstance().show(msg)
                }
            })
    }

    private fun loadBaseData(data: MutableList<FastMessageBean>) {
        RecyclerUtils.processRefresh(
            data,
            strategy,
            adapter
        )
    }


}
