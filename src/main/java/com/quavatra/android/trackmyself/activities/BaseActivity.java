package com.quavatra.android.trackmyself.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * Base for the activities here. It injects nothing itself, so its members injector is a no-op.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
