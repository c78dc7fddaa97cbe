/*
 * Screen for adding or editing one quick reply; the mode depends on whether a FastMessageBean
 * arrives in the launch Intent. onContentViewSet reads that bean, fills the text box and the
 * title, and installs a delete-key handler that removes a whole bracketed token at once. Confirm
 * sends the trimmed text to addFastMsg when there is no bean, or to editFastMsg with the bean's
 * id, and closes the screen on success. startSelf is the entry point and puts the bean under
 * EXTRA_ORDER_ID.
 */
package com.elbevex.user.module.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import butterknife.OnClick

import com.elbevex.user.R
import com.elbevex.user.base.MVPActivity
import com.elbevex.user.http.HttpCallback
import com.elbevex.user.http.HttpUtils
import com.elbevex.user.module.bean.FastMessageBean
import com.elbevex.user.module.bean.Response
import com.elbevex.user.module.presenter.CommonPresenter
import com.elbevex.user.rx.AsyncCall
import com.elbevex.user.utils.BarUtils
import com.elbevex.user.utils.Logger

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_fast_message_edit.*

import kotlin.jvm.JvmStatic

class FastMessageEditActivity : MVPActivity<CommonPresenter>() {
    override fun layoutId(): Int {
        return R.layout.activity_fast_message_edit
    }

    /**
     * Null means add mode. It is set once from the Intent, then read again on confirm and in the
     * success callback.
     */
    private var messageBean: FastMessageBean? = null

    override fun onContentViewSet(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)

        messageBean = intent.getParcelableExtra(EXTRA_ORDER_ID)
        if (messageBean != null) {
            content.setText(messageBean!!.content)
            tv_title.text = "编辑快捷回复"
        } else {
            tv_title.text = "新增快捷回复"
        }

        content.setOnKeyListener { v, keyCode, event ->
            Logger.e("setOnKeyListener", event.action)
            // Delete key on "ab[smile]c" with the cursor at 9, just after "]": startStr is
            // "ab[smile", endStr is "c", and the last "[" is at 2, so the box becomes "abc" with
            // the cursor at 2.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                var s = content.text.toString()
                var selectd = content.selectionStart
                // With the cursor at 0, startsWith gets offset -1 and returns false, so the key
                // falls through to normal handling. Only ACTION_DOWN is intercepted; the matching
                // key-up is left alone.
                if (s.isEmpty())
                    return@setOnKeyListener false
                else if (s.startsWith("]", selectd - 1) && event.action == KeyEvent.ACTION_DOWN) {
                    var startStr = s.substring(0, selectd - 1)
                    var endStr = s.substring(selectd)

                    //找到最后一个[的位置，为后面删除[xxx]的字符串做准备
                    var aintLastIndex = startStr.lastIndexOf("[")
                    // If no "[" comes before the cursor, only the "]" is dropped.
                    if (aintLastIndex == -1) {
                        aintLastIndex = startStr.length
                    }

                    //截取删除图标[xxx]后面的字符串
                    var subStr = startStr.substring(0, aintLastIndex)
                    startStr = subStr + endStr
                    content.setText(startStr)
                    content.setSelection(subStr.length)
                    // Returning true consumes the key, so the default delete does not also remove
                    // a character.
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

    @OnClick(R.id.tv_cancel, R.id.tv_confirm)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                finish()
            }
            R.id.tv_confirm -> {
                // The text is trimmed, so whitespace-only input counts as empty and is rejected
                // with a toast before any request is sent.
                val contentStr = content.text.toString().trim()
                if (contentStr == "") {
                    showToast("请输入快捷回复的内容")
                    return
                }

                var map = HashMap<String, Any>()
                map["content"] = contentStr

                var call: Observable<Response<Any>>
                if (messageBean == null) {
                    call = HttpUtils.compat().addFastMsg(map)
                } else {
                    // Only the edit request carries the id; both requests share the content key.
                    map["quickMsgId"] = messageBean!!.id
                    call = HttpUtils.compat().editFastMsg(map)
                }

                call.compose(AsyncCall())
                        .subscribe(object : HttpCallback<Any>() {
                            override fun onSuccess(data: Any, msg: String) {
                                if (messageBean == null) {
                                    showToast("新增成功！")
                                } else {
                                    showToast("编辑成功！")
                                }
                                // The screen closes only on success. On failure the server message
                                // is shown and the text stays for another try.
                                finish()
                            }

                            override fun onFinish() {

                            }

                            override fun onFailure(throwable: Throwable, msg: String) {
                                super.onFailure(throwable, msg)
                                showToast(msg)
                            }
                        })
            }
        }
    }


    companion object {
        const val EXTRA_ORDER_ID = "extra_message"

        /**
         * Passing null opens add mode. This Activity overload also plays a slide-in transition;
         * the Context overload below does not.
         */
        @JvmStatic
        fun startSelf(activity: Activity, bean: FastMessageBean?) {
            val intent = Intent(activity, FastMessageEditActivity().javaClass)
            intent.putExtra(EXTRA_ORDER_ID, bean)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
        }

        @JvmStatic
        fun startSelf(activity: Context, bean: FastMessageBean?) {
            val intent = Intent(activity, FastMessageEditActivity().javaClass)
            intent.putExtra(EXTRA_ORDER_ID, bean)
            activity.startActivity(intent)
        }
    }
}
