/*
 * Holds the key names and typed accessors for saved user and configuration values. Every getter
 * reads through SharePreUtils with the application instance from BaseApplication, so callers need
 * no Context, and each getter supplies its own default for a missing key. clearSpData is the
 * sign-out path: it overwrites the account and location keys, then signs the profile off in the
 * Umeng MobclickAgent.
 */
package com.telletra.app.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.telletra.app.base.BaseApplication;

/**
 * SharedPreferences工具类
 */
public class SpUtils {

    /**
     * Key strings for the saved values; if one is renamed, the getters stop finding values saved
     * under the old key.
     */
    public static final String SP_TOKEN = "token";
    public static final String SP_AVATAR = "avatar";
    public static final String SP_NICKNAME = "nickName";
    public static final String SP_PHONE = "phone";
    public static final String SP_DEFAULT_PHONE = "default_phone";
    public static final String SP_CUT_URL = "cut_url";
    public static final String SP_TEST_URL = "test_url";
    public static final String SP_DOWNLOAD_URL = "download_url";
    public static final String SP_TEST_ADDRESS_URL = "test_address_url";
    public static final String SP_USERTYPE = "userType";
    public static final String SP_USERID = "userId";
    public static final String SP_HOT_POINT_NUM = "hot_point_num";
    public static final String SP_IS_HAVE_CLASS = "ishaveclass";
    public static final String SP_IS_SHOW_ASSESSMENT_KNOW = "isShowAssessmentKnow";
    public static final String SP_PROVINCE_ID = "provinceId";
    public static final String SP_PROVINCE_NAME = "provinceName";
    public static final String SP_CITY_ID = "cityId";
    public static final String SP_CITY_NAME = "cityName";
    public static final String SP_SCHOOL_ID = "schoolId";
    public static final String SP_SCHOOL_NAME = "schoolName";
    public static final String SP_USER_NAME = "user_name";
    public static final String SP_VERSION_NAME = "version_name";
    public static final String SP_SERVER_VERSION_NAME = "server_version_name";
    public static final String SP_SERVER_VERSION_CODE = "server_version_code";


    public static String getToken(){
        // An empty token is what both a fresh install and clearSpData leave behind.
        String token = SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_TOKEN, "");
        return token;
    }

    public static String getAvatar(){
        String avatar = SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_AVATAR, "");
        return avatar;
    }

    public static String getNickName(){
        String nickName = SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_NICKNAME, "");
        return nickName;
    }

    public static boolean getSpIsShowAssessmentKnow(){
        // Defaults to true when nothing has been stored under this key.
        boolean isShow = SharePreUtils.getsPreBoolean(BaseApplication.getInstance(), SP_IS_SHOW_ASSESSMENT_KNOW, true);
        return isShow;
    }

    public static String getPhone(){
        String phone = SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_PHONE, "");
        return phone;
    }


    public static String getSpCutUrl(){
        // Falls back to ConstantUtils.DEFAULT_URL when no value has been saved, so a fresh install
        // gets that constant.
        String url = SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_CUT_URL, ConstantUtils.DEFAULT_URL);
        return url;
    }

    public static String getSpTestAddressUrl(){
        String url = SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_TEST_ADDRESS_URL, ConstantUtils.TEST_ADDRESS_ROOT);
        return url;
    }

    public static String getUserType(){
        // A missing key yields "1", but clearSpData writes "" under this key, so after clearing
        // this returns "" rather than "1".
        String userType = SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_USERTYPE, "1");
        return userType;
    }

    public static String getUserId(){
        String userId = SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_USERID, "");
        return userId;
    }

    public static int getHotPointNum(){
        int hotPointNum = SharePreUtils.getsPreint(BaseApplication.getInstance(), SP_HOT_POINT_NUM, 0);
        return hotPointNum;
    }

    public static int getIshaveclass(){
        // A missing key yields 1, the same value clearSpData writes, so the cleared and never-set
        // states read the same.
        int isHaveClass = SharePreUtils.getsPreint(BaseApplication.getInstance(), SP_IS_HAVE_CLASS, 1);
        return isHaveClass;
    }

    public static int getSpProvinceId(){
        // -1 is the unset marker for the province, city and school ids, both as the default here
        // and in clearSpData.
        int id = SharePreUtils.getsPreint(BaseApplication.getInstance(), SP_PROVINCE_ID, -1);
        return id;
    }
    public static String getSpProvinceName(){
        String name = SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_PROVINCE_NAME, "");
        return name;
    }
    public static int getSpCityId(){
        int id = SharePreUtils.getsPreint(BaseApplication.getInstance(), SP_CITY_ID, -1);
        return id;
    }
    public static String getSpCityName(){
        String name = SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_CITY_NAME, "");
        return name;
    }
    public static int getSpSchoolId(){
        int id = SharePreUtils.getsPreint(BaseApplication.getInstance(), SP_SCHOOL_ID, -1);
        return id;
    }
    public static String getSpSchoolName(){
        String name = SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_SCHOOL_NAME, "");
        return name;
    }

    public static String getSpUserName(){
        String name = SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_USER_NAME, "");
        return name;
    }
    public static String getSpVersionName(){
        String name = SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_VERSION_NAME, "");
        return name;
    }

    /**
     * 清空SP数据
     */
    public static void clearSpData(Context context) {
        SharePreUtils.putPreString(context, SP_TOKEN, "");
        SharePreUtils.putPreString(context, SP_PHONE, "");
        SharePreUtils.putPreString(context, SP_AVATAR, "");
        SharePreUtils.putPreString(context, SP_NICKNAME, "");
        SharePreUtils.putPreString(context, SP_USERTYPE, "");
        SharePreUtils.putPreString(context, SP_USERID, "");
        SharePreUtils.putPreint(context, SP_HOT_POINT_NUM, 0);
        SharePreUtils.putPreint(context, SP_IS_HAVE_CLASS, 1);
        SharePreUtils.putPreint(context, SP_PROVINCE_ID, -1);
        SharePreUtils.putPreString(context, SP_PROVINCE_NAME, "");
        SharePreUtils.putPreint(context, SP_CITY_ID, -1);
        SharePreUtils.putPreString(context, SP_CITY_NAME, "");
        SharePreUtils.putPreint(context, SP_SCHOOL_ID, -1);
        SharePreUtils.putPreString(context, SP_SCHOOL_NAME, "");
        SharePreUtils.putPreString(context, SP_USER_NAME, "");
        // Runs after the local values are reset and ends the signed-in user profile in the Umeng
        // analytics SDK.
        MobclickAgent.onProfileSignOff();
    }
}
