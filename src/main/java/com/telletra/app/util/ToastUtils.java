/*
 * Shows toasts through the application context, using the short duration for text under 10
 * characters and the long duration otherwise; showToastCenter also centres the toast on screen.
 */
package com.telletra.app.util;

import android.view.Gravity;
import android.widget.Toast;

import com.telletra.app.base.BaseApplication;

public class ToastUtils {

    private ToastUtils(){

    }

    /**
     * 根據文字長短，判斷展示提示時間
     */
    public static void showToast(CharSequence text){
        // For example, a 4-character message shows short and a 10-character one shows long; null
        // text throws at length().
        if(text.length()<10){
            Toast.makeText(BaseApplication.getInstance(),text,Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(BaseApplication.getInstance(),text,Toast.LENGTH_LONG).show();
        }
    }

    public static void showToastCenter(String text){
        Toast toast;
        if(text.length()<10){
            toast = Toast.makeText(BaseApplication.getInstance(),text,Toast.LENGTH_SHORT);

        }else{
            toast = Toast.makeText(BaseApplication.getInstance(),text,Toast.LENGTH_LONG);
        }
        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }
}
