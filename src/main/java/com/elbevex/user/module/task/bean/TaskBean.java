/*
 * Holds one task's data and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair. The constructor must read exactly the
 * fields writeToParcel writes, in the same order and with the same types, because a Parcel stores
 * values by position with no names. CREATOR is how the platform rebuilds instances from a Parcel.
 * The remaining members are plain accessors with no validation.
 */
package com.elbevex.user.module.task.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * publisherAvatar, publisher, taskNodeInfo, signUpExpireTimeInfo, publisherId, publisherName and
 * buttonList have no parcel code. A copy rebuilt from a Parcel therefore holds them as null or
 * false, whatever the sender had.
 */
public class TaskBean implements Parcelable {
    private int status;
    /**
     * finishedNum and unconfirmedNum are the counts TaskListStrategy turns into "已完成" and "待确认"
     * text under filter 30.
     */
    private int finishedNum;
    private String placeName;
    private String positionName;
    private String salary;
    /**
     * Shown by TaskListStrategy as the number followed by "人已报名".
     */
    private int signUpNum;
    private String taskId;
    /**
     * taskTags is the list TaskListStrategy hands to JobRewardView. tags is a separate list that
     * is also parcelled, right after taskTags.
     */
    private List<String> taskTags;
    private int unconfirmedNum;
    private String workEndTime;
    private String workStartTime;
    /**
     * When workTime is null or empty, the list card builds its time text from workStartTime and
     * workEndTime instead.
     */
    private String workTime;
    private String phone;
    private String placeAddress;
    private String placeAvatar;
    private String placeId;
    /**
     * managerAvatar and managerName are used by the list card only when the publisher's avatar or
     * name is null, and both must be non-null to be shown.
     */
    private String managerAvatar;
    private String managerName;
    private String peopleNum;
    private String peopleNumInfo;
    private String taskDsc;
    private List<String> tags;                 //任务的标签
    /**
     * Together with publisherName, shows the publisher block on the list card when both are
     * non-null.
     */
    private String publisherAvatar;
    private boolean publisher;
    private String taskNodeInfo;      //任务节点描述
    private String signUpExpireTime;
    private String signUpExpireTimeInfo;
    /**
     * ageRangeType and genderRequireType are int codes, each stored alongside a separate *Info
     * string. Nothing here keeps a code and its text in step.
     */
    private int ageRangeType;
    private int genderRequireType;
    private String ageRangeTypeInfo;
    private String genderRequireTypeInfo;
    /**
     * Each place level has a code and a name. The list card joins workCity and workDistrict with
     * "·", so a null value prints as "null".
     */
    private String workProvinceCode;
    private String workProvince;
    private String workCityCode;
    private String workCity;
    private String workDistrictCode;
    private String workDistrict;
    private String workAddress;
    private String positionTypeId;
    private String publisherId;
    private String publisherName;
    /**
     * Only reachable through its accessors; it is not parcelled.
     */
    private List<Integer> buttonList;

    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean infoEdited;

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    /**
     * Reads in the same order writeToParcel wrote. For example, the first int read is status and
     * the second is finishedNum. Swapping two readString calls silently swaps those values.
     * Reading a string where an int was written shifts every later field.
     */
    protected TaskBean(Parcel in) {
        status = in.readInt();
        finishedNum = in.readInt();
        placeName = in.readString();
        positionName = in.readString();
        salary = in.readString();
        signUpNum = in.readInt();
        taskId = in.readString();
        // createStringArrayList pairs with writeStringList; a list written as null comes back as
        // null rather than empty.
        taskTags = in.createStringArrayList();
        tags = in.createStringArrayList();
        unconfirmedNum = in.readInt();
        workEndTime = in.readString();
        workStartTime = in.readString();
        workTime = in.readString();
        phone = in.readString();
        placeAddress = in.readString();
        placeAvatar = in.readString();
        placeId = in.readString();
        managerAvatar = in.readString();
        managerName = in.readString();
        peopleNum = in.readString();
        peopleNumInfo = in.readString();
        taskDsc = in.readString();
        signUpExpireTime = in.readString();
        ageRangeType = in.readInt();
        genderRequireType = in.readInt();
        ageRangeTypeInfo = in.readString();
        genderRequireTypeInfo = in.readString();
        workProvinceCode = in.readString();
        workProvince = in.readString();
        workCityCode = in.readString();
        workCity = in.readString();
        workDistrictCode = in.readString();
        workDistrict = in.readString();
        workAddress = in.readString();
        positionTypeId = in.readString();
        // Any nonzero byte reads as true, though the writer emits only 1 or 0.
        infoEdited = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(finishedNum);
        dest.writeString(placeName);
        dest.writeString(positionName);
        dest.writeString(salary);
        dest.writeInt(signUpNum);
        dest.writeString(taskId);
        dest.writeStringList(taskTags);
        dest.writeStringList(tags);
        dest.writeInt(unconfirmedNum);
        dest.writeString(workEndTime);
        dest.writeString(workStartTime);
        dest.writeString(workTime);
        dest.writeString(phone);
        dest.writeString(placeAddress);
        dest.writeString(placeAvatar);
        dest.writeString(placeId);
        dest.writeString(managerAvatar);
        dest.writeString(managerName);
        dest.writeString(peopleNum);
        dest.writeString(peopleNumInfo);
        dest.writeString(taskDsc);
        dest.writeString(signUpExpireTime);
        dest.writeInt(ageRangeType);
        dest.writeInt(genderRequireType);
        dest.writeString(ageRangeTypeInfo);
        dest.writeString(genderRequireTypeInfo);
        dest.writeString(workProvinceCode);
        dest.writeString(workProvince);
        dest.writeString(workCityCode);
        dest.writeString(workCity);
        dest.writeString(workDistrictCode);
        dest.writeString(workDistrict);
        dest.writeString(workAddress);
        dest.writeString(positionTypeId);
        // A byte is written because the boolean has no dedicated write call here; the constructor
        // reverses it with a nonzero test.
        dest.writeByte((byte) (infoEdited ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * The platform looks this field up by the name CREATOR to rebuild TaskBean objects, so it must
     * stay public, static and final under that name.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel in) {
            return new TaskBean(in);
        }

        @Override
        public TaskBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for the platform to fill
            // when unparcelling arrays.
            return new TaskBean[size];
        }
    };

    public boolean isInfoEdited() {
        return infoEdited;
    }

    public void setInfoEdited(boolean infoEdited) {
        this.infoEdited = infoEdited;
    }

    public String getPeopleNumInfo() {
        return peopleNumInfo;
    }

    public void setPeopleNumInfo(String peopleNumInfo) {
        this.peopleNumInfo = peopleNumInfo;
    }

    public String getAgeRangeTypeInfo() {
        return ageRangeTypeInfo;
    }

    public void setAgeRangeTypeInfo(String ageRangeTypeInfo) {
        this.ageRangeTypeInfo = ageRangeTypeInfo;
    }

    public String getGenderRequireTypeInfo() {
        return genderRequireTypeInfo;
    }

    public void setGenderRequireTypeInfo(String genderRequireTypeInfo) {
        this.genderRequireTypeInfo = genderRequireTypeInfo;
    }

    public String getPositionTypeId() {
        return positionTypeId;
    }

    public void setPositionTypeId(String positionTypeId) {
        this.positionTypeId = positionTypeId;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getWorkProvinceCode() {
        return workProvinceCode;
    }

    public void setWorkProvinceCode(String workProvinceCode) {
        this.workProvinceCode = workProvinceCode;
    }

    public String getWorkProvince() {
        return workProvince;
    }

    public void setWorkProvince(String workProvince) {
        this.workProvince = workProvince;
    }

    public String getWorkCityCode() {
        return workCityCode;
    }

    public void setWorkCityCode(String workCityCode) {
        this.workCityCode = workCityCode;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public String getWorkDistrictCode() {
        return workDistrictCode;
    }

    public void setWorkDistrictCode(String workDistrictCode) {
        this.workDistrictCode = workDistrictCode;
    }

    public String getWorkDistrict() {
        return workDistrict;
    }

    public void setWorkDistrict(String workDistrict) {
        this.workDistrict = workDistrict;
    }

    public int getAgeRangeType() {
        return ageRangeType;
    }

    public void setAgeRangeType(int ageRangeType) {
        this.ageRangeType = ageRangeType;
    }

    public int getGenderRequireType() {
        return genderRequireType;
    }

    public void setGenderRequireType(int genderRequireType) {
        this.genderRequireType = genderRequireType;
    }


    public List<Integer> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<Integer> buttonList) {
        this.buttonList = buttonList;
    }

    public String getSignUpExpireTime() {
        return signUpExpireTime;
    }

    public void setSignUpExpireTime(String signUpExpireTime) {
        this.signUpExpireTime = signUpExpireTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public String getPlaceAvatar() {
        return placeAvatar;
    }

    public void setPlaceAvatar(String placeAvatar) {
        this.placeAvatar = placeAvatar;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /**
     * Leaves every field at its Java default: null references, 0 ints and false booleans. The
     * Parcel constructor is protected, so this is the only public way to create an instance.
     */
    public TaskBean() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFinishedNum() {
        return finishedNum;
    }

    public void setFinishedNum(int finishedNum) {
        this.finishedNum = finishedNum;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public int getSignUpNum() {
        return signUpNum;
    }

    public void setSignUpNum(int signUpNum) {
        this.signUpNum = signUpNum;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in the bean.
     */
    public List<String> getTaskTags() {
        return taskTags;
    }

    public void setTaskTags(List<String> taskTags) {
        this.taskTags = taskTags;
    }

    public int getUnconfirmedNum() {
        return unconfirmedNum;
    }

    public void setUnconfirmedNum(int unconfirmedNum) {
        this.unconfirmedNum = unconfirmedNum;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getManagerAvatar() {
        return managerAvatar;
    }

    public void setManagerAvatar(String managerAvatar) {
        this.managerAvatar = managerAvatar;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getTaskDsc() {
        return taskDsc;
    }

    public void setTaskDsc(String taskDsc) {
        this.taskDsc = taskDsc;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getPublisherAvatar() {
        return publisherAvatar;
    }

    public void setPublisherAvatar(String publisherAvatar) {
        this.publisherAvatar = publisherAvatar;
    }

    public boolean isPublisher() {
        return publisher;
    }

    public void setPublisher(boolean publisher) {
        this.publisher = publisher;
    }

    public String getTaskNodeInfo() {
        return taskNodeInfo;
    }

    public void setTaskNodeInfo(String taskNodeInfo) {
        this.taskNodeInfo = taskNodeInfo;
    }

    public String getSignUpExpireTimeInfo() {
        return signUpExpireTimeInfo;
    }

    public void setSignUpExpireTimeInfo(String signUpExpireTimeInfo) {
        this.signUpExpireTimeInfo = signUpExpireTimeInfo;
    }
}
