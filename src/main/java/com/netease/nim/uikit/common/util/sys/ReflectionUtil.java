package com.netease.nim.uikit.common.util.sys;

import java.lang.reflect.Method;

public class ReflectionUtil {
    /** Calls a method of the target's class or its supers by name; null when there is none or it fails. */
    public static Object invokeMethod(Object target, String methodName, Object[] args) {
        Object[] arguments = args == null ? new Object[0] : args;
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == arguments.length) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, arguments);
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
