/*
 * Runs an exam or practice session for the id passed in. startExam fetches the questions once, and
 * loadExamQuestion shows the one at selectQuestionPosition. The previous and next buttons move
 * that index. Taps on options write the checked option ids back into the current question, and
 * submitExam sends every question's id and answers. The result then opens either the photo upload
 * screen or the result screen, posts "refresh_cert" and closes this screen. examStatus changes the
 * flow: 2 titles the screen as an exam, and 1 is a read-only walk-through with no answering and no
 * submit.
 */
package com.elbevex.user.module.certificate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.certificate.adapter.DoExerciseAdapter;
import com.elbevex.user.module.certificate.bean.DoExerciseBaseBean;
import com.elbevex.user.module.certificate.bean.DoExerciseBean;
import com.elbevex.user.module.certificate.bean.DoExerciseSingleBean;
import com.elbevex.user.module.certificate.bean.ExamResultBean;
import com.elbevex.user.module.certificate.bean.SubmitQuestionBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoExerciseActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_check)
    TUITextView tv_check;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_before)
    TextView tv_before;
    @BindView(R.id.tv_next)
    TUITextView tv_next;
    @BindView(R.id.progressView)
    ProgressBar progressView;

    private String extraId;

    private FasterAdapter<DoExerciseBean> adapter;
    private DoExerciseAdapter strategy;

    private DoExerciseBaseBean baseBean;
    private List<DoExerciseSingleBean> listData;
    /**
     * Index into listData of the question on screen. It starts at 0 and changes only through the
     * previous and next buttons.
     */
    private int selectQuestionPosition = 0;

    /**
     * 2 sets the exam title and puts the strategy into its exam status; 1 disables answering; any
     * other value behaves as practice with answering required.
     */
    private int examStatus = 0;

    public static void startSelf(Activity activity, String id, int status, String type) {
        activity.startActivity(new Intent(activity, DoExerciseActivity.class)
                .putExtra("extra_id", id)
                .putExtra("extra_status", status)
                .putExtra("extra_name", type));
        // Slide animation applied right after the launch, entering from the right.
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_do_exercise;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        extraId = getIntent().getStringExtra("extra_id");
        examStatus = getIntent().getIntExtra("extra_status", 0);
        title.setTitle(examStatus == 2 ? "考试" : "练习");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        strategy = new DoExerciseAdapter();
        strategy.setStatus(examStatus == 2);
        adapter = new FasterAdapter.Builder<DoExerciseBean>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter _adapter, View convertView, int position) {
                // In read-only mode (status 1), taps leave both the checks and the stored answers
                // unchanged.
                if (examStatus == 1) {
                    return;
                }
                //type: 1:单选 2:多选  3:判断
                int type = listData.get(selectQuestionPosition).getT();
                // Single choice and true/false clear every option and check the tapped one, which
                // redraws the whole list. Multiple choice toggles only the tapped row.
                switch (type) {
                    case 1:
                    case 3:
                        for (DoExerciseBean bean : adapter.getSnapList()) {
                            bean.setCheck(false);
                        }
                        adapter.getListItem(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        adapter.getListItem(position).setCheck(!adapter.getListItem(position).isCheck());
                        adapter.notifyItemChanged(position);
                        break;
                }
                // The answer is rebuilt from every checked row, not only the tapped one. For
                // example, with A and B checked, tapping B again in a multiple-choice question
                // stores just [A].
                List<String> selectData = new ArrayList<>();
                for (DoExerciseBean bean : adapter.getSnapList()) {
                    if (bean.isCheck()) {
                        selectData.add(bean.getId());
                    }
                }
                listData.get(selectQuestionPosition).setO(selectData);
            }
        });
        recyclerView.setAdapter(adapter);

        startExam();
    }

    @OnClick({R.id.tv_before, R.id.tv_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_before:
                // The previous button is hidden at position 0, so the index cannot go below zero.
                selectQuestionPosition--;
                loadExamQuestion(selectQuestionPosition);
                break;
            case R.id.tv_next:
                // Read-only mode just advances. The next button is hidden on the last question, so
                // the index stays inside the list.
                if (examStatus == 1) {
                    selectQuestionPosition++;
                    loadExamQuestion(selectQuestionPosition);
                } else if (tv_next.getText().equals("交卷")) {
                    submitExam();
                } else if (listData.get(selectQuestionPosition).getO() == null || listData.get(selectQuestionPosition).getO().isEmpty()) {
                    showToast("请完成当前题目！");
                } else {
                    selectQuestionPosition++;
                    loadExamQuestion(selectQuestionPosition);
                }
                break;
        }
    }

    private void startExam() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("examId", extraId);
        HttpUtils.compat().startExam(params)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<DoExerciseBaseBean>() {
                    @Override
                    public void onSuccess(DoExerciseBaseBean mapAndListMessage, String msg) {
                        baseBean = mapAndListMessage;
                        // A missing or empty question list closes the screen. Otherwise listData
                        // is assigned here, the only place it is set, and question 0 is shown.
                        if (baseBean.getQuestions() == null || baseBean.getQuestions().isEmpty()) {
                            showToast("获取考试题目异常！");
                            finish();
                        } else {
                            listData = baseBean.getQuestions();
                            loadExamQuestion(selectQuestionPosition);
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    private void loadExamQuestion(final int position) {
        // Integer percentage of the way through. With 3 questions, position 0 gives 1*100/3 = 33
        // and position 2 gives 100.
        progressView.setProgress((position + 1) * 100 / (listData.size()));
        tv_before.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        tv_next.setVisibility(View.VISIBLE);
        // The last question is labelled "交卷" (submit), which is what onClick checks to submit
        // instead of advancing.
        tv_next.setText(position == listData.size() - 1 ? "交卷" : "下一题");
        DoExerciseSingleBean bean = listData.get(position);
        // Counter text such as "2/5" for position 1 of 5.
        tv_total.setText((position + 1) + "/" + listData.size());
        if (bean.getT() == 1) {
            tv_check.setText("单选");
            tv_check.setSelected(false);
        } else if (bean.getT() == 2) {
            tv_check.setText("多选");
            tv_check.setSelected(true);
        } else {
            tv_check.setText("判断");
            tv_check.setSelected(false);
        }
        tv_title.setText(bean.getC());
        // Options are reloaded from the question's own list each time it is shown.
        RecyclerUtils.processRefresh(bean.getAs(), strategy, adapter);
        // In read-only mode the last question hides the next button, so there is no submit;
        // earlier questions keep "下一题" (next).
        if (examStatus == 1) {
            if (position == listData.size() - 1) {
                tv_next.setVisibility(View.INVISIBLE);
            } else {
                tv_next.setText("下一题");
            }
        }
    }

    private void submitExam() {
        HashMap<String, Object> params = new HashMap<>();
        List<SubmitQuestionBean> list = new ArrayList<>();
        // One entry per question in list order, with that question's stored answer ids; a question
        // never answered sends whatever getO returns, possibly null.
        for (DoExerciseSingleBean single : listData) {
            SubmitQuestionBean bean = new SubmitQuestionBean();
            bean.setId(single.getId());
            bean.setAs(single.getO());
            list.add(bean);
        }
        params.put("examId", extraId);
        params.put("qs", list);
        HttpUtils.compat().submitDoExercise(params)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<ExamResultBean>() {
                               @Override
                               public void onSuccess(ExamResultBean mapAndListMessage, String msg) {
                                   // The extra_name extra from startSelf is forwarded to the next
                                   // screen.
                                   String type = getIntent().getStringExtra("extra_name");
                                   // If the server reports the photo as uploaded, the upload
                                   // screen opens. Otherwise the result screen opens with 0 for
                                   // passed or 1 for failed, and receives this exam id in its
                                   // certId position.
                                   if (mapAndListMessage.isPhotoUploaded()) {
                                       CertUpLoadPhotoActivity.startSelf(DoExerciseActivity.this, type, true);
                                   } else {
                                       DoExerciseResultActivity.startSelf(DoExerciseActivity.this, mapAndListMessage.isPassed() ? 0 : 1, extraId, type);
                                   }
                                   // Posted before finish so other screens listening for
                                   // "refresh_cert" can reload.
                                   EventHelper.postByTag("refresh_cert");
                                   finish();
                               }

                               @Override
                               public void onFinish() {
                                   dismissLoadingDialog();
                               }

                               @Override
                               public void onFailure(Throwable e, String msg) {
                                   super.onFailure(e, msg);
                                   showToast(msg);
                               }
                           });
    }

}
