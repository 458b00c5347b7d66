/*
 * A FrameLayout that centers an inflated loading layout whose prompt TextView takes its text and
 * optional text appearance from XML attributes. The attributes are read in the constructors.
 * onFinishInflate builds the prompt; the framework calls it after XML inflation, and the
 * one-argument constructor calls it directly.
 */
package com.sydatra.ssclubm.utils.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sydatra.ssclubm.R;

public class LoadingView extends FrameLayout {

	private TextView promptView;
	private String loadingText;
	private int loadingTextAppearance;

	public LoadingView(Context context) {
		this(context, null);
		// Made in code, the view is never inflated, so its prompt is built here.
		onFinishInflate();
	}

	public LoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

    /**
     * With null attrs the array yields no text and the -1 default, so a view made in code starts
     * with a hidden prompt and the default appearance.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        loadingText = array.getString(R.styleable.LoadingView_loadingText);
        loadingTextAppearance = array.getResourceId(R.styleable.LoadingView_loadingTextAppearance, -1);
        array.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Inflated with no parent, so the layout's own root params are dropped and replaced by
        // wrap-content params centered in this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.load_view, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        promptView = (TextView) view.findViewById(R.id.promptTV);
        if (loadingTextAppearance != -1) {
            promptView.setTextAppearance(getContext(), loadingTextAppearance);
        }

        setLoadingText(loadingText);
        addView(view, params);
    }

    /**
     * Sets the prompt text; the prompt is hidden when the text is empty.
     */
    public void setLoadingText(CharSequence loadingText) {
        // promptView is assigned only in onFinishInflate, so this must not be called before that
        // has run.
        if (TextUtils.isEmpty(loadingText)) {
            promptView.setVisibility(GONE);
        } else {
            promptView.setVisibility(VISIBLE);
        }
        promptView.setText(loadingText);
    }
}
