package com.zensazo.settlement.act;

import androidx.appcompat.app.AppCompatActivity;

/** A screen the dashboard opens: empty here. */
public class SettlementActivity extends AppCompatActivity {
}
