/*
 * Lets the user fill in and submit a new business log entry. On creation it asks
 * TypeCheckRequestUtil for three option lists (codes 4, 5 and 6) and keeps every entry except the
 * one named 全部. Tapping a field opens a SelectEmotionDialog built from the matching list; the
 * chosen name goes into the field, and its bean's value is stored in index1, index2 or index3. The
 * add button checks the required fields and sends those values with the description through
 * addLog, then closes the screen on success.
 */
package com.elbevex.user.module.company;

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
import com.elbevex.user.module.company.bean.TypeCheckBean;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.TypeCheckRequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessLogAddActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.et_type)
    TextView et_type;

    @BindView(R.id.et_status)
    TextView et_status;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.et_address)
    TextView et_address;

    /**
     * Holds the chosen event-type value, while index2 holds the urgency value. Both start at 0 and
     * are sent as they are, because addLog checks only that the fields' text is non-empty.
     */
    private int index1;
    private int index2;
    /**
     * Location value. A value of -1 means no location was picked, so addLog leaves
     * businessLogLocationType out of the request. Location is the one choice addLog does not
     * require.
     */
    private int index3 = -1;

    /**
     * These lists are filled by the callbacks in onContentViewSet and read by loadSelect and its
     * listener. Each bean pairs a display name with the value sent to the server.
     */
    private final List<TypeCheckBean> listEventType = new ArrayList<>();
    private final List<TypeCheckBean> listLocationType = new ArrayList<>();
    private final List<TypeCheckBean> listUrgencyType = new ArrayList<>();


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Code 4 fills event types, 5 fills locations and 6 fills urgency levels. Each callback
        // copies every bean whose name is not 全部, so that entry never shows up in a picker.
        TypeCheckRequestUtil.getTypeCheck(4, new Callback<List<TypeCheckBean>>() {
            @Override
            public void call(List<TypeCheckBean> list) {
                for (TypeCheckBean bean : list) {
                    if (!bean.getName().equals("全部")) {
                        listEventType.add(bean);
                    }
                }
            }
        });
        TypeCheckRequestUtil.getTypeCheck(5, new Callback<List<TypeCheckBean>>() {
            @Override
            public void call(List<TypeCheckBean> list) {
                for (TypeCheckBean bean : list) {
                    if (!bean.getName().equals("全部")) {
                        listLocationType.add(bean);
                    }
                }
            }
        });
        TypeCheckRequestUtil.getTypeCheck(6, new Callback<List<TypeCheckBean>>() {
            @Override
            public void call(List<TypeCheckBean> list) {
                for (TypeCheckBean bean : list) {
                    if (!bean.getName().equals("全部")) {
                        listUrgencyType.add(bean);
                    }
                }
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_business_log_add;
    }

    /**
     * Type 2 goes with et_status and reads the urgency list; type 3 goes with et_address and reads
     * the location list.
     */
    @OnClick({R.id.et_type, R.id.et_status, R.id.et_address, R.id.btn_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_type:
                loadSelect(et_type, 1);
                break;
            case R.id.et_status:
                loadSelect(et_status, 2);
                break;
            case R.id.et_address:
                loadSelect(et_address, 3);
                break;
            case R.id.btn_add:
                addLog();
                break;
        }
    }

    /**
     * Collects the names from the list for the given type (1 event, 2 urgency, 3 location). If
     * that list is still empty when the field is tapped, the dialog gets no names. The field's
     * current text is passed to the dialog along with the names.
     */
    private void loadSelect(TextView textView, int type) {
        ArrayList<String> list = new ArrayList<>();
        if (type == 1) {
            for (TypeCheckBean bean : listEventType) {
                list.add(bean.getName());
            }
        } else if (type == 2) {
            for (TypeCheckBean bean : listUrgencyType) {
                list.add(bean.getName());
            }
        } else if (type == 3) {
            for (TypeCheckBean bean : listLocationType) {
                list.add(bean.getName());
            }
        }
        SelectEmotionDialog dialog = new SelectEmotionDialog(this, textView.getText()
                .toString(), list);
        dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
            @Override
            public void onSelect(String value, int position) {
                textView.setText(value);
                // The value is found by name, not by position: the first bean whose name equals
                // value wins. For example, picking a name whose bean has value 3 on the event
                // field sets index1 to 3. Any type other than 1 or 2 falls through to the location
                // branch.
                if (type == 1) {
                    for (TypeCheckBean bean : listEventType) {
                        if (bean.getName().equals(value)) {
                            index1 = bean.getValue();
                            break;
                        }
                    }
                } else if (type == 2) {
                    for (TypeCheckBean bean : listUrgencyType) {
                        if (bean.getName().equals(value)) {
                            index2 = bean.getValue();
                            break;
                        }
                    }
                } else {
                    for (TypeCheckBean bean : listLocationType) {
                        if (bean.getName().equals(value)) {
                            index3 = bean.getValue();
                            break;
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Checks event type, urgency and description in that order. It stops at the first empty one
     * and shows a toast for it, and nothing is sent.
     */
    private void addLog() {
        String type = et_type.getText().toString();
        String status = et_status.getText().toString();
        String content = et_content.getText().toString();
        if (type.equals("")) {
            showToast("请完善事件类型");
            return;
        } else if (status.equals("")) {
            showToast("请完善紧急程度");
            return;
        } else if (content.equals("")) {
            showToast("请完善事件描述");
            return;
        }
        // The request carries businessLogEventType from index1, businessLogUrgencyType from index2
        // and the eventDesc text. businessLogLocationType is added only when index3 is not -1.
        Map<String, Object> map = new HashMap<>();
        map.put("businessLogEventType", index1);
        if (index3 != -1) {
            map.put("businessLogLocationType", index3);
        }
        map.put("businessLogUrgencyType", index2);
        map.put("eventDesc", content);
        // The call goes through AsyncCall and bindOnDestroy before subscribing. onFinish hides the
        // loading dialog.
        HttpUtils.compat().addLog(map).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o, String message) {
                        // On success the screen posts the refresh_page tag through EventHelper and
                        // then finishes. On failure it shows the returned message and stays open
                        // with the entered values.
                        showToast("上报成功！");
                        EventHelper.postByTag("refresh_page");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable error, String message) {
                        showToast(message);
                    }
                });
    }
}
