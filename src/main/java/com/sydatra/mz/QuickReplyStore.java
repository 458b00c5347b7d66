/*
 * Serves QuickReplyManager by storing the replies as one JSON string. Reads parse that string into
 * an array, writes serialize the whole array back, and adding a reply is a read, an append and a
 * write.
 */
package com.sydatra.mz;

import android.content.Context;
import android.content.SharedPreferences;

import com.sankuai.waimai.router.annotation.RouterService;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Arrays;

/** The quick replies, kept in order as a JSON array in SharedPreferences. */
@RouterService(interfaces = QuickReplyManager.class, singleton = true)
public class QuickReplyStore implements QuickReplyManager {
    private static final String REPLIES = "quick_replies";

    private SharedPreferences prefs() {
        return ServiceLocator.get(Context.class).getSharedPreferences("quick_reply", Context.MODE_PRIVATE);
    }

    @Override
    public String[] getQuickReplyArray() {
        try {
            // A missing key reads as "[]" and unparsable text reads as no replies, so callers get
            // an array rather than null.
            JSONArray json = new JSONArray(prefs().getString(REPLIES, "[]"));
            String[] replies = new String[json.length()];
            for (int i = 0; i < replies.length; i++) {
                replies[i] = json.getString(i);
            }
            return replies;
        } catch (JSONException e) {
            return new String[0];
        }
    }

    @Override
    public void updateQuickReply(String[] replies) {
        prefs().edit().putString(REPLIES, new JSONArray(Arrays.asList(replies)).toString()).apply();
    }

    @Override
    public void addQuickReply(String reply) {
        String[] replies = getQuickReplyArray();
        // Appends at the end without checking for duplicates, so ["hi"] plus "ok" gives ["hi",
        // "ok"]. apply() updates the in-memory prefs at once, so the next read sees the new reply.
        String[] more = Arrays.copyOf(replies, replies.length + 1);
        more[replies.length] = reply;
        updateQuickReply(more);
    }
}
