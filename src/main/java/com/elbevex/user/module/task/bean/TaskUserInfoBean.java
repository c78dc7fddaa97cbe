/*
 * Holds a worker's profile as read-only data: every field has only a getter, so values come from
 * whatever builds the object, and unset ones read null, or 0 for the numeric fields. Positions
 * appear twice, as plain strings in positions and as id-plus-name pairs of the nested PositionBean
 * in list.
 */
package com.elbevex.user.module.task.bean;

import com.elbevex.user.module.company.bean.MineSkillBean;

import java.util.List;

/**
 * A worker's task profile (getTaskUserInfo / getTaskSelfInfo), with the buttons (ids 1-4) the
 * viewer may use and the task node text.
 */
public class TaskUserInfoBean {
    private String workerName;
    private String phone;
    /**
     * age, avgStar and evalNum are primitives, so a missing value reads 0 and cannot be told apart
     * from a real zero.
     */
    private int age;
    private String avatar;
    private float avgStar;
    private int evalNum;
    private String height;
    private String weight;
    private List<String> positions;
    private List<PositionBean> list;
    private String advantage;
    private List<String> lifePhotos;
    private List<MineSkillBean> certs;
    /**
     * Null rather than empty when absent, so callers check before iterating or testing for an id.
     */
    private List<Integer> buttonList;
    private String taskNodeInfo;

    public int getAge() {
        return age;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public float getAvgStar() {
        return avgStar;
    }

    public int getEvalNum() {
        return evalNum;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public List<String> getPositions() {
        return positions;
    }

    public List<PositionBean> getList() {
        return list;
    }

    public String getAdvantage() {
        return advantage;
    }

    public List<String> getLifePhotos() {
        return lifePhotos;
    }

    public List<MineSkillBean> getCerts() {
        return certs;
    }

    public List<Integer> getButtonList() {
        return buttonList;
    }

    public String getTaskNodeInfo() {
        return taskNodeInfo;
    }

    /**
     * A position type the worker takes tasks for.
     */
    public static class PositionBean {
        /**
         * Numeric type id kept alongside its display name; 0 when unset.
         */
        private int positionTypeId;
        private String positionName;

        public int getPositionTypeId() {
            return positionTypeId;
        }

        public String getPositionName() {
            return positionName;
        }
    }
}
