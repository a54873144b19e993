/*
 * Shows one switch that mirrors the stored ad preference. handleIntent loads the preference into
 * the switch when the screen opens, and each click writes the switch's new state back through
 * MyPreferenceManager.
 */
package dralario.fbreply.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import dralario.fbreply.R;
import dralario.fbreply.Utils.MyPreferenceManager;
import dralario.fbreply.b.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Settings: whether the screens show ads.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.swAds)
    public SwitchCompat swAds;

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public void handleIntent(Bundle savedInstanceState, Intent intent) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        swAds.setChecked(MyPreferenceManager.getAdstatus());
    }

    @OnClick(R.id.swAds)
    public void onSwAdsClicked() {
        // A switch toggles itself before its click listeners run, so isChecked already holds the
        // new value here.
        MyPreferenceManager.setAdstatus(swAds.isChecked());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onFormValid() {
    }
}
