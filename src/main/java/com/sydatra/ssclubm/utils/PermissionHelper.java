/*
 * Holds four PermissionItem entries (camera, microphone, location and storage), each with the
 * label and reason the prompt shows, and requests a list of them. requestPermissions turns the
 * items into permission names. If all are already held, it runs the callback at once. Otherwise,
 * and only when the context is a FragmentActivity, it adds a RequestFragment with no view that
 * asks the system. A context of any other kind gets neither a prompt nor a callback.
 */
package com.sydatra.ssclubm.utils;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sydatra.mz.PermissionItem;
import com.sydatra.mz.PermissionUtils;

import java.util.List;

/** The permissions the one-key prompt asks for, and asking for them. */
public class PermissionHelper {
    public static final PermissionItem FIRST_ONE_KEY_PERMISSION = new PermissionItem(0, Manifest.permission.CAMERA, "相机", "视频通话和拍照时使用");
    public static final PermissionItem SECOND_ONE_KEY_PERMISSION = new PermissionItem(0, Manifest.permission.RECORD_AUDIO, "麦克风", "语音消息和通话时使用");
    public static final PermissionItem THIRD_ONE_KEY_PERMISSION = new PermissionItem(0, Manifest.permission.ACCESS_FINE_LOCATION, "位置", "推荐附近的人时使用");
    public static final PermissionItem FOURTH_ONE_KEY_PERMISSION = new PermissionItem(0, Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", "保存和发送图片视频时使用");
    private static final int REQUEST_CODE = 0x7e;

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Runs the callback at once when all are granted; else the system asks the user, through a
     * fragment that receives the answer and runs the callback once all are granted.
     */
    public static void requestPermissions(Context context, List<PermissionItem> items, PermissionCallback callback) {
        String[] permissions = new String[items.size()];
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = items.get(i).getPermission();
        }
        if (PermissionUtils.hasAll(context, permissions)) {
            callback.onGranted();
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.callback = callback;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitNow();
            fragment.requestPermissions(permissions, REQUEST_CODE);
        }
    }

    public static class RequestFragment extends Fragment {
        /**
         * Set by requestPermissions before the fragment is added. It is a plain field, so a
         * fragment the system recreates has it null, and the check below then skips the callback.
         */
        private PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The fragment removes itself whatever the answer, so repeated requests don't
            // accumulate fragments under the same tag. commit is asynchronous, so the fragment is
            // still attached and requireContext below still works.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            // Grants are rechecked with PermissionUtils.hasAll instead of reading grantResults. If
            // any one permission is denied, the callback does not run.
            if (callback != null && PermissionUtils.hasAll(requireContext(), permissions)) {
                callback.onGranted();
            }
        }
    }
}
