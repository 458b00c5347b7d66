/*
 * Checks the data binding classes. setContentView and inflate return bindings whose fields are the
 * same view objects as in the hierarchy, and the binder mapper refuses a root whose tag names a
 * different layout.
 */
package com.sydatra.ssclubm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import com.sydatra.mz.ActivityWebViewBinding;
import com.sydatra.mz.ViewGiftPanelBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void setContentViewGivesTheMappedBindingWithItsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The binding is kept on its root view, so getBinding on that root returns the same
        // object.
        ActivityWebViewBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_web_view);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertSame(activity.findViewById(R.id.web_container), binding.webContainer);
        assertSame(activity.findViewById(R.id.progress_bar), binding.progressBar);
        assertEquals("加载失败，点击刷新", binding.tvRefresh.getText().toString());
    }

    @Test
    public void inflateIntoParentBindsTheAddedRoot() {
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent true, the inflated root is added as the parent's first child.
        ViewGiftPanelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_gift_panel, parent, true);
        assertSame(parent.getChildAt(0), binding.getRoot());
        assertSame(binding.giftNumButton, binding.giftNumText.getParent());
        assertEquals("赠送", binding.tvSendGift.getText().toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void rootTaggedForAnotherLayoutIsRejected() {
        View root = new FrameLayout(context);
        // The root's tag has the form "layout/<layout name>_0". The mapper compares it with the
        // requested layout id and throws IllegalArgumentException when the two differ.
        root.setTag("layout/activity_web_view_0");
        new DataBinderMapperImpl().getDataBinder(null, root, R.layout.view_gift_panel);
    }
}
