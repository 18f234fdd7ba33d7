package com.zensazo.ekosettlement.act;

import androidx.appcompat.app.AppCompatActivity;

/** A screen the dashboard opens: empty here. */
public class EkoSettlementActivity extends AppCompatActivity {
}
