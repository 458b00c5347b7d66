/*
 * Gives typed access to the views of one gift board row, so callers set its images and texts
 * through fields instead of repeated lookups. The constructor passes every id to the base binding
 * first, then fills each final field with view() using that same id.
 */
package com.sydatra.mz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.sydatra.ssclubm.R;

/** Binding of res/layout/view_gift_board_item.xml. */
public class ViewGiftBoardItemBinding extends IdBinding {
    public final ImageView avatarImage;
    public final TextView countText;
    public final ImageView giftImage;
    public final LinearLayout giftLayout;
    public final TextView giftText;
    public final TextView nicknameText;

    public ViewGiftBoardItemBinding(DataBindingComponent component, View root) {
        // Keep this id list and the view() calls below in step: each of the six ids here has
        // exactly one field assigned from it.
        super(component, root,
                R.id.avatar_image, R.id.count_text, R.id.gift_image, R.id.gift_layout, R.id.gift_text,
                R.id.nickname_text);
        avatarImage = view(R.id.avatar_image);
        countText = view(R.id.count_text);
        giftImage = view(R.id.gift_image);
        giftLayout = view(R.id.gift_layout);
        giftText = view(R.id.gift_text);
        nicknameText = view(R.id.nickname_text);
    }
}
