package com.telletra.app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.telletra.app.base.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具类
 */
public final class AppUtil {

    // Two taps closer together than this (ms) count as a double click.
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    // Length of the open/close, arrow and dim animations (ms).
    private static final long ANIM_DURATION = 300;

    private AppUtil() {
    }

    /**
     * 防止重复点击. True when this call comes less than MIN_CLICK_DELAY_TIME after the call before
     * it; every call restarts the interval.
     */
    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = time;
        return fast;
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 手机号校验: 11 digits starting with 1 and a second digit 3-9.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 密码校验: 6-16 letters or digits.
     */
    public static boolean formatpsd(String password) {
        return password.matches("^[A-Za-z0-9]{6,16}$");
    }

    /**
     * True when str is one or more digits 0-9.
     */
    public static boolean isNumeric(String str) {
        return str.matches("[0-9]+");
    }

    /**
     * 签名: the MD5 (32 lowercase hex digits) of data.
     */
    public static String getSign(String data) {
        return MD5Util.MD5(data);
    }

    /**
     * 获取本地版本号 (versionCode)
     */
    public static int getLocalVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取本地版本名 (versionName)
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String[] getStringArray(int resId) {
        return BaseApplication.getInstance().getResources().getStringArray(resId);
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp转px with the system display density.
     */
    public static int dip2px(int dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Uri of a file shared through the app's FileProvider (authority: package name + ".fileprovider").
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * 毫秒转 时:分:秒, e.g. 3725000 gives "01:02:05".
     */
    public static String getFormatTime(int millis) {
        int totalSeconds = millis / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        int seconds = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * The date of a time in ms as "yyyy.MM.dd".
     */
    public static String getNormalDotDate(long time) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * A time in ms shown relative to now: "刚刚" under a minute, "n分钟前" under an hour, "n小时前"
     * earlier the same day, "昨天 HH:mm" the day before, "MM-dd HH:mm" earlier the same year and
     * "yyyy-MM-dd" before that.
     */
    public static String getSpecialOneDate(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        Calendar nowCal = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        boolean sameYear = nowCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR);
        int dayDiff = nowCal.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
        if (diff < 60 * 1000) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000) {
            return diff / (60 * 1000) + "分钟前";
        } else if (sameYear && dayDiff == 0) {
            return diff / (60 * 60 * 1000) + "小时前";
        } else if (sameYear && dayDiff == 1) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
        } else if (sameYear) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * 半角转全角: ASCII characters become their full-width forms and a space becomes the
     * ideographic space, so the length stays the same.
     */
    public static String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    /**
     * Sets text on textView with [0, index) in startColor and the rest in endColor.
     */
    public static void setTextStyle(String text, TextView textView, int index, int startColor, int endColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(startColor), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(endColor), index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Sets text on textView in four colours: [0, index1) color1, [index1, index2) color2,
     * [index2, index3) color3 and the rest color4.
     */
    public static void setTextStyleFour(String text, TextView textView, int index1, int color1, int index2, int color2,
                                        int index3, int color3, int color4) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(color1), 0, index1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color2), index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color3), index2, index3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color4), index3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 光标移到文字末尾
     */
    public static void setEditTextCursorLocation(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * 展开: makes the view visible and grows it downward from its top edge.
     */
    public static void animateOpen(View view) {
        view.setVisibility(View.VISIBLE);
        view.setPivotY(0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        animator.setDuration(ANIM_DURATION);
        animator.start();
    }

    /**
     * 收起: shrinks the view up to its top edge, then hides it (GONE) and restores its scale.
     */
    public static void animateClose(final View view) {
        view.setPivotY(0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), 0f);
        animator.setDuration(ANIM_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setScaleY(1f);
            }
        });
        animator.start();
    }

    /**
     * 箭头向上: turns the arrow back to 0°.
     */
    public static void rotateUp(ImageView imageView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", imageView.getRotation(), 0f);
        animator.setDuration(ANIM_DURATION);
        animator.start();
    }

    /**
     * 箭头向下: turns the arrow to 180°.
     */
    public static void rotateDown(ImageView imageView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", imageView.getRotation(), 180f);
        animator.setDuration(ANIM_DURATION);
        animator.start();
    }

    /**
     * 点赞/收藏缩放: the icon grows to 1.3× and back.
     */
    public static void setScalse(ImageView imageView) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 1.3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 1.3f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(ANIM_DURATION);
        set.start();
    }

    /**
     * 背景变暗: shows the dim overlay and fades it in.
     */
    public static void propetyAnim(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
        animator.setDuration(ANIM_DURATION);
        animator.start();
    }

    /**
     * 背景恢复: fades the dim overlay out, then hides it (GONE).
     */
    public static void propetyAnim2(final ImageView imageView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", imageView.getAlpha(), 0f);
        animator.setDuration(ANIM_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                imageView.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * 显示更新弹框: shows view in a PopupWindow centred over parent and returns the window. The
     * window is 4/5 of the screen wide and as tall as its content.
     */
    public static PopupWindow showNormalUpdatePopWindow(RelativeLayout parent, View view) {
        return showCenterPopWindow(parent, view);
    }

    /**
     * 显示安全退出弹框: shows view in a PopupWindow centred over parent and returns the window,
     * sized as in showNormalUpdatePopWindow.
     */
    public static PopupWindow showSafeExitPopWindow(RelativeLayout parent, View view) {
        return showCenterPopWindow(parent, view);
    }

    private static PopupWindow showCenterPopWindow(RelativeLayout parent, View view) {
        PopupWindow popupWindow = new PopupWindow(view, getScreenWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * 分享: opens the system share chooser with the title, content and url as text; platformName
     * (the platform the user picked) becomes the chooser title. imageUrl is not sent, since a
     * text share can't carry a remote image.
     */
    public static void showShare(String platformName, Activity activity, String url, String imageUrl, String title, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, platformName));
    }
}
