package com.sydatra.mz;

/** A text emoticon (e.g. "[微笑]") of an emoticon set; the panel's sets hold emoji only. */
public class EmoticonEntity {
    private final String content;

    public EmoticonEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
