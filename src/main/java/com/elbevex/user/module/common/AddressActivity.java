/*
 * Address picker with up to four levels. It first loads the top-level list with no pcode. Each tap
 * records the tapped item's code and name at the next unfilled level, shows the chosen path, and
 * requests that item's children by pcode. Each response goes to RecyclerUtils.processRefresh with
 * the row strategy and adapter. After the fourth choice the submit button appears, and submitting
 * returns all names and codes to the caller.
 */
package com.elbevex.user.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.adapter.AddressAdapter;
import com.elbevex.user.module.bean.SelectCityBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 地址选择
 */

public class AddressActivity extends MVPActivity {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FasterAdapter<SelectCityBean> adapter;
    private AddressAdapter strategy;
    /**
     * Codes chosen per level. Null means that level is still open; the levels fill strictly in
     * order from 1 to 4.
     */
    private String code1;
    private String code2;
    private String code3;
    private String code4;
    /**
     * Names that go with code1 to code4, used for the header text and the result.
     */
    private String city1;
    private String city2;
    private String city3;
    private String city4;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int layoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Stays hidden until a fourth-level item is chosen.
        tvSubmit.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new AddressAdapter();
        // The row strategy is not given to the builder; it is passed with each refresh in
        // getPageData.
        adapter = new FasterAdapter.Builder<SelectCityBean>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                SelectCityBean select = AddressActivity.this.adapter.getListItem(position);
                // Trace: tapping A, then B, then C fills levels 1 to 3 and loads children each
                // time, and the header reads "A - B - C". Tapping D then sets level 4 and shows "A
                // - B - C - D".
                if(code1 == null){
                    code1 = select.getCode();
                    city1 = select.getName();
                    tvCity.setText(city1);
                    getPageData(code1);
                }else if(code2 == null){
                    code2 = select.getCode();
                    city2 = select.getName();
                    tvCity.setText(city1 + " - " + city2);
                    getPageData(code2);
                }else if(code3 == null){
                    code3 = select.getCode();
                    city3 = select.getName();
                    tvCity.setText(city1 + " - " + city2+ " - " + city3);
                    getPageData(code3);
                }else if(code4 == null){
                    tvSubmit.setVisibility(View.VISIBLE);
                    code4 = select.getCode();
                    city4 = select.getName();
                    tvCity.setText(city1 + " - " + city2+ " - " + city3 + " - " + city4);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // An empty string requests the first level.
        getPageData("");
    }

    @OnClick(R.id.tv_submit)
    void onClick() {
        Intent intent = new Intent();
        intent.putExtra("city1", city1);
        intent.putExtra("city2", city2);
        intent.putExtra("city3", city3);
        intent.putExtra("city4", city4);

        intent.putExtra("code1", code1);
        intent.putExtra("code2", code2);
        intent.putExtra("code3", code3);
        intent.putExtra("code4", code4);
        // The caller must check result code 99999 and read the extras city1 to city4 and code1 to
        // code4.
        setResult(99999, intent);//设置返回数据
        finish();
    }

    /**
     * 获取地址列表，code为空时获取第一级
     */
    private void getPageData(String code) {
        Map<String, Object> params = new HashMap<>();
        // code must not be null, because equals is called on it. The empty string leaves out
        // pcode.
        if (!code.equals(""))
            params.put("pcode", code);
        HttpUtils.compat().getAddress(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<List<SelectCityBean>>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<SelectCityBean> list, String msg) {
                        RecyclerUtils.processRefresh(list, strategy, adapter);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }
                });
    }
}
