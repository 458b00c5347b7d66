/*
 * Converts between a bean and a string map by reflection over the bean class's own declared
 * fields, using a field's FieldKey value as the key when present and the field name otherwise.
 * bean2Map reads every such field, and map2Bean writes back only the keys the map holds, so
 * ChatUserInfo data can round-trip through the same keys in both directions.
 */
package com.netease.nim.uikit.common.util;

import com.sydatra.mz.FieldKey;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class BeanUtils {
    //对象转为map
    public static <T> Map<String, String> bean2Map(T t) throws IllegalAccessException {
        // Only fields declared on the object's own class are read, not inherited ones, and each
        // must hold a String or null, or the cast below throws ClassCastException.
        Map<String, String> map = new HashMap<>();
        //通过反射获取类的定义字段
        Field[] fields = t.getClass().getDeclaredFields();
        //遍历所有字段
        for (Field field : fields) {
            //获取字段  考虑关闭安全检查
            field.setAccessible(true);
            //获取字段上的注解
            FieldKey fieldName = field.getAnnotation(FieldKey.class);
            if (fieldName == null) {
                //添加到map中
                map.put(field.getName(), (String) field.get(t));
                continue;
            }
            map.put(fieldName.value(), (String) field.get(t));
        }
        return map;
    }

    //Map转为对象
    public static <T> T map2Bean(Map<String, Object> map, Class<T> classY) {
        // A null map gives null rather than a bean with default values.
        if (map == null) return null;
        try {
            //利用反射创建对象
            T t = classY.newInstance();
            //利用反射进行赋值
            Field[] fields = t.getClass().getDeclaredFields();
            for (Field field : fields) {
                //考虑关闭安全检查
                field.setAccessible(true);
                //获取注解
                FieldKey fieldName = field.getAnnotation(FieldKey.class);
                if (fieldName != null) {
                    //将map中的值赋给字段
                    setField(t, field, map.get("" + fieldName.value()));
                    continue;
                }
                //将map中的值赋给字段
                setField(t, field, map.get(field.getName()));
            }
            return t;
        } catch (IllegalAccessException e) {
            AbsNimLog.e("BeanUtils", "map转换为HotChatInfo失败" + e.toString());
        } catch (InstantiationException e) {
            AbsNimLog.e("BeanUtils", "map转换为HotChatInfo失败" + e.toString());
        }
        return null;
    }

    //缺少的键保留字段默认值，数字等转为字符串字段
    private static void setField(Object t, Field field, Object value) throws IllegalAccessException {
        // For example, {"age": 25} mapped into ChatUserInfo sets age to "25" through
        // String.valueOf, while the missing gender keeps "2"; values for non-String fields are
        // assigned as they are and must already have the field's type.
        if (value == null) return;
        field.set(t, field.getType() == String.class ? String.valueOf(value) : value);
    }
}
