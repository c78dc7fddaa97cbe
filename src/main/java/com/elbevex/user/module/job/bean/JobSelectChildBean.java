/*
 * Declares a type with no state, only a no-argument constructor.
 */
package com.elbevex.user.module.job.bean;

public class JobSelectChildBean {

    public JobSelectChildBean() {
    }

}
