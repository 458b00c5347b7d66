/*
 * Checks that BeanUtils turns a ChatUserInfo into a string map and back, and fills a bean from a
 * map with loosely typed values.
 */
package com.netease.nim.uikit.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.netease.nim.uikit.common.bean.ChatUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class BeanUtilsTest {
    @Test
    public void userInfoGoesToTheImExtensionMapAndBack() throws Exception {
        ChatUserInfo info = new ChatUserInfo();
        info.nickName = "小雨";
        info.userId = "10001";
        Map<String, String> map = BeanUtils.bean2Map(info);
        assertEquals("小雨", map.get("nickName"));

        // The round trip keeps userId. age was never set on info and is expected back as "18".
        ChatUserInfo back = BeanUtils.map2Bean(new HashMap<String, Object>(map), ChatUserInfo.class);
        assertEquals("10001", back.userId);
        assertEquals("18", back.age);
        // A null map gives a null bean.
        assertNull(BeanUtils.map2Bean(null, ChatUserInfo.class));

        Map<String, Object> fromIm = new HashMap<>();  // an extension map parsed from JSON: numbers, keys left out
        // Integer values must come out as strings ("10002", "20"). gender is absent from this map
        // and is expected as "2".
        fromIm.put("userId", 10002);
        fromIm.put("age", 20);
        ChatUserInfo partial = BeanUtils.map2Bean(fromIm, ChatUserInfo.class);
        assertEquals("10002", partial.userId);
        assertEquals("20", partial.age);
        assertEquals("2", partial.gender);
    }
}
