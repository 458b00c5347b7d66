/*
 * Placeholder for the first-commit PublishMomentsActivity (src/main/java, still out of the
 * build), so that AlertDialogUtil's "not on the publish screen" check compiles. Delete this file
 * when PublishMomentsActivity comes into the build.
 */
package com.sydatra.ssclubm.ui.moments.publish;

import com.sydatra.ssclubm.framework.base.BaseActivity;

public class PublishMomentsActivity extends BaseActivity {
}
