package com.sydatra.mz;

/** A runtime permission with the words the app asks for it with. */
public class PermissionItem {
    private final int icon;
    private final String permission;
    private final String title;
    private final String description;

    public PermissionItem(int icon, String permission, String title, String description) {
        this.icon = icon;
        this.permission = permission;
        this.title = title;
        this.description = description;
    }

    public String getPermission() {
        return permission;
    }
}
