/*
 * Adds, edits or deletes one education entry of the user's resume. startSelf passes an EduBean;
 * when one is present the screen opens in edit mode, filled from it, with ll_container shown and
 * the save button hidden. The degree choices come from the shared job filter request and appear as
 * names in a selection dialog. The chosen name is then mapped back to its numeric eduBgType. Add,
 * edit and delete each send a map of fields through HttpUtils. On success each one posts
 * "refresh_cv_page" and closes the screen.
 */
package com.elbevex.user.module.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.job.bean.EduBean;
import com.elbevex.user.module.job.bean.FilterBaseBean;
import com.elbevex.user.module.job.bean.JobFilterBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.TypeCheckRequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddSchoolActivity extends MVPActivity<CommonPresenter> {

	@BindView(R.id.tv_study)
	TextView tv_study;
	@BindView(R.id.et_specialized)
	EditText et_specialized;
	@BindView(R.id.et_name)
	EditText et_name;


	private EduBean eduBean;
	/**
	 * The numeric degree type sent to the server; it stays -1 until set from the passed entry or
	 * from a dialog pick.
	 */
	private int eduBgType=-1;
	/**
	 * Starts empty, so the degree dialog lists nothing until the filter callback replaces this
	 * with the server list.
	 */
	private List<JobFilterBean> statusType = new ArrayList<>();


	/**
	 * 入口方法
	 */
	public static void startSelf(Activity activity, EduBean eduBean) {
		// A null eduBean opens the screen in add mode, because onContentViewSet treats a missing
		// extra as no entry.
		activity.startActivity(new Intent(activity, AddSchoolActivity.class).putExtra("extra_user_id", eduBean));
		activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	protected void onContentViewSet(Bundle savedInstanceState) {
		eduBean = getIntent().getParcelableExtra("extra_user_id");
		// 传入已有经历时进入编辑模式
		if (eduBean != null) {
			// Keeps the stored type, so saving without reopening the dialog sends the entry's
			// current degree.
			eduBgType=eduBean.getEduBgType();
			findViewById(R.id.ll_container).setVisibility(View.VISIBLE);
			findViewById(R.id.tv_save).setVisibility(View.GONE);
			et_name.setText(eduBean.getSchool());
			tv_study.setText(eduBean.getEduBgInfo());
			et_specialized.setText(eduBean.getMajor());
		}
		TypeCheckRequestUtil.getJobCheckFilter(new Callback<FilterBaseBean>() {
			@Override
			public void call(FilterBaseBean filterBaseBean) {
				statusType=filterBaseBean.getEduList();
			}
		});
	}

	@Override
	protected int layoutId() {
		return R.layout.activity_add_school;
	}


	@OnClick({R.id.tv_save, R.id.tv_study, R.id.tv_del, R.id.tv_confirm})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_save:
				addData();
				break;
			case R.id.tv_study:
				// The dialog receives only names, with the current text as the preselected value;
				// the pick is matched back to statusType by name.
				List<String> label = new ArrayList<>();
				for (JobFilterBean jobFilterBean : statusType) {
					label.add(jobFilterBean.getName());
				}
				SelectEmotionDialog dialog = new SelectEmotionDialog(this, tv_study.getText().toString(), label);
				dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
					@Override
					public void onSelect(String selectedItem, int position) {
						tv_study.setText(selectedItem);
						// The match is by name, so if names repeat, the last matching entry's
						// value wins. If nothing matches, eduBgType keeps its previous value.
						for (JobFilterBean jobFilterBean : statusType) {
							if(jobFilterBean.getName().equals(selectedItem)){
								eduBgType=jobFilterBean.getValue();
							}
						}
					}
				});
				dialog.show();
				break;
			case R.id.tv_del:
				delData();
				break;
			case R.id.tv_confirm:
				editData();
				break;
			default:
				break;
		}
	}

	/**
	 * 添加
	 */
	private void addData() {

		String schoolName = et_name.getText().toString().trim();

		String study = tv_study.getText().toString().trim();

		String specialized = et_specialized.getText().toString().trim();


		// The checks run in the order school, degree, major, and the first empty field stops the
		// request with its own message. Fields are trimmed, so input of only whitespace counts as
		// empty.
		if (schoolName.equals("")) {
			showToast("请输入学校名称");
			return;
		}
		if (study.equals("")) {
			showToast("请选择学历");
			return;
		}

		if (specialized.equals("")) {
			showToast("请输入专业");
			return;
		}

		// Sends no resumeEduId, unlike editData, so the request carries no existing entry to
		// update.
		Map<String, Object> params = new HashMap<>();
		params.put("eduBgType", eduBgType);
		params.put("school", schoolName);
		params.put("major", specialized);
		HttpUtils
				.compat()
				.addEdu(params)
				.compose(new AsyncCall<>())
				.compose(bindOnDestroy())
				.subscribe(new HttpCallback<Object>() {
					@Override
					public void onFinish() {
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(Object result, String msg) {
						showToast("添加成功！");
						// Posts the refresh tag before finishing, so any listener for it can
						// reload with the new entry.
						EventHelper.postByTag("refresh_cv_page");
						finish();
					}

					@Override
					public void onFailure(Throwable e, String msg) {
						// Calls the base failure handling first, then shows the server's message.
						super.onFailure(e, msg);
						showToast(msg);
					}
				});

	}


	/**
	 * 删除教育经历
	 */
	private void delData() {
		Map<String, Object> params = new HashMap<>();
		// Deleting needs only the id of the entry passed in through startSelf.
		params.put("resumeEduId", eduBean.getResumeEduId());
		HttpUtils
				.compat()
				.delEdu(params)
				.compose(new AsyncCall<>())
				.compose(bindOnDestroy())
				.subscribe(new HttpCallback<Object>() {
					@Override
					public void onFinish() {
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(Object result, String msg) {
						showToast("删除成功！");
						EventHelper.postByTag("refresh_cv_page");
						finish();
					}

					@Override
					public void onFailure(Throwable e, String msg) {
						super.onFailure(e, msg);
						showToast(msg);
					}
				});

	}


	/**
	 * 编辑教育经历
	 */
	private void editData() {

		// Runs the same checks as addData, in the same order and with the same messages.
		String schoolName = et_name.getText().toString().trim();

		String study = tv_study.getText().toString().trim();

		String specialized = et_specialized.getText().toString().trim();

		if (schoolName.equals("")) {
			showToast("请输入学校名称");
			return;
		}
		if (study.equals("")) {
			showToast("请选择学历");
			return;
		}


		if (specialized.equals("")) {
			showToast("请输入专业");
			return;
		}


		Map<String, Object> params = new HashMap<>();
		params.put("eduBgType", eduBgType);
		params.put("school", schoolName);
		params.put("major", specialized);
		// resumeEduId names the existing entry to change; the other fields match those addData
		// sends.
		params.put("resumeEduId", eduBean.getResumeEduId());
		HttpUtils
				.compat()
				.editEdu(params)
				.compose(new AsyncCall<>())
				.compose(bindOnDestroy())
				.subscribe(new HttpCallback<Object>() {
					@Override
					public void onFinish() {
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(Object result, String msg) {
						showToast("编辑成功！");
						EventHelper.postByTag("refresh_cv_page");
						finish();
					}

					@Override
					public void onFailure(Throwable e, String msg) {
						super.onFailure(e, msg);
						showToast(msg);
					}
				});

	}
}
