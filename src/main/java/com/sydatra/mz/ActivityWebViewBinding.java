/*
 * Binding of the web screen: title bar, progress bar, refresh text and the layout that holds the
 * web view, in final fields.
 */
package com.sydatra.mz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.widget.TitleBar;

/** Binding of res/layout/activity_web_view.xml. */
public class ActivityWebViewBinding extends IdBinding {
    public final TitleBar titleBar;
    public final ProgressBar progressBar;
    public final TextView tvRefresh;
    public final LinearLayout webContainer;

    public ActivityWebViewBinding(DataBindingComponent component, View root) {
        // The four ids passed to super are the same four read back below, one per field.
        super(component, root, R.id.title_bar, R.id.progress_bar, R.id.tv_refresh, R.id.web_container);
        titleBar = view(R.id.title_bar);
        progressBar = view(R.id.progress_bar);
        tvRefresh = view(R.id.tv_refresh);
        webContainer = view(R.id.web_container);
    }
}
