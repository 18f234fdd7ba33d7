/*
 * Stand-in for the Eko AEPS SDK's screen (in.co.eko.ekopay.EkoPayActivity), which is not served and
 * needs a fingerprint device and the bank's service: it reads the extras the dashboard sends and
 * finishes with a "result" extra, cancelled when one is missing.
 */
package in.co.eko.ekopay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class EkoPayActivity extends Activity {
    private static final String[] KEYS = {"environment", "product", "secret_key_timestamp", "secret_key", "developer_key",
            "initiator_id", "callback_url", "user_code", "initiator_logo_url", "partner_name"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String missing = null;
        for (String key : KEYS) {
            if (extras == null || extras.getString(key, "").isEmpty()) missing = key;
        }
        String result = missing != null ? "missing " + missing
                : "{\"response_status_id\":1,\"message\":\"No AEPS device\",\"user_code\":\"" + extras.getString("user_code") + "\"}";
        setResult(missing == null ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("result", result));
        finish();
    }
}
