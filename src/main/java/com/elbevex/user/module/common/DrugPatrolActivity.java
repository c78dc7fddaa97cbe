/*
 * Drives a drug patrol form. On start it requests the checklist options with an empty parameter
 * map and fills the list with the result. The form state lives in two places: the selected flag on
 * each list item, and the selected state of two yes/no text pairs. In the exception pair,
 * selecting "no" means the check is normal. Ticking an item switches that pair to "yes", and
 * choosing "no" unticks every item. The next button checks three text inputs and the update
 * choice, then passes a DrugPatrolDetailBean and the ticked items to
 * SignatureConfirmationActivity. An event tagged "finish_page" closes the page.
 */
package com.elbevex.user.module.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.adapter.DrugPatrolAdapter;
import com.elbevex.user.module.bean.DrugPatrolDetailBean;
import com.elbevex.user.module.bean.DrugPatrolItemBaseBean;
import com.elbevex.user.module.bean.DrugPatrolItemBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @name 巡检药品
 */
public class DrugPatrolActivity extends MVPActivity {
	@BindView(R.id.title)
	TitleToolBar title;
	@BindView(R.id.recyclerView)
	DisableRecyclerView recyclerView;
	@BindView(R.id.tv_exception_yes)
	TUITextView tv_exception_yes;
	@BindView(R.id.tv_exception_no)
	TUITextView tv_exception_no;
	@BindView(R.id.tv_update_yes)
	TUITextView tv_update_yes;
	@BindView(R.id.tv_update_no)
	TUITextView tv_update_no;

	@BindView(R.id.et_content)
	EditText et_content;
	@BindView(R.id.et_tag)
	EditText et_tag;
	@BindView(R.id.et_video)
	EditText et_video;
	/**
	 * The items' selected flags are the only record of which options the user picked. btn_next
	 * reads them from the snapshot list.
	 */
	private FasterAdapter<DrugPatrolItemBean> adapter;
	/**
	 * Used only with the adapter when the fetched list is loaded into it.
	 */
	private DrugPatrolAdapter strategy;

	@Override
	protected int layoutId() {
		return R.layout.activity_drug_patrol;
	}

	@Override
	protected void onContentViewSet(Bundle savedInstanceState) {
		// The form starts as normal. Neither update button is preselected, so the user must choose
		// one before btn_next will proceed.
		tv_exception_no.setSelected(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		strategy = new DrugPatrolAdapter();
		adapter = new FasterAdapter.Builder<DrugPatrolItemBean>().build();
		recyclerView.setAdapter(adapter);
		// A tap flips that item's flag. Ticking an item forces the exception pair to "yes".
		// Unticking leaves the pair alone, so "yes" can remain with nothing ticked.
		adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(FasterAdapter adapter, View view, int position) {
				// Reads through the activity's typed field rather than the listener's raw adapter
				// parameter, so the item is a DrugPatrolItemBean.
				boolean isCheck = DrugPatrolActivity.this.adapter.getSnapList().get(position).isSelected();
				DrugPatrolActivity.this.adapter.getSnapList().get(position).setSelected(!isCheck);
				if (!isCheck) {
					tv_exception_yes.setSelected(true);
					tv_exception_no.setSelected(false);
				}
				// Only the tapped row is redrawn to show its new state.
				DrugPatrolActivity.this.adapter.notifyItemChanged(position);
			}
		});
		// The list stays empty until this request succeeds.
		getFilter();
	}

	private void getFilter() {
		HttpUtils.compat().drugLogOptions(new HashMap<>())
				.compose(new AsyncCall<>())
				.compose(bindOnDestroy())
				.subscribe(new HttpCallback<DrugPatrolItemBaseBean>() {
					@Override
					public void onFinish() {
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(DrugPatrolItemBaseBean bean, String _msg) {
						// The fetched items replace the list contents through the strategy and
						// adapter.
						RecyclerUtils.processRefresh(bean.getList(), strategy, adapter);
					}

					@Override
					public void onFailure(Throwable e, String _msg) {
						super.onFailure(e, _msg);
						// After the base failure handling runs, the error message is shown as a
						// toast.
						showToast(_msg);
					}
				});
	}

	@OnClick({R.id.tv_exception_yes,
			R.id.tv_exception_no,
			R.id.tv_update_yes,
			R.id.tv_update_no,
			R.id.btn_next,
			R.id.tv_log})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_next:
				// Builds the record to submit. "Normal" is true only while the exception "no"
				// button is selected.
				DrugPatrolDetailBean detailBean = new DrugPatrolDetailBean();
				ArrayList<DrugPatrolItemBean> itemBeans = new ArrayList<>();
				detailBean.setNormal(tv_exception_no.isSelected());
				// Options are set only for an abnormal result. For a normal result, itemBeans
				// stays empty and the bean's options are never set.
				if (!detailBean.isNormal()) {
					for (DrugPatrolItemBean itemBean : adapter.getSnapList()) {
						if (itemBean.isSelected()) {
							itemBeans.add(itemBean);
						}
					}
					detailBean.setOptions(itemBeans);
				}

				// The checks run in order: remark, warning-sign count, screensaver count, then the
				// update choice. The first empty one shows a toast and returns, so nothing is
				// launched. Input is trimmed, so whitespace-only text counts as empty, and the
				// counts are passed on as strings without being parsed.
				String content = et_content.getText().toString().trim();
				if (content.equals("")) {
					showToast("请输入备注信息");
					return;
				}
				detailBean.setRemark(content);

				String tag = et_tag.getText().toString().trim();
				if (tag.equals("")) {
					showToast("请输入警示标志数量");
					return;
				}
				detailBean.setWarningSign(tag);

				String video = et_video.getText().toString().trim();
				if (video.equals("")) {
					showToast("请输入屏保数量");
					return;
				}
				detailBean.setScreensaver(video);
				// Because both update buttons start unselected, this check blocks submission until
				// one has been tapped.
				if (!tv_update_yes.isSelected() && !tv_update_no.isSelected()) {
					showToast("请选择警示标志或屏保是否需要更新");
					return;
				}
				// The check above guarantees one button is selected, so "no" is stored as false.
				detailBean.setSsWsNeedUpdate(tv_update_yes.isSelected());
				// The ticked items are also passed as a separate list. That list is empty when the
				// result is normal.
				SignatureConfirmationActivity.startSelf(this, detailBean, itemBeans);
				break;
			// Each pair acts as a two-way radio: selecting one side always deselects the other.
			case R.id.tv_exception_yes:
				tv_exception_yes.setSelected(true);
				tv_exception_no.setSelected(false);
				break;
			case R.id.tv_exception_no:
				tv_exception_yes.setSelected(false);
				tv_exception_no.setSelected(true);
				// Choosing normal unticks every option and redraws the whole list, so no ticks
				// survive the switch.
				for (DrugPatrolItemBean itemBean : adapter.getSnapList()) {
					itemBean.setSelected(false);
				}
				adapter.notifyDataSetChanged();
				break;
			case R.id.tv_update_yes:
				tv_update_yes.setSelected(true);
				tv_update_no.setSelected(false);
				break;
			case R.id.tv_update_no:
				tv_update_yes.setSelected(false);
				tv_update_no.setSelected(true);
				break;
			case R.id.tv_log:
				IntentUtils.gotoActivity(this, PatrolLogActivity.class, true);
				break;
		}
	}

	@Override
	public void onEventReceived(Event<?> event) {
		super.onEventReceived(event);
		// Any event carrying this tag closes the form, after the base class has handled the event.
		if (event.tag.equals("finish_page")) {
			finish();
		}
	}
}
