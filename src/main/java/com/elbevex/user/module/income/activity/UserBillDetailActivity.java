/*
 * Shows the detail of one bill entry that arrives as an IncomeBean and is then fetched again from
 * the server by its salaryId. startSelf packs the entry and a type into the intent.
 * onContentViewSet reads them, starts the request and adjusts the header for non-personal users,
 * and the success callback replaces the entry with the server's copy and fills the views. The
 * status and amount text depend on whether App.isPersonal() holds and on the entry's status or
 * payroll status.
 */
package com.elbevex.user.module.income.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.IncomeBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.SpannableFactory;

import java.util.HashMap;
import java.util.Map;

public class UserBillDetailActivity extends MVPActivity<CommonPresenter> {
  @BindView(R.id.tv_status)
  TextView tv_status;
  @BindView(R.id.tv_money)
  TextView tv_money;
  @BindView(R.id.tv_pay_user)
  TextView tv_pay_user;
  @BindView(R.id.tv_user)
  TextView tv_user;
  @BindView(R.id.tv_account)
  TextView tv_account;
  @BindView(R.id.tv_create)
  TextView tv_create;
  @BindView(R.id.tv_order_id)
  TextView tv_order_id;
  @BindView(R.id.tv_remake)
  TextView tv_remake;
  @BindView(R.id.tv_name)
  TextView tv_name;
  @BindView(R.id.tv_name_value)
  TextView tv_name_value;
  @BindView(R.id.tv_service_money)
  TextView tv_service_money;
  @BindView(R.id.ll_head_container)
  LinearLayout ll_head_container;
  @BindView(R.id.tv_user_status)
  TextView tv_user_status;
  private IncomeBean incomeBean;
  /**
   * Read from extra_type and defaults to 0; only the value 1 selects the create() client, and
   * every other value uses compat().
   */
  private int type;

  public static void startSelf(Activity activity, IncomeBean incomeBean, int type) {
    Intent intent = new Intent(activity, UserBillDetailActivity.class);
    intent.putExtra("extra_data", incomeBean);
    intent.putExtra("extra_type", type);
    activity.startActivity(intent);
    // Must follow startActivity so the slide-in transition applies to this launch.
    activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
  }

  @Override
  protected int layoutId() {
    return R.layout.activity_user_bill_detail;
  }

  @Override
  protected void onContentViewSet(Bundle savedInstanceState) {
    // getPageData reads the salaryId from this entry, so the extra_data extra is required.
    incomeBean = getIntent().getParcelableExtra("extra_data");
    type = getIntent().getIntExtra("extra_type", 0);
    getPageData();
    // The request is asynchronous, so this runs before the response arrives; loadPageData later
    // hides the header again for personal users.
    if (!App.isPersonal()) {
      ll_head_container.setVisibility(View.VISIBLE);
      tv_pay_user.setText("付款账户");
    }
  }

  private void getPageData() {
    Map<String, Object> param = new HashMap<>();
    param.put("salaryId", incomeBean.getSalaryId());
    (type == 1 ? HttpUtils.create().getBillDetail(param) : HttpUtils.compat().getBillDetail(param))
        .compose(new AsyncCall<>())
        .compose(bindOnDestroy())
        .subscribe(new HttpCallback<IncomeBean>() {
          @Override
          public void onFinish() {
            dismissLoadingDialog();
          }

          @Override
          public void onSuccess(IncomeBean result, String message) {
            // The server's entry replaces the one from the intent, so later reads see the fetched
            // values.
            incomeBean = result;
            loadPageData(incomeBean);
          }

          @Override
          public void onFailure(Throwable throwable, String message) {
            super.onFailure(throwable, message);
            // On failure the message is shown as a toast and the views are left unfilled.
            showToast(message);
          }
        });
  }

  private void loadPageData(IncomeBean item) {
    if (App.isPersonal()) {
      ll_head_container.setVisibility(View.GONE);
      // Status 2 and 3 show the entry's title with tv_user_status hidden but still taking space;
      // any other status clears the title and shows tv_user_status.
      if (item.getStatus() == 2) {
        tv_status.setText(item.getTitle());
        tv_money.setText(item.getAmount());
        tv_user_status.setVisibility(View.INVISIBLE);
      } else if (item.getStatus() == 3) {
        tv_status.setText(item.getTitle());
        tv_money.setText(item.getAmount());
        tv_user_status.setVisibility(View.INVISIBLE);
      } else {
        tv_status.setText("");
        tv_money.setText(item.getAmount() + "");
        tv_user_status.setVisibility(View.VISIBLE);
      }
    } else {
      // For non-personal users the name is colored, and payroll status 2 or 3 appends a suffix
      // naming a bank-side or company-side failure; other statuses show the name alone.
      if (item.getPayrollStatus() == 2) {
        tv_status.setText(SpannableFactory.create(item.getRealName())
            .foregroundColor(ContextCompat.getColor(getContext(), R.color.color_262628))
            .append(" (银行发放失败)")
            .build());
        tv_money.setText(item.getAmount());
      } else if (item.getPayrollStatus() == 3) {
        tv_status.setText(SpannableFactory.create(item.getRealName())
            .foregroundColor(ContextCompat.getColor(getContext(), R.color.color_262628))
            .append(" (企业发放失败)")
            .build());
        tv_money.setText(item.getAmount());
      } else {
        tv_status.setText(SpannableFactory.create(item.getRealName())
            .foregroundColor(ContextCompat.getColor(getContext(), R.color.color_262628))
            .build());
        tv_money.setText(item.getAmount() + "");
      }
    }
    tv_user.setText(item.getPaymentBankNo());
    tv_account.setText(item.getCounterpartyBankNo());
    tv_create.setText(item.getPayDate());
    tv_order_id.setText(item.getTradeNo());
    tv_remake.setText(item.getRemark());
    // Fills the header rows that onContentViewSet makes visible for non-personal users.
    if (!App.isPersonal()) {
      tv_name.setText(item.getRealName());
      tv_name_value.setText(item.getAmount());
      tv_service_money.setText(item.getBaseAmount());
    }
  }
}
