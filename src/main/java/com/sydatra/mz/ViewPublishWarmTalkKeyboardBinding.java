/*
 * Gives typed access to the publish screen's keyboard bar: the function panel container and the
 * expression and album icons. The constructor hands all three ids to the base binding, then fills
 * each final field by the same id.
 */
package com.sydatra.mz;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.widget.FuncLayout;

/** Binding of res/layout/view_publish_warm_talk_keyboard.xml. */
public class ViewPublishWarmTalkKeyboardBinding extends IdBinding {
    public final FuncLayout funcLayout;
    public final ImageView ivPublishExpression;
    public final ImageView ivSelecteAlbum;

    public ViewPublishWarmTalkKeyboardBinding(DataBindingComponent component, View root) {
        super(component, root, R.id.func_layout, R.id.iv_publish_expression, R.id.iv_selecte_album);
        funcLayout = view(R.id.func_layout);
        ivPublishExpression = view(R.id.iv_publish_expression);
        ivSelecteAlbum = view(R.id.iv_selecte_album);
    }
}
