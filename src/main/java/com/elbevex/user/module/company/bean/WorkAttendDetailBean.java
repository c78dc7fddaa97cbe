package com.elbevex.user.module.company.bean;

/**
 * Description : 考勤详情
 */
public class WorkAttendDetailBean {
}
