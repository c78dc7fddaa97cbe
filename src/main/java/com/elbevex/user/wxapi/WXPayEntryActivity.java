package com.elbevex.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elbevex.user.event.EventHelper;
import com.elbevex.user.module.bean.WeChatPayBean;
import com.elbevex.user.utils.WXShare;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's result entry: WeChat opens this screen of the app's package with the answer to the PayReq that
 * PaymentUtil sent. The extData PaymentUtil put into the request comes back unchanged; it is read back into a
 * WeChatPayBean, marked successful by the answer's code and posted as "wechat_pay" to the screens that wait for it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXShare.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String extData = resp instanceof PayResp ? ((PayResp) resp).extData : null;
            WeChatPayBean bean = extData == null ? null : new Gson().fromJson(extData, WeChatPayBean.class);
            if (bean == null) {
                bean = new WeChatPayBean();
            }
            bean.setSuccess(resp.errCode == BaseResp.ErrCode.ERR_OK);
            EventHelper.post("wechat_pay", bean);
        }
        finish();
    }
}
