package com.zensazo.ekodmr.eko;

import androidx.appcompat.app.AppCompatActivity;

/** A screen the dashboard opens: empty here. */
public class MoneyActivity extends AppCompatActivity {
}
