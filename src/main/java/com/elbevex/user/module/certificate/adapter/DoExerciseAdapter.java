/*
 * Fills an item_do_exercise row with one answer option from a DoExerciseBean. It labels the option
 * by its list position and sets the selected state of the row's views. The flag that drives
 * selection depends on the mode passed to setStatus, so setStatus should be called before the list
 * binds.
 */
package com.elbevex.user.module.certificate.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.certificate.bean.DoExerciseBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class DoExerciseAdapter extends Strategy<DoExerciseBean> {

    /**
     * False by default, so rows follow isR until setStatus(true) switches them to isCheck.
     */
    private boolean isExam;
    public void setStatus(boolean isExam){
        this.isExam = isExam;
    }

    @Override
    public int layoutId() {
        return R.layout.item_do_exercise;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, DoExerciseBean data) {
        holder.setText(R.id.tv_answer,data.getC());
        // The label follows list position: position 0 gets A and position 3 gets D, and only
        // positions 0 to 5 receive a letter.
        if (holder.getListPosition() == 0){
            holder.setText(R.id.tv_title,"A");
        }else if (holder.getListPosition() == 1){
            holder.setText(R.id.tv_title,"B");
        }else if (holder.getListPosition() == 2){
            holder.setText(R.id.tv_title,"C");
        }else if (holder.getListPosition() == 3){
            holder.setText(R.id.tv_title,"D");
        }else if (holder.getListPosition() == 4){
            holder.setText(R.id.tv_title,"E");
        }else if (holder.getListPosition() == 5){
            holder.setText(R.id.tv_title,"F");
        }

        // All four views share one selected state so the layout's selectors change together; exam
        // mode reads isCheck, the other mode reads isR.
        if (isExam){
            holder.setSelected(R.id.ll_container, data.isCheck())
                    .setSelected(R.id.tv_title, data.isCheck())
                    .setSelected(R.id.view, data.isCheck())
                    .setSelected(R.id.tv_answer, data.isCheck());
        }else {
            holder.setSelected(R.id.ll_container, data.isR())
                    .setSelected(R.id.tv_title, data.isR())
                    .setSelected(R.id.view, data.isR())
                    .setSelected(R.id.tv_answer, data.isR());
        }


    }
}
