/*
 * Carries one person's profile and account flags and can travel through an Android Parcel. The
 * Parcel constructor and writeToParcel handle every field in the same fixed order, and CREATOR is
 * the entry point Android uses to rebuild instances and arrays. Most fields have only getters and
 * can only be set reflectively. Setters exist for the avatar, the two ID card pictures, the ID
 * card region, the present region down to street, and latitude and longitude.
 */
package com.elbevex.user.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A person's profile: the user's own (getUserInfo / getPersonalInfo), an employee of the place
 * (PersonInfoActivity, department lists) or the registration form being filled in. Also carries
 * the account flags the mine page and the task screens check. Parcelable, because departments
 * (PartInfoBean) carry their staff in a parcel.
 */
public class UserInfoBean implements Parcelable {
    /**
     * id is a boxed Long so that a missing id stays null instead of 0. That is also why it is
     * parcelled with writeValue rather than writeLong.
     */
    private Long id;
    private String personalUserId;
    private String realName;
    /**
     * gender and the other ints read 0 when absent, and the bean defines no meaning for their
     * values.
     */
    private int gender;
    private String phone;
    private String avatar;
    /**
     * idCardFace and idCardEmblem hold the two ID card picture references. They have setters, so
     * they can be replaced after the bean is built.
     */
    private String idCard;
    private String idCardFace;
    private String idCardEmblem;
    private String idCardAddress;
    /**
     * The ID card region and the present region are two independent sets of name and code pairs.
     * Setting a name never updates its code, so a caller changing one must set both.
     */
    private String idCardProvince;
    private String idCardProvinceCode;
    private String idCardCity;
    private String idCardCityCode;
    private String idCardDistrict;
    private String idCardDistrictCode;
    private String presentAddress;
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    private String street;
    private String streetCode;
    private String address;
    /**
     * Latitude and longitude are Strings, so any number parsing and range checks happen outside
     * this bean.
     */
    private String latitude;
    private String longitude;
    private String residence;
    private String emergencyContact;
    private String emergencyContactPhone;
    /**
     * certs is parcelled with writeStringList and rebuilt with createStringArrayList, which gives
     * a new ArrayList on the receiving side. A null list stays null.
     */
    private List<String> certs;
    private String placeName;
    private String deptName;
    private String type;
    private String position;
    private String stageName;
    private String workNo;
    private String entryTime;
    private String role;
    private String remark;
    /**
     * policeUserId is an int parcelled with writeInt, so it reads 0 when absent.
     */
    private int policeUserId;
    private String policeUserName;
    private String policeUserPhone;
    /**
     * walletOpenStatus and personalOpenStatus are coded ints whose meaning is not defined here.
     */
    private int walletOpenStatus;
    private int personalOpenStatus;
    /**
     * The seven boolean flags from registered down default to false, so a missing flag reads the
     * same as a false one.
     */
    private boolean registered;
    private boolean faceAuthed;
    private boolean switched;
    private boolean taskManaged;
    private boolean taskWorkInfoOpened;
    private boolean edited;
    private boolean antiDrugInfo;

    /**
     * Leaves every field at its default, so a bean can be built empty and filled field by field.
     */
    public UserInfoBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel has no field names, so
     * inserting, removing or reordering a read without the same change in writeToParcel shifts
     * every later value into the wrong field. For example, reading realName before personalUserId
     * would swap those two strings.
     */
    protected UserInfoBean(Parcel in) {
        // readValue with the Long class loader returns the Long or null, matching writeValue. The
        // cast fails only if a different type was written at this position.
        id = (Long) in.readValue(Long.class.getClassLoader());
        personalUserId = in.readString();
        realName = in.readString();
        gender = in.readInt();
        phone = in.readString();
        avatar = in.readString();
        idCard = in.readString();
        idCardFace = in.readString();
        idCardEmblem = in.readString();
        idCardAddress = in.readString();
        idCardProvince = in.readString();
        idCardProvinceCode = in.readString();
        idCardCity = in.readString();
        idCardCityCode = in.readString();
        idCardDistrict = in.readString();
        idCardDistrictCode = in.readString();
        presentAddress = in.readString();
        province = in.readString();
        provinceCode = in.readString();
        city = in.readString();
        cityCode = in.readString();
        district = in.readString();
        districtCode = in.readString();
        street = in.readString();
        streetCode = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        residence = in.readString();
        emergencyContact = in.readString();
        emergencyContactPhone = in.readString();
        certs = in.createStringArrayList();
        placeName = in.readString();
        deptName = in.readString();
        type = in.readString();
        position = in.readString();
        stageName = in.readString();
        workNo = in.readString();
        entryTime = in.readString();
        role = in.readString();
        remark = in.readString();
        policeUserId = in.readInt();
        policeUserName = in.readString();
        policeUserPhone = in.readString();
        walletOpenStatus = in.readInt();
        personalOpenStatus = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        registered = in.readByte() != 0;
        faceAuthed = in.readByte() != 0;
        switched = in.readByte() != 0;
        taskManaged = in.readByte() != 0;
        taskWorkInfoOpened = in.readByte() != 0;
        edited = in.readByte() != 0;
        antiDrugInfo = in.readByte() != 0;
    }

    /**
     * Write order is the contract for the Parcel constructor: the first value is id and the last
     * is antiDrugInfo. flags is not used, so the output is the same for every call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(personalUserId);
        dest.writeString(realName);
        dest.writeInt(gender);
        dest.writeString(phone);
        dest.writeString(avatar);
        dest.writeString(idCard);
        dest.writeString(idCardFace);
        dest.writeString(idCardEmblem);
        dest.writeString(idCardAddress);
        dest.writeString(idCardProvince);
        dest.writeString(idCardProvinceCode);
        dest.writeString(idCardCity);
        dest.writeString(idCardCityCode);
        dest.writeString(idCardDistrict);
        dest.writeString(idCardDistrictCode);
        dest.writeString(presentAddress);
        dest.writeString(province);
        dest.writeString(provinceCode);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(district);
        dest.writeString(districtCode);
        dest.writeString(street);
        dest.writeString(streetCode);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(residence);
        dest.writeString(emergencyContact);
        dest.writeString(emergencyContactPhone);
        // writeStringList accepts null and writes a marker that createStringArrayList turns back
        // into null.
        dest.writeStringList(certs);
        dest.writeString(placeName);
        dest.writeString(deptName);
        dest.writeString(type);
        dest.writeString(position);
        dest.writeString(stageName);
        dest.writeString(workNo);
        dest.writeString(entryTime);
        dest.writeString(role);
        dest.writeString(remark);
        dest.writeInt(policeUserId);
        dest.writeString(policeUserName);
        dest.writeString(policeUserPhone);
        dest.writeInt(walletOpenStatus);
        dest.writeInt(personalOpenStatus);
        // Each flag becomes the byte 1 or 0, and the constructor reads these seven bytes in the
        // same order.
        dest.writeByte((byte) (registered ? 1 : 0));
        dest.writeByte((byte) (faceAuthed ? 1 : 0));
        dest.writeByte((byte) (switched ? 1 : 0));
        dest.writeByte((byte) (taskManaged ? 1 : 0));
        dest.writeByte((byte) (taskWorkInfoOpened ? 1 : 0));
        dest.writeByte((byte) (edited ? 1 : 0));
        dest.writeByte((byte) (antiDrugInfo ? 1 : 0));
    }

    /**
     * 0 reports that the parcelled data holds no file descriptors, which is true here because the
     * fields are only strings, numbers, a string list and booleans.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name when unparcelling, for example a department's staff
     * list, so it must stay public, static and named CREATOR.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills when it
            // unparcels arrays.
            return new UserInfoBean[size];
        }
    };

    /**
     * Returns the boxed value, so a caller that unboxes an absent id gets a NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public String getPersonalUserId() {
        return personalUserId;
    }

    public String getRealName() {
        return realName;
    }

    public int getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Setters replace a field without checking its value. null is accepted and is then parcelled
     * as null.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardFace() {
        return idCardFace;
    }

    public void setIdCardFace(String idCardFace) {
        this.idCardFace = idCardFace;
    }

    public String getIdCardEmblem() {
        return idCardEmblem;
    }

    public void setIdCardEmblem(String idCardEmblem) {
        this.idCardEmblem = idCardEmblem;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public String getIdCardProvince() {
        return idCardProvince;
    }

    public void setIdCardProvince(String idCardProvince) {
        this.idCardProvince = idCardProvince;
    }

    public String getIdCardProvinceCode() {
        return idCardProvinceCode;
    }

    public void setIdCardProvinceCode(String idCardProvinceCode) {
        this.idCardProvinceCode = idCardProvinceCode;
    }

    public String getIdCardCity() {
        return idCardCity;
    }

    public void setIdCardCity(String idCardCity) {
        this.idCardCity = idCardCity;
    }

    public String getIdCardCityCode() {
        return idCardCityCode;
    }

    public void setIdCardCityCode(String idCardCityCode) {
        this.idCardCityCode = idCardCityCode;
    }

    public String getIdCardDistrict() {
        return idCardDistrict;
    }

    public void setIdCardDistrict(String idCardDistrict) {
        this.idCardDistrict = idCardDistrict;
    }

    public String getIdCardDistrictCode() {
        return idCardDistrictCode;
    }

    public void setIdCardDistrictCode(String idCardDistrictCode) {
        this.idCardDistrictCode = idCardDistrictCode;
    }

    public String getPresentAddress() {
        return presentAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getResidence() {
        return residence;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public String getEmergencyContactPhone() {
        return emergencyContactPhone;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller show in this bean.
     */
    public List<String> getCerts() {
        return certs;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getType() {
        return type;
    }

    public String getPosition() {
        return position;
    }

    public String getStageName() {
        return stageName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getRole() {
        return role;
    }

    public String getRemark() {
        return remark;
    }

    public int getPoliceUserId() {
        return policeUserId;
    }

    public String getPoliceUserName() {
        return policeUserName;
    }

    public String getPoliceUserPhone() {
        return policeUserPhone;
    }

    /**
     * Both status ints are returned as stored, and comparing them against codes is left to the
     * caller.
     */
    public int getWalletOpenStatus() {
        return walletOpenStatus;
    }

    public int getPersonalOpenStatus() {
        return personalOpenStatus;
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isFaceAuthed() {
        return faceAuthed;
    }

    public boolean isSwitched() {
        return switched;
    }

    public boolean isTaskManaged() {
        return taskManaged;
    }

    public boolean isTaskWorkInfoOpened() {
        return taskWorkInfoOpened;
    }

    public boolean isEdited() {
        return edited;
    }

    public boolean isAntiDrugInfo() {
        return antiDrugInfo;
    }
}
