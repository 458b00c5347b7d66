package com.sydatra.ssclubm.ui.login.bean;

import java.io.Serializable;

/** A media item of the profile (avatar, real photo, video background, photo wall) as sent for audit. */
public class AuditBean implements Serializable {
    public String resources;
    public String coverimg;
}
