/*
 * Checks BccPayModule's request and answer handling against a Robolectric activity and context,
 * with no real BccPay app. Promise is a dynamic proxy that records each settling call as a string
 * in settled, so every test ends by comparing that list. The call helper starts a PAYMENT for an
 * amount of 100, and answer fakes the returned result through the context. JUnit builds a new
 * instance for each test, so the activity, context, module and list start fresh each time.
 */
package com.belmevia.BccPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BccPayModuleTest {

    /**
     * The extra the module reads from the returned intent, as the resolve value in the first test
     * shows.
     */
    private static final String RESULT_KEY = "ru.m4bank.ExternalApplication.ResultDataKey";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ReactApplicationContext context = new ReactApplicationContext(activity.getApplication());
    private final List<NativeModule> modules = new BccPayPackage().createNativeModules(context);
    /** What the promise was settled with: the method, then its code or value and its message. */
    private final List<String> settled = new ArrayList<>();
    /**
     * Every Promise method goes through this one handler. Settling with resolve or reject is
     * recorded by method name, and nothing is returned.
     */
    private final Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
            new Class<?>[] {Promise.class}, (proxy, method, args) -> {
                // Keeps at most the first two arguments, so resolve("approved") becomes
                // "resolve[approved]" and reject(code, message, error) becomes "reject[code,
                // message]".
                settled.add(method.getName() + Arrays.asList(args).subList(0, Math.min(2, args.length)));
                return null;
            });

    private void call() {
        ((BccPayModule) modules.get(0)).callBccPayApp("PAYMENT", "{\"amount\":100}", promise);
    }

    private void answer(int requestCode, int resultCode, Intent data) {
        // The context forwards this to the module's listener as if the started activity had
        // returned.
        context.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Test
    public void paymentStartsBccPayAndResolvesWithItsResult() {
        assertEquals(1, modules.size());
        assertEquals("BccPayModule", modules.get(0).getName());
        context.onHostResume(activity);
        call();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 207 is the module's request code, and answers must carry it to be accepted.
        assertEquals(207, started.requestCode);
        assertEquals("ru.m4bank.softpos.bcckz/ru.m4bank.feature.externalapplication.ExternalApplicationActivity",
                started.intent.getComponent().flattenToString());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, started.intent.getFlags());
        assertEquals("PAYMENT", started.intent.getStringExtra("ru.m4bank.ExternalApplication.OperationTypeKey"));
        assertEquals("{\"amount\":100}", started.intent.getStringExtra("ru.m4bank.ExternalApplication.InputDataKey"));

        answer(207, Activity.RESULT_OK, new Intent().putExtra(RESULT_KEY, "approved"));
        assertEquals(List.of("resolve[approved]"), settled);
    }

    @Test
    public void cancelResolvesWithNullOnceAndOtherRequestCodesAreIgnored() {
        context.onHostResume(activity);
        call();
        // A different request code belongs to another caller, so nothing is recorded.
        answer(208, Activity.RESULT_OK, new Intent().putExtra(RESULT_KEY, "other app"));
        // A cancel with no data resolves with null.
        answer(207, Activity.RESULT_CANCELED, null);
        // The promise is already settled, so this later answer adds nothing and the list keeps one
        // entry.
        answer(207, Activity.RESULT_OK, new Intent().putExtra(RESULT_KEY, "late"));
        assertEquals(List.of("resolve[null]"), settled);
    }

    @Test
    public void rejectsWithoutStartingWhenThereIsNoActivity() {
        // onHostResume is never called here, so there is no current activity and the reject
        // carries a null code.
        call();
        assertEquals(List.of("reject[null, Activity doesn't exist]"), settled);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void rejectsWhenBccPayCannotBeStartedAndIgnoresLaterAnswers() {
        // With this set, starting an intent that no known activity resolves throws, so launching
        // the BccPay component fails.
        shadowOf(activity.getApplication()).checkActivities(true);
        context.onHostResume(activity);
        call();
        answer(207, Activity.RESULT_OK, new Intent().putExtra(RESULT_KEY, "late"));
        assertEquals(1, settled.size());
        // Only the prefix is checked, because the message after the ErrorOccurred code comes from
        // the thrown exception.
        assertTrue(settled.get(0), settled.get(0).startsWith("reject[ErrorOccurred, "));
    }
}
