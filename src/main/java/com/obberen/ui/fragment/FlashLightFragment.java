/*
 * Runs the flashlight screen. On first use it shows a terms dialog that cannot be cancelled;
 * agreeing stores a flag and lights the flash. On later uses it lights the flash at once, updates
 * the launch counters and shows a rating dialog. The toggle button switches the flash only after
 * turnOnFlash has found the flash available, and the controller that method creates is shared with
 * the toggle handler and onDestroy. A battery broadcast receiver, registered in onResume and
 * removed in onPause, keeps the battery percentage and temperature labels and their icons current.
 */
package com.obberen.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberen.ui.activity.PrivacyPolicyActivity;
import com.obberen.ui.activity.TermsActivity;
import com.obberen.R;

import java.util.Date;

import common.BaseFragment;
import common.PolicyDialogListener;
import common.RateCallback;

import dialog.PolicyDialogBuilder;
import rate.RateDialog;

import util.FlashController;
import util.PolicyDialog;
import util.PrefUtils;

public class FlashLightFragment extends BaseFragment {

    @BindView(R.id.light_toggle)
    public ImageButton lightToggle;
    @BindView(R.id.flash_indicate)
    public ImageView flashIndicate;
    @BindView(R.id.battery_level)
    public TextView batteryLevel;
    @BindView(R.id.temp_level)
    public TextView tempLevel;
    /**
     * Replaced by a new instance on each turnOnFlash call and null until the first one, which is
     * why onDestroy checks it before use.
     */
    public FlashController flashController;
    /**
     * Set only by turnOnFlash; while it is false, taps on the toggle button are ignored.
     */
    public boolean flashAvailable = false;
    /**
     * Static, so every instance of this fragment in the process shares the on/off state; it starts
     * true, matching the state turnOnFlash sets.
     */
    public static boolean lightOn = true;
    /**
     * Obtained in onCreateView, which must run before turnOnFlash or a toggle tap reaches it.
     */
    public Vibrator vibrator;

    /**
     * 打开手电筒
     */
    public final void turnOnFlash() {
        // The state and button icon are set to on before the flash is tried, so they read on even
        // when the check below finds no usable flash.
        lightOn = true;
        lightToggle.setImageResource(2131558448);
        flashController = new FlashController();
        flashController.turnOn(requireActivity());
        vibrator.vibrate(50);
        // Availability is checked after the turn-on attempt, and the result gates every later
        // toggle tap.
        flashAvailable = flashController.isFlashAvailable(requireActivity());
        // The notice appears only when no flash is usable and the "not_remind" preference is not
        // true. That preference defaults to false, so the notice keeps showing until something
        // stores the flag.
        if (!flashAvailable && !PrefUtils.getBoolean(requireActivity(), "not_remind", false)) {
            PolicyDialog policyDialog = new PolicyDialog(requireActivity());
            policyDialog.listener = new PolicyDialogListener(this,policyDialog);
            policyDialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(2131427392, container, false);
        ButterKnife.bind(this, view);

        vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // The flag defaults to true and only the agree callback in showPolicyText sets it to
        // false. So this branch runs on every creation after the terms were accepted, and the
        // terms branch below runs until then. Exactly one of the two runs per call, because
        // nothing between them changes the flag.
        if (!PrefUtils.getBoolean(requireActivity(), "show_policy_dialog_for_once", true)) {
            turnOnFlash();

            //弹出打分评价弹窗
            Context context = requireActivity();
            RateDialog.RateDialogBuilder builder = new RateDialog.RateDialogBuilder(context);
            // These settings go to RateDialog together with the install time and launch count
            // written below; how they combine to decide whether the dialog appears is up to
            // RateDialog.
            builder.installDays = 1;
            builder.threshold = 5.0F;
            builder.accentColorRes = 2131034359;
            builder.eventTimes = 3;
            builder.launchTimes = 5;
            builder.remindInterval = 1;
            builder.showAskLaterButton = false;
            builder.title = getResources().getString(2131755150);
            builder.message = getResources().getString(2131755058);
            builder.callback = new RateCallback(this);

            //首次启动时记录安装时间
            if (context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                    .getLong("android_rate_install_date", 0L) == 0L) {
                // A stored 0, the read default, means no install time exists yet, so the current
                // time in milliseconds is written once and never overwritten afterwards.
                SharedPreferences.Editor editor = context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
                editor.putLong("android_rate_install_date", new Date().getTime());
                editor.apply();
            }
            //启动次数加一
            int launchTimes = context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                    .getInt("android_rate_launch_times", 0) + 1;
            // Read-then-write increment: the first launch reads the default 0 and stores 1.
            // apply() writes to disk in the background, but the in-memory preferences already hold
            // the new count.
            SharedPreferences.Editor editor = context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
            editor.putInt("android_rate_launch_times", launchTimes);
            editor.apply();
            // Shown only after both counters are stored, so this launch is already counted when
            // RateDialog reads them.
            new RateDialog(context, builder).show();
        }

        //弹出条款开启动窗
        if (PrefUtils.getBoolean(requireActivity(), "show_policy_dialog_for_once", true)) {
            // Any exception while building or showing the terms dialog is only logged; the screen
            // still appears, without the dialog and with the flash off.
            try {
                showPolicyText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return view;
    }

    public final void showPolicyText() {

        PolicyDialogBuilder policyDialogBuilder = new PolicyDialogBuilder(requireActivity());
        policyDialogBuilder.callback = new PolicyDialogBuilder.Callback() {
            @Override
            public void onAgree() {
                // Clearing the flag before lighting the flash makes later creations skip this
                // dialog and take the flash-and-rating path instead.
                PrefUtils.putBoolean(requireActivity(), "show_policy_dialog_for_once", false);
                turnOnFlash();
            }

            @Override
            public void onRefuse() {
                // Refusing finishes the host activity rather than leaving this screen open without
                // agreement.
                requireActivity().finish();
            }
        };

        TextView textView = policyDialogBuilder.contentView;

        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(getResources().getString(2131755064));

        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(requireActivity(), TermsActivity.class));
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(requireActivity(), PrivacyPolicyActivity.class));
            }
        };
        //设置前景色
        str.setSpan(new ForegroundColorSpan(getResources().getColor(2131034187)), 0, str.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体大小
        str.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(2131100437)), 0, str.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第一个书名号内为服务条款链接
        int start1 = str.toString().indexOf("《");
        // The first 《…》 pair, brackets included, becomes the terms link. For "x《A》y《B》", start1 is
        // 1 and end1 is 4 (》 at index 3 plus one for the exclusive end). With a single pair, both
        // links cover the same range. With none, start1 is -1 and setSpan throws, which the catch
        // in onCreateView absorbs.
        int end1 = str.toString().indexOf("》") + 1;
        str.setSpan(termsSpan, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(getResources().getColor(2131034175)), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new UnderlineSpan(), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //最后一个书名号内为隐私政策链接
        int start2 = str.toString().lastIndexOf("《");
        // lastIndexOf picks the final pair, so for "x《A》y《B》" start2 is 5 and end2 is 8; any pairs
        // between the first and last get no link.
        int end2 = str.toString().lastIndexOf("》") + 1;
        str.setSpan(privacySpan, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(getResources().getColor(2131034175)), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new UnderlineSpan(), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //使富文本生效 --- 必须添加
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        textView.setText(str);
        policyDialogBuilder.setCancelable(false);
        policyDialogBuilder.show();

    }

    @OnClick({R.id.light_toggle})
    public void onViewClicked() {
        // Taps do nothing until turnOnFlash has found a usable flash. Each accepted tap flips the
        // shared lightOn, drives the controller and both icons from the new value, and vibrates
        // for 50 ms.
        if (flashAvailable) {
            lightOn = !lightOn;
            if (lightOn) {
                flashController.turnOn(requireActivity());
                lightToggle.setImageResource(2131558448);
                flashIndicate.setImageResource(2131558423);
            } else {
                flashController.turnOff();
                lightToggle.setImageResource(2131558447);
                flashIndicate.setImageResource(2131558422);
            }
            vibrator.vibrate(50);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The controller exists only after turnOnFlash has run; turning it off here keeps the
        // flash from staying lit once the fragment is destroyed.
        if (flashController != null) {
            flashController.turnOff();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the labels update only while the fragment is
        // resumed.
        requireActivity().unregisterReceiver(batteryReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED);
        // Battery-changed is a sticky broadcast, so registering delivers the latest status at once
        // and the labels fill in without waiting for the next change.
        requireActivity().registerReceiver(batteryReceiver, filter);
    }

    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 判断它是否是为电量变化的Broadcast Action
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // 获取当前电量
                int level = intent.getIntExtra("level", 0);
                // 电量的总刻度
                int scale = intent.getIntExtra("scale", 100);
                // 把它转成百分比
                int batteryPercent = level * 100 / scale;

                batteryLevel.setTextColor(getResources().getColor(2131034166));
                Drawable top;
                // The icon bands are 67 and up, 34 to 66, 20 to 33, and below 20. Because of
                // integer division, level 2 of scale 3 gives 200/3 = 66, which lands in the 34 to
                // 66 band rather than the top one.
                if (batteryPercent >= 67) {
                    top = getResources().getDrawable(2131558401);
                } else if (batteryPercent >= 34) {
                    top = getResources().getDrawable(2131558404);
                } else if (batteryPercent >= 20) {
                    top = getResources().getDrawable(2131558402);
                } else {
                    top = getResources().getDrawable(2131558403);
                }
                batteryLevel.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                batteryLevel.setText(batteryPercent + "%");


                //显示电池温度
                int temperature = intent.getIntExtra("temperature", -1) / 10;
                tempLevel.setTextColor(getResources().getColor(2131034166));
                Drawable topTemp;
                // The extra is in tenths of a degree Celsius and is truncated to whole degrees, so
                // 325 becomes 32 and uses the 31 to 60 band. When the extra is missing, -1/10 is 0
                // and the lowest band is used.
                if (temperature >= 91) {
                    topTemp = getResources().getDrawable(2131558473);
                } else if (temperature >= 61) {
                    topTemp = getResources().getDrawable(2131558476);
                } else if (temperature >= 31) {
                    topTemp = getResources().getDrawable(2131558474);
                } else {
                    topTemp = getResources().getDrawable(2131558475);
                }
                tempLevel.setCompoundDrawablesWithIntrinsicBounds(null, topTemp, null, null);
                tempLevel.setText(temperature + "℃");
            }
        }
    };

}
