package com.sydatra.ssclubm.bean;

import java.util.ArrayList;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u0012\u0012\u0004\u0012\u00020\u00020\u0001j\b\u0012\u0004\u0012\u00020\u0002`\u0003B\u0007\u00a2\u0006\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0006", d2 = {"Lcom/sydatra/ssclubm/bean/PUshUserInfo;", "Ljava/util/ArrayList;", "Lcom/sydatra/ssclubm/bean/UserInfoItem;", "Lkotlin/collections/ArrayList;", "<init>", "()V", "app_mtqRelease"}, k = 1, mv = {1, 4, 0})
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
        if (obj instanceof UserInfoItem) {
            return contains((UserInfoItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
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
