// Stand-in for the BCCPay SoftPOS app's external-application screen, which can't be had here:
// it approves every operation and answers with the operation type and the input data.
package ru.m4bank.feature.externalapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ExternalApplicationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String answer = request.getStringExtra("ru.m4bank.ExternalApplication.OperationTypeKey")
                + " approved: " + request.getStringExtra("ru.m4bank.ExternalApplication.InputDataKey");
        setResult(RESULT_OK, new Intent().putExtra("ru.m4bank.ExternalApplication.ResultDataKey", answer));
        finish();
    }
}
