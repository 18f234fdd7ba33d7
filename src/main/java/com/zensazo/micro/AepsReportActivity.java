package com.zensazo.micro;

import androidx.appcompat.app.AppCompatActivity;

/** A screen the dashboard opens: empty here. */
public class AepsReportActivity extends AppCompatActivity {
}
