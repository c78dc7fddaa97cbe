/*
 * Shows a paged, pull-to-refresh list of place policing records with three drop-down filters, and
 * opens PlacePoliceAddActivity either empty or with a tapped record's id. Paging goes through the
 * presenter: the refresh layout's callbacks call pullToRefresh or pullToLoad, and the presenter
 * answers through the refresh and load success and failure methods, which fill the adapter and end
 * the layout's animation. Filter options are fetched once at start into three lists. Picking an
 * option stores its value in the matching filter string, sends all three filters to the presenter
 * and refreshes. A "refresh_page" event restarts the refresh.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.company.adapter.PlacePoliceAdapter;
import com.elbevex.user.module.company.bean.PlacePoliceBean;
import com.elbevex.user.module.company.bean.TypeCheckBean;
import com.elbevex.user.module.contacts.PlacePoliceContract;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.presenter.PlacePolicePresenter;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 场所警务
 */
public class PlacePoliceActivity extends MVPActivity<PlacePolicePresenter>
    implements PlacePoliceContract.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

  @BindView(R.id.common_footer)
  CommonFooter commonFooter;
  @BindView(R.id.swipe_layout)
  SmartRefreshLayout swipeLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private FasterAdapter<PlacePoliceBean> adapter;
  /**
   * Gives the row layout and binding, and is handed to RecyclerUtils together with the adapter on
   * every refresh and every load.
   */
  private PlacePoliceAdapter strategy;
  @BindView(R.id.tv_status1)
  TUITextView tv_status1;
  @BindView(R.id.tv_status2)
  TUITextView tv_status2;
  @BindView(R.id.tv_status3)
  TUITextView tv_status3;
  /**
   * The option lists start empty and are replaced when each request answers, so a dialog opened
   * before then offers no options.
   */
  private List<TypeCheckBean> alarmType = new ArrayList<>();
  private List<TypeCheckBean> urgencyType = new ArrayList<>();
  private List<TypeCheckBean> statusType = new ArrayList<>();
  /**
   * Each filter stays null until an option is picked for it; a later pick changes the value but
   * never sets it back to null.
   */
  private String filter1, filter2, filter3;//状态,报警,优先级

  @Override
  protected int layoutId() {
    return R.layout.activity_place_police;
  }


  @Override
  protected void onContentViewSet(Bundle savedInstanceState) {
    filter1 = filter2 = filter3 = null;
    // The listener is set before autoRefresh below, so the first automatic refresh reaches
    // onRefresh and from there the presenter.
    swipeLayout.setOnRefreshLoadMoreListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    strategy = new PlacePoliceAdapter();
    // The empty view starts disabled so the list does not show as empty before the first refresh
    // answers; both refresh handlers turn it on.
    adapter = new FasterAdapter.Builder<PlacePoliceBean>()
        .errorView(ImageTextLayout.createHttpFailureView(getContext()))
        .emptyView(new EmptyLayout(getContext()))
        .emptyEnabled(false)
        .build();
    adapter.setOnItemClickListener(this);
    recyclerView.setAdapter(adapter);
    swipeLayout.autoRefresh();
    swipeLayout.setEnableHeaderTranslationContent(true);
    // Load-more stays off while the rows don't fill the screen, so a short first page does not at
    // once ask for a second.
    swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    getFilter();
  }

  private void getFilter() {
    // Each request code fills one list: 1 fills alarmType, 2 fills urgencyType and 10 fills
    // statusType. The three requests are independent and may answer in any order.
    TypeCheckRequestUtil.getTypeCheck(1, new Callback<List<TypeCheckBean>>() {
      @Override
      public void call(List<TypeCheckBean> bean) {
        alarmType = bean;
      }
    });
    TypeCheckRequestUtil.getTypeCheck(2, new Callback<List<TypeCheckBean>>() {
      @Override
      public void call(List<TypeCheckBean> bean) {
        urgencyType = bean;
      }
    });
    TypeCheckRequestUtil.getTypeCheck(10, new Callback<List<TypeCheckBean>>() {
      @Override
      public void call(List<TypeCheckBean> bean) {
        statusType = bean;
      }
    });


  }


  @Override
  public void startRefresh() {
    // This only animates: the presenter has already started the load, so the refresh listener must
    // not fire and ask for it again.
    swipeLayout.autoRefreshAnimationOnly();
  }

  @Override
  public void onRefreshSuccess(List<PlacePoliceBean> items) {
    swipeLayout.finishRefresh();
    adapter.setEmptyEnabled(true);
    RecyclerUtils.processRefresh(items, strategy, adapter);
  }

  @Override
  public void onRefreshFailure(Throwable error) {
    adapter.setEmptyEnabled(true);
    adapter.setDisplayError(true);
    swipeLayout.finishRefresh(false);
  }

  @Override
  public void onLoadSuccess(List<PlacePoliceBean> items) {
    RecyclerUtils.processLoad(items, strategy, adapter);
    // A null or empty page is taken as the end of the data, so the footer shows that there is no
    // more instead of waiting for another page.
    if (null == items || items.isEmpty()) {
      swipeLayout.finishLoadMoreWithNoMoreData();
    } else {
      swipeLayout.finishLoadMore();
    }
  }

  @Override
  public void onLoadFailure(Throwable error) {
    // On a failed page the adapter shows its load-more failure state, and the layout's animation
    // still ends normally.
    adapter.loadMoreFailure();
    swipeLayout.finishLoadMore();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    mPresenter.pullToLoad();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    mPresenter.pullToRefresh();
  }

  @Override
  public void onItemClick(FasterAdapter adapter, View itemView, int position) {
    // Reads the tapped row through the adapter field rather than the parameter; position indexes
    // the adapter's list items.
    PlacePoliceAddActivity.startSelf(this, this.adapter.getListItem(position).getId());
  }

  @OnClick({R.id.tv_status1, R.id.tv_status2,
      R.id.tv_status3, R.id.btn_add})
  void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_add:
        IntentUtils.gotoActivity(this, PlacePoliceAddActivity.class, true);
        break;
      case R.id.tv_status1:
        // The label numbers used by loadSelect are its own: 1 means the status options, 2 the
        // alarm options and 3 the urgency options. They differ from the request codes in
        // getFilter.
        loadSelect(tv_status1, 1);
        break;
      case R.id.tv_status2:
        loadSelect(tv_status2, 2);
        break;
      case R.id.tv_status3:
        loadSelect(tv_status3, 3);
        break;
      default:
        break;
    }
  }


  /**
   * Fills the dialog with the option names of the chosen list and passes it the label's current
   * text too.
   */
  private void loadSelect(final TextView textView, final int type) {
    ArrayList<String> list = new ArrayList<>();
    if (type == 1) {
      for (TypeCheckBean bean : statusType) {
        list.add(bean.getName());
      }
    } else if (type == 2) {
      for (TypeCheckBean bean : alarmType) {
        list.add(bean.getName());
      }
    } else {
      for (TypeCheckBean bean : urgencyType) {
        list.add(bean.getName());
      }
    }
    SelectEmotionDialog dialog = new SelectEmotionDialog(this, textView.getText().toString(), list);
    dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
      @Override
      public void onSelect(String item, int position) {
        textView.setText(item);
        // The choice is matched by name, and the loop does not stop at a match. With duplicate
        // names the later option's value wins; if nothing matches, the label text changes but the
        // filter keeps its old value. For example, an option with value 3 sets the filter to "3".
        if (type == 1) {
          for (TypeCheckBean bean : statusType) {
            if (bean.getName().equals(item)) {
              filter1 = bean.getValue() + "";
            }
          }
        } else if (type == 2) {
          for (TypeCheckBean bean : alarmType) {
            if (bean.getName().equals(item)) {
              filter2 = bean.getValue() + "";
            }
          }
        } else {
          for (TypeCheckBean bean : urgencyType) {
            if (bean.getName().equals(item)) {
              filter3 = bean.getValue() + "";
            }
          }
        }
        // The filters go to the presenter before the refresh, so the new first page is queried
        // with all three current values.
        mPresenter.loadFilter(filter1, filter2, filter3);
        mPresenter.pullToRefresh();
      }
    });
    dialog.show();
  }

  @Override
  public void onEventReceived(Event<?> event) {
    super.onEventReceived(event);
    // Repeats the startup settings along with the refresh, so load-more stays off while the
    // content does not fill the screen.
    if (event.tag.equals("refresh_page")) {
      swipeLayout.autoRefresh();
      swipeLayout.setEnableHeaderTranslationContent(true);
      swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }
  }
}
