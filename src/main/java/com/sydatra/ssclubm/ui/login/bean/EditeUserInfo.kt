/*
 * Builds a UserInfo from an edit-profile response by taking the object returned by createClone on
 * the current UserService user and overwriting its profile fields with this object's values. It
 * then applies the audit entries: audited avatar and real-photo resources take priority, and the
 * photo wall list is always copied over. The video background is replaced only when an audit entry
 * with non-empty resources exists.
 */
package com.sydatra.ssclubm.ui.login.bean

import com.sydatra.mz.ServiceLocator
import com.google.gson.annotations.SerializedName
import com.sydatra.core.UserService

class EditeUserInfo : AbsUserInfo() {
    @SerializedName("auditAvatar")
    var auditAvatar : AuditBean? = null
    @SerializedName("auditMyRealPhoto")
    var auditMyRealPhoto : AuditBean? = null
    @SerializedName("auditVideoBackground")
    var auditVideoBackground : AuditBean? = null
    @SerializedName("photoWallList")
    var  photoWallList : java.util.ArrayList<AuditBean>? = null
    @SerializedName("audit_time")
    var  audit_time : String? = null
    @SerializedName("audit")
    var  audit : String? = null

    fun copy2UserInfo(): UserInfo{
        val userService: UserService = ServiceLocator.get(UserService::class.java)
        // Starting from the current user means any UserInfo field not assigned below keeps that
        // user's value. The cast throws if the service returns null or another type.
        val info:UserInfo = (userService.getUserInfo() as UserInfo).createClone()
        info.id = id
        info.name = name
        info.sex = sex
        info.emotionStatus = emotionStatus
        info.age = age
        info.isPassword = isPassword
        info.isGoddess = isGoddess
        info.isCertification = isCertification
        info.birthday = birthday
        info.headImg = headImg
        info.levelid = levelid
        info.levelname = levelname
        info.friendNum = friendNum
        info.followNum = followNum
        info.fansNum = fansNum
        info.visitorNum = visitorNum
        info.diamondNum = diamondNum
        info.money = money
        info.phoneDiamond = phoneDiamond
        info.wxDiamond = wxDiamond
        info.qqDiamond = qqDiamond
        info. labels = labels
        info.job = job
        info.city = city
        info.description = description
        info.height = height
        info.weight = weight
        info.mobile = mobile
        info.myRealPhoto = myRealPhoto
        // Audited media replace the current avatar and real photo; without an audit entry the
        // values copied above stay.
        info.headImg = auditAvatar?.resources ?: headImg
        info.myRealPhoto = auditMyRealPhoto?.resources ?: myRealPhoto
        // Unlike the avatar and real photo, the photo wall list is assigned even when it is null.
        // A null list here clears the list on the result.
        info.photoWallList = photoWallList
        // The background is replaced only when an audit entry exists and its resources are
        // non-null and non-empty. With no entry, or empty resources, the result keeps the current
        // user's videoBackground.
        auditVideoBackground?.let {
            if(  auditVideoBackground?.resources != null &&  auditVideoBackground?.resources?.isNotEmpty()!!) {
                val background: UserInfo.VideoBackGround =  UserInfo.VideoBackGround()
                background.coverimg = auditVideoBackground?.coverimg
                background.resources = auditVideoBackground?.resources

                info.videoBackground =background
            }
        }

        return info

    }
 }
