package com.zensazo.secure;

import androidx.appcompat.app.AppCompatActivity;

/** A screen the dashboard opens: empty here. */
public class ForgotMpinActivity extends AppCompatActivity {
}
