/*
 * Shows the industry list with its positions so the user can pick a job position, and returns the
 * choice to the caller as the activity result. startSelf passes a mode in "extra_type", and the
 * value -999 turns on multi-select. In that mode a pick only marks a position, and every checked
 * position is gathered when the navigation button is pressed. In any other mode, a pick from
 * JobSelectStrategy sets one id and one name as the result and closes the screen. The list data
 * comes from TypeCheckRequestUtil.getJobCheckFilter and reaches the adapter through the strategy.
 */
package com.elbevex.user.module.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.job.adapter.JobSelectStrategy;
import com.elbevex.user.module.job.bean.FilterBaseBean;
import com.elbevex.user.module.job.bean.IndustryBean;
import com.elbevex.user.module.job.bean.JobFilterBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;

public class AddJobHopeSelectPositionActivity extends MVPActivity<CommonPresenter> {
	@BindView(R.id.title)
	TitleToolBar title;
	@BindView(R.id.recycler_content)
	RecyclerView recyclerViewContent;
	private JobSelectStrategy selectStrategy;
	private FasterAdapter<IndustryBean> selectAdapter;
	/**
	 * Holds the mode read from "extra_type": -1 when the extra is absent, -999 for multi-select.
	 */
	private int positionTypeId = -1;

	/**
	 * 入口方法
	 */
	public static void startSelf(Activity activity, int type) {
		// The caller receives the result in onActivityResult under request code 10001.
		activity.startActivityForResult(new Intent(activity, AddJobHopeSelectPositionActivity.class)
				.putExtra("extra_type", type), 10001);
		activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	protected void onContentViewSet(Bundle savedInstanceState) {
		positionTypeId = getIntent().getIntExtra("extra_type", -1);
		title.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 多选模式：返回时带回所有勾选的职位
				if (positionTypeId == -999) {
					ArrayList<String> name = new ArrayList<>();
					ArrayList<Integer> id = new ArrayList<>();
					for (IndustryBean industryBean : selectAdapter.getSnapList()) {
						for (JobFilterBean jobFilterBean : industryBean.getPositionList()) {
							if (jobFilterBean.isCheck()) {
								name.add(jobFilterBean.getName());
								id.add(jobFilterBean.getValue());
							}
						}
					}
					Intent intent = new Intent();
					intent.putIntegerArrayListExtra("extra_jobId", id);
					intent.putStringArrayListExtra("extra_jobName", name);
					setResult(Activity.RESULT_OK, intent);
				}
				finish();
			}
		});
		recyclerViewContent.setHasFixedSize(true);
		recyclerViewContent.setLayoutManager(new LinearLayoutManager(getContext()));
		selectStrategy = new JobSelectStrategy();
		selectStrategy.setOnDialogClickListener(new JobSelectStrategy.DialogClickListener() {
			@Override
			public void selectId(JobFilterBean id) {
				Intent intent = new Intent();
				intent.putExtra("extra_jobId", id.getValue());
				intent.putExtra("extra_jobName", id.getName());
				setResult(Activity.RESULT_OK, intent);
				// In multi-select mode the screen stays open for more picks, and leaving through
				// the navigation button overwrites this single-value result.
				if (positionTypeId != -999) {
					finish();
				}
			}

			@Override
			public void selectCity(JobFilterBean id) {
			}
		});
		selectAdapter = new FasterAdapter.Builder<IndustryBean>()
				.build();
		recyclerViewContent.setAdapter(selectAdapter);
		TypeCheckRequestUtil.getJobCheckFilter(new Callback<FilterBaseBean>() {
			@Override
			public void call(FilterBaseBean filterBaseBean) {
				// The list fills only when the filter callback arrives; until then the adapter is
				// empty.
				RecyclerUtils.processRefresh(filterBaseBean.getIndustryList(), selectStrategy, selectAdapter);
			}
		});
	}

	@Override
	protected int layoutId() {
		return R.layout.activity_add_job_hope_select_position;
	}
}
