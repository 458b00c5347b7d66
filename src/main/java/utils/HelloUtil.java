/*
 * Shows a list dialog of three fixed greetings and passes the chosen text to the listener's isOk.
 * Closing the dialog without choosing calls nothing.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 选一句打招呼的话
 */
public class HelloUtil {
    private static final String[] HELLOS = {"你好呀，可以认识一下吗？", "看了你的主页，很喜欢你的照片", "在吗？想和你聊聊"};

    public static void sayHello(Activity activity, SayHelloListhener listener) {
        new AlertDialog.Builder(activity).setTitle("打招呼")
                .setItems(HELLOS, (dialog, which) -> listener.isOk(HELLOS[which])).show();
    }

    public interface SayHelloListhener {
        void isOk(String content);
    }
}
