/*
 * Turns the update-check JSON into an XUpdate UpdateEntity. A missing UpdateStatus counts as 0,
 * which yields an entity with no update and reads no other field. Any nonzero status reads all
 * four detail fields.
 */
package com.sydatra.ssclubm.utils.update;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * Reads the update check's answer in XUpdate's default form: UpdateStatus 0 none, 1 update,
 * 2 forced update.
 */
public class UpdateParser implements IUpdateParser {
    @Override
    public UpdateEntity parseJson(String json) {
        // Input that is not a JSON object throws from getAsJsonObject.
        JsonObject result = JsonParser.parseString(json).getAsJsonObject();
        int status = result.has("UpdateStatus") ? result.get("UpdateStatus").getAsInt() : 0;
        // Any nonzero status means an update, and only 2 forces it. For example, 1 gives hasUpdate
        // true and force false, and 2 gives both true.
        UpdateEntity entity = new UpdateEntity().setHasUpdate(status != 0).setForce(status == 2);
        if (status != 0) {
            // A missing field makes get return null, so the getAs call throws a
            // NullPointerException.
            entity.setVersionCode(result.get("VersionCode").getAsInt())
                    .setVersionName(result.get("VersionName").getAsString())
                    .setUpdateContent(result.get("ModifyContent").getAsString())
                    .setDownloadUrl(result.get("DownloadUrl").getAsString());
        }
        return entity;
    }
}
