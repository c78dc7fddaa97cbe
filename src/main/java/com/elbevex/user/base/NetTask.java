/*
 * Guards a task's process call with a status flag so it runs from idle, or reruns after failure
 * only when forced.
 */
package com.elbevex.user.base;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class NetTask {
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Status.IDLE, Status.RUNNING, Status.SUCCESS, Status.FAILURE})
    public @interface Status{
        int IDLE = 0;
        int RUNNING = 1;
        int SUCCESS = 2;
        int FAILURE = 3;
    }

    public volatile @Status int taskStatus = Status.IDLE;

    /**
     * Example: FAILURE with isForce true sets RUNNING then calls reprocess; RUNNING or SUCCESS
     * does nothing, and IDLE calls process without changing the status.
     */
    public final void dispatch(boolean isForce){
        switch (taskStatus){
            case Status.IDLE:
                process();
                break;
            case Status.FAILURE:
                if (isForce){
                    taskStatus = Status.RUNNING;
                    reprocess();
                }
                break;
        }
    }

    public abstract void process();

    public void reprocess(){
        process();
    }
}
