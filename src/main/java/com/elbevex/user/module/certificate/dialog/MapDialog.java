/*
 * Offers navigation to a stored coordinate in the Baidu or Gaode map app, or cancel, from a
 * full-width dialog at the bottom of the screen. The Baidu option passes lat and lng unchanged in
 * its URI. The Gaode option first converts them with baidu_to_gaode. Any exception while building
 * the URI or starting the app, such as no app handling the scheme, is caught and shown as a toast.
 */
package com.elbevex.user.module.certificate.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.ScreenUtils;
import com.elbevex.user.widget.toast.ToastManager;

import java.math.BigDecimal;

public class MapDialog extends BaseDialog {
    private double lat;
    private double lng;

    public MapDialog(Context context, double lats, double lngs) {
        super(context);
        lat = lats;
        lng = lngs;
    }

    @OnClick({R.id.tv_baidu, R.id.tv_gaode, R.id.tv_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baidu:
                try {
                    // For example, lat 39.9 and lng 116.4 give destination=latlng:39.9,116.4; the
                    // raw doubles are joined into the URI without rounding.
                    Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng + "&mode=driving");
                    Intent navigation = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(navigation);
                } catch (Exception e) {
                    ToastManager.getInstance().show("请安装百度地图");
                }
                break;
            case R.id.tv_gaode:
                try {
                    // If the conversion throws, because BigDecimal rejects NaN or infinite values,
                    // the same catch shows the toast.
                    LatLng gaode = baidu_to_gaode(new LatLng(lat, lng));
                    Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + gaode.latitude + "&dlon="
                            + gaode.longitude + "&dev=0&t=0");
                    Intent navigation = new Intent(Intent.ACTION_VIEW, uri);
                    navigation.addCategory(Intent.CATEGORY_DEFAULT);
                    getContext().startActivity(navigation);
                } catch (Exception e) {
                    ToastManager.getInstance().show("请安装高德地图");
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_map;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
    }

    // Converts Baidu (BD-09) coordinates to the Gaode (GCJ-02) system.
    public static LatLng baidu_to_gaode(LatLng bd_lat_lng) {
        double xPi = 52.35987755982988; // 3000 * PI / 180
        // Shifts both axes by fixed offsets, takes the radius z and the angle theta with small
        // sine and cosine corrections, then converts back from polar form.
        double x = bd_lat_lng.longitude - 0.0065, y = bd_lat_lng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        // Both parts are rounded to six decimals before the LatLng is built, and LatLng takes
        // latitude first.
        return new LatLng(dataDigit(6, gg_lat), dataDigit(6, gg_lng));
    }

    static double dataDigit(int dot, double d) {
        // Rounds half-up at six decimal places, starting from the exact binary value of d; for
        // example, 116.3974369 becomes 116.397437.
        return new BigDecimal(d).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
