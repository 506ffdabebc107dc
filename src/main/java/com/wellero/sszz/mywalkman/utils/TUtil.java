package com.wellero.sszz.mywalkman.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter/model named by a class's generic superclass.
 */
public class TUtil {

    /**
     * Instantiates type argument i of o's generic superclass. Returns null when the superclass is
     * raw, the argument is not a concrete class (e.g. an interface), or it cannot be created.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            Type type = o.getClass().getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                return null;
            }
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (i >= args.length || !(args[i] instanceof Class)) {
                return null;
            }
            return ((Class<T>) args[i]).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
            LogUtils.loge("TUtil.getT: " + e);
        }
        return null;
    }
}
