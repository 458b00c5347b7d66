/*
 * Builds a configurable top bar by inflating a layout into this ConstraintLayout and applying
 * styled attributes for colours, icons and the visibility of the back button and divider. The
 * title, left text, right text and screen tip start hidden, and each matching setter shows its
 * view and sets its text. The location and score setters hide their views on empty input instead.
 * Taps on the back icon, right icon and the two side texts all reach the single onClick, which
 * picks a listener by view id. The name container is the exception: its listener goes straight
 * onto the view.
 */
package com.sydatra.ssclubm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.mz.OnlineState;
import com.sydatra.mz.StringUtils;
import com.sydatra.ssclubm.R;

public class TitleBar extends ConstraintLayout implements View.OnClickListener {
   private ConstraintLayout titleBarRoot;
   private View contentView;
   private ImageView backIcon, rightIcon, userCardToggle;
   private TextView titleText, rightText, leftText;
   private LinearLayout userLocationContainer, nameContainer;
   private TextView userScoreText, userLocationText;
   private TextView screenTipsText;
   private OnBackClickListener backClickListener;
   private OnRightFunctionClickListener rightFunctionListener;
   private OnRightImageFunctionClickListener rightImageFunctionListener;
   private OnLeftFunctionClickListener leftFunctionListener;
   private int rightTextColor;
   private int leftTextColor;
   private int titleColor;
   private boolean dividerVisible;
   private boolean backVisible;
   private int backIconRes;
   private int rightIconRes;
   private int screenTipsColor;
   private OnlineStateView onlineStateView;
   private Context context;
   private static final boolean defaultBackVisible = true;
   private static final boolean defaultDividerVisible = true;
   private static final int defaultBackIconRes = R.mipmap.back_arrow_b_24;
   private static final int defaultRightIconRes = R.mipmap.icon_right_function_menu;
   private static final int defaultRightTextColor = Color.parseColor("#333333");
   private static final int defaultLeftTextColor = Color.parseColor("#333333");
   private static final int defaultTitleColor = Color.parseColor("#333333");
   private static final int defaultScreenTipsColor = Color.parseColor("#666666");

   public TitleBar(Context context) {
      this(context, null);
   }

   public TitleBar(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // The context is stored before initAttributes runs, because that method uses it both to
      // obtain attributes and to inflate the layout.
      this.context = context;
      initAttributes(attrs);
   }

   private void initAttributes(AttributeSet attrs) {
      // Each attribute falls back to the matching default when it is absent.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
      dividerVisible = typedArray.getBoolean(R.styleable.TitleBar_tb_show_divider, defaultDividerVisible);
      //自定义默认的返回按钮，自定义右侧的功能按钮，自定义标题,是否显示返回按钮,是否显示分割线
      rightTextColor = typedArray.getColor(R.styleable.TitleBar_tb_right_text_color, defaultRightTextColor);
      leftTextColor = typedArray.getColor(R.styleable.TitleBar_tb_left_text_color, defaultLeftTextColor);
      backVisible = typedArray.getBoolean(R.styleable.TitleBar_tb_show_back, defaultBackVisible);
      backIconRes = typedArray.getResourceId(R.styleable.TitleBar_tb_back_icon, defaultBackIconRes);
      rightIconRes = typedArray.getResourceId(R.styleable.TitleBar_tb_right_icon, defaultRightIconRes);
      titleColor = typedArray.getColor(R.styleable.TitleBar_tb_title_color, defaultTitleColor);
      screenTipsColor = typedArray.getColor(R.styleable.TitleBar_tb_screen_tips_color, defaultScreenTipsColor);
      typedArray.recycle();
      // Inflating with this as root attaches the layout's views to the bar and returns the bar
      // itself, so contentView is this TitleBar and the later lookups search its children.
      contentView = LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
      titleBarRoot = contentView.findViewById(R.id.cl_titlebar_root);
      // These ids come from com.sydatra.ssclub.R, not this module's R, and must exist in
      // view_title_bar.
      onlineStateView = contentView.findViewById(com.sydatra.ssclub.R.id.onlineStateView);
      nameContainer = contentView.findViewById(R.id.ll_name_container);
      userCardToggle = contentView.findViewById(R.id.iv_show_hide_user_card);
      backIcon = contentView.findViewById(com.sydatra.ssclub.R.id.iv_back);
      // Both icons are set once from the resolved attributes; nothing later in the class changes
      // them.
      backIcon.setImageResource(backIconRes);
      rightIcon = contentView.findViewById(R.id.iv_right);
      rightIcon.setImageResource(rightIconRes);
      rightIcon.setOnClickListener(this);
      // backVisible only sets the starting visibility; the click listener below is attached either
      // way.
      if (backVisible){
         backIcon.setVisibility(VISIBLE);
      } else {
         backIcon.setVisibility(GONE);
      }
      backIcon.setOnClickListener(this);
      titleText = contentView.findViewById(R.id.tv_title);
      titleText.setTextColor(titleColor);
      // The title stays hidden until setTitleText supplies text, so a bar with no title shows no
      // empty text view.
      titleText.setVisibility(GONE);
      userLocationContainer = contentView.findViewById(R.id.ll_user_location);
      userScoreText = contentView.findViewById(R.id.tv_user_score);
      userLocationText = contentView.findViewById(R.id.tv_user_location);
      rightText = contentView.findViewById(R.id.tv_right);
      rightText.setTextColor(rightTextColor);
      // Hidden until setRightFunctionText shows it.
      rightText.setVisibility(GONE);
      rightText.setOnClickListener(this);

      leftText = contentView.findViewById(R.id.tv_left);
      leftText.setTextColor(leftTextColor);
      // Hidden until setLeftFunctionText shows it.
      leftText.setVisibility(GONE);
      leftText.setOnClickListener(this);

      // The divider is looked up locally because only its starting visibility is set; it is not
      // kept in a field.
      View divider = contentView.findViewById(R.id.divider_view);
      if (dividerVisible){
         divider.setVisibility(VISIBLE);
      } else {
         divider.setVisibility(GONE);
      }
      screenTipsText = contentView.findViewById(R.id.tv_screen_top_tips);
      screenTipsText.setTextColor(screenTipsColor);
      // Hidden until setScreentTipsText shows it.
      screenTipsText.setVisibility(GONE);
   }

   public View getContentView() {
      return contentView;
   }

   /**
    * Hands out the right text view so callers can change more than the text that
    * setRightFunctionText sets.
    */
   public TextView getTvRightFuction(){
      return rightText;
   }

   @Override
   public void onClick(View view) {
      // One handler serves the four views that register this class as their listener in
      // initAttributes. The branch follows the tapped view's id, and an unset listener makes the
      // tap do nothing. The back id is read from com.sydatra.ssclub.R, matching the lookup in
      // initAttributes.
      switch (view.getId()){
         case com.sydatra.ssclub.R.id.iv_back:
            if (null != backClickListener){
               backClickListener.onClick(view);
            }
            break;
         case R.id.iv_right:
            if (null != rightImageFunctionListener){
               rightImageFunctionListener.onRightImageFunctionClick(view);
            }
            break;
         case R.id.tv_right:
            if (null != rightFunctionListener){
               rightFunctionListener.onRightFunctionClick(view);
            }
            break;
         case R.id.tv_left:
            if (null != leftFunctionListener){
               leftFunctionListener.onLeftFunctionClick(view);
            }
            break;
      }
   }

   /**
    * 显示用户卡片切换图标，并根据状态旋转
    */
   public void setCardViewVisibility(boolean show) {
      // The toggle is made visible on every call, whatever show is. show only picks the rotation:
      // 0 degrees for true and 180 for false, so the same icon points the other way.
      userCardToggle.setVisibility(VISIBLE);
      if (show) {
         userCardToggle.setRotation(0);
      } else {
         userCardToggle.setRotation(180);
      }
   }

   public void setIvRightFunctionVisible(int visibility){
      // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE and passes it on
      // unchanged.
      rightIcon.setVisibility(visibility);
   }

   public void setLeftFunctionText(String text) {
      // Showing the view here means a caller never has to reveal the hidden left text separately.
      leftText.setVisibility(VISIBLE);
      leftText.setText(text);
   }

   /**
    * 返回按钮的回调
    * @param backClickListener 监听回调
    */
   public void setOnBackClickListener(OnBackClickListener backClickListener) {
      // Replaces any earlier listener; passing null makes back taps do nothing.
      this.backClickListener = backClickListener;
   }

   /**
    * 左侧的功能性文本的点击回调监听
    * @param leftFunctionListener 监听回调
    */
   public void setOnLeftFunctionClickListener(OnLeftFunctionClickListener leftFunctionListener){
      this.leftFunctionListener = leftFunctionListener;
   }

   /**
    * ll_name_container的点击事件，为null时不设置
    */
   public void setOnNameContainerClickListener(View.OnClickListener onClickListener) {
      // Because null is ignored, a listener set earlier on the name container stays in place, so
      // unlike the other listener setters this one cannot be cleared.
      if (onClickListener != null) {
         nameContainer.setOnClickListener(onClickListener);
      }
   }
   /**
    * 右侧功能性文本的点击回调监听
    */
   public void setOnRightFunctionClickListener(OnRightFunctionClickListener rightFunctionListener) {
      // Replaces any earlier listener; null makes taps on the right text do nothing.
      this.rightFunctionListener = rightFunctionListener;
   }

   /**
    * 右侧功能性图片的点击回调监听(ivRight)
    */
   public void setOnRightImageFunctionClickListener(OnRightImageFunctionClickListener rightImageFunctionListener) {
      // Replaces any earlier listener; null makes taps on the right icon do nothing.
      this.rightImageFunctionListener = rightImageFunctionListener;
   }

   public void setOnlineState(String states) {
      // The green background is switched on before each state change.
      onlineStateView.setIsGreenBg(true);
      // The string is parsed to an int and used as an index into OnlineState.values(): "0" picks
      // the first declared constant, "1" the second, and so on. The parsed value must lie within
      // the number of constants.
      onlineStateView.setOnlineState(OnlineState.values()[StringUtils.parseInt(states)]);
   }

   public void setRightFunctionText(String text) {
      rightText.setVisibility(VISIBLE);
      rightText.setText(text);
   }

   public void setScreentTipsText(String text) {
      screenTipsText.setVisibility(VISIBLE);
      screenTipsText.setText(text);
   }

   public void setTitleText(String title) {
      titleText.setVisibility(VISIBLE);
      titleText.setText(title);
   }

   public void setUserLocation(String location) {
      // A null or empty location hides the whole container rather than only the text view.
      if (!TextUtils.isEmpty(location)) {
         userLocationContainer.setVisibility(VISIBLE);
         userLocationText.setText(location);
      } else {
         userLocationContainer.setVisibility(GONE);
      }
   }

   public void setUserScore(String score) {
      // A null or empty score hides the score view; text set earlier stays in it, unseen, until a
      // non-empty score replaces it.
      if (TextUtils.isEmpty(score)) {
         userScoreText.setVisibility(GONE);
      } else {
         userScoreText.setVisibility(VISIBLE);
         userScoreText.setText(score);
      }
   }

   /**
    * Receives the tapped back icon.
    */
   public interface OnBackClickListener {
      void onClick(View view);
   }

   public interface OnLeftFunctionClickListener{
      void onLeftFunctionClick(View view);
   }

   public interface OnRightFunctionClickListener {
      void onRightFunctionClick(View view);
   }

   public interface OnRightImageFunctionClickListener{
      void onRightImageFunctionClick(View view);
   }
}
