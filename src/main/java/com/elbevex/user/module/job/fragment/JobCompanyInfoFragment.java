/*
 * Shows the description, address, business details and a horizontal photo strip for the place
 * whose id arrives in the fragment arguments. getInstance stores that id under "extra_id".
 * onViewCreated builds the photo list and adapter first and only then calls getCompanyInfo, so the
 * response callback always finds them ready. Both the endpoint and the address format depend on
 * App.isPersonal(). Tapping a photo passes its URL to AlbumUtils.showPicture.
 */
package com.elbevex.user.module.job.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.bean.CompanyPlaceDetailBean;
import com.elbevex.user.module.job.adapter.JobCompanyInfoAlbumStrategy;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 公司信息
 */
public class JobCompanyInfoFragment extends MVPFragment {

  @BindView(2131296904)
  RecyclerView recyclerView;

  @BindView(R.id.tv_desc)
  TextView tv_desc;

  @BindView(R.id.tv_address)
  TextView tv_address;

  @BindView(R.id.tv_business_info)
  TextView tv_business_info;
  /**
   * Maps the photo URL list into adapter items whenever processRefresh runs.
   */
  private JobCompanyInfoAlbumStrategy strategy;
  /**
   * Holds photo URLs as plain strings, so a clicked position maps directly to the URL to open.
   */
  private FasterAdapter<String> adapter;

  /**
   * Use this factory to create the fragment: getCompanyInfo reads "extra_id" from getArguments(),
   * which would be null on an instance built without a Bundle.
   */
  public static JobCompanyInfoFragment getInstance(String id) {
    Bundle bundle = new Bundle();
    bundle.putString("extra_id", id);
    JobCompanyInfoFragment fragment = new JobCompanyInfoFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int layoutId() {
    return R.layout.fragment_job_company_info;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    recyclerView.setHasFixedSize(true);
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    // Horizontal so the company photos scroll sideways in one row.
    manager.setOrientation(RecyclerView.HORIZONTAL);
    recyclerView.setLayoutManager(manager);

    strategy = new JobCompanyInfoAlbumStrategy();
    adapter = new FasterAdapter.Builder<String>().build();
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(FasterAdapter adapter, View v, int position) {
        // Reads the URL from the fragment's own adapter field rather than the callback parameter.
        String url = JobCompanyInfoFragment.this.adapter.getListItem(position);
        AlbumUtils.showPicture(getActivity(), url);
      }
    });

    // Runs last so the strategy and adapter already exist when the response arrives.
    getCompanyInfo();
  }

  private void getCompanyInfo() {
    Map<String, Object> map = new HashMap<>();

    // A missing "extra_id" puts a null placeId into the request map.
    map.put("placeId", getArguments().getString("extra_id"));

    // personal users and company users query different endpoints
    (App.isPersonal() ? HttpUtils.compat().getJobCompanyInfo(map) : HttpUtils.compat().getCompanyIndexInfo(map))
        .compose(new AsyncCall<>())
        .compose(bindOnDestroy())
        .subscribe(new HttpCallback<CompanyPlaceDetailBean>() {
          @Override
          public void onFinish() {
            // Runs on both success and failure, so the loading dialog is closed either way.
            dismissLoadingDialog();
          }

          @Override
          public void onSuccess(CompanyPlaceDetailBean data, String message) {
            tv_desc.setText(data.getPlaceIntro());

            // Personal users get one prebuilt address string. Other users get province, city,
            // district and street joined with no separator. Any null part shows as the text
            // "null".
            if (App.isPersonal()) {
              tv_address.setText(data.getWorkFullAddress());
              tv_business_info.setText("公司全称:" + data.getCompanyName() +
                  "\n法定代表人:" + data.getLegalName() +
                  "\n成立日期:" + data.getRegisterTime());
            } else {
              tv_address.setText(data.getProvince() + data.getCity() + data.getDistrict() + data.getAddress());
              tv_business_info.setText("公司全称:" + data.getCompanyName() +
                  "\n法定代表人:" + data.getLegalName() +
                  "\n成立日期:" + data.getRegisterTime());
            }

            // Replaces the photo strip with this response's photos through the strategy.
            RecyclerUtils.processRefresh(data.getPlacePhotos(), strategy, adapter);
          }

          @Override
          public void onFailure(Throwable e, String message) {
            // The base handler runs before the server message is shown as a toast.
            super.onFailure(e, message);
            showToast(message);
          }
        });
  }
}
