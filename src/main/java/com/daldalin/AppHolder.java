/*
 * Keeps app-wide state for the process. onCreate first initializes MMKV, then restores the cached
 * user from its JSON, then registers lifecycle callbacks that add each created activity to
 * activityStack and remove it when it is destroyed. isFirstActivity, finishActivity and exitClient
 * all work on that same list, so creation order decides which screen counts as first. getInstance
 * returns null until onCreate has run.
 */
package com.daldalin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.daldalin.bean.user.UserInfo;
import com.daldalin.utils.GsonUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application. Sets up MMKV, holds the logged-in user in memory (restored at start from the
 * MMKV cache the screens write) and keeps the list of open activities, oldest first.
 */
public class AppHolder extends Application {
    /**
     * Set in onCreate and static, so any class can reach the Application without a Context.
     */
    private static AppHolder instance;

    private UserInfo userInfo;

    /**
     * Index 0 is the oldest open activity. The callbacks below fill and empty it, and
     * finishActivity and exitClient also remove entries before the activity is actually destroyed.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    public static AppHolder getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // MMKV must be initialized before defaultMMKV is used, both here and in any screen.
        MMKV.initialize(this);
        // The screens write the user as JSON under this key after login and profile refreshes,
        // and "" after sign-out.
        String userJson = MMKV.defaultMMKV().decodeString("user_ai_client_sp_cache_user_info", "");
        // An empty or blank cache, such as on first launch or after sign-out, leaves userInfo
        // null, which means logged out.
        if (userJson != null && !userJson.trim().isEmpty()) {
            userInfo = GsonUtils.getInstance().jsonToClass(userJson, UserInfo.class);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // remove does nothing when finishActivity or exitClient already dropped this
                // activity.
                activityStack.remove(activity);
            }
        });
    }

    /**
     * The logged-in user, or null when logged out.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Replaces the in-memory user only; callers write the MMKV cache themselves.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * True when the activity is the oldest one still open, i.e. the screen everything else was
     * opened from.
     */
    public boolean isFirstActivity(Activity activity) {
        // Compares references. An activity that is recreated comes back as a new instance at the
        // end of the list, so it is no longer first while older screens are still open.
        return !activityStack.isEmpty() && activityStack.get(0) == activity;
    }

    /**
     * Finishes the activity and drops it from the list of open activities.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        // Removing the entry before finish makes isFirstActivity reflect the change at once, not
        // only after onDestroy.
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity, newest first.
     */
    public void exitClient() {
        // Works on a copy and clears the list first, so the onActivityDestroyed callbacks that
        // follow find nothing to remove, and walking the copy from the end finishes the newest
        // screens first.
        List<Activity> activities = new ArrayList<>(activityStack);
        activityStack.clear();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
