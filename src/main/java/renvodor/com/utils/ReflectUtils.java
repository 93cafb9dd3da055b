/*
 * Reads a declared field, or calls a declared method, on an object by name. setAccessible lets it
 * reach non-public members. Every method logs failures through Timber and returns null, so a null
 * result can mean either a failure or a real null value. Lookups use getDeclaredField and
 * getDeclaredMethod on the runtime class, so members declared only in a superclass are not found.
 */
package renvodor.com.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import timber.log.Timber;

/**
 * 反射工具
 */
@SuppressWarnings("all")
public class ReflectUtils {
    /**
     * 反射获取私有变量属性值
     */
    public static Object getNonPublicFieldFromClass(Object val, String fieldName) {
        Object obj = null;
        try {
            // Only fields declared on the object's own runtime class are searched; a null val
            // throws here, and that is not caught.
            Field field = val.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            obj = field.get(val);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.e(e);
        }
        return obj;

    }

    /**
     * 反射调用不具备参数的方法
     */
    public static Object invokeNonPublicMethod(Object cls, String methodName) {
        Object obj = null;
        try {
            Method method = cls.getClass().getDeclaredMethod(methodName);
            method.setAccessible(true);
            // Returns null for a void method as well as on failure.
            obj = method.invoke(cls);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Timber.e(e);
        }
        return obj;
    }

    /**
     * 反射调用带参数的方法
     *
     * @param cls        类
     * @param methodName 方法名称
     * @param params     方法参数
     */
    public static Object invokeNonPublicMethod(Object cls, String methodName, LinkedHashMap<Class, Object> params) {
        Object obj = null;
        try {
            // LinkedHashMap keeps insertion order, so types and values line up with the parameter
            // list. For example, {String.class:"a", int.class:1} finds m(String, int). Since types
            // are keys, two parameters of the same type cannot be given.
            Class[] classes = params.keySet().toArray(new Class[0]);
            Object[] objects = params.values().toArray(new Object[0]);
            Method method = cls.getClass().getDeclaredMethod(methodName, classes);
            method.setAccessible(true);
            obj = method.invoke(cls, objects);
        } catch (Exception e) {
            Timber.e(e);
        }
        return obj;
    }
}
