/*
 * Declares a type with no fields and no methods.
 */
package com.elbevex.user.module.job.bean;

public class SearchHistoryBean {
}
