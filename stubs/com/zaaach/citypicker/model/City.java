// Stand-in for the CityPicker library (com.zaaach.citypicker, not served by Maven Central; the
// repository holds only its bean package): a city in the picker.
package com.zaaach.citypicker.model;

/**
 * 城市。checkZone is set by the picker when the user asked to go on to the city's districts
 * rather than take the whole city.
 */
public class City {
    private String name;
    private String province;
    private String pinyin;
    private String code;
    private boolean checkZone;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }

    public boolean isCheckZone() {
        return checkZone;
    }

    public void setCheckZone(boolean checkZone) {
        this.checkZone = checkZone;
    }
}
