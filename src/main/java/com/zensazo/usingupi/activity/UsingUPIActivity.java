package com.zensazo.usingupi.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A screen the dashboard opens: empty here. */
public class UsingUPIActivity extends AppCompatActivity {
}
