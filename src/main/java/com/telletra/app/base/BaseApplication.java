package com.telletra.app.base;

import android.app.Application;
import android.content.Intent;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telletra.app.di.component.AppComponent;
import com.telletra.app.di.component.DaggerAppComponent;
import com.telletra.app.di.module.ApplicationModule;
import com.telletra.app.di.module.HttpModule;
import com.telletra.app.util.ConstantUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.view.main.MainActivity;

/**
 * The app's Application (the manifest's android:name). At start it keeps itself as the shared
 * instance, reads the screen width, starts the image loader, puts back the saved host choice and
 * builds the application-wide Dagger graph. When the IM client reports that the account signed in
 * on another device, it opens MainActivity with the extra conflict=true (the forced logout).
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    private static AppComponent appComponent;

    /**
     * Screen width in pixels, read from the display metrics at start.
     */
    public static int screen_width;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        screen_width = getResources().getDisplayMetrics().widthPixels;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The saved test address and the saved host choice (see TestURLActivity) replace the
        // defaults; SpUtils reads them through getInstance(), so this runs after instance is set.
        ConstantUtils.SECOND_ROOT = SpUtils.getSpTestAddressUrl();
        ConstantUtils.TEST_HOST = ConstantUtils.SECOND_ROOT + ConstantUtils.TEST_HALF_ROOT;
        ConstantUtils.HOST = SpUtils.getSpCutUrl();
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .httpModule(new HttpModule())
                .build();
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
                if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    Intent intent = new Intent(BaseApplication.this, MainActivity.class);
                    intent.putExtra("conflict", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
