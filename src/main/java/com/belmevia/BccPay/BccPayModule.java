/*
 * A React Native module that asks an external payment app to perform an operation and returns that
 * app's result string to JavaScript through a promise. callBccPayApp builds an explicit intent
 * that carries the operation type and input data. It keeps the caller's promise in a field and
 * then starts the activity for a result. The listener registered in the constructor settles that
 * stored promise when a result with the matching request code arrives, and then clears it. Only
 * one pending promise is held at a time.
 */
package com.belmevia.BccPay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class BccPayModule extends ReactContextBaseJavaModule {

    private static final String TAG = "BccPayModule";
    /**
     * Tags the launch so the listener can pick this module's result out of every activity result
     * the app receives.
     */
    private static final int INTENT_REQUEST_CODE = 207;

    private final String EXTERNAL_OPERATION_TYPE_KEY = "ru.m4bank.ExternalApplication.OperationTypeKey";
    private final String EXTERNAL_INPUT_DATA_KEY = "ru.m4bank.ExternalApplication.InputDataKey";
    private final String EXTERNAL_RESULT_DATA_KEY = "ru.m4bank.ExternalApplication.ResultDataKey";

    private Promise bccPayPromise;

    public BccPayModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Every activity result in the application reaches this listener, which filters them by
        // request code.
        reactContext.addActivityEventListener(mActivityEventListener);
    }

    @ReactMethod
    public void callBccPayApp(String operationType, String inputData, Promise promise) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(
                "ru.m4bank.softpos.bcckz",
                "ru.m4bank.feature.externalapplication.ExternalApplicationActivity"
        ));

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTERNAL_OPERATION_TYPE_KEY, operationType);
        intent.putExtra(EXTERNAL_INPUT_DATA_KEY, inputData);

        Activity activity = getCurrentActivity();
        if (activity == null) {
            // The promise is rejected before it is stored, so no later result can reach it.
            promise.reject(null, "Activity doesn't exist");
            return;
        }

        // The promise is stored before the launch so the listener can find it.
        bccPayPromise = promise;
        try {
            activity.startActivityForResult(intent, INTENT_REQUEST_CODE);
        } catch (Exception exception) {
            bccPayPromise.reject(
                    "ErrorOccurred",
                    "Произошла ошибка при попытке произвести операцию. Проверьте установлен ли BCCPay.",
                    exception
            );
            // Clearing the field keeps a later result with the same request code from settling a
            // promise that was already rejected.
            bccPayPromise = null;
        }
    }

    private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            // Both callback signatures go through the single three-argument handler.
            onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Results with other request codes, or results that arrive when no call is pending,
            // are ignored.
            if (requestCode == INTENT_REQUEST_CODE && bccPayPromise != null) {
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra(EXTERNAL_RESULT_DATA_KEY);
                    bccPayPromise.resolve(result);
                } else {
                    // Any result other than OK, such as a cancel, resolves with null rather than
                    // rejecting.
                    bccPayPromise.resolve(null);
                }
                bccPayPromise = null;
            }
        }
    };

    @Override
    public String getName() {
        // JavaScript looks the module up by this name.
        return TAG;
    }
}
