package com.sydatra.ssclubm.nim.utils;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import com.sydatra.mz.EmojiEntity;
import com.sydatra.mz.EmoticonClickListener;
import com.sydatra.mz.PageSetAdapter;
import com.sydatra.mz.PageSetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The emoticon panel's content, and deleting from an input that holds emoji. */
public class EmoticonHelper {
    /** Faces U+1F600..U+1F64F, three rows a page. */
    public static PageSetAdapter createAdapter(Context context, EmoticonClickListener listener) {
        List<EmojiEntity> emoji = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emoji.add(new EmojiEntity(new String(Character.toChars(codePoint))));
        }
        PageSetEntity faces = new PageSetEntity(emoji, PageSetAdapter.COLUMNS * 3 - 1);
        return new PageSetAdapter(Collections.singletonList(faces), listener);
    }

    /** Deletes the character (a whole emoji) before the cursor. */
    public static void deleteEmoticon(EditText editText) {
        int end = editText.getSelectionStart();
        Editable text = editText.getText();
        if (end > 0) {
            text.delete(Character.offsetByCodePoints(text, end, -1), end);
        }
    }
}
