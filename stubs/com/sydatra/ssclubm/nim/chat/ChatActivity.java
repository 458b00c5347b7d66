/*
 * Placeholder for the first-commit ChatActivity (src/main/java, still out of the build), so that
 * AlertDialogUtil's "not on the chat screen" check compiles. Delete this file when ChatActivity
 * comes into the build.
 */
package com.sydatra.ssclubm.nim.chat;

import com.sydatra.ssclubm.framework.base.BaseActivity;

public class ChatActivity extends BaseActivity {
}
