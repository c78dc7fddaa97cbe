/*
 * Shows a read-only page of enterprise and venue details fetched from the server. onContentViewSet
 * first builds three 3-column picture grids, each of which opens the tapped picture path in a
 * viewer, and then calls getPageData. getPageData posts a request with an empty body and hands a
 * successful CompanyDetailBean to loadPageData. loadPageData fills the text fields, loads the
 * three single images with Glide and refreshes each grid through RecyclerUtils.processRefresh. The
 * grid adapters are kept in fields because that later callback must refresh the same instances
 * that were attached to the views.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.AlbumAdapter;
import com.elbevex.user.module.company.bean.CompanyDetailBean;
import com.elbevex.user.module.company.bean.CompanyInfoDetailBean;
import com.elbevex.user.module.company.bean.CompanyPlaceDetailBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;

@Deprecated
public class CompanyDetailActivity extends MVPActivity<CommonPresenter> {

    /**
     * Bound by ButterKnife to ids in activity_company_detail; in this class these views only
     * receive text from loadPageData and are never read back.
     */
    @BindView(R.id.et_company_name)
    TextView et_company_name;
    @BindView(R.id.et_company_boss)
    TextView et_company_boss;
    @BindView(R.id.et_boss_phone)
    TextView et_boss_phone;
    @BindView(R.id.et_boss_id_card)
    TextView et_boss_id_card;
    @BindView(R.id.et_boss_code)
    TextView et_boss_code;
    @BindView(R.id.et_company_start_time)
    TextView et_company_start_time;
    @BindView(R.id.et_company_end_time)
    TextView et_company_end_time;
    @BindView(R.id.et_company_address)
    TextView et_company_address;
    @BindView(R.id.et_store_name)
    TextView et_store_name;
    @BindView(R.id.et_store_boss)
    TextView et_store_boss;
    @BindView(R.id.et_store_boss_phone)
    TextView et_store_boss_phone;
    @BindView(R.id.et_store_boss_id_card)
    TextView et_store_boss_id_card;
    @BindView(R.id.et_store_open_day)
    TextView et_store_open_day;
    @BindView(R.id.et_store_open_time)
    TextView et_store_open_time;
    @BindView(R.id.et_store_address)
    TextView et_store_address;
    @BindView(R.id.et_store_detail_address)
    TextView et_store_detail_address;
    @BindView(R.id.et_store_manager_part)
    TextView et_store_manager_part;
    @BindView(R.id.et_place_area)
    TextView et_place_area;
    @BindView(R.id.et_place_floor)
    TextView et_place_floor;
    @BindView(R.id.et_place_room_num)
    TextView et_place_room_num;
    @BindView(R.id.et_place_room_lock_num)
    TextView et_place_room_lock_num;
    @BindView(R.id.et_place_ktv_num)
    TextView et_place_ktv_num;
    @BindView(R.id.et_place_dance_num)
    TextView et_place_dance_num;
    /**
     * The three single images are loaded from URLs and open a full-size view when tapped.
     */
    @BindView(R.id.img_id_card_front)
    ImageView img_id_card_front;
    @BindView(R.id.img_id_card_back)
    ImageView img_id_card_back;
    @BindView(R.id.img_skill)
    ImageView img_skill;
    /**
     * Each grid lists one group of venue pictures, filled from a list of paths on the place bean.
     */
    @BindView(R.id.img_place_inner_pic)
    DisableRecyclerView img_place_inner_pic;
    @BindView(R.id.img_place_out_pic)
    DisableRecyclerView img_place_out_pic;
    @BindView(R.id.img_door_pic)
    DisableRecyclerView img_door_pic;


    /**
     * These adapters are raw-typed, so the click listeners cast each item to String; any item that
     * is not a String path would throw a ClassCastException on tap.
     */
    private FasterAdapter innerPicAdapter;
    private FasterAdapter outPicAdapter;
    private FasterAdapter<String> doorPicAdapter;

    /**
     * Each AlbumAdapter is paired with the FasterAdapter of the same grid and passed with it to
     * RecyclerUtils.processRefresh.
     */
    private AlbumAdapter innerPicAlbumAdapter;
    private AlbumAdapter outPicAlbumAdapter;
    private AlbumAdapter doorPicAlbumAdapter;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

        // A span count of 3 lays the pictures out three per row.
        img_place_inner_pic.setLayoutManager(new GridLayoutManager(getContext(), 3));
        innerPicAlbumAdapter = new AlbumAdapter();
        innerPicAdapter = new FasterAdapter.Builder().build();
        img_place_inner_pic.setAdapter(innerPicAdapter);
        innerPicAdapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View v, int position) {
                // The position comes from the click, and the adapter's list item at that position
                // is the path shown in the viewer.
                String path = (String) innerPicAdapter.getListItem(position);
                AlbumUtils.showPicture(CompanyDetailActivity.this, path);
            }
        });

        img_place_out_pic.setLayoutManager(new GridLayoutManager(getContext(), 3));
        outPicAlbumAdapter = new AlbumAdapter();
        outPicAdapter = new FasterAdapter.Builder().build();
        img_place_out_pic.setAdapter(outPicAdapter);
        outPicAdapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View v, int position) {
                String path = (String) outPicAdapter.getListItem(position);
                AlbumUtils.showPicture(CompanyDetailActivity.this, path);
            }
        });

        img_door_pic.setLayoutManager(new GridLayoutManager(getContext(), 3));
        doorPicAlbumAdapter = new AlbumAdapter();
        doorPicAdapter = new FasterAdapter.Builder().build();
        img_door_pic.setAdapter(doorPicAdapter);
        doorPicAdapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View v, int position) {
                String path = (String) doorPicAdapter.getListItem(position);
                AlbumUtils.showPicture(CompanyDetailActivity.this, path);
            }
        });
        // Called last so that every adapter field is assigned before the response callback can use
        // them in loadPageData.
        getPageData();
    }

    private void getPageData() {
        // No parameters are sent, so the response is not filtered by anything chosen on this
        // screen.
        HashMap<String, Object> body = new HashMap<>();
        // The call is composed with AsyncCall and with this activity's bindOnDestroy transformer
        // before HttpCallback subscribes to it.
        HttpUtils.compat().getCompanyDetail(body).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CompanyDetailBean>() {
                    @Override
                    public void onFinish() {
                        // onFinish dismisses the loading dialog whether the request succeeded or
                        // failed.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CompanyDetailBean data, String msg) {
                        loadPageData(data);
                    }

                    @Override
                    public void onFailure(Throwable tr, String msg) {
                        // A failure shows only the message passed with it; the page fields keep
                        // their layout defaults.
                        showToast(msg);
                    }
                });

    }

    /**
     * Both sections of the response are dereferenced directly, so the server must return the
     * enterprise part and the place part.
     */
    private void loadPageData(CompanyDetailBean data) {
        CompanyInfoDetailBean info = data.getEnterpriseInfoRes();
        CompanyPlaceDetailBean place = data.getEnterprisePlaceRes();

        Glide.with(this).load(info.getLicenseUrl()).into(img_skill);
        // The listener captures the local info bean, so a tap opens the same URL that Glide
        // loaded.
        img_skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumUtils.showPicture(CompanyDetailActivity.this, info.getLicenseUrl());
            }
        });
        Glide.with(this).load(info.getIdCardFaceUrl()).into(img_id_card_front);
        img_id_card_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumUtils.showPicture(CompanyDetailActivity.this, info.getIdCardFaceUrl());
            }
        });

        Glide.with(this).load(info.getIdCardEmblemUrl()).into(img_id_card_back);
        img_id_card_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumUtils.showPicture(CompanyDetailActivity.this, info.getIdCardEmblemUrl());
            }
        });

        et_company_name.setText(info.getCompanyName());
        et_company_boss.setText(info.getLegalName());
        et_boss_phone.setText(info.getLegalPhone());
        et_boss_id_card.setText(info.getLegalIdCard());
        et_boss_code.setText(info.getUscc());
        et_company_start_time.setText(info.getRegisterTime());
        et_company_end_time.setText(info.getOperatingPeriod());
        et_company_address.setText(info.getAddress());

        et_store_name.setText(place.getPlaceName());
        et_store_boss.setText(place.getManagerName());
        et_store_boss_phone.setText(place.getManagerPhone());
        et_store_boss_id_card.setText(place.getManagerIdCard());
        et_store_open_day.setText(place.getOpenTime());
        // The opening hours are joined with a dash; for example, a start of 10:00 and an end of
        // 22:00 show as 10:00-22:00.
        et_store_open_time.setText(place.getBusinessStartTime() + "-" + place.getBusinessEndTime());
        et_store_address.setText(place.getPlaceAddress());
        et_store_detail_address.setText(place.getAddress());
        et_store_manager_part.setText(place.getOrgName());
        // A null or empty area leaves the field as the layout set it; a value of 120 is shown as
        // 120平方.
        if (place.getTotalArea() != null && !place.getTotalArea().equals("")) {
            et_place_area.setText(place.getTotalArea() + "平方");
        }

        // The floor count follows the same rule: 3 is shown as 3楼, and a null or empty value is
        // skipped.
        if (place.getFloorsNumber() != null && !place.getFloorsNumber().equals("")) {
            et_place_floor.setText(place.getFloorsNumber() + "楼");
        }

        // A count of zero is treated as absent and leaves the field untouched; 8 boxes are shown
        // as 8个. The three counts below follow the same rule.
        if (place.getTotalBoxNumber() != 0) {
            et_place_room_num.setText(place.getTotalBoxNumber() + "个");
        }

        if (place.getLockBoxNumber() != 0) {
            et_place_room_lock_num.setText(place.getLockBoxNumber() + "个");
        }
        if (place.getSingHallNumber() != 0) {
            et_place_ktv_num.setText(place.getSingHallNumber() + "个");
        }
        if (place.getDanceFloorNumber() != 0) {
            et_place_dance_num.setText(place.getDanceFloorNumber() + "个");
        }


        // Each picture list goes to its own grid's adapter pair, matching the grids set up in
        // onContentViewSet: inner structure, location, then door head.
        RecyclerUtils.processRefresh(place.getInnerStructurePics(), innerPicAlbumAdapter, innerPicAdapter);
        RecyclerUtils.processRefresh(place.getLocationPics(), outPicAlbumAdapter, outPicAdapter);
        RecyclerUtils.processRefresh(place.getDoorHeadPics(), doorPicAlbumAdapter, doorPicAdapter);

    }

    @Override
    protected int layoutId() {
        // This layout must contain every id named in the @BindView annotations above.
        return R.layout.activity_company_detail;
    }
}
