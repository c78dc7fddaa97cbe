/*
 * An empty public class with no fields, constructors or methods.
 */
package com.elbevex.user.module.job.bean;

public class JobBoardUserBean {
}
