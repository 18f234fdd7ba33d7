package com.zensazo.clare.clareactivity;

import androidx.appcompat.app.AppCompatActivity;

/** A screen the dashboard opens: empty here. */
public class ClareMoneyActivity extends AppCompatActivity {
}
