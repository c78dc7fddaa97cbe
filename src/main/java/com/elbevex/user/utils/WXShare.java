/*
 * Sends WeChat share requests (web page, image, mini program) through the OpenSDK and relays the
 * results to a listener. The constructor creates an IWXAPI and stores it in a static field that
 * the static share methods also use. A WXShare must therefore be constructed before any share
 * call, and the newest instance's API is the one in use. register() registers the app id and a
 * receiver for ACTION_SHARE_RESPONSE. Broadcasts under that action carry a Response parcel in
 * EXTRA_RESULT, which ResponseReceiver maps to OnResponseListener calls; unregister() undoes both
 * registrations.
 */
package com.elbevex.user.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elbevex.user.R;

import java.io.ByteArrayOutputStream;

public class WXShare {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 用户的微信APPID
    public static final String ACTION_SHARE_RESPONSE = "action_wx_share_response";
    public static final String EXTRA_RESULT = "result";
    /**
     * Static, so every instance and the static methods share whichever API the last constructor
     * created.
     */
    private static IWXAPI api;
    private final Context context;
    private OnResponseListener listener;

    private ResponseReceiver receiver;

    public WXShare(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        this.context = context;
    }

    /**
     * Returns this so construction and registration can be chained. Calling it twice replaces the
     * receiver field, so unregister() then removes only the latest receiver.
     */
    public WXShare register() {
        api.registerApp(APP_ID);

        //注册接收微信响应消息广播接收者
        receiver = new ResponseReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION_SHARE_RESPONSE);
        context.registerReceiver(receiver, intentFilter);

        return this;

    }

    public void unregister() {
        // Errors here, for example unregistering a receiver that was never registered, are only
        // printed.
        try {
            api.unregisterApp();
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 外链分享，即分享网页
     * @param url
     * @param title
     * @param message
     */
    public static void shareUrl (int type, Context context, String url, String title, String message) {
        // The thumbnail is always the app's icon_logo resource, and the transaction is the current
        // time in milliseconds. A type of 0 sends to a chat session; any other value sends to the
        // timeline scene.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = message;
        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (type == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        api.sendReq(req);
    }

    public static void shareUrl (int type, Bitmap bitmap){
        // A null bitmap makes the call a no-op. The caller's bitmap is recycled once the 100x100
        // thumbnail is made from it, so it must not be used after this call; the WXImageObject is
        // created from it before that.
        if (bitmap != null) {
            WXImageObject imgObj = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // Scaling must happen before recycle(), since a recycled bitmap cannot be read. The
            // scaled copy is then recycled by bmpToByteArray after compression.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            bitmap.recycle();
            msg.thumbData = bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is "img" followed by the current milliseconds.
            req.transaction = buildTransaction("img");
            req.message = msg;
            if (type == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            // userOpenId is set to the app id here, while the other share methods leave it unset.
            req.userOpenId = APP_ID;
            boolean b = api.sendReq(req);

            Log.e("img shared: " + b, "");
        }
    }
    /**
     * 分享小程序
     * @param webUrl  兼容的web网页
     * @param userName 小程序微信原始id
     * @param path     小程序path路径
     * @param title     小程序分享标题
     * @param message    分享的描述
     * @param thumb      微信小程序的分享缩略图 最大不能超过 128k
     */
    public void shareMiniProgram (int type, String webUrl, String userName, String path, String title, String message, Bitmap thumb) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webUrl;
        miniProgramObj.userName = userName;
        miniProgramObj.path = path;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = message;

        // Scales thumb to 310x250 and recycles the caller's bitmap, so thumb must be non-null and
        // is unusable afterwards. The PNG bytes from this size must stay within the 128k thumbnail
        // limit noted above.
        Bitmap bitmap = Bitmap.createScaledBitmap(thumb, 310, 250, true);
        thumb.recycle();
        msg.thumbData = bmpToByteArray(bitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (type == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }


    public IWXAPI getApi() {
        return api;
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    private static String buildTransaction(final String type) {
        // A null type gives only the millisecond timestamp; "img" gives "img" followed by that
        // timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Recycling comes after compress
        // because the pixels are needed until then.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Checks whether the WeChat client package is installed by asking PackageManager for it;
     * NameNotFoundException means it is absent.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            packageManager.getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    //微信返回的消息响应实体
    public static class Response extends BaseResp implements Parcelable {
        //常量
        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel source) {
                return new Response(source);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
        //正常返回errCode=0 用户取消返回errCode=-2 发送被拒绝返回errCode=-4
        public int errCode;
        //错误字符串
        public String errStr;
        //唯一标识，发起请求时传入的
        public String transaction;
        //用户唯一标识
        public String openId;
        //类型
        private final int type;
        //校验结果
        private final boolean checkResult;

        /**
         * Copies the fields and caches getType() and checkArgs() from the SDK response, so those
         * values survive being written to a Parcel and read back in the receiver.
         */
        public Response(BaseResp resp) {
            errCode = resp.errCode;
            errStr = resp.errStr;
            transaction = resp.transaction;
            openId = resp.openId;
            type = resp.getType();
            checkResult = resp.checkArgs();
        }

        //实现getType返回消息类型
        @Override
        public int getType() {
            return type;
        }

        //实现checkArgs返回校验结果
        @Override
        public boolean checkArgs() {
            return checkResult;
        }

        //实现内容描述，默认返回0
        @Override
        public int describeContents() {
            return 0;
        }

        //写入到Parcel中
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Fields are written in a fixed order that the Parcel constructor reads back in the
            // same order, so adding or reordering a field needs the same change in both places.
            // checkResult travels as one byte, 1 or 0.
            parcel.writeInt(errCode);
            parcel.writeString(errStr);
            parcel.writeString(transaction);
            parcel.writeString(openId);
            parcel.writeInt(type);
            parcel.writeByte((byte) (checkResult ? 1 : 0));
        }

        //再通过构造函数重Parcel中读取内容。
        protected Response(Parcel parcel) {
            errCode = parcel.readInt();
            errStr = parcel.readString();
            transaction = parcel.readString();
            openId = parcel.readString();
            type = parcel.readInt();
            checkResult = parcel.readByte() != 0;
        }
    }

    /**
     * 微信响应接收者
     */
    private class ResponseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Response response = intent.getParcelableExtra(EXTRA_RESULT);

            Log.e("type: " + response.getType(), "type: " + response.getType());
            Log.e("errCode: " + response.errCode, "errCode: " + response.errCode);

            // Without a listener the response is only logged. errCode 0 calls onSuccess and -2
            // calls onCancel. Any other code calls onFail with a message: -4 gives 发送被拒绝, -5 gives
            // 不支持错误, and for example -1 falls back to 发送返回.
            if (null != listener) {
                if (response.errCode == 0) {
                    listener.onSuccess();
                } else if (response.errCode == -2) {
                    listener.onCancel();
                } else {
                    String errorMessage = "发送返回";
                    switch (response.errCode) {
                        case -4:
                            errorMessage = "发送被拒绝";
                            break;
                        case -5:
                            errorMessage = "不支持错误";
                            break;
                            default:
                                break;
                    }
                    listener.onFail(errorMessage);
                }
            }
        }
    }

}
