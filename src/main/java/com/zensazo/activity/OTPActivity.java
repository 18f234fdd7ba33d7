package com.zensazo.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Where a login that awaits its OTP goes; the OTP screen itself is not part of this source. */
public class OTPActivity extends AppCompatActivity {
}
