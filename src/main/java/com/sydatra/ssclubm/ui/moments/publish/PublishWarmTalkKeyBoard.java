/*
 * Provides the bottom bar of the compose screen: album and emoticon icons plus a FuncLayout
 * holding the emoticon panel, registered under FUNC_KEYBOARD. The constructor must inflate this
 * view's layout before setupViews, because initFuncLayout uses binding and relies on
 * createFuncView to set expressionBinding. Soft keyboard pop and close events from
 * AutoHeightLayout, together with panel changes, switch the emoticon icon between the keyboard
 * image and the emoticon image.
 */
package com.sydatra.ssclubm.ui.moments.publish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.sydatra.mz.ClickGuard;
import com.sydatra.mz.PageSetAdapter;
import com.sydatra.mz.PageSetEntity;
import androidx.databinding.DataBindingUtil;
import com.sydatra.mz.SoftInputUtils;
import com.sydatra.mz.ViewFuncEmoticonBinding;
import com.sydatra.mz.ViewPublishWarmTalkKeyboardBinding;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.chat.keyboard.AutoHeightLayout;
import com.sydatra.ssclubm.nim.chat.keyboard.EmoticonsEditText;
import com.sydatra.ssclubm.nim.chat.keyboard.EmoticonsFuncView;
import com.sydatra.ssclubm.nim.widget.FuncLayout;

public class PublishWarmTalkKeyBoard extends AutoHeightLayout implements View.OnClickListener,EmoticonsFuncView.OnIndicatorListener, FuncLayout.OnFuncChangeListener, EmoticonsEditText.OnBackKeyClickListener {

    /**
     * The key under which the emoticon panel is added. While it is the active panel, the icon
     * shows the keyboard image.
     */
    public static final int FUNC_KEYBOARD = -1;
    public static final int FUNC_NONE=-2;

    private ViewPublishWarmTalkKeyboardBinding binding;
    private ViewFuncEmoticonBinding expressionBinding;
    public LayoutInflater inflater;

    public boolean keyboardShowing = false;

    public PublishWarmTalkKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载layout
        inflateKeyboardLayout();
        initSubviews();
        //设置View的初始值
        setupViews();

    }

    public void initSubviews(){
    }

    //加载layout
    public void inflateKeyboardLayout() {
        // Attaches the inflated layout directly to this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_publish_warm_talk_keyboard, this, true);
    }
    //设置View的初始值
    public void setupViews() {
        initFuncLayout();
        bindListeners();
    }

    private void bindListeners() {

    }

    private void initFuncLayout() {
        // Must run first because it assigns expressionBinding, which the next lines use.
        View view = createFuncView();

        binding.funcLayout.addFuncView(FUNC_KEYBOARD, view);

        expressionBinding.emoticonsFuncView.setOnIndicatorListener(this);

        binding.funcLayout.setOnFuncChangeListener(this);
    }



    public void hideAllPanels(){
        SoftInputUtils.hideSoftInput(PublishWarmTalkKeyBoard.this);
        hideFuncLayout();
    }

    /**
     * Only the album and expression flags are applied. The first and third are accepted but not
     * used.
     */
    public void setPublishButtonsEnabled(boolean enabled1, boolean albumEnabled, boolean enabled3, boolean expressionEnabled) {
        binding.ivSelecteAlbum.setEnabled(albumEnabled);
        binding.ivPublishExpression.setEnabled(expressionEnabled);
    }

    public void attachEditText(int key, EditText mEtContent) {
        // Passes whether the soft keyboard is up so FuncLayout can switch between the keyboard and
        // the panel for this key.
        binding.funcLayout.toggleFuncView(key, isSoftKeyboardPop(), mEtContent);
    }



    @Override
    public void onPageChange(int keyType, int eventType, PageSetEntity data){
        expressionBinding.emoticonsIndicatorView.updateIndicator(keyType, eventType, data);
    }

    @Override
    public void onPageSelected(int keyType, PageSetEntity data){
        expressionBinding.emoticonsIndicatorView.showIndicator(keyType, data);
    }

    @Override
    public void onPageSetChanged(PageSetEntity data){
    }

    @Override
    public void onBackKeyClick() {
        // Back closes the soft keyboard and the panel only while the panel is shown.
        if(binding.funcLayout.isShown()){
            keyboardShowing=true;
            hideAllPanels();
        }
    }

    @Override
    public void onSoftPop(int keyboardHeight) {
        super.onSoftPop(keyboardHeight);
        binding.funcLayout.setVisibility(true);
        // Integer.MIN_VALUE matches no panel key, so the icon resets to the emoticon image while
        // typing.
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void onSoftClose() {
        super.onSoftClose();
        // If only the soft keyboard was up, everything is hidden. Otherwise the icon is synced to
        // the panel that is still open.
        if(binding.funcLayout.isOnlyShowSoftKeyboard()) hideAllPanels();
        else onFuncChange(binding.funcLayout.getCurrentFuncKey());

    }

    @Override
    public void onFuncChange(int key) {
        if(FUNC_KEYBOARD == key){
            binding.ivPublishExpression.setImageResource(R.mipmap.icon_keyboard);
        }else{
            binding.ivPublishExpression.setImageResource(R.mipmap.icon_publish_expression);
        }
    }

    public void addFuncView(int key, View v) {
        binding.funcLayout.addFuncView(key, v);
    }

    public void setAdapter(PageSetAdapter adapter) {
        expressionBinding.emoticonsFuncView.setAdapter(adapter);
    }

    public void setOnFuncListener(FuncLayout.OnFuncKeyBoardListener listener) {
        binding.funcLayout.addListener(listener);
    }

    public ImageView getIvPublishExpression() {
        return binding.ivPublishExpression;
    }

    public ImageView getIvSelecteAlbum() {
        return binding.ivSelecteAlbum;
    }
    public void hideFuncLayout(){
        binding.funcLayout.hideAllFuncView();
    }

    public int getSoftKeyboardHeight(){
        return softKeyboardHeight;
    }

    public View createFuncView(){
        expressionBinding = DataBindingUtil.inflate(inflater , R.layout.view_func_emoticon, null, false);

        expressionBinding.emoticonsFuncView.setOnIndicatorListener(this);

        return expressionBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick())
            return;
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        // Forwards the height so the panel follows keyboard height changes.
        binding.funcLayout.updateHeight(height);
    }


}
