/*
 * Application object that publishes itself as a static singleton and keeps the list of activities
 * that BaseActivity registers into. onCreate sets the instance and the list first, because
 * activities reach both through getInstance. It then replaces the serif font and starts the
 * analytics, ads, SDK and Firebase libraries. Multidex is installed in attachBaseContext, ahead of
 * onCreate.
 */
package com.easy.cut.cut.cut.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.easy.cut.cut.cut.R;
import com.google.android.gms.ads.MobileAds;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorHandler;
import unnamed.SdkConfig;
import unnamed.FirebaseHelper;

public class MyApp extends MultiDexApplication {

    /**
     * Created in onCreate; addActivity or removeActivity before then would throw
     * NullPointerException.
     */
    public List<Activity> activities;

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    public static MyApp instance;


    public static MyApp getInstance() {
        return instance;
    }

    public final void setInstance(MyApp app) {
        instance = app;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps each activity listed at most once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activities.contains(activity)) {
            // Removing also finishes the activity; an activity not in the list is left untouched.
            activities.remove(activity);
            activity.finish();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setInstance(this);

        activities = new ArrayList<>();

        setCustomFont();

        //初始化友盟相关
        UMConfigure.init(this, getResources().getString(R.string.umeng_key), "dev", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        //初始化谷歌广告
        MobileAds.initialize(this, getResources().getString(R.string.ads_key)); //初始化adMob


        SdkConfig.Builder config = SdkConfig.builder();
        config.setLevel(0);
        config.setDebug(false);
        config.setErrorHandler(new ErrorHandler() {
            // Exceptions passed to this handler are discarded.
            @Override
            public void handle(Exception e) {

            }
        });
        config.apply();

        FirebaseHelper firebaseHelper = FirebaseHelper.getInstance();
        firebaseHelper.setDebugMode(false);
        firebaseHelper.init(this, "1:000000000000:android:0000000000000000");



    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs before onCreate, so classes from secondary dex files can load when onCreate starts
        // the libraries.
        MultiDex.install(this);
    }

    public final void setCustomFont() {
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/ARLRDBD.TTF");
        try {
            // Overwrites the static Typeface.SERIF by reflection, so views asking for the serif
            // family render with the asset font; reflection failures are printed and the default
            // font stays.
            Field field = Typeface.class.getDeclaredField("SERIF");
            field.setAccessible(true);
            field.set(null, myFont);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
