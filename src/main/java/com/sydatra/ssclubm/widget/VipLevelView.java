/*
 * Shows a VIP or SVIP badge by inflating a layout with a text view inside a container, then
 * switching the text, text colour and background drawable together in setVipLevel.
 */
package com.sydatra.ssclubm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydatra.ssclubm.R;

public class VipLevelView extends FrameLayout{
   private Context context;
   private View rootView;
   private RelativeLayout containerView;
   private TextView levelText;

   public VipLevelView(Context context) {
      this(context, null);
   }

   public VipLevelView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public VipLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.context = context;
      initViews();
   }

   private void initViews() {
      // Inflating with this as parent attaches the layout to this frame, so both lookups search
      // its children.
      rootView = inflate(context, R.layout.view_vip_level, this);
      levelText = rootView.findViewById(R.id.tv_vip_level);
      containerView = rootView.findViewById(R.id.rl_vip_container);
   }
   /**
    * Returns this so the call can be chained after construction. Each call sets text, colour and
    * background together, so switching levels leaves nothing behind from the previous one. The
    * lint suppression covers the fixed badge strings.
    */
   @SuppressLint("SetTextI18n")
   public VipLevelView setVipLevel(boolean isSVip){
      if (isSVip) {
         // The layout's own text colour, put back after a VIP level set white.
         levelText.setTextColor(Color.parseColor("#7A4A00"));
         levelText.setText("SVIP");
         containerView.setBackgroundDrawable(
                 getResources().getDrawable(R.drawable.bg_shape_svip));
      } else {
         levelText.setTextColor(Color.WHITE);
         levelText.setText("VIP");
         containerView.setBackgroundDrawable(
                 getResources().getDrawable(R.drawable.bg_shape_vip));
      }
      return this;
   }
}
