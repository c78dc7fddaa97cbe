package com.elbevex.user.utils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Collection工具类
 *
 */
public final class CollectionUtils {

    private CollectionUtils() {
        throw new IllegalStateException();
    }

    /**
     * 移除符合条件的元素
     *
     * @param list      集合
     * @param predicate 条件
     * @param <T>       类型
     * @return 是否成功移除
     */
    public static <T> boolean removeIf(Collection<T> list, Predicate<T> predicate) {
        boolean result
                = false;
        // A null or empty list, or a null predicate, removes nothing and returns false.
        if (!EmptyUtils.isEmpty(list) && predicate != null) {
            Iterator<T> iterator
                    = list.iterator();
            while (iterator.hasNext()) {
                if (predicate.process(iterator.next())) {
                    // Removal goes through the iterator so the walk stays valid while the
                    // collection changes.
                    iterator.remove();
                    result
                            = true;
                }
            }
        }
        return result;
    }

    /**
     * 移除集合内的重复数据
     *
     * @param collection 集合
     * @param <T>        数据类型
     */
    public static <T> void removeRepeat(Collection<T> collection) {
        if (EmptyUtils.isEmpty(collection)) {
            return;
        }

        // Duplicates are judged by equals and hashCode; the original order is not kept, e.g. [b,
        // a, b] may come back as [a, b].
        Collection<T> copy
                = new HashSet<>(collection);
        collection.clear();
        collection.addAll(copy);
    }

    /**
     * 查询元素第一次出现的位置（匹配T的equals方法）
     *
     * @param collection 集合
     * @param item       比较元素
     * @param <T>        类型
     * @return 第一次出现的位置 {@literal 如果没有找到 返回小于0 }
     */
    public static <T> int searchFirstIndex(T[] collection, T item) {
        if (EmptyUtils.isEmpty(collection)) {
            return -1;
        }

        for (int i = 0; i < collection.length; i++) {
            // equals is called on item, so item must not be null; null entries in the array are
            // fine.
            if (item.equals(collection[i])) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 查询元素第一次出现的位置（根据Predicate匹配）
     *
     * @param collection 集合
     * @param predicate  条件
     * @param <T>        类型
     * @return 第一次出现的位置 {@literal 如果没有找到 返回小于0 }
     */
    public static <T, D> int searchFirstIndex(T[] collection, Predicate<T> predicate) {
        if (EmptyUtils.isEmpty(collection)) {
            return -1;
        }

        for (int i = 0; i < collection.length; i++) {
            // The predicate must be non-null whenever the array has elements; the first match
            // wins.
            if (predicate.process(collection[i])) {
                return i;
            }
        }

        return -1;
    }


    /**
     * 查询元素第一次出现的位置
     *
     * @param collection 集合
     * @param item       比较元素
     * @param <T>        类型
     * @return 第一次出现的位置 {@literal 如果没有找到 返回小于0 }
     */
    public static <T> int searchFirstIndex(List<T> collection, T item) {
        if (EmptyUtils.isEmpty(collection)) {
            return -1;
        }

        for (int i = 0; i < collection.size(); i++) {
            // equals is called on item, so item must not be null; null elements in the list are
            // fine.
            if (item.equals(collection.get(i))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 查询元素第一次出现的位置
     *
     * @param collection 集合
     * @param predicate  条件
     * @param <T>        类型
     * @return 第一次出现的位置 {@literal 如果没有找到 返回小于0 }
     */
    public static <T, D> int searchFirstIndex(List<T> collection, Predicate<T> predicate) {
        if (EmptyUtils.isEmpty(collection)) {
            return -1;
        }

        for (int i = 0; i < collection.size(); i++) {
            // The predicate must be non-null whenever the list has elements; the first match wins.
            if (predicate.process(collection.get(i))) {
                return i;
            }
        }

        return -1;
    }


    /**
     * 筛选条件仅用于T中的某一个变量，并指定变量的类型的集合单独遍历处理
     *
     * @param <D>
     */
    public interface Predicate<D> {

        /**
         * 执行处理
         *
         * @param d 参数
         * @return 是否符合条件
         */
        boolean process(D d);
    }

    /**
     * 获取Iterable的内容
     *
     * @param collection 集合
     * @param separator  分隔符
     * @return 内容字符串
     */
    public static String getContent(Iterable collection, String separator) {
        // Null gives an empty string; elements are appended as String.valueOf, e.g. [1, 2, 3] with
        // ", " gives "1, 2, 3".
        if (collection == null) {
            return "";
        }
        Iterator iterator = collection.iterator();
        // 读取第一个元素
        StringBuilder result = new StringBuilder();
        if (iterator.hasNext()) {
            result.append(iterator.next());
            while (iterator.hasNext()) {
                result.append(separator)
                        .append(iterator.next());
            }
        }
        return result.toString();
    }

    /**
     * 获取items的内容
     *
     * @param items     数据列表
     * @param separator 分隔符
     * @param <T>       类型
     * @return 内容字符串
     */
    public static <T> String getContent(T[] items, String separator) {
        // A null or empty array gives an empty string; null entries become the text null.
        if (EmptyUtils.isEmpty(items)) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        boolean isFirst = true;
        for (T item : items) {
            if (isFirst) {
                isFirst = false;
            } else {
                result.append(separator);
            }
            result.append(item);
        }
        return result.toString();
    }
}
