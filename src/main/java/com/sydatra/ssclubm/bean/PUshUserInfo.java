/*
 * A list of UserInfoItem values built on ArrayList. Its Object-typed contains, indexOf,
 * lastIndexOf and remove forward to typed overloads only when the argument is a UserInfoItem, and
 * the typed overloads call straight into ArrayList. size() reads through getSize(), and
 * removeItemAt goes through removeAt to ArrayList.remove(int).
 */
package com.sydatra.ssclubm.bean;

import java.util.ArrayList;

public final class PUshUserInfo extends ArrayList<UserInfoItem> {
    public boolean contains(UserInfoItem userInfoItem) {
        return super.contains(userInfoItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(UserInfoItem userInfoItem) {
        return super.indexOf(userInfoItem);
    }

    public int lastIndexOf(UserInfoItem userInfoItem) {
        return super.lastIndexOf(userInfoItem);
    }

    public final UserInfoItem removeItemAt(int index) {
        return removeAt(index);
    }

    public UserInfoItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        // Any argument of another type gives false without a search. So does null, because
        // instanceof is false for null, even if the list holds a null element.
        if (obj instanceof UserInfoItem) {
            return contains((UserInfoItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        // A non-UserInfoItem argument, null included, reports "not found" as -1, the same value
        // ArrayList uses for a miss.
        if (obj instanceof UserInfoItem) {
            return indexOf((UserInfoItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof UserInfoItem) {
            return lastIndexOf((UserInfoItem) obj);
        }
        return -1;
    }

    public boolean remove(UserInfoItem userInfoItem) {
        return super.remove(userInfoItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof UserInfoItem) {
            return remove((UserInfoItem) obj);
        }
        return false;
    }
}
