/*
 * Lets the user pick an address level by level from a single list. It first loads the top level
 * with no parent code. Each tap records that level's name and code, then reloads the list with the
 * children of the chosen code. Four slots fill in order, and the header shows the chosen path
 * joined by " - ". The submit button appears once the last required level is set; with
 * extra_not_street the walk stops after the third level. Submit returns every name and code to the
 * caller with result code 99999.
 */
package com.elbevex.user.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.adapter.SelectCityAdapter;
import com.elbevex.user.module.bean.SelectCityBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCityActivity extends MVPActivity {

    /**
     * Read from the intent extra of the same name. When true, selection ends at the third level
     * and the fourth slot stays null.
     */
    private boolean extra_not_street = false;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Slot n holds the name and code chosen at depth n. The first null code marks the level still
     * open, and the click handler fills the slots strictly in order.
     */
    private String city1, city2, city3, city4;
    private String code1, code2, code3, code4;

    // True while a level's children are being requested; taps are ignored meanwhile.
    private boolean loading = false;

    /**
     * Both are handed to RecyclerUtils.processRefresh on every successful load to replace the list
     * contents.
     */
    private SelectCityAdapter strategy;
    private FasterAdapter<SelectCityBean> adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

        extra_not_street = getIntent().getBooleanExtra("extra_not_street", false);

        // Hidden until enough levels are chosen; only the click handler makes it visible again.
        tvSubmit.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        strategy = new SelectCityAdapter();
        adapter = new FasterAdapter.Builder<SelectCityBean>().build();
        // Each click fills the next empty level (province, city, district, street) and loads its children
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // While a request is pending the tap is dropped. This stops a quick second tap
                // from filling two levels from the same list.
                final SelectCityBean selectCityBean = SelectCityActivity.this.adapter.getListItem(position);
                if (loading)
                    return;
                if (code1 == null) {
                    code1 = selectCityBean.getCode();
                    city1 = selectCityBean.getName();
                    tvCity.setText(city1);
                    getPageData(code1);
                }
                else if (code2 == null) {
                    code2 = selectCityBean.getCode();
                    city2 = selectCityBean.getName();
                    tvCity.setText(city1 + " - " + city2);
                    getPageData(code2);
                }
                else if (code3 == null) {
                    code3 = selectCityBean.getCode();
                    city3 = selectCityBean.getName();
                    tvCity.setText(city1 + " - " + city2 + " - " + city3);
                    // Example: with extra_not_street true, picking a third-level item shows submit
                    // and loads nothing more, leaving code4 and city4 null in the result.
                    if (extra_not_street)
                        tvSubmit.setVisibility(View.VISIBLE);
                    else
                        getPageData(code3);
                }
                else if (code4 == null) {
                    // With extra_not_street the list still shows third-level items after code3 is
                    // set. Those taps land here and are ignored.
                    if (extra_not_street)
                        return;
                    // Picking a fourth-level item does not call getPageData, so the list stays on
                    // that level. Further taps match no branch because code4 is set.
                    tvSubmit.setVisibility(View.VISIBLE);
                    code4 = selectCityBean.getCode();
                    city4 = selectCityBean.getName();
                    tvCity.setText(city1 + " - " + city2 + " - " + city3 + " - " + city4);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // An empty code loads the top level, and getPageData then leaves pcode out of the request.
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
        // Callers must match result code 99999. Names and codes of levels never reached are sent
        // as null.
        setResult(99999, intent);
        finish();
    }

    private void getPageData(final String code) {
        // Set before sending and cleared on both success and failure, so the click handler ignores
        // taps for the whole round trip.
        loading = true;
        Map<String, Object> map = new HashMap<>();
        if (!code.equals(""))
            map.put("pcode", code);
        HttpUtils.compat().getAddress(map).compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<List<SelectCityBean>>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(List<SelectCityBean> data, String message) {
                loading = false;
                // The new level replaces the list shown, while the levels already chosen stay in
                // their slots.
                RecyclerUtils.processRefresh(data, strategy, adapter);
            }

            @Override
            public void onFailure(Throwable e, String message) {
                loading = false;
                // The list still shows the same level, so the level just chosen is cleared again.
                if (!code.equals("")) {
                    // The slots are checked deepest first to find which level sent this request.
                    // For example, a failed load for code2 clears only code2 and city2 and sets
                    // the header back to city1.
                    if (code.equals(code3)) {
                        code3 = null;
                        city3 = null;
                        tvCity.setText(city1 + " - " + city2);
                    }
                    else if (code.equals(code2)) {
                        code2 = null;
                        city2 = null;
                        tvCity.setText(city1);
                    }
                    else if (code.equals(code1)) {
                        code1 = null;
                        city1 = null;
                        tvCity.setText("");
                    }
                }
                showToast(message);
            }
        });
    }
}
