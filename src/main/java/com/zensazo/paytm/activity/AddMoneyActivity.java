package com.zensazo.paytm.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A screen the dashboard opens: empty here. */
public class AddMoneyActivity extends AppCompatActivity {
}
