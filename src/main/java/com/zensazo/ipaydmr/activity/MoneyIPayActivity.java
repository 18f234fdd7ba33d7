package com.zensazo.ipaydmr.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A screen the dashboard opens: empty here. */
public class MoneyIPayActivity extends AppCompatActivity {
}
