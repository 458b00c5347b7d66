/*
 * Holds the emoticon panel's two views, passing their ids to IdBinding and then fetching each one
 * with view().
 */
package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.chat.keyboard.EmoticonsFuncView;
import com.sydatra.ssclubm.nim.chat.keyboard.EmoticonsIndicatorView;

/** Binding of res/layout/view_func_emoticon.xml. */
public class ViewFuncEmoticonBinding extends IdBinding {
    public final EmoticonsFuncView emoticonsFuncView;
    public final EmoticonsIndicatorView emoticonsIndicatorView;

    public ViewFuncEmoticonBinding(DataBindingComponent component, View root) {
        // Both fields use the app's own emoticon view classes, so the layout must declare these
        // ids on views of those types.
        super(component, root, R.id.emoticons_func_view, R.id.emoticons_indicator_view);
        emoticonsFuncView = view(R.id.emoticons_func_view);
        emoticonsIndicatorView = view(R.id.emoticons_indicator_view);
    }
}
