/*
 * Checks that Gson reads a JSON array of two empty objects into PUshUserInfo as a two-item list,
 * that indexOf and remove given a String find nothing, and that removeItemAt returns the item it
 * took out.
 */
package com.sydatra.ssclubm.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import org.junit.Test;

public class PUshUserInfoTest {
    @Test
    public void pushedUserListParsesAndIgnoresOtherTypes() {
        PUshUserInfo users = new Gson().fromJson("[{},{}]", PUshUserInfo.class);
        assertEquals(2, users.size());
        UserInfoItem first = users.get(0);
        assertEquals(-1, users.indexOf("x"));
        assertFalse(users.remove("x"));
        assertEquals(first, users.removeItemAt(0));
        assertEquals(1, users.size());
    }
}
