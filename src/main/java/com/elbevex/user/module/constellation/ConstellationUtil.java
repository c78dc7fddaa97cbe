/*
 * Supplies fixed tables of twelve star signs and twelve zodiac animals as
 * ConstellationSelectItemBean objects, each holding an id from 1 to 12, a name, a month.day range
 * string and two mipmap icon ids. Every method rebuilds its table from literals on each call. No
 * state is shared, so callers may change a returned list or bean without affecting later calls.
 * The list loaders return the whole table in id order. The lookups build the same table, scan it
 * for an id or name, and return null when nothing matches.
 */
package com.elbevex.user.module.constellation;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.ConstellationSelectItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods. The four star-sign methods each repeat one twelve-entry table and the
 * two zodiac-animal methods repeat another, so an edit to any entry must be made in every copy to
 * keep the lists and the lookups consistent.
 */
public class ConstellationUtil {

    /**
     * 加载常见的星座
     */
    public static List<ConstellationSelectItemBean> loadConstellation() {
        // Returns a new mutable ArrayList of the twelve signs ordered by id from 1 (水瓶座) to 12
        // (摩羯座), so the list index is id minus 1; for example, index 4 holds id 5, 双子座.
        List<ConstellationSelectItemBean> list = new ArrayList<>();

        // Arguments in order are the id, the name, a month.day range string, then the two icon
        // resource ids. Here "1.20-2.18" reads as 20 January to 18 February.
        list.add(new ConstellationSelectItemBean(1, "水瓶座", "1.20-2.18", R.mipmap.icon_constellation_check_white1, R.mipmap.icon_constellation_check1));
        list.add(new ConstellationSelectItemBean(2, "双鱼座", "2.19-3.20", R.mipmap.icon_constellation_check_white2, R.mipmap.icon_constellation_check2));
        list.add(new ConstellationSelectItemBean(3, "白羊座", "3.21-4.19", R.mipmap.icon_constellation_check_white3, R.mipmap.icon_constellation_check3));
        list.add(new ConstellationSelectItemBean(4, "金牛座", "4.20-5.20", R.mipmap.icon_constellation_check_white4, R.mipmap.icon_constellation_check4));
        list.add(new ConstellationSelectItemBean(5, "双子座", "5.21-6.21", R.mipmap.icon_constellation_check_white5, R.mipmap.icon_constellation_check5));
        list.add(new ConstellationSelectItemBean(6, "巨蟹座", "6.22-7.22", R.mipmap.icon_constellation_check_white6, R.mipmap.icon_constellation_check6));
        list.add(new ConstellationSelectItemBean(7, "狮子座", "7.23-8.22", R.mipmap.icon_constellation_check_white7, R.mipmap.icon_constellation_check7));
        list.add(new ConstellationSelectItemBean(8, "处女座", "8.23-9.22", R.mipmap.icon_constellation_check_white8, R.mipmap.icon_constellation_check8));
        list.add(new ConstellationSelectItemBean(9, "天秤座", "9.23-10.23", R.mipmap.icon_constellation_check_white9, R.mipmap.icon_constellation_check9));
        list.add(new ConstellationSelectItemBean(10, "天蝎座", "10.24-11.22", R.mipmap.icon_constellation_check_white10, R.mipmap.icon_constellation_check10));
        list.add(new ConstellationSelectItemBean(11, "射手座", "11.23-12.21", R.mipmap.icon_constellation_check_white11, R.mipmap.icon_constellation_check11));
        // This range wraps past the year end (12.22 to 1.19), so its start month is greater than
        // its end month, unlike the other eleven entries.
        list.add(new ConstellationSelectItemBean(12, "摩羯座", "12.22-1.19", R.mipmap.icon_constellation_check_white12, R.mipmap.icon_constellation_check12));

        // The caller receives a fresh list and owns it; nothing else in this class keeps a
        // reference to it.
        return list;
    }

    /**
     * 加载弹窗用的星座列表
     */
    public static List<ConstellationSelectItemBean> loadConstellationPop() {
        // Builds a table identical entry for entry to loadConstellation, but as a separate list of
        // separate bean objects. A popup can therefore change its items without touching a list
        // obtained from loadConstellation.
        List<ConstellationSelectItemBean> list = new ArrayList<>();

        list.add(new ConstellationSelectItemBean(1, "水瓶座", "1.20-2.18", R.mipmap.icon_constellation_check_white1, R.mipmap.icon_constellation_check1));
        list.add(new ConstellationSelectItemBean(2, "双鱼座", "2.19-3.20", R.mipmap.icon_constellation_check_white2, R.mipmap.icon_constellation_check2));
        list.add(new ConstellationSelectItemBean(3, "白羊座", "3.21-4.19", R.mipmap.icon_constellation_check_white3, R.mipmap.icon_constellation_check3));
        list.add(new ConstellationSelectItemBean(4, "金牛座", "4.20-5.20", R.mipmap.icon_constellation_check_white4, R.mipmap.icon_constellation_check4));
        list.add(new ConstellationSelectItemBean(5, "双子座", "5.21-6.21", R.mipmap.icon_constellation_check_white5, R.mipmap.icon_constellation_check5));
        list.add(new ConstellationSelectItemBean(6, "巨蟹座", "6.22-7.22", R.mipmap.icon_constellation_check_white6, R.mipmap.icon_constellation_check6));
        list.add(new ConstellationSelectItemBean(7, "狮子座", "7.23-8.22", R.mipmap.icon_constellation_check_white7, R.mipmap.icon_constellation_check7));
        list.add(new ConstellationSelectItemBean(8, "处女座", "8.23-9.22", R.mipmap.icon_constellation_check_white8, R.mipmap.icon_constellation_check8));
        list.add(new ConstellationSelectItemBean(9, "天秤座", "9.23-10.23", R.mipmap.icon_constellation_check_white9, R.mipmap.icon_constellation_check9));
        list.add(new ConstellationSelectItemBean(10, "天蝎座", "10.24-11.22", R.mipmap.icon_constellation_check_white10, R.mipmap.icon_constellation_check10));
        list.add(new ConstellationSelectItemBean(11, "射手座", "11.23-12.21", R.mipmap.icon_constellation_check_white11, R.mipmap.icon_constellation_check11));
        list.add(new ConstellationSelectItemBean(12, "摩羯座", "12.22-1.19", R.mipmap.icon_constellation_check_white12, R.mipmap.icon_constellation_check12));

        return list;
    }

    /**
     * 根据传入的id获取对应的星座
     */
    public static ConstellationSelectItemBean getConstellation(int id) {
        // Each call constructs all twelve beans before searching, so every lookup costs a full
        // table build. backConstellation stays null unless some entry's id matches.
        List<ConstellationSelectItemBean> list = new ArrayList<>();
        ConstellationSelectItemBean backConstellation = null;

        list.add(new ConstellationSelectItemBean(1, "水瓶座", "1.20-2.18", R.mipmap.icon_constellation_check_white1, R.mipmap.icon_constellation_check1));
        list.add(new ConstellationSelectItemBean(2, "双鱼座", "2.19-3.20", R.mipmap.icon_constellation_check_white2, R.mipmap.icon_constellation_check2));
        list.add(new ConstellationSelectItemBean(3, "白羊座", "3.21-4.19", R.mipmap.icon_constellation_check_white3, R.mipmap.icon_constellation_check3));
        list.add(new ConstellationSelectItemBean(4, "金牛座", "4.20-5.20", R.mipmap.icon_constellation_check_white4, R.mipmap.icon_constellation_check4));
        list.add(new ConstellationSelectItemBean(5, "双子座", "5.21-6.21", R.mipmap.icon_constellation_check_white5, R.mipmap.icon_constellation_check5));
        list.add(new ConstellationSelectItemBean(6, "巨蟹座", "6.22-7.22", R.mipmap.icon_constellation_check_white6, R.mipmap.icon_constellation_check6));
        list.add(new ConstellationSelectItemBean(7, "狮子座", "7.23-8.22", R.mipmap.icon_constellation_check_white7, R.mipmap.icon_constellation_check7));
        list.add(new ConstellationSelectItemBean(8, "处女座", "8.23-9.22", R.mipmap.icon_constellation_check_white8, R.mipmap.icon_constellation_check8));
        list.add(new ConstellationSelectItemBean(9, "天秤座", "9.23-10.23", R.mipmap.icon_constellation_check_white9, R.mipmap.icon_constellation_check9));
        list.add(new ConstellationSelectItemBean(10, "天蝎座", "10.24-11.22", R.mipmap.icon_constellation_check_white10, R.mipmap.icon_constellation_check10));
        list.add(new ConstellationSelectItemBean(11, "射手座", "11.23-12.21", R.mipmap.icon_constellation_check_white11, R.mipmap.icon_constellation_check11));
        list.add(new ConstellationSelectItemBean(12, "摩羯座", "12.22-1.19", R.mipmap.icon_constellation_check_white12, R.mipmap.icon_constellation_check12));

        // The loop does not stop at a match and would keep the last entry with that id. Ids are
        // unique here, so id 9 yields the 天秤座 entry with "9.23-10.23", while id 0 or 13 leaves the
        // result null.
        for (ConstellationSelectItemBean m : list) {
            if (m.getId() == id) backConstellation = m;
        }
        // Callers must handle a null return for any id outside 1 to 12.
        return backConstellation;
    }

    /**
     * 根据传入的名称获取对应的星座
     */
    public static ConstellationSelectItemBean getConstellation(String name) {
        // Builds the same star-sign table as the id lookup, searched by name instead of id.
        List<ConstellationSelectItemBean> list = new ArrayList<>();
        ConstellationSelectItemBean backConstellation = null;

        list.add(new ConstellationSelectItemBean(1, "水瓶座", "1.20-2.18", R.mipmap.icon_constellation_check_white1, R.mipmap.icon_constellation_check1));
        list.add(new ConstellationSelectItemBean(2, "双鱼座", "2.19-3.20", R.mipmap.icon_constellation_check_white2, R.mipmap.icon_constellation_check2));
        list.add(new ConstellationSelectItemBean(3, "白羊座", "3.21-4.19", R.mipmap.icon_constellation_check_white3, R.mipmap.icon_constellation_check3));
        list.add(new ConstellationSelectItemBean(4, "金牛座", "4.20-5.20", R.mipmap.icon_constellation_check_white4, R.mipmap.icon_constellation_check4));
        list.add(new ConstellationSelectItemBean(5, "双子座", "5.21-6.21", R.mipmap.icon_constellation_check_white5, R.mipmap.icon_constellation_check5));
        list.add(new ConstellationSelectItemBean(6, "巨蟹座", "6.22-7.22", R.mipmap.icon_constellation_check_white6, R.mipmap.icon_constellation_check6));
        list.add(new ConstellationSelectItemBean(7, "狮子座", "7.23-8.22", R.mipmap.icon_constellation_check_white7, R.mipmap.icon_constellation_check7));
        list.add(new ConstellationSelectItemBean(8, "处女座", "8.23-9.22", R.mipmap.icon_constellation_check_white8, R.mipmap.icon_constellation_check8));
        list.add(new ConstellationSelectItemBean(9, "天秤座", "9.23-10.23", R.mipmap.icon_constellation_check_white9, R.mipmap.icon_constellation_check9));
        list.add(new ConstellationSelectItemBean(10, "天蝎座", "10.24-11.22", R.mipmap.icon_constellation_check_white10, R.mipmap.icon_constellation_check10));
        list.add(new ConstellationSelectItemBean(11, "射手座", "11.23-12.21", R.mipmap.icon_constellation_check_white11, R.mipmap.icon_constellation_check11));
        list.add(new ConstellationSelectItemBean(12, "摩羯座", "12.22-1.19", R.mipmap.icon_constellation_check_white12, R.mipmap.icon_constellation_check12));

        for (ConstellationSelectItemBean m : list) {
            // Matches only the exact name text as written in the table. For example, "白羊座" yields
            // the entry with id 3, while a name with extra spaces or in another language finds
            // nothing, and null is returned.
            if (m.getName().equals(name)) backConstellation = m;
        }
        return backConstellation;
    }


    //生肖相关

    /**
     * 加载常见的生肖
     */
    public static List<ConstellationSelectItemBean> loadShengxiao() {
        // Returns the zodiac animals in fixed order from 子鼠 to 亥猪 with ids 1 to 12 and their own
        // icon set. The range strings are the same literals as in the star-sign table, entry for
        // entry.
        List<ConstellationSelectItemBean> list = new ArrayList<>();

        // 子鼠 is id 1, and as in the star-sign table the list index is id minus 1.
        list.add(new ConstellationSelectItemBean(1, "子鼠", "1.20-2.18", R.mipmap.icon_shengxiao_check_white1, R.mipmap.icon_shengxiao_check1));
        list.add(new ConstellationSelectItemBean(2, "丑牛", "2.19-3.20", R.mipmap.icon_shengxiao_check_white2, R.mipmap.icon_shengxiao_check2));
        list.add(new ConstellationSelectItemBean(3, "寅虎", "3.21-4.19", R.mipmap.icon_shengxiao_check_white3, R.mipmap.icon_shengxiao_check3));
        list.add(new ConstellationSelectItemBean(4, "卯兔", "4.20-5.20", R.mipmap.icon_shengxiao_check_white4, R.mipmap.icon_shengxiao_check4));
        list.add(new ConstellationSelectItemBean(5, "辰龙", "5.21-6.21", R.mipmap.icon_shengxiao_check_white5, R.mipmap.icon_shengxiao_check5));
        list.add(new ConstellationSelectItemBean(6, "巳蛇", "6.22-7.22", R.mipmap.icon_shengxiao_check_white6, R.mipmap.icon_shengxiao_check6));
        list.add(new ConstellationSelectItemBean(7, "午马", "7.23-8.22", R.mipmap.icon_shengxiao_check_white7, R.mipmap.icon_shengxiao_check7));
        list.add(new ConstellationSelectItemBean(8, "未羊", "8.23-9.22", R.mipmap.icon_shengxiao_check_white8, R.mipmap.icon_shengxiao_check8));
        list.add(new ConstellationSelectItemBean(9, "申猴", "9.23-10.23", R.mipmap.icon_shengxiao_check_white9, R.mipmap.icon_shengxiao_check9));
        list.add(new ConstellationSelectItemBean(10, "酉鸡", "10.24-11.22", R.mipmap.icon_shengxiao_check_white10, R.mipmap.icon_shengxiao_check10));
        list.add(new ConstellationSelectItemBean(11, "戌狗", "11.23-12.21", R.mipmap.icon_shengxiao_check_white11, R.mipmap.icon_shengxiao_check11));
        list.add(new ConstellationSelectItemBean(12, "亥猪", "12.22-1.19", R.mipmap.icon_shengxiao_check_white12, R.mipmap.icon_shengxiao_check12));

        return list;
    }

    /**
     * 根据传入的id获取对应的生肖
     */
    public static ConstellationSelectItemBean getShengxiao(int id) {
        // Rebuilds the animal table and scans it by id; this class has no name lookup for animals.
        List<ConstellationSelectItemBean> list = new ArrayList<>();
        ConstellationSelectItemBean backConstellation = null;

        list.add(new ConstellationSelectItemBean(1, "子鼠", "1.20-2.18", R.mipmap.icon_shengxiao_check_white1, R.mipmap.icon_shengxiao_check1));
        list.add(new ConstellationSelectItemBean(2, "丑牛", "2.19-3.20", R.mipmap.icon_shengxiao_check_white2, R.mipmap.icon_shengxiao_check2));
        list.add(new ConstellationSelectItemBean(3, "寅虎", "3.21-4.19", R.mipmap.icon_shengxiao_check_white3, R.mipmap.icon_shengxiao_check3));
        list.add(new ConstellationSelectItemBean(4, "卯兔", "4.20-5.20", R.mipmap.icon_shengxiao_check_white4, R.mipmap.icon_shengxiao_check4));
        list.add(new ConstellationSelectItemBean(5, "辰龙", "5.21-6.21", R.mipmap.icon_shengxiao_check_white5, R.mipmap.icon_shengxiao_check5));
        list.add(new ConstellationSelectItemBean(6, "巳蛇", "6.22-7.22", R.mipmap.icon_shengxiao_check_white6, R.mipmap.icon_shengxiao_check6));
        list.add(new ConstellationSelectItemBean(7, "午马", "7.23-8.22", R.mipmap.icon_shengxiao_check_white7, R.mipmap.icon_shengxiao_check7));
        list.add(new ConstellationSelectItemBean(8, "未羊", "8.23-9.22", R.mipmap.icon_shengxiao_check_white8, R.mipmap.icon_shengxiao_check8));
        list.add(new ConstellationSelectItemBean(9, "申猴", "9.23-10.23", R.mipmap.icon_shengxiao_check_white9, R.mipmap.icon_shengxiao_check9));
        list.add(new ConstellationSelectItemBean(10, "酉鸡", "10.24-11.22", R.mipmap.icon_shengxiao_check_white10, R.mipmap.icon_shengxiao_check10));
        list.add(new ConstellationSelectItemBean(11, "戌狗", "11.23-12.21", R.mipmap.icon_shengxiao_check_white11, R.mipmap.icon_shengxiao_check11));
        list.add(new ConstellationSelectItemBean(12, "亥猪", "12.22-1.19", R.mipmap.icon_shengxiao_check_white12, R.mipmap.icon_shengxiao_check12));

        // For example, id 7 returns the 午马 entry, and any id outside 1 to 12 leaves the result
        // null.
        for (ConstellationSelectItemBean m : list) {
            if (m.getId() == id) backConstellation = m;
        }
        return backConstellation;
    }
}
