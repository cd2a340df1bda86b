/*
 * Watches activity starts in this process by putting a proxy in place of the Instrumentation held
 * by the current ActivityThread. hookStartActivity swaps in an InstrumentationProxy once per call;
 * from then on each start passes through the proxy's execStartActivity, which uses isHapScheme to
 * spot quick-app links. Matches are reported as stat events and, when the proxy was built with
 * intercept set, dropped by returning null. Other starts are forwarded to the original
 * Instrumentation by reflection.
 */
package com.velvidex.base.business.utlis;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.velvidex.base.library.tool.log.MLog;
import com.velvidex.base.library.tool.stat.MStatEvent;
import com.velvidex.base.library.tool.stat.MStatNew;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HookStartActivityUtil {

    private HookStartActivityUtil() {

    }

    // Replaces the Instrumentation of the current ActivityThread with a proxy that watches activity starts.
    public static void hookStartActivity(boolean intercept) {
        // Calling this again wraps the current proxy in another one, so each start is then checked
        // and reported once per layer.
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Field fieldCurrentActivityThread = clazz.getDeclaredField("sCurrentActivityThread");
            fieldCurrentActivityThread.setAccessible(true);
            Object activityThreadInstance = fieldCurrentActivityThread.get(null);
            Field fieldInstrumentation = clazz.getDeclaredField("mInstrumentation");
            fieldInstrumentation.setAccessible(true);
            Instrumentation instrumentation = (Instrumentation) fieldInstrumentation.get(activityThreadInstance);
            // The original is read before the swap so the proxy can forward to it; if any
            // reflective step throws, the field is left unchanged.
            fieldInstrumentation.set(activityThreadInstance, new InstrumentationProxy(instrumentation, intercept));
        } catch (Throwable e) {
            try {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("data", e.toString());
                // Only the exception text is reported; the hook is simply not installed and the
                // app goes on.
                MStatNew.INSTANCE.hitHap(MStatEvent.HAP_HOOK, jsonObject.toString());
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Only the seven-argument execStartActivity is overridden; other Instrumentation calls run the
     * base class code on the proxy itself.
     */
    public static class InstrumentationProxy extends Instrumentation {
        private static final String TAG = "InstrumentationProxy";
        private final Instrumentation mInstrumentation;
        /**
         * Fixed for the life of the proxy: true drops matched starts, false only reports them.
         */
        private final boolean intercept;

        public InstrumentationProxy(Instrumentation instrumentation, boolean intercept) {
            this.mInstrumentation = instrumentation;
            this.intercept = intercept;
        }

        @Override
        public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options) {
            try {
                ComponentName componentName = intent.getComponent();
                String scheme = intent.getScheme();
                String data = intent.getDataString();
                MLog.INSTANCE.w(TAG, "[execStartActivity] >>> who:" + who + " scheme:" + scheme + ",data:" + data);
                // Both scheme and the full data string are passed, since a match can come from
                // either one.
                if (isHapScheme(scheme, data)) {
                    MLog.INSTANCE.w(TAG, "[execStartActivity]检测到快应用 >>> who:" + who + " scheme:" + scheme + ",data:" + data);
                    try {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("data", data);
                        jsonObject.addProperty("scheme", scheme);
                        // A null who throws here, which the inner catch swallows, so the find
                        // event is skipped while the check still goes on.
                        jsonObject.addProperty("who", who.toString());
                        if (componentName != null) {
                            jsonObject.addProperty("packageName", componentName.getPackageName());
                            jsonObject.addProperty("className", componentName.getClassName());
                        }
                        MStatNew.INSTANCE.hitHap(MStatEvent.HAP_FIND, jsonObject.toString());
                    } catch (Exception ignored) {
                    }
                    // Reporting always comes before this check, so with intercept off every match
                    // still yields one find event.
                    if (intercept) {
                        MLog.INSTANCE.w(TAG, "拦截了快应用 >>> who:" + who + " scheme:" + scheme);
                        try {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("data", data);
                            jsonObject.addProperty("scheme", scheme);
                            jsonObject.addProperty("who", who.toString());
                            if (componentName != null) {
                                jsonObject.addProperty("className", componentName.getClassName());
                                jsonObject.addProperty("packageName", componentName.getPackageName());
                            }
                            MStatNew.INSTANCE.hitHap(MStatEvent.HAP_INTERCEPT, jsonObject.toString());
                        } catch (Exception ignored) {
                        }
                        // Returning null gives the caller no ActivityResult and the target
                        // activity is never launched.
                        return null;
                    }
                }

                // Forward to the hidden execStartActivity of the original Instrumentation.
                Method execStartActivity = Instrumentation.class.getDeclaredMethod("execStartActivity", Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, int.class, Bundle.class);
                // The method is looked up again on every start, and the original gets the same
                // arguments unchanged.
                return (ActivityResult) execStartActivity.invoke(this.mInstrumentation, who, contextThread, token, target, intent, requestCode, options);
            } catch (Exception e) {
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("data", e.toString());
                    jsonObject.addProperty("who", who.toString());
                    MStatNew.INSTANCE.hitHap(MStatEvent.HAP_HOOK, jsonObject.toString());
                } catch (Exception ignored) {
                }
                // A failure of the original start reaches the caller as it would without the hook.
                // Any other failure, including a null intent or who, drops the start.
                if (e instanceof InvocationTargetException && e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                return null;
            }
        }
    }

    private static boolean isHapScheme(String scheme, String data) {
        if (TextUtils.isEmpty(scheme) && TextUtils.isEmpty(data)) {
            // Nothing to test when both are null or empty.
            return false;
        }
        if (data != null && data.startsWith("hiapp://com.huawei.appmarket")) {
            return false;
        }
        if (scheme != null && (TextUtils.equals(scheme, "hap") || TextUtils.equals(scheme, "hwfastapp") || TextUtils.equals(scheme, "hiapp") || TextUtils.equals(scheme, "mihome"))) {
            return true;
        }
        // A scheme outside the four listed still matches when the data mentions hapjs.org
        // anywhere.
        return data != null && data.contains("hapjs.org");
    }
}
