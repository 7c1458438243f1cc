/*
 * Offers a menu of six tools: clicking a tool's entry opens that tool's activity on top of this
 * one, and the back button closes the menu. ButterKnife binds the views and routes every click
 * through onViewClicked, which picks the action from the clicked view's id.
 */
package com.obberen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberen.R;

import common.BaseActivity;

public class ToolBoxActivity extends BaseActivity {
    @BindView(R.id.title_back)
    public ImageButton titleBack;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.screen_check_parent)
    public FrameLayout screenCheckParent;
    @BindView(R.id.police_light_parent)
    public FrameLayout policeLightParent;
    @BindView(R.id.sos_parent)
    public FrameLayout sosParent;
    @BindView(R.id.moss_secret_parent)
    public FrameLayout mossSecretParent;
    @BindView(R.id.level_parent)
    public FrameLayout levelParent;
    @BindView(R.id.compass_parent)
    public FrameLayout compassParent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_box);
        // Binding fills the fields above, and titleText is used right after, so this call must
        // come before any field access.
        ButterKnife.bind(this, getWindow().getDecorView());

        titleText.setText(getResources().getString(R.string.tooles_box));
    }

    @OnClick({R.id.title_back, R.id.screen_check_parent, R.id.police_light_parent, R.id.sos_parent, R.id.moss_secret_parent, R.id.level_parent, R.id.compass_parent})
    public void onViewClicked(View view) {
        // Each case starts a new activity without finishing this one, so leaving a tool returns
        // here. An id not listed does nothing.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.screen_check_parent:
                startActivity(new Intent(this, ScreenCheckActivity.class));
                break;
            case R.id.police_light_parent:
                startActivity(new Intent(this, PoliceLightActivity.class));
                break;
            case R.id.sos_parent:
                startActivity(new Intent(this, SosActivity.class));
                break;
            case R.id.moss_secret_parent:
                startActivity(new Intent(this, MorseKeyActivity.class));
                break;
            case R.id.level_parent:
                startActivity(new Intent(this, LevelActivity.class));
                break;
            case R.id.compass_parent:
                startActivity(new Intent(this, CompassActivity.class));
                break;
        }
    }
}
