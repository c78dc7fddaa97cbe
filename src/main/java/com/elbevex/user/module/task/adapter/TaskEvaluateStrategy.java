/*
 * Binds one evaluation row into the item_task_evaluate layout, choosing which name, time, text and
 * star rating to show from whether the bean carries an evaluation id.
 */
package com.elbevex.user.module.task.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.task.bean.TaskEvaluateBean;
import com.elbevex.user.view.TRatingbar;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class TaskEvaluateStrategy extends Strategy<TaskEvaluateBean> {
    @Override
    public int layoutId() {
        return R.layout.item_task_evaluate;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, TaskEvaluateBean bean) {
        TRatingbar ratingbar = holder.findViewById(R.id.evaluate_star);
        // A non-null evaluationId picks the publisher's name with the evalWorker* time, text and
        // stars; a null id picks the worker's name with the evalPublisher* fields instead.
        if (bean.getEvaluationId() != null) {
            holder.setText(R.id.tv_name, bean.getPublisherName())
                    .setText(R.id.tv_time, bean.getEvalWorkerTime())
                    .setText(R.id.tv_content, bean
                    .getEvalWorkerDsc());
            ratingbar.setRating(bean.getEvalWorkerStar());
        } else {
            holder.setText(R.id.tv_name, bean.getWorkerName())
                    .setText(R.id.tv_time, bean
                            .getEvalPublisherTime())
                    .setText(R.id.tv_content, bean
                            .getEvalPublisherDsc());
            ratingbar.setRating(bean.getEvalPublisherStar());
        }
    }
}
