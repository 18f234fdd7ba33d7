package com.zensazo.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A screen the dashboard opens: empty here. */
public class ExpandableSocialListViewActivity extends AppCompatActivity {
}
