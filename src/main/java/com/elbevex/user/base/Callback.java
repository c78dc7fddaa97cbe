/*
 * Generic single-method callback that hands over one value of type T.
 */
package com.elbevex.user.base;

public interface Callback<T> {

    void call(T t);
}
