package com.zensazo.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from a push notification with its title, body, time and icon extras. */
public class NotificationsActivity extends AppCompatActivity {
}
