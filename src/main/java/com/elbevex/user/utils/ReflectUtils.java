/*
 * Finds the concrete class passed as a generic type argument in a class's superclass declaration.
 * It walks up the hierarchy until one is found and returns null after passing Object.
 */
package com.elbevex.user.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtils {
    private ReflectUtils() {
        throw  new IllegalStateException();
    } // Prevent from calling


    public static <T> Class<T> getT(Class clazz, int i) {
        while (true) {
            if (clazz == null) {
                return null;
            }
            Type genType = clazz.getGenericSuperclass();
            if (genType instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) genType;
                int length;
                // Only a plain Class at index i counts. Type variables and parameterized arguments
                // such as List<String> are skipped, and the search moves up a level. For A extends
                // Base<String, Integer>, getT(A.class, 1) returns Integer. A negative i throws
                // ArrayIndexOutOfBoundsException.
                if ((length = parameterizedType.getActualTypeArguments().length) > 0
                        && i < length
                        && (parameterizedType.getActualTypeArguments()[i] instanceof Class)) {
                    return (Class<T>)parameterizedType.getActualTypeArguments()[i];
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
