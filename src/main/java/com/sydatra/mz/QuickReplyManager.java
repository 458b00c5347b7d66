package com.sydatra.mz;

/** The user's saved quick replies. */
public interface QuickReplyManager {
    String[] getQuickReplyArray();

    void updateQuickReply(String[] replies);

    void addQuickReply(String reply);
}
