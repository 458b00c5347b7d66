package com.sydatra.ssclubm.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.sydatra.mz.AppState;
import com.sydatra.mz.ContactType;
import com.sydatra.mz.DensityUtil;
import com.sydatra.mz.DiamondManager;
import com.sydatra.mz.GiftInfo;
import com.sydatra.mz.LogUtil;
import com.sydatra.mz.NotificationUtil;
import com.sydatra.mz.PermissionItem;
import com.sydatra.mz.PermissionUtils;
import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.mz.QuickReplyManager;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.mz.SpacingItemDecoration;
import com.sydatra.mz.StringUtils;
import com.sydatra.mz.ToastUtil;
import com.sydatra.ssclubm.MyApplication;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.chat.ChatActivity;
import com.sydatra.ssclubm.ui.avcall.AVBalanceDialogFragment;
import com.sydatra.ssclubm.ui.avcall.AVCallActivity;
import com.sydatra.ssclubm.ui.avcall.AVIncomingCallDialogFragment;
import com.sydatra.ssclubm.ui.login.bean.AbsUserInfo;
import com.sydatra.ssclubm.ui.login.bean.EnvInitResponse;
import com.sydatra.ssclubm.ui.main.MainActivity;
import com.sydatra.ssclubm.ui.mine.beauty.BeautySettingActivity;
import com.sydatra.ssclubm.ui.mine.charge.ChargeDiamondActivity;
import com.sydatra.ssclubm.ui.moments.publish.PublishMomentsActivity;
import com.sydatra.ssclubm.ui.vipcenter.VipCenterActivity;
import com.sydatra.ssclubm.widget.NoScrollRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.bean.ChatUserInfo;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import io.agora.rtm.RemoteInvitation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds no state of its own; every method is static and each call builds fresh views, so two calls
 * never share a dialog.
 */
public class AlertDialogUtil {

    /**
     * Returns without showing anything for a null or finishing activity. Otherwise it shows a
     * cancelable prompt asking the user to enable the background pop-up permission, with one
     * button that opens the notification settings.
     */
    public static void showOpenNotificationDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View dialogView = View.inflate(activity, R.layout.dialog_custom, null);

        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView, dialogLayoutParams());

        TextView tvCancel = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_cancel);
        TextView tvOk = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_ok);

        // The id names are reused with swapped roles: the tv_cancel view becomes the
        // go-to-settings button and the tv_ok view becomes the plain cancel button.
        tvCancel.setText("去设置");
        tvOk.setText("取消");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after the settings screen is requested, whether or not
                // the user changes anything there.
                NotificationUtil.openSettings(activity);
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        TextView tvInfo = dialogView.findViewById(R.id.tv_info);
        tvInfo.setText("刚刚有人给你来电话了，为了避免错过接通电话，请到设置中心去开启\"后台弹出界面\"权限");
        dialog.show();
    }

    /**
     * Does nothing below API 23, where isIgnoringBatteryOptimizations does not exist. When the app
     * is already exempt it only logs an ignoreBattery event. Otherwise it shows a bottom sheet
     * whose single button asks the system to exempt this package.
     */
    public static void showBatteryOptimizeDialog(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            if (!powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {

                View dialogView = View.inflate(activity, R.layout.dialog_battery_optimize, null);
                TextView btnAllowBatteryOptimize = dialogView.findViewById(R.id.tv_allow_battery_optimize);

                // The sheet is shown before the listener is attached; the listener captures the
                // sheet so the tap can close it.
                BottomSheetDialog sheet = showBottomSheet(dialogView);
                btnAllowBatteryOptimize.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);

                        // The request names this app as a package: URI built from
                        // getPackageName().
                        Uri uri = Uri.parse("package:" + activity.getPackageName());
                        intent.setData(uri);
                        // Without this check startActivity would throw ActivityNotFoundException
                        // on a device with no handler; the sheet still closes in that case.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) { // 查看是否存在可处理此 Intent 的应用
                            activity.startActivity(intent); // 直接申请加入白名单
                        }
                        sheet.dismiss();
                    }
                });
            } else {
                LogUtil.logEvent("ignoreBattery", "hasIgnored");
            }
        }
    }

    /**
     * Builds a sheet around contentView using the view's own context. When that context is a
     * finishing Activity the sheet is returned unshown, so callers receive a non-null sheet either
     * way and can attach listeners or call dismiss on it.
     */
    public static BottomSheetDialog showBottomSheet(View contentView) {
        final BottomSheetDialog sheet = new BottomSheetDialog(contentView.getContext());
        sheet.setContentView(contentView);
        if (contentView.getContext() != null && contentView.getContext() instanceof Activity) {
            if (((Activity) (contentView.getContext())).isFinishing()) {
                return sheet;
            }
        }
        sheet.show();
        return sheet;
    }

    /**
     * Purchase prompt for a gift bundle. The buy button hands the gift to the listener, if any,
     * then closes; the close icon only closes.
     */
    public static void showBuyGiftDialog(final Context context, final GiftInfo gift, final BuyGiftListener listener) {
        View dialogView = View.inflate(context, R.layout.dialog_buy_want_gift, null);

        TextView tvPrice = dialogView.findViewById(R.id.tv_gift_price);
        ImageView ivGiftIcon = dialogView.findViewById(R.id.iv_gift_icon);
        TextView tvName = dialogView.findViewById(R.id.tv_gift_name);
        TextView tvBalance = dialogView.findViewById(R.id.tv_balance);
        TextView tvBuy = dialogView.findViewById(R.id.tv_buy_want_gift);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close_dialog);
        TextView tvNum = dialogView.findViewById(R.id.tv_gift_num);
        // The total is the unit price times the count, both parsed by StringUtils.parseInt: price
        // "20" and count "3" give "60".
        String price = (StringUtils.parseInt(gift.price) * StringUtils.parseInt(gift.count)) + "";
        // Set as HTML so that only the number is drawn in #FFCA11 inside the surrounding text.
        tvPrice.setText(Html.fromHtml("赠送该礼物需要 " + "<font color='#FFCA11'>" + price + "</font>" + " 钻石"));
        Glide.with(ivGiftIcon).load(gift.url).into(ivGiftIcon);
        tvName.setText(gift.name);
        tvNum.setText("x" + gift.count);

        // The balance line reads getDiamondCount right after syncDiamondCount is called, so it
        // shows the manager's value at that moment.
        DiamondManager diamondManager = ServiceLocator.get(DiamondManager.class);
        diamondManager.syncDiamondCount();
        tvBalance.setText("钻石剩余:" + diamondManager.getDiamondCount());
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView, dialogLayoutParams());
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGiftBought(gift);
                }
                dialog.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same flow as showBuyGiftDialog with the recipient's avatar added. The price line here shows
     * gift.price as it is, without multiplying it by the count.
     */
    public static void showBuyGiftInRoomDialog(final Context context, final GiftInfo gift, final BuyGiftListener listener) {
        View dialogView = View.inflate(context, R.layout.dialog_buy_want_gift_in_room, null);

        TextView tvPrice = dialogView.findViewById(R.id.tv_gift_price);
        ImageView ivGiftIcon = dialogView.findViewById(R.id.iv_gift_icon);
        ImageView ivAvatar = dialogView.findViewById(R.id.iv_anchor_avatar);
        TextView tvName = dialogView.findViewById(R.id.tv_gift_name);
        TextView tvBalance = dialogView.findViewById(R.id.tv_balance);
        TextView tvBuy = dialogView.findViewById(R.id.tv_buy_want_gift);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close_dialog);
        TextView tvNum = dialogView.findViewById(R.id.tv_gift_num);
        tvPrice.setText(Html.fromHtml("赠送该礼物需要 " + "<font color='#FFCA11'>" + gift.price + "</font>" + " 钻石"));
        Glide.with(ivGiftIcon).load(gift.url).into(ivGiftIcon);

        // The avatar is circle-cropped, with icon_default_avatar as the placeholder while it
        // loads.
        Glide.with(ivAvatar).load(gift.avatar)
                .apply(new RequestOptions().transform(new CircleCrop()).placeholder(R.mipmap.icon_default_avatar))
                .apply(new RequestOptions().circleCrop())
                .into(ivAvatar);

        tvName.setText(gift.name);
        tvNum.setText("x" + gift.count);

        DiamondManager diamondManager = ServiceLocator.get(DiamondManager.class);
        diamondManager.syncDiamondCount();
        tvBalance.setText("钻石剩余:" + diamondManager.getDiamondCount());
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView, dialogLayoutParams());
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGiftBought(gift);
                }
                dialog.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Two-button prompt that shows tips as its text. The OK and Cancel buttons each call their
     * listener method, if any, and then dismiss. The dialog is cancelable, so back or an outside
     * tap also reaches onCancelClick.
     */
    public static void showConfirmDialog(Context context, String tips, final ConfirmCancelListener listener) {
        View dialogView = View.inflate(context, R.layout.dialog_custom, null);
        TextView btnCancel = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_cancel);
        TextView btnOk = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_ok);
        TextView tvInfo = dialogView.findViewById(R.id.tv_info);
        tvInfo.setText(tips);
        Dialog dialog = createAndShowDialog(dialogView, true);
        btnCancel.setOnClickListener((v) -> {
            invokeCancelCallback(listener, dialog, v);
        });
        btnOk.setOnClickListener((v) -> {
            invokeConfirmCallback(listener, dialog, v);
        });
        // dismiss() does not fire this listener, so a Cancel tap calls onCancelClick once, not
        // twice. Only cancel(), through back or an outside tap, comes through here.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
    }

    /**
     * The listener runs before dismiss, so it still sees the dialog showing.
     */
    private static void invokeCancelCallback(ConfirmCancelListener listener, Dialog dialog, View v) {
        if (listener != null) {
            listener.onCancelClick();
        }
        dialog.dismiss();
    }

    private static void invokeConfirmCallback(ConfirmCancelListener listener, Dialog dialog, View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dialog.dismiss();
    }

    /**
     * Explains the diamond product, optionally with the unlimited-chat section. The root's height
     * is set in code rather than taken from its content, so the two dp values below must change
     * whenever these texts or the layout change.
     */
    public static void showChargeDiamondInfoDialog(Context context, boolean showNoLimit) {
        View dialogView = View.inflate(context, R.layout.dialog_charge_diamond_coin_info, null);

        ImageView ivClose = dialogView.findViewById(R.id.iv_close_charge_dialog);
        TextView tvCoinTitle = dialogView.findViewById(R.id.tv_diamond_coin_introduce_title);
        TextView tvCoinInfo = dialogView.findViewById(R.id.tv_diamond_coin_introduce);
        TextView tvLimitTitle = dialogView.findViewById(R.id.tv_no_limit_chat_title);
        TextView tvLimitInfo = dialogView.findViewById(R.id.tv_no_limit_chat_introduce);
        TextView tvCancel = dialogView.findViewById(R.id.tv_charge_info_cancel);
        ConstraintLayout clRoot = dialogView.findViewById(R.id.cl_charge_dialog_root);
        ViewGroup.LayoutParams layoutParams = clRoot.getLayoutParams();
        // 需要显示无限畅聊说明时加高弹框
        if (showNoLimit) {
            tvLimitInfo.setVisibility(View.VISIBLE);
            tvLimitTitle.setVisibility(View.VISIBLE);
            layoutParams.height = DensityUtil.dpToPx(391.0F);
        } else { // 如果不需要显示无限畅聊，显示产品说明即可
            tvLimitInfo.setVisibility(View.GONE);
            tvLimitTitle.setVisibility(View.GONE);
            layoutParams.height = DensityUtil.dpToPx(241.0F);
        }

        // The new height is applied before the dialog is built and shown, so the first layout pass
        // already uses it.
        clRoot.setLayoutParams(layoutParams);
        // Cancelable; the cancel text and the close icon both only dismiss.
        Dialog dialog = createAndShowDialog(dialogView, true);
        tvCancel.setOnClickListener((v) -> {
            dismissChargeInfo(dialog, v);
        });
        ivClose.setOnClickListener((v) -> {
            dismissChargeInfoClose(dialog, v);
        });
    }

    /**
     * Reuses the diamond-info layout for the VIP explanation. The coin title is hidden, the body
     * is replaced with str_charge_vip_introduce, the unlimited-chat views are hidden, and the root
     * gets the same 241 dp as the short diamond variant.
     */
    public static void showChargeVipInfoDialog(Context context) {
        View dialogView = View.inflate(context, R.layout.dialog_charge_diamond_coin_info, null);

        ImageView ivClose = dialogView.findViewById(R.id.iv_close_charge_dialog);
        TextView tvCoinTitle = dialogView.findViewById(R.id.tv_diamond_coin_introduce_title);
        TextView tvCoinInfo = dialogView.findViewById(R.id.tv_diamond_coin_introduce);
        TextView tvLimitTitle = dialogView.findViewById(R.id.tv_no_limit_chat_title);
        TextView tvLimitInfo = dialogView.findViewById(R.id.tv_no_limit_chat_introduce);
        TextView tvCancel = dialogView.findViewById(R.id.tv_charge_info_cancel);
        ConstraintLayout clRoot = dialogView.findViewById(R.id.cl_charge_dialog_root);

        tvCoinTitle.setVisibility(View.GONE);

        tvCoinInfo.setText(R.string.str_charge_vip_introduce);

        ViewGroup.LayoutParams layoutParams = clRoot.getLayoutParams();
        tvLimitInfo.setVisibility(View.GONE);
        tvLimitTitle.setVisibility(View.GONE);
        layoutParams.height = DensityUtil.dpToPx(241.0F);

        clRoot.setLayoutParams(layoutParams);
        Dialog dialog = createAndShowDialog(dialogView, true);
        tvCancel.setOnClickListener((v) -> {
            dismissChargeVipInfo(dialog, v);
        });
        ivClose.setOnClickListener((v) -> {
            dismissChargeVipInfoClose(dialog, v);
        });
    }

    /**
     * Not cancelable, so back and outside taps leave it open. The confirm button copies
     * contactInfo to the clipboard as plain text, shows a toast and closes.
     */
    public static void showContactInfoDialog(Context context, String contactInfo) {
        View dialogView = View.inflate(context, R.layout.dialog_see_contact_info, null);
        // The dialog is shown before the text and listener are set; both still take effect because
        // they update the same view instance the dialog holds.
        Dialog dialog = createAndShowDialog(dialogView, false);
        Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        TextView tvContactInfo = dialogView.findViewById(R.id.tv_contact_info);
        tvContactInfo.setText(contactInfo);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) (context.getSystemService(Context.CLIPBOARD_SERVICE));
                ClipData mClipData = ClipData.newPlainText("Label", contactInfo);
                cm.setPrimaryClip(mClipData);
                ToastUtil.show(context, "已复制");
                dialog.dismiss();
            }
        });
    }

    /**
     * Shared builder for the plain dialogs: the dialog style, isCancel deciding whether back and
     * outside taps close it, and the 300 dp width from dialogLayoutParams. Like showBottomSheet it
     * skips show() for a finishing Activity but still returns the dialog, so callers can wire
     * buttons without a null check.
     */
    public static Dialog createAndShowDialog(View contentView, boolean isCancel) {
        Dialog dialog = new Dialog(contentView.getContext(), R.style.dialog);
        dialog.setCancelable(isCancel);
        dialog.setContentView(contentView, dialogLayoutParams());
        if (contentView.getContext() != null && contentView.getContext() instanceof Activity) {
            if (((Activity) (contentView.getContext())).isFinishing()) {
                return dialog;
            }
        }
        dialog.show();
        return dialog;
    }

    /**
     * The dialog layouts declare a 300 dp wide root, which inflating with no parent drops; without
     * it the window shrinks to its shortest text.
     */
    private static ViewGroup.LayoutParams dialogLayoutParams() {
        return new ViewGroup.LayoutParams(DensityUtil.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Confirm leaves the screen without saving by closing the dialog and finishing the activity;
     * Cancel only closes. activity must be non-null, since it is inflated against directly.
     */
    public static void showLeaveUnsavedDialog(final Activity activity) {

        View dialogView = View.inflate(activity, R.layout.dialog_custom, null);
        TextView btnCancel = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_cancel);
        TextView btnOk = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_ok);
        TextView tvInfo = dialogView.findViewById(R.id.tv_info);
        tvInfo.setText("内容尚未保存，确定要离开当前页面吗？");
        Dialog dialog = createAndShowDialog(dialogView, true);
        btnCancel.setOnClickListener((v) -> {
            dismissOnCancel(dialog, v);
        });
        btnOk.setOnClickListener((v) -> {
            finishAndDismiss(dialog, activity, v);
        });
    }

    private static void finishAndDismiss(Dialog dialog, Activity activity, View v) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Bottom sheet for entering a contact of the given type. With empty input, types 0, 1 and 2
     * each show their own toast asking for that kind of contact, and any other type returns
     * silently. Save never closes the sheet; only Cancel does, and the returned sheet is the
     * handle for closing it from outside.
     */
    public static Dialog showEditContactSheet(final Context context, int type, final ContactSaveListener listener) {
        View dialogView = View.inflate(context, R.layout.dialog_edit_contact_info, null);
        final EditText contactContentEt = dialogView.findViewById(com.sydatra.ssclub.R.id.et_contact_content);
        final EditText contactPriceEt = dialogView.findViewById(com.sydatra.ssclub.R.id.et_contact_price);
        TextView tvCancel = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_cancel);
        TextView tvSave = dialogView.findViewById(R.id.tv_save_contact);

        contactContentEt.requestFocus();

        BottomSheetDialog bottomSheet = showBottomSheet(dialogView);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contact = contactContentEt.getText().toString().trim();
                // Input is trimmed first, so whitespace-only text counts as empty.
                if (StringUtils.isEmpty(contact)) {
                    switch (type) {
                        case 0:
                            ToastUtil.show(context, "请输入QQ号");
                            break;
                        case 1:
                            ToastUtil.show(context, "请输入微信号");
                            break;
                        case 2:
                            ToastUtil.show(context, "请输入手机号");
                            break;
                    }
                    return;
                }

                String price = contactPriceEt.getText().toString().trim();
                int priceCount = StringUtils.parseInt(price);

                // 输入的价格不生效，使用配置的默认价格
                priceCount = AppState.DEFAULT_PRICE;
                int priceCountAudio = AppState.DEFAULT_PRICE_ALT;
                // The price reaches the listener as a decimal string of the configured default,
                // for example "30" if DEFAULT_PRICE were 30.
                if (listener != null) {
                    listener.onContactSave(contact, priceCount + "", type);
                }
            }
        });
        return bottomSheet;
    }

    /**
     * Daily first-login reward. The title appends rewardCount to a fixed prefix, so "5" reads
     * 私信条数+5. The footer has two tappable phrases that open the VIP center and close the dialog;
     * the take-reward button only closes.
     */
    public static void showEverydayLoginDialog(final Context context, String rewardCount) {
        View dialogView = View.inflate(context, R.layout.dialog_everyday_first_login, null);

        TextView mRewardName = dialogView.findViewById(R.id.tv_reward_name);
        TextView mRewardInfo = dialogView.findViewById(R.id.tv_reward_info);
        mRewardName.setText("私信条数+" + rewardCount);
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView, dialogLayoutParams());

        TextView mTakeReward = dialogView.findViewById(R.id.take_login_raward);
        mTakeReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        String footerText = "【开通 普通VIP 可奖励双倍私信】\n【开通 超级VIP 私信完全免费】";
        SpannableString spannableString = new SpannableString(footerText);
        // These overrides do not call super, so they draw the phrases in color_FFE100 instead of
        // adding an underline.
        UnderlineSpan underlineSpan1 = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.color_FFE100));
            }
        };
        UnderlineSpan underlineSpan2 = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.color_FFE100));
            }
        };

        ClickableSpan clickableSpanOpenVip = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The two spans differ only in the IS_SUPER_VIP extra: false here, true in the
                // next one.
                RouterManager.navigate(new RouterRequest(context, "tzxs:///vip_center").putExtra("IS_SUPER_VIP", false));
                dialog.dismiss();
            }
        };
        ClickableSpan clickableSpanOpenSVip = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterManager.navigate(new RouterRequest(context, "tzxs:///vip_center").putExtra("IS_SUPER_VIP", true));
                dialog.dismiss();
            }
        };
        // The span offsets are fixed character indexes into footerText, with the end index
        // exclusive. 4..9 covers "普通VIP" and 23..28 covers "超级VIP". Any edit to footerText must
        // move these indexes with it.
        spannableString.setSpan(clickableSpanOpenVip, 4, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpanOpenSVip, 23, 28, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(underlineSpan1, 4, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(underlineSpan2, 23, 28, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mRewardInfo.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the footer
        // text ignores touches.
        mRewardInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // Linkify also scans the text for web, email, phone and map patterns and adds its own
        // links next to the custom spans.
        Linkify.addLinks(mRewardInfo, Linkify.ALL);
        dialog.show();
    }

    /**
     * Single-button upsell: the button routes to the VIP center with IS_SUPER_VIP true and closes.
     * Attaching the listener before setContentView works because the button already exists from
     * inflation.
     */
    public static void showFreeChatDialog(final Context context) {
        View dialogView = View.inflate(context, R.layout.dialog_free_chat, null);
        View btnOpenSuperVip = dialogView.findViewById(R.id.btn_open_super_vip);
        Dialog dialog = new Dialog(context, R.style.dialog);
        btnOpenSuperVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.navigate(new RouterRequest(context, "tzxs:///vip_center").putExtra("IS_SUPER_VIP", true));
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.setContentView(dialogView, dialogLayoutParams());
        dialog.show();
    }

    /**
     * Nothing shows when PrivacyPolicy has no user info. Otherwise it shows either the authing
     * dialog or an upgrade prompt, depending on the goddess flag.
     */
    public static void showGoddessUpgradeDialog(Context context) {

        PrivacyPolicy priverPolicy = ServiceLocator.get(PrivacyPolicy.class);
        AbsUserInfo userInfo = priverPolicy.getUserInfo();
        if (userInfo != null) {
            // The flag is compared with the string "1"; any other value, null included, takes the
            // upgrade branch.
            if ("1".equals(userInfo.isGoddess())) {
                showGoddessAuthingDialog(context);
            } else {
                View dialogView = View.inflate(context, R.layout.dialog_custom, null);
                TextView tvInfo = dialogView.findViewById(R.id.tv_info);
                TextView btnCommon = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_ok);
                // The tv_cancel view is relabeled as the upgrade button and opens the audit state
                // route; the tv_ok view only closes.
                TextView btnCommit = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_cancel);
                final Dialog dialog = createAndShowDialog(dialogView, true);
                btnCommit.setText("去升级");
                btnCommon.setText("取消");
                tvInfo.setText("升级为女神才可使用该功能");
                btnCommon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btnCommit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterManager.openUrl(context, "tzxs:///audit_state_activity");
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Shows the customer service contact from the app config, with a row that copies it. Without
     * an app config nothing is shown. Without SysConfig the layout's default text stays, and that
     * default is what gets copied.
     */
    public static void showGoddessAuthingDialog(Context context) {
        View dialogView = View.inflate(context, R.layout.dialog_goddess_authing, null);
        ConstraintLayout clCopyCode = dialogView.findViewById(R.id.cl_copy_service_code);
        TextView tvWxCode = dialogView.findViewById(R.id.tv_service_wx_code);
        TextView btnOk = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_cancel);
        PrivacyPolicy privacyPolicy = ServiceLocator.get(PrivacyPolicy.class);
        EnvInitResponse appConfig = privacyPolicy.getAppConfig();
        if (appConfig == null) {
            return;
        }
        EnvInitResponse.SysConfig mSysConfig = appConfig.getSys();
        if (mSysConfig != null) {
            tvWxCode.setText(mSysConfig.getCustomQq() + "");
        }
        final Dialog dialog = createAndShowDialog(dialogView, true);
        clCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) (context.getSystemService(Context.CLIPBOARD_SERVICE));
                // The copy reads the view's current text rather than the config, and it does not
                // close the dialog; only the tv_cancel view does.
                ClipData mClipData = ClipData.newPlainText("Label", tvWxCode.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtil.show(context, "已复制");
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown when the balance is short. Each button navigates and closes: to the charge page, to
     * the super VIP center, or to the invite route. Being cancelable, back closes it without
     * navigating.
     */
    public static void showNotEnoughDiamondDialog(final Context context) {
        View dialogView = View.inflate(context, R.layout.dialog_has_no_enough_diamond, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView, dialogLayoutParams());

        ImageView btnGotoBuy = dialogView.findViewById(R.id.iv_go_to_charge);
        ImageView btnOpenSVip = dialogView.findViewById(R.id.iv_open_svip);
        TextView btnCancel = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_cancel);
        TextView btnEarnMoney = dialogView.findViewById(R.id.tv_earn_money);

        btnGotoBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.openUrl(context, "tzxs:///charge_diamond_activity");
                dialog.dismiss();
            }
        });

        btnOpenSVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.navigate(new RouterRequest(context, "tzxs:///vip_center").putExtra("IS_SUPER_VIP", true));
                dialog.dismiss();
            }
        });

        btnEarnMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.navigate(new RouterRequest(context, "tzxs:///invite"));
                dialog.dismiss();
            }
        });

        // The tv_cancel view also opens the charge page, the same as iv_go_to_charge, rather than
        // only closing.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.openUrl(context, "tzxs:///charge_diamond_activity");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks for a gift count. Cancel closes; OK goes through confirmGiftNumber, which keeps the
     * dialog open on a bad value.
     */
    public static void showInputGiftNumDialog(final Context context, final GiftNumListener listener) {
        View dialogView = View.inflate(context, R.layout.dialog_input_gift_num, null);
        TextView btnCancel = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_cancel);
        TextView btnOk = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_ok);
        EditText etInput = dialogView.findViewById(R.id.et_gift_num);
        Dialog dialog = createAndShowDialog(dialogView, true);
        etInput.requestFocus();
        btnCancel.setOnClickListener((v) -> {
            dismissOnInputCancel(dialog, v);
        });
        btnOk.setOnClickListener((v) -> {
            confirmGiftNumber(etInput, listener, context, dialog, v);
        });
    }

    private static void dismissOnInputCancel(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The accepted range is 1 to 1314 inclusive. "0" and "1315" show the range toast and return
     * with the dialog still open, while "1314" goes to the listener and closes it. Whatever
     * StringUtils.parseInt returns for non-numeric text is put through the same range check.
     */
    private static void confirmGiftNumber(EditText etInput, GiftNumListener listener, Context context, Dialog dialog, View v) {
        String numStr = etInput.getText().toString();
        int num = StringUtils.parseInt(numStr);
        if (num <= 0 || num > 1314) {
            ToastUtil.show(context, "赠送礼物数量范围是1~1314，请重新输入");
            return;
        }

        if (listener != null) {
            listener.onGiftNumConfirmed(num);
        }
        dialog.dismiss();
    }

    /**
     * Long-press menu for a recent contact, which returns with nothing shown for a null context or
     * contact. Each of the three buttons calls its listener method, if any, and then closes.
     */
    public static void showMessageOperationDialog(final Context context, RecentContact data, MessageOperationListener listener) {
        if (context == null || data == null) {
            return;
        }
        View dialogView = View.inflate(context, R.layout.dialog_message_operation, null);
        TextView btnSetTop = dialogView.findViewById(R.id.tv_set_top);
        TextView btnSetRead = dialogView.findViewById(R.id.tv_set_read);
        TextView btnDelete = dialogView.findViewById(R.id.tv_delete_message);
        Dialog dialog = createAndShowDialog(dialogView, true);
        boolean isStickyTagSet = CommonUtil.isStickyTagSet(data);
        // The label reflects the contact's current sticky tag, so the same button both pins and
        // unpins.
        btnSetTop.setText(isStickyTagSet ? "取消置顶" : "置顶该聊天");
        // With 3 unread messages the mark-read button shows; with 0 it is GONE and takes no space.
        int visible = data.getUnreadCount() > 0 ? View.VISIBLE : View.GONE;
        btnSetRead.setVisibility(visible);
        btnSetTop.setOnClickListener((v) -> {
            onSetTopClick(listener, dialog, v);
        });
        btnSetRead.setOnClickListener((v) -> {
            onSetReadClick(listener, dialog, v);
        });
        btnDelete.setOnClickListener((v) -> {
            onDeleteMessageClick(listener, dialog, v);
        });
    }

    private static void onSetTopClick(MessageOperationListener listener, Dialog dialog, View v) {
        if (listener != null) {
            listener.onTopClick();
        }
        dialog.dismiss();
    }

    private static void onSetReadClick(MessageOperationListener listener, Dialog dialog, View v) {
        if (listener != null) {
            listener.onReadClick();
        }
        dialog.dismiss();
    }

    private static void onDeleteMessageClick(MessageOperationListener listener, Dialog dialog, View v) {
        if (listener != null) {
            listener.onDeleteClick();
        }
        dialog.dismiss();
    }

    /**
     * The custom OK button reports the selection through onItemSelected with the option index,
     * then onConfirm, and closes the picker.
     */
    public static OptionsPickerView showMotionStatePicker(final Context context, int selectedOption, List<String> list, final PickerCallback callback) {
        // A one-element array lets the OK listener, created inside the builder chain, reach the
        // picker that build() has not yet returned. The slot is filled right after build.
        final OptionsPickerView[] picker = new OptionsPickerView[1];
        OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (callback != null) {
                    callback.onItemSelected(options1);
                }
            }

        }).setLayoutRes(R.layout.dialog_custom_motion_state_picker_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView okBtn = v.findViewById(com.sydatra.ssclub.R.id.tv_ok);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData() is what fires the onOptionsSelect listener above with the
                        // current wheel position; without it the callback would receive only
                        // onConfirm.
                        picker[0].returnData();
                        if (callback != null) {
                            callback.onConfirm();
                        }
                        picker[0].dismiss();
                    }
                });
            }
        }).setCyclic(true, true, true).setOutSideCancelable(true)
                .setBgColor(context.getResources().getColor(R.color.color_EEEEEE))
                .setContentTextSize(18).setLineSpacingMultiplier(2.5f)
                .build();
        picker[0] = mOptionsPickerView;
        mOptionsPickerView.setSelectOptions(selectedOption);
        mOptionsPickerView.setPicker(list);
        // The back key does not close the picker; the OK button or an outside tap does.
        mOptionsPickerView.setKeyBackCancelable(false);
        mOptionsPickerView.getDialog().getContext().setTheme(R.style.dialog);
        mOptionsPickerView.getDialog().getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        mOptionsPickerView.show();
        return mOptionsPickerView;
    }

    /**
     * The range runs from one year before now up to now. The initial date is selectedDate, or now
     * when it is null. Only year and month are displayed, with no unit labels. The custom OK
     * button reports the date through onItemSelected, then onConfirm, and closes the picker.
     */
    public static TimePickerView showTimePicker(final Context context, Calendar selectedDate, final PickerCallback callback) {
        Calendar startDate = Calendar.getInstance();
        // Example: opened on a day in year N, the range starts at the same moment in year N-1 and
        // ends now.
        startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 1);
        // 结束时间
        Calendar endDate = Calendar.getInstance();
        // The same one-element holder as in showMotionStatePicker, for the same reason.
        final TimePickerView[] picker = new TimePickerView[1];
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (callback != null) {
                    callback.onItemSelected(date);
                }
            }
        }).setLayoutRes(R.layout.dialog_custom_time_picker_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView okBtn = v.findViewById(com.sydatra.ssclub.R.id.tv_ok);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        picker[0].returnData();
                        if (callback != null) {
                            callback.onConfirm();
                        }
                        picker[0].dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(context.getResources().getColor(R.color.color_EEEEEE))
                .setContentTextSize(18)
                .setDate(selectedDate == null ? endDate : selectedDate)
                .setLineSpacingMultiplier(2.5f).setOutSideCancelable(true)
                .setRangDate(startDate, endDate)
                .setTextColorCenter(context.getResources().getColor(R.color.color_000000))
                .build();
        picker[0] = timePickerView;
        timePickerView.setKeyBackCancelable(false);
        timePickerView.getDialog().getContext().setTheme(R.style.dialog);
        timePickerView.getDialog().getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        // For a finishing Activity the picker is built but not shown, and it is still returned.
        if (context instanceof Activity) {
            if (((Activity) (context)).isFinishing()) {
                return timePickerView;
            }
        }
        timePickerView.show();
        return timePickerView;
    }


    /**
     * Pay prompt whose pay button reads 查看; all behavior comes from showPayDialog.
     */
    public static void showPayPhotoVideoDialog(final Context context, String tips, final PhotoVideoPayListener listener) {
        showPayDialog(context, tips, "查看", listener);
    }

    /**
     * Cancelable two-button prompt. The tv_cancel view acts as the pay button labeled
     * payButtonText and calls onPayPhotoVideo before closing. The tv_ok view is relabeled 取消 and
     * only closes.
     */
    public static void showPayDialog(Context context, String tips, String payButtonText, final PhotoVideoPayListener listener) {
        View dialogView = View.inflate(context, R.layout.dialog_custom, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView, dialogLayoutParams());

        TextView tvInfo = dialogView.findViewById(R.id.tv_info);
        TextView btnCancel = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_cancel);
        TextView btnOk = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_ok);

        tvInfo.setText(tips);

        btnCancel.setText(payButtonText);
        btnOk.setText("取消");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayPhotoVideo();
                }
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * When all four one-key permissions are already granted, onGranted runs at once and no dialog
     * appears. Otherwise a non-cancelable dialog offers two exits. The close icon records through
     * setIsNeedPermissionDialog and calls no callback, and the request button starts the request.
     */
    public static void showOneKeyPermissionDialog(Context context, PermissionHelper.PermissionCallback callback) {
        if (PermissionUtils.hasAll(context, PermissionHelper.FIRST_ONE_KEY_PERMISSION.getPermission(), PermissionHelper.SECOND_ONE_KEY_PERMISSION.getPermission(),
                PermissionHelper.THIRD_ONE_KEY_PERMISSION.getPermission(), PermissionHelper.FOURTH_ONE_KEY_PERMISSION.getPermission())) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            View dialogView = View.inflate(context, R.layout.dialog_one_key_permission, null);

            ImageView tvCancel = dialogView.findViewById(R.id.tv_cancel_require_permission);
            TextView tvOk = dialogView.findViewById(R.id.tv_require_permission);
            Dialog dialog = createAndShowDialog(dialogView, false);
            tvCancel.setOnClickListener((v) -> {
                disablePermissionPrompt(dialog, v);
            });
            tvOk.setOnClickListener((v) -> {
                requestPermissions(context, callback, dialog, v);
            });
        }
    }

    /**
     * Only this decline path writes the PrivacyPolicy flag; callback is not told.
     */
    private static void disablePermissionPrompt(Dialog dialog, View v) {
        PrivacyPolicy privacy = ServiceLocator.get(PrivacyPolicy.class);
        privacy.setIsNeedPermissionDialog();
        dialog.dismiss();
    }

    /**
     * The four items are requested in the same order as the check above. The callback is handed to
     * PermissionHelper, and the dialog closes as soon as the request has been started.
     */
    private static void requestPermissions(Context context, PermissionHelper.PermissionCallback callback, Dialog dialog, View v) {
        ArrayList<PermissionItem> permissions = new ArrayList<>();
        permissions.add(PermissionHelper.FIRST_ONE_KEY_PERMISSION);
        permissions.add(PermissionHelper.SECOND_ONE_KEY_PERMISSION);
        permissions.add(PermissionHelper.THIRD_ONE_KEY_PERMISSION);
        permissions.add(PermissionHelper.FOURTH_ONE_KEY_PERMISSION);
        PermissionHelper.requestPermissions(context, permissions, callback);
        dialog.dismiss();
    }

    /**
     * Plain variant: isMatchMode false keeps the layout's own title and send label.
     */
    public static void showOneKeySayHiDialog(final Context context, final SayHiListener listener) {
        showOneKeySayHiDialogWithMode(context, listener, false);
    }

    /**
     * The input starts with the last text saved in PrivacyPolicy. Send trims the text and rejects
     * an empty result with a toast, staying open. Otherwise it saves the text, passes it to the
     * listener and closes. Match mode changes only the title and button label, not the behavior.
     */
    public static void showOneKeySayHiDialogWithMode(final Context context, final SayHiListener listener, boolean isMatchMode) {
        View dialogView = View.inflate(context, R.layout.dialog_one_key_say_hi, null);
        final EditText etSayHi = dialogView.findViewById(R.id.et_say_hi_content);
        TextView tvSendSayHi = dialogView.findViewById(R.id.tv_send_say_hi);
        TextView tvCancelSayHi = dialogView.findViewById(R.id.tv_cancel_say_hi);
        TextView title = dialogView.findViewById(R.id.tv_say_hi_dialog_title);

        final PrivacyPolicy privacy = ServiceLocator.get(PrivacyPolicy.class);
        etSayHi.setText(privacy.getLastSayHiText());

        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView, dialogLayoutParams());

        if (isMatchMode) {
            title.setText("匹配设置");
            tvSendSayHi.setText("保存");
        }

        tvSendSayHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sayHiText = etSayHi.getText().toString().trim();
                if (TextUtils.isEmpty(sayHiText)) {
                    ToastUtil.show(context, "请输入匹配内容");
                    return;
                }

                // Saving comes first, so the next opening of this dialog is pre-filled with this
                // text.
                privacy.saveSayHiText(sayHiText);

                if (listener != null) {
                    listener.onSayHiConfirmed(sayHiText);
                }
                dialog.dismiss();
            }
        });
        tvCancelSayHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns null and shows nothing when activity is null. Otherwise the fragment is shown under
     * the tag AVBalanceDialogFragment and returned.
     */
    public static AVBalanceDialogFragment showAvBalanceDialog(FragmentActivity activity, ChatUserInfo userInfo, String account) {
        if (activity != null) {
            AVBalanceDialogFragment balanceTipsDialogFragment = new AVBalanceDialogFragment(userInfo, account);
            balanceTipsDialogFragment.show(activity.getSupportFragmentManager(), "AVBalanceDialogFragment");
            return balanceTipsDialogFragment;
        }
        return null;
    }

    /**
     * Returns null when CallStateHelper reports a call in progress, or when the activity or the
     * user info is missing. The fragment is made non-cancelable, so back and outside taps cannot
     * close it.
     */
    public static AVIncomingCallDialogFragment showAvIncomingCallDialog(FragmentActivity activity, ChatUserInfo chatUserInfo, RemoteInvitation inviteMsg) {
        if (CallStateHelper.isInCall()) {
            return null;
        }
        if (activity != null && chatUserInfo != null) {
            AVIncomingCallDialogFragment incomingCallFragment = new AVIncomingCallDialogFragment(chatUserInfo, inviteMsg);
            incomingCallFragment.setCancelable(false);
            incomingCallFragment.show(activity.getSupportFragmentManager(), "AVIncomingCallDialogFragment");
            return incomingCallFragment;
        }
        return null;
    }

    private static void dismissChargeInfo(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissChargeInfoClose(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissChargeVipInfo(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissChargeVipInfoClose(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Bottom sheet listing the stored quick replies, each with send and delete, plus a field for
     * adding a new reply. The rows come from the array read once at opening, and deletes write
     * back to QuickReplyManager as they happen.
     */
    public static void showQuickReplyDialog(Context context, final QuickReplyListener listener) {
        QuickReplyManager quickReplyManager = ServiceLocator.get(QuickReplyManager.class);
        View quickReplyView = View.inflate(context, R.layout.dialog_quick_reply, null);
        final BottomSheetDialog sheet = showBottomSheet(quickReplyView);
        // Opened at full height, so the field and its button show below the replies.
        sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        final EditText etQuickReply = quickReplyView.findViewById(R.id.et_quick_reply);
        TextView tvSendQuickReply = quickReplyView.findViewById(R.id.tv_send_quick_reply);
        ImageView ivClose = quickReplyView.findViewById(R.id.iv_close_quick_reply);
        final LinearLayout listQuickReply = quickReplyView.findViewById(R.id.ll_list_quick_reply);

        // A null or empty array just leaves the list empty; the input field and its button still
        // work.
        final String[] array = quickReplyManager.getQuickReplyArray();
        if (array != null && array.length > 0) {
            for (int i = 0; i < array.length; i++) {
                final String msg = array[i];
                View itemView = View.inflate(context, R.layout.item_quick_reply, null);
                ImageView ivDelete = itemView.findViewById(R.id.iv_delete_quick_reply);
                TextView tvContent = itemView.findViewById(R.id.tv_reply_content);
                TextView tvSend = itemView.findViewById(R.id.tv_item_send_reply);
                tvContent.setText(msg);

                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is removed from the screen, and the stored array loses the row at
                        // its current position, so that several deletes add up.
                        int position = listQuickReply.indexOfChild(itemView);
                        listQuickReply.removeView(itemView);
                        String[] newArray = StringUtils.removeItem(quickReplyManager.getQuickReplyArray(), position);
                        quickReplyManager.updateQuickReply(newArray);
                    }
                });
                tvSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Each row sends the text captured when it was built, and the sheet
                            // then closes.
                            listener.onQuickReplySelected(msg);
                        }
                        sheet.dismiss();
                    }
                });
                // A 5 dp gap above and below each row.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = DensityUtil.dpToPx(5.0F);
                layoutParams.bottomMargin = DensityUtil.dpToPx(5.0F);
                listQuickReply.addView(itemView, layoutParams);
            }

        }


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
            }
        });
        tvSendQuickReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etQuickReply.getText() == null) {
                    return;
                }
                // Whitespace-only input returns here without closing, like an empty field.
                String text = etQuickReply.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }


                // The text goes to the listener first and is then stored as a new quick reply, so
                // it shows up as a row the next time the sheet opens.
                if (listener != null) {
                    listener.onQuickReplySelected(text);
                }

                quickReplyManager.addQuickReply(text);
                sheet.dismiss();
            }
        });
    }

    /**
     * Shows a brief popup with the sender's avatar and nickname for an incoming message. Each
     * guard below returns with nothing shown.
     */
    public static void showReceiveSecretMessageDialog(Context context, final IMMessage message) {
        if (context == null || message == null) {
            return;
        }
        // Only received messages, with direction In, qualify; sent ones are ignored.
        if (message.getDirect() != MsgDirectionEnum.In) {
            return;
        }

        // No popup over the call, chat, beauty setting, VIP center or charge screens.
        if (context instanceof AVCallActivity || context instanceof ChatActivity || context instanceof BeautySettingActivity ||
                context instanceof VipCenterActivity || context instanceof ChargeDiamondActivity) {
            return;
        }

        if (context instanceof MainActivity) {
            // MainActivity is skipped only while its current tab index is 1.
            if (((MainActivity) context).getCurrentTab() == 1) {
                return;
            }
        }

        if (context instanceof PublishMomentsActivity) {
            return;
        }

        // No popup while AppState.activeCallCount is above zero.
        if (AppState.activeCallCount > 0) {
            return;
        }

        View dialogView = View.inflate(context, R.layout.dialog_receive_secret_messsage, null);
        // The dialog sits in a one-element array shared with UserInfoLoadCallback and the timer
        // below, so when the timer empties the slot, the click handler set up later by that
        // callback reads the same cleared value.
        final Dialog[] dialog = {createAndShowDialog(dialogView, true)};

        ImageView ivAvatar = dialogView.findViewById(com.sydatra.ssclub.R.id.iv_user_avatar);
        TextView tvNickName = dialogView.findViewById(R.id.tv_user_nick);
        TextView tvDistance = dialogView.findViewById(R.id.tv_user_distance);
        TextView tvQuickReply = dialogView.findViewById(R.id.tv_quick_reply);

        Window dialogWindow = dialog[0].getWindow();
        if (dialogWindow != null) {
            // The window is placed at the bottom-left, 13 dp in from the left and 100 dp up, with
            // its own animation and without dimming the screen behind.
            dialogWindow.setWindowAnimations(R.style.ReceiveMessageAnimLeft);
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = DensityUtil.dpToPx(100.0F);
            lp.x = DensityUtil.dpToPx(13.0F);
            dialogWindow.setAttributes(lp);
        }

        // The avatar, nickname and quick-reply action are filled in only when the provider calls
        // back; until then the popup shows the layout's defaults.
        NimUIKit.getUserInfoProvider().getUserInfo(message.getSessionId(), new UserInfoLoadCallback(context, ivAvatar, tvNickName, tvQuickReply, message, dialog));

        // 3秒后自动关闭
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A failing dismiss is swallowed, and the finally block empties the slot in every
                // case.
                try {
                    if (dialog[0] != null) {
                        if (dialog[0].isShowing()) {
                            dialog[0].dismiss();
                        }
                    }
                } catch (Exception e) {

                } finally {
                    dialog[0] = null;
                }
            }
        }, 3000);

    }

    /**
     * Sheet with up to three contact rows, each shown by its own flag. Tapping a row sends the
     * matching ContactType value through the listener and closes the sheet. listener must be
     * non-null, since the row handlers call it without a check.
     */
    public static void showSendContactDialog(Context context, boolean showQq, boolean showWechat, boolean showPhone, final SayHiListener listener) {
        View dialogView = View.inflate(context, R.layout.dialog_send_contact_info, null);
        BottomSheetDialog sheet = showBottomSheet(dialogView);
        // The sheet's design_bottom_sheet container is made transparent so only the layout's own
        // background shows.
        sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        LinearLayout llQq = dialogView.findViewById(com.sydatra.ssclub.R.id.ll_contact_qq);
        LinearLayout llWechat = dialogView.findViewById(com.sydatra.ssclub.R.id.ll_contact_wx);
        LinearLayout llPhone = dialogView.findViewById(R.id.ll_contact_phone);
        llQq.setVisibility(showQq ? View.VISIBLE : View.GONE);
        llWechat.setVisibility(showWechat ? View.VISIBLE : View.GONE);
        llPhone.setVisibility(showPhone ? View.VISIBLE : View.GONE);
        llPhone.setOnClickListener((v) -> {
            sendPhoneContact(listener, sheet, v);
        });
        llWechat.setOnClickListener((v) -> {
            sendWechatContact(listener, sheet, v);
        });
        llQq.setOnClickListener((v) -> {
            sendQqContact(listener, sheet, v);
        });
    }

    private static void sendPhoneContact(SayHiListener listener, BottomSheetDialog sheet, View v) {
        listener.onSayHiConfirmed(ContactType.INSTANCE.phone());
        sheet.dismiss();
    }

    private static void sendWechatContact(SayHiListener listener, BottomSheetDialog sheet, View v) {
        listener.onSayHiConfirmed(ContactType.INSTANCE.wechat());
        sheet.dismiss();
    }

    private static void sendQqContact(SayHiListener listener, BottomSheetDialog sheet, View v) {
        listener.onSayHiConfirmed(ContactType.INSTANCE.qq());
        sheet.dismiss();
    }

    /**
     * Wheel dialog for picking a photo or video price from priceList; the wheel does not wrap.
     * priceList must hold at least one entry, because the initial selection parses its first item.
     */
    public static void showSetPhotoVideoPriceDialog(Context context, List<String> priceList, final PriceSelectListener listener) {
        View dialogView = View.inflate(context, R.layout.dialog_set_photo_video_price, null);
        WheelView wheelView = dialogView.findViewById(R.id.wheelView_photo_video_price);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
        Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);

        wheelView.setCyclic(false);

        // items is a copy of priceList used by both the adapter and the selection listener.
        final List<String> items = new ArrayList<>();
        if (priceList != null && priceList.size() > 0) {
            for (String s : priceList) {
                items.add(s);
            }
        }

        wheelView.setAdapter(new ArrayWheelAdapter(items));
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView, dialogLayoutParams());


        // This slot is shared by the wheel listener and the confirm task. Example: with "10",
        // "20", "30", scrolling to index 2 stores 30 here, and confirm reports 30. Without any
        // scroll, 10 is reported.
        final int[] selectedPrice = new int[]{StringUtils.parseInt(priceList.get(0))};

        // Bound to the main looper so that the delayed confirm task can close the dialog.
        final Handler handler = new Handler(Looper.getMainLooper());

        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                selectedPrice[0] = StringUtils.parseInt(items.get(index));
            }
        });
        // Confirm reports 200 ms later through DelayedClickListener, reading the slot at that
        // later moment.
        btnConfirm.setOnClickListener(new DelayedClickListener(handler, selectedPrice, listener, dialog));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Report dialog that lists the reasons from R.array.report_type as tappable chips. An empty
     * array shows nothing and returns null; otherwise the shown dialog is returned. A tap
     * highlights the chosen chip, resets the rest and reports the reason, but does not close the
     * dialog.
     */
    public static Dialog showReportDialog(Context context, final ReportReasonListener listener) {
        View dialogView = View.inflate(context, R.layout.dialog_report, null);
        TextView btnCancel = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_cancel);
        FlexboxLayout reportReasonType = dialogView.findViewById(R.id.reportReasonType);
        NoScrollRecyclerView rvReportImage = dialogView.findViewById(R.id.rv_pic_report);

        String[] reportReason = context.getResources().getStringArray(R.array.report_type);
        if (reportReason != null && reportReason.length > 0) {

            final List<TextView> tvItems = new ArrayList<>();

            for (int i = 0; i < reportReason.length; i++) {
                final String msg = reportReason[i];
                TextView tvContent = new TextView(context);
                tvItems.add(tvContent);
                tvContent.setBackgroundResource(R.drawable.shape_bg_report_type);
                tvContent.setTextSize(15);
                tvContent.setTextColor(context.getResources().getColor(R.color.color_333333));
                tvContent.setGravity(Gravity.CENTER);
                tvContent.setText(msg);
                tvContent.setPadding(DensityUtil.dpToPx(15.0F), 0, DensityUtil.dpToPx(15.0F), 0);

                // Each chip is 36 dp tall and as wide as its text plus 15 dp of padding on each
                // side, with 8 dp right and 10 dp top margins.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(36.0F));
                layoutParams.rightMargin = DensityUtil.dpToPx(8.0F);
                layoutParams.topMargin = DensityUtil.dpToPx(10.0F);
                reportReasonType.addView(tvContent, layoutParams);

                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tv = (TextView) v;
                        for (TextView tvItem : tvItems) {
                            // Chips are matched by text, so two reasons with identical text would
                            // highlight together.
                            if (tv.getText().toString().equals(tvItem.getText().toString())) {
                                tvItem.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                                tvItem.setBackgroundResource(R.drawable.shape_bg_report_type_selected);
                            } else {
                                tvItem.setTextColor(context.getResources().getColor(R.color.color_333333));
                                tvItem.setBackgroundResource(R.drawable.shape_bg_report_type);
                            }
                        }

                        if (listener != null) {
                            // Every tap reports, so the listener's last call holds the reason
                            // chosen before closing.
                            listener.onReasonSelected(tvContent.getText().toString());
                        }
                    }
                });
            }

            final Dialog dialog = new Dialog(context, R.style.dialog);
            dialog.setCancelable(true);
            dialog.setContentView(dialogView, dialogLayoutParams());

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

            // The image grid uses four columns and starts with an empty FlexibleAdapter.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            rvReportImage.setLayoutManager(gridLayoutManager);

            int gap = DensityUtil.dpToPx(3.0F);
            SpacingItemDecoration divider = new SpacingItemDecoration(context, 0, 0, 0);
            divider.setSpacingLeft(0);
            divider.setSpacingRight(0);
            FlexibleAdapter<?> adapter = new FlexibleAdapter<>(null);
            rvReportImage.setAdapter(adapter);

            return dialog;
        }

        return null;
    }


    /**
     * First-run consent dialog, not cancelable. Cancel finishes the activity. Agree stores the
     * consent flag in PrivacyPolicy, calls onConfirm if a listener is given, and closes.
     */
    public static void showUserRuleDialog(Activity activity, PickerCallback listener) {
        View dialogView = View.inflate(activity, R.layout.dialog_user_rule, null);
        TextView tips = dialogView.findViewById(R.id.tv_tips);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        TextView btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        Dialog dialog = AlertDialogUtil.createAndShowDialog(dialogView, false);
        // LinkMovementMethod lets the two title spans receive taps.
        tips.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder builder = new SpannableStringBuilder("在您使用之前，请您务必审慎阅读《用户协议》和《隐私政策》，并充分理解协议条款内容。我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务\n  如您已充分阅读上述文件并点击“同意”按钮，代表您已同意上述协议及以下约定。1、在您浏览使用时，我们会收集您的设备信息、操作日志等用于平台安全风控，并申请存储权限用于下载及缓存。\n2、在您使用上传、分享等服务时，我们需要获取您设备的摄像头、麦克风、相册、地理位置、存储空间权限，但该权限均需经您明示授权才会为实现功能或服务时使用。您可以在相关页面访问、修改、删除您的个人信息或管理您的授权。");

        UserRuleSpan agreementSpannable = new UserRuleSpan(true);
        UserRuleSpan policySpannable = new UserRuleSpan(false);

        // Character offsets with the end exclusive: 15..21 is 《用户协议》 and 22..28 is 《隐私政策》, each
        // including its title marks. Any edit to the text before or inside these titles must move
        // the offsets with it.
        builder.setSpan(agreementSpannable, 15, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(policySpannable, 22, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tips.setText(builder);

        final PrivacyPolicy privacyPolicy = ServiceLocator.get(PrivacyPolicy.class);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
                dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyPolicy.setHasShowAggreePrivateRuleDialog(true);
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Clickable title in the consent text; isUserAgreement picks which of the two pages it opens.
     */
    public static class UserRuleSpan extends ClickableSpan {
        private boolean isUserAgreement;

        public UserRuleSpan(boolean isUserAgreement) {
            this.isUserAgreement = isUserAgreement;
        }

        @Override
        public void onClick(View widget) {
            // Opens the web view route. The page title and the URL, read from the string resource
            // user_rule or privicy_rule, are packed in a bundle under
            // web_view_activity_bundle_data.
            RouterRequest request = new RouterRequest(widget.getContext(), "tzxs:///web_view");
            Bundle bundle = new Bundle();
            bundle.putString("bundle_title", isUserAgreement ? "用户协议" : "隐私政策");
            bundle.putString("bundle_web_page_url", isUserAgreement ? MyApplication.provideApplication().getString(R.string.user_rule) : MyApplication.provideApplication().getString(R.string.privicy_rule));
            request.putBundle("web_view_activity_bundle_data", bundle);
            RouterManager.navigate(request);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); // 去除下划线
            // An opaque ARGB color with alpha ff, followed by 55aaff for red, green and blue.
            ds.setColor(0xff55aaff);
        }
    }

    /**
     * onCancelClick covers the Cancel button as well as back and outside taps.
     */
    public interface ConfirmCancelListener {
        void onConfirm();

        void onCancelClick();
    }

    /**
     * onItemSelected receives an Integer option index from showMotionStatePicker and a Date from
     * showTimePicker, so implementations cast according to the source.
     */
    public interface PickerCallback {

        void onItemSelected(Object data);

        void onConfirm();
    }

    /**
     * Called on every chip tap, not once per dialog.
     */
    public interface ReportReasonListener {
        void onReasonSelected(String reason);
    }

    /**
     * Also used by showSendContactDialog to deliver the chosen ContactType value.
     */
    public interface SayHiListener {
        void onSayHiConfirmed(String content);
    }


    /**
     * From showInputGiftNumDialog the number always lies between 1 and 1314.
     */
    public interface GiftNumListener {
        void onGiftNumConfirmed(int num);
    }

    /**
     * price arrives as a decimal string.
     */
    public interface ContactSaveListener {
        void onContactSave(String content, String price, int type);
    }

    public interface PhotoVideoPayListener {
        void onPayPhotoVideo();
    }

    public interface BuyGiftListener {
        void onGiftBought(GiftInfo gift);
    }


    /**
     * DelayedSelectTask delivers only values that are zero or above.
     */
    public interface PriceSelectListener {
        void onPriceSelected(int price);
    }


    public interface QuickReplyListener {
        void onQuickReplySelected(String reply);
    }

    public interface MessageOperationListener {
        void onDeleteClick();

        void onTopClick();

        void onReadClick();
    }


    public interface PositiveNegativeListener {
        void onPositive();

        void onNegative();
    }


    public interface AcceptRejectListener {
        void onAccept();

        void onReject();
    }

    /**
     * onCancelled comes from back or outside taps. The two click methods are called without the
     * dialog being closed.
     */
    public interface OpenVipListener {
        void onOpenVipClick();

        void onEarnMoneyClick();

        void onCancelled();
    }

    /**
     * Cancelable info dialog whose only button closes it.
     */
    public static void showReasonSayHiDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_reason_say_hi, null);

        Dialog dialog = createAndShowDialog(view, true);

        TextView btnNext = view.findViewById(R.id.tv_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Update prompt that is never cancelable. A forced update hides the ignore button and its
     * divider, so only the caller, through the returned dialog, can close a forced one.
     */
    public static Dialog showUpdateAppDialog(Context context, String versionName, boolean isForceUpdate, String description) {
        View dialogView = View.inflate(context, R.layout.dialog_update_app, null);

        LinearLayout llUpdateProgressBar = dialogView.findViewById(R.id.ll_update_progressbar);
        TextView tvNewVersion = dialogView.findViewById(R.id.tv_new_version);
        ProgressBar updateProgressBar = dialogView.findViewById(R.id.update_progress_bar);
        TextView tvCurrentProgress = dialogView.findViewById(R.id.tv_current_progress);
        TextView tvIgnoreUpdate = dialogView.findViewById(R.id.tv_ignore_update);
        TextView tvUpdate = dialogView.findViewById(R.id.tv_update_right_now);
        TextView tvDescription = dialogView.findViewById(R.id.tv_update_info);
        View divider = dialogView.findViewById(R.id.view_divider);

        tvNewVersion.setText(versionName);

        tvIgnoreUpdate.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        divider.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(description)) {
            // Literal backslash-n pairs in the text become real line breaks: "a\\nb" shows a and b
            // on two lines.
            String descriptionStr = description.replace("\\n", "\n");
            tvDescription.setText(descriptionStr);
        }

        Dialog dialog = createAndShowDialog(dialogView, false);
        tvIgnoreUpdate.setOnClickListener((v) -> {
            dismissOnIgnoreUpdate(dialog, v);
        });

        return dialog;
    }

    private static void dismissOnIgnoreUpdate(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Not cancelable; only OK closes it.
     */
    public static void showWarningDialog(Context context, String warning) {
        View dialogView = View.inflate(context, R.layout.dialog_warning, null);
        TextView tvOk = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_ok);
        TextView tvInfo = dialogView.findViewById(R.id.tv_info);
        tvInfo.setText(warning);
        Dialog dialog = AlertDialogUtil.createAndShowDialog(dialogView, false);
        tvOk.setOnClickListener((v) -> {
            dismissOnOk(dialog, v);
        });
    }

    private static void dismissOnOk(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissOnCancel(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * VIP upsell with a fixed title and window animations turned off; isTopDialog pins it to the
     * top, 130 dp down. The cancel text is always hidden, so back and outside taps, reported
     * through onCancelled, are the ways out. The open-VIP and diamond texts call the listener
     * without closing the dialog.
     */
    public static Dialog showOpenVipDialog(final Context context, String introduce, String message, boolean isHideOpenVip, boolean isTopDialog, final OpenVipListener listener) {
        View dialogView = View.inflate(context, R.layout.dialog_open_vip, null);
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView, dialogLayoutParams());
        dialog.getWindow().setWindowAnimations(0);
        if (isTopDialog) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.TOP);
            window.getAttributes().y = DensityUtil.dpToPx(130.0F);
        }

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel_open_vip);
        TextView tvOpenVip = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_open_vip);
        TextView privilegeInfo = dialogView.findViewById(R.id.tv_privilege_info);
        TextView mainTitle = dialogView.findViewById(R.id.tv_main_title);
        TextView mNeedDiamond = dialogView.findViewById(R.id.tv_need_diamond);

        mainTitle.setText("该女生为线下约会用户，微信已公开");

        if (isHideOpenVip) {
            tvOpenVip.setVisibility(View.GONE);
        }
        // With an empty message the diamond line keeps its layout visibility and text.
        if (!StringUtils.isEmpty(message)) {
            mNeedDiamond.setVisibility(View.VISIBLE);
            mNeedDiamond.setText(message);
        }

        tvCancel.setVisibility(View.GONE);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancelled();
                }
            }
        });

        tvOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpenVipClick();
                }
            }
        });

        mNeedDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEarnMoneyClick();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        privilegeInfo.setText("" + introduce);
        dialog.show();
        return dialog;
    }

    /**
     * The text is privilege followed by a fixed VIP suffix. Open-VIP routes to the VIP center and
     * closes; cancel only closes.
     */
    public static void showOpenVipPrivilegeDialog(final Context context, String privilege) {
        String mPrivilegeText = privilege + "为VIP功能，一键开启与隔壁的TA立即开聊！";
        View dialogView = View.inflate(context, R.layout.dialog_open_vip, null);
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView, dialogLayoutParams());

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel_open_vip);
        TextView tvOpenVip = dialogView.findViewById(com.sydatra.ssclub.R.id.tv_open_vip);
        TextView privilegeInfo = dialogView.findViewById(R.id.tv_privilege_info);

        tvOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.openUrl(context, "tzxs:///vip_center");
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        privilegeInfo.setText("" + mPrivilegeText);
        dialog.show();
    }
}
