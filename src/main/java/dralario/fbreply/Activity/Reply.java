/*
 * Shows a fixed screen that explains the auto-reply, with an Up arrow that closes it. It reads
 * nothing from its intent and has no form to check, so onFormValid is empty.
 */
package dralario.fbreply.Activity;

import android.content.Intent;
import android.os.Bundle;

import dralario.fbreply.R;
import dralario.fbreply.b.BaseActivity;

/**
 * Tells how the auto-reply works.
 */
public class Reply extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.reply_activity;
    }

    @Override
    public void handleIntent(Bundle savedInstanceState, Intent intent) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing here makes the Up arrow close the screen, and returning true marks the
        // navigation as handled.
        finish();
        return true;
    }

    @Override
    public void onFormValid() {
    }
}
