/*
 * Shows a consent dialog whose long body text holds clickable agreement and privacy links, each
 * opening a titled web page through WebviewActivity. onContentViewSet builds the styled text from
 * SpannableFactory segments, attaching a click span after each bracketed title. The accept and
 * cancel buttons notify an optional listener and then dismiss. Because the dialog is made
 * non-cancelable, those two buttons are the only way to close it.
 */
package com.elbevex.user.module.dialog

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import butterknife.OnClick
import com.elbevex.user.R
import com.elbevex.user.base.BaseDialog
import com.elbevex.user.base.WebviewActivity
import com.elbevex.user.utils.SpannableFactory
import com.elbevex.user.widget.LoginTextPaint

class SplashDialog(extraActivity: Activity) : BaseDialog(extraActivity) {

    /**
     * Stays null unless setOnFunctionListener is called, in which case the buttons only dismiss.
     */
    private var onFunctionListener: OnFunctionListener? = null

    /**
     * Kept so that the click spans have a context from which to start the web page activity.
     */
    var activity: Activity = extraActivity

    interface OnFunctionListener {
        fun onAcceptClick()
        fun onCancelClick()
    }
    override fun layoutId(): Int {
        return R.layout.dialog_splash
    }

    override fun onContentViewSet() {

        // Each clickable run gets its own span object, so the header and footer links are four
        // separate paints even though each pair opens the same page.
        val agreementPaint = object : LoginTextPaint() {
            override fun onClick(widget: View) {
                WebviewActivity.startSelf(activity, "用户协议", "https://h5.provider.example/bc-agreement.html")
            }
        }

        val privacyPaint = object : LoginTextPaint() {
            override fun onClick(widget: View) {
                WebviewActivity.startSelf(activity, "隐私政策", "https://h5.provider.example/bc-privacy.html")
            }
        }

        val footerAgreementPaint = object : LoginTextPaint() {
            override fun onClick(widget: View) {
                WebviewActivity.startSelf(activity, "用户协议", "https://h5.provider.example/bc-agreement.html")
            }
        }

        val footerPrivacyPaint = object : LoginTextPaint() {
            override fun onClick(widget: View) {
                WebviewActivity.startSelf(activity, "隐私政策", "https://h5.provider.example/bc-privacy.html")
            }
        }

        // Without LinkMovementMethod the spans would render but taps on them would never reach
        // their onClick.
        findViewById<TextView>(R.id.content)!!.movementMethod = LinkMovementMethod.getInstance()
        //内容
        findViewById<TextView>(R.id.content)!!.setText(SpannableFactory.create("欢迎使用示例应用！在您使用示例应用前，请认真阅读并了解我们的")
                .append("《用户服务协议》").click(agreementPaint)
                .append("和").append("《隐私政策》").click(privacyPaint)
                .append("。我们可能在您使用相关功能或服务时，需要在您的设备中开启特定的访问权限，以实现这些权限所涉及功能可以正常使用，包括：\n" +
                        "1、在您开启系统通知权限后，我们可向您发送消息；\n" +
                        "2、在您开启位置权限后，您允许我们获取您的位置信息，以便进行考勤设置或考勤打卡服务；\n" +
                        "3、在您开启相机权限后，您允许我方访问相机，以便使您可以使用扫描功能、拍摄上传图片或视频；\n" +
                        "4、在您开启内外部存储后，您允许我方访问相册，以便使您可以上传图片或视频；\n" +
                        "5、在您开启设备信息权限后，您允许我们获取您的信息设备作为您设备的唯一性标识，以便我们了解产品适配性、识别异常状态；\n" +
                        "6、在您开启电话权限后，您允许我方访问您的联系人，以便使您可以快速与用户联系；\n" +
                        "7、MAC地址权限：为了提供更好的服务，用来判断考勤的时候是否连接指定WIFI进行打卡。如果您拒绝提供该项功能，可能影响您正常使用示例应用的部分功能。\n" +
                        "8、软件列表权限：为了提供更好的服务，申请安装软件列表权限，如果用户已安装某款应用，便于用户可以直接跳转打开，从而无需重复安装。\n" +
                        "9、设备信息：我们会根据您在软件安装及使用中主动授予的具体权限，接受并记录您所使用的设备相关信息，列如设备名称、设备型号、设备MAC地址和应用程序版本、分辨率、移动应用列表（软件安装列表）、唯一设备识别码（如UUID）信息、运营商网络类型等软硬件特征信息，设备所在位置相关信息（包括经授权的GPS位置以及能够提供相关信息的WLAN接入点、蓝牙和基站传感器信息）。\n" +
                        "10、APP安装列表信息：我们为向您提供智能推送功能，通过该信息推荐更符合您用户需要的推送内容，减少无用推送信息对您用户的打扰，您可以选择开启或关闭这项服务。\n" +
                        "您可以查看完整版")
                .append("《用户服务协议》").click(footerAgreementPaint)
                .append("和").append("《隐私政策》").click(footerPrivacyPaint)
                .build())

        // Back presses and outside taps cannot close the dialog.
        this.setCancelable(false)
    }

    /**
     * The annotation routes both button ids to this one handler.
     */
    @OnClick(R.id.tv_accept, R.id.tv_cancel)
    fun onClick(view: View){
        // The listener is notified before dismiss in both branches; any other id does nothing.
        when(view.id){
            R.id.tv_accept -> {
                onFunctionListener?.onAcceptClick()
                dismiss()
            }
            R.id.tv_cancel -> {
                onFunctionListener?.onCancelClick()
                dismiss()
            }
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnFunctionListener(listener: OnFunctionListener) {
        this.onFunctionListener = listener
    }

}
