/*
 * Holds typed references to the user info card's views. It passes eight ids to IdBinding and then
 * looks each one up with view().
 */
package com.sydatra.mz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.sydatra.ssclubm.R;

/** Binding of res/layout/view_chat_user_info_card.xml. */
public class ViewChatUserInfoCardBinding extends IdBinding {
    public final ConstraintLayout clUserCardContainer;
    public final ImageView ivAvatar;
    public final LinearLayout labelContainer;
    public final TextView photoTitle;
    public final RecyclerView rvPhotos;
    public final TextView tvAge;
    public final TextView tvCity;
    public final TextView tvDistance;
    public final TextView tvName;

    public ViewChatUserInfoCardBinding(DataBindingComponent component, View root) {
        super(component, root,
                R.id.iv_avatar, R.id.label_container, R.id.photo_title, R.id.rv_photos, R.id.tv_age,
                R.id.tv_city, R.id.tv_distance, R.id.tv_name);
        // The container is the root itself, cast rather than looked up, so its id is absent from
        // the list above and the layout's root must be a ConstraintLayout.
        clUserCardContainer = (ConstraintLayout) root;
        // The fields follow the same order as the ids given to super; keep both in step when the
        // layout changes.
        ivAvatar = view(R.id.iv_avatar);
        labelContainer = view(R.id.label_container);
        photoTitle = view(R.id.photo_title);
        rvPhotos = view(R.id.rv_photos);
        tvAge = view(R.id.tv_age);
        tvCity = view(R.id.tv_city);
        tvDistance = view(R.id.tv_distance);
        tvName = view(R.id.tv_name);
    }
}
