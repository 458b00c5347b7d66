package com.sydatra.mz;

/** One emoji of the emoticon panel; content is the text it puts into the input. */
public class EmojiEntity {
    public final String content;

    public EmojiEntity(String content) {
        this.content = content;
    }
}
