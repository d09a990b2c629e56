/*
 * Runs one callBccPayApp call end to end under Robolectric. A plain activity acts as the resumed
 * React host, and the module comes from the package. The intent the module starts is handed to
 * ExternalApplicationActivity, and the result that activity records is fed back through the
 * context. Operation and input come from system properties and default to PAYMENT with an amount
 * of 100. The promise only prints what it is settled with.
 */
package com.belmevia.BccPay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ru.m4bank.feature.externalapplication.ExternalApplicationActivity;

/** Does React Native's part around one callBccPayApp call: mvn test -Dtest=BccPayExample -Doperation=... -Dinput=... */
@RunWith(RobolectricTestRunner.class)
public class BccPayExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(activity.getApplication());
        // Without a resumed host the module has no current activity and rejects without starting
        // anything, as the module test shows.
        context.onHostResume(activity);
        BccPayModule module = (BccPayModule) new BccPayPackage().createNativeModules(context).get(0);

        module.callBccPayApp(
                System.getProperty("operation", OperationType.PAYMENT.name()),
                System.getProperty("input", "{\"amount\":100}"),
                new PromiseImpl(
                        args -> System.out.println("BccPayModule resolved: " + Arrays.toString(args)),
                        args -> System.out.println("BccPayModule rejected: " + Arrays.toString(args))));

        // This is null if the module rejected instead of starting an activity for result.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("Launched: " + started.intent + " " + started.intent.getExtras());
        // Robolectric does not run started activities by itself, so building this one with the
        // captured intent runs its onCreate, which sets a result and finishes.
        Activity bccPay = Robolectric.buildActivity(ExternalApplicationActivity.class, started.intent).setup().get();
        ShadowActivity bccPayShadow = shadowOf(bccPay);
        // Replays the recorded result under the same request code, so the module's listener
        // matches it and settles the promise.
        context.onActivityResult(activity, started.requestCode, bccPayShadow.getResultCode(), bccPayShadow.getResultIntent());
    }
}
