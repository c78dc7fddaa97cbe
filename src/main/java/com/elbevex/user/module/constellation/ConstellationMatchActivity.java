/*
 * Lets the user pick a male and a female sign and opens the match detail screen for that pair. On
 * start it loads the local sign list into listData and asks the server for the user's own sign. It
 * fills the side that matches the returned gender and puts a fixed default name and icon on the
 * other side. Tapping either name opens a picker built from listData. Tapping the match row turns
 * both displayed names back into ids through getConstellationId and passes them to
 * ConstellationMatchDetailActivity, so the name labels are the only record of the current choice.
 */
package com.elbevex.user.module.constellation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.ConstellationSelectItemBean;
import com.elbevex.user.module.bean.MineShengxiaoInfo;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConstellationMatchActivity extends MVPActivity {
    @BindView(R.id.tv_constellation_boy)
    TextView tv_constellation_boy;
    @BindView(R.id.tv_constellation_girl)
    TextView tv_constellation_girl;
    @BindView(R.id.img_constellation_boy)
    ImageView img_constellation_boy;
    @BindView(R.id.img_constellation_girl)
    ImageView img_constellation_girl;
    /**
     * Loaded once in onContentViewSet; the picker rows, the picker's selected name and the
     * name-to-id lookup all read it.
     */
    private List<ConstellationSelectItemBean> listData;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // Must run before any click can be handled, since showConstellationDialog and
        // getConstellationId both read listData.
        listData = ConstellationUtil.loadConstellation();
        getMineConstellation();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_constellation_match;
    }


    @OnClick(value = {R.id.tv_constellation_boy, R.id.tv_constellation_girl, R.id.ll_match})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_match:
                // Ids come from the label text, not a stored field, so a label whose text is not
                // exactly a name in listData yields id 0.
                ConstellationMatchDetailActivity.startSelf(this,
                        getConstellationId(tv_constellation_boy.getText().toString()),
                        getConstellationId(tv_constellation_girl.getText().toString()));
                break;
            case R.id.tv_constellation_boy:
                showConstellationDialog(tv_constellation_boy, true);
                break;
            case R.id.tv_constellation_girl:
                showConstellationDialog(tv_constellation_girl, false);
                break;
        }
    }

    private void getMineConstellation() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.create().getMineConstellation(params).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<MineShengxiaoInfo>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(MineShengxiaoInfo info, String msg) {
                        // The server value is passed straight to ConstellationUtil as an id.
                        // Gender 0 puts the user's sign on the boy side; any other value puts it
                        // on the girl side.
                        ConstellationSelectItemBean bean = ConstellationUtil.getConstellation(info.getValue());
                        if (info.getGender() == 0) {  //男
                            Glide.with(ConstellationMatchActivity.this).load(bean.getImgWhite()).into(img_constellation_boy);
                            Glide.with(ConstellationMatchActivity.this).load(R.mipmap.icon_constellation_check_white3).into(img_constellation_girl);
                            tv_constellation_boy.setText(bean.getName());
                            tv_constellation_girl.setText("白羊座");
                        } else {
                            Glide.with(ConstellationMatchActivity.this).load(R.mipmap.icon_constellation_check_white3).into(img_constellation_boy);
                            Glide.with(ConstellationMatchActivity.this).load(bean.getImgWhite()).into(img_constellation_girl);
                            tv_constellation_boy.setText("白羊座");
                            tv_constellation_girl.setText(bean.getName());
                        }
                    }
                });
    }

    /**
     * Rows show the name plus the time in parentheses, but a selection writes only the bare name
     * back, which keeps the label matchable by getConstellationId.
     */
    private void showConstellationDialog(TextView textView, boolean isMale) {
        List<String> list = new ArrayList<>();
        for (ConstellationSelectItemBean bean : listData) {
            list.add(bean.getName() + "（" + bean.getTime() + ")");
        }
        // The label's current text is handed to the dialog along with the row strings.
        SelectEmotionDialog dialog = new SelectEmotionDialog(this, textView.getText().toString(), list);
        dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {

            @Override
            public void onSelect(String s, int position) {
                textView.setText(listData.get(position).getName());
                // The image is looked up by position + 1, so row 0 maps to id 1. This relies on
                // listData being ordered by id starting at 1, while the name comes from listData
                // by position.
                ConstellationSelectItemBean bean = ConstellationUtil.getConstellation(position + 1);
                if (isMale) {
                    Glide.with(ConstellationMatchActivity.this).load(bean.getImgWhite()).into(img_constellation_boy);
                } else {
                    Glide.with(ConstellationMatchActivity.this).load(bean.getImgWhite()).into(img_constellation_girl);
                }
            }
        });
        dialog.show();
    }

    /**
     * Linear scan that keeps the last bean whose name equals the text. It returns 0 when none
     * match, for example while a label still holds text not found in listData.
     */
    private int getConstellationId(String name) {
        int id = 0;
        for (ConstellationSelectItemBean bean : listData) {
            if (bean.getName().equals(name)) {
                id = bean.getId();
            }
        }
        return id;
    }
}
