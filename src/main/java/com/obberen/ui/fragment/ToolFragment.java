/*
 * Presents six tool entries, each of which opens its own activity when tapped; one switch on the
 * view id maps each entry to its activity. Before the view is returned, two of the entries are
 * hidden when the analytics configuration reports one particular channel name.
 */
package com.obberen.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberen.ui.activity.CompassActivity;
import com.obberen.ui.activity.LevelActivity;
import com.obberen.ui.activity.MorseKeyActivity;
import com.obberen.ui.activity.PoliceLightActivity;
import com.obberen.ui.activity.ScreenCheckActivity;
import com.obberen.ui.activity.SosActivity;
import com.umeng.analytics.AnalyticsConfig;
import com.obberen.R;

import common.BaseFragment;

public class ToolFragment extends BaseFragment {
    @BindView(R.id.level_parent)
    public FrameLayout levelParent;
    @BindView(R.id.compass_parent)
    public FrameLayout compassParent;
    @BindView(R.id.police_light_parent)
    public FrameLayout policeLightParent;
    @BindView(R.id.sos_parent)
    public FrameLayout sosParent;
    @BindView(R.id.screen_check_parent)
    public FrameLayout screenCheckParent;
    @BindView(R.id.moss_secret_parent)
    public FrameLayout mossSecretParent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding must come before the visibility check below, which reads the bound fields.
        View view = inflater.inflate(2131427396, container, false);
        ButterKnife.bind(this,view);

        // Comparing from the literal side means a null channel leaves both entries visible.
        // INVISIBLE, unlike GONE, keeps the hidden entries' space in the layout.
        if("google".equals(AnalyticsConfig.getChannel(getActivity()))){
            levelParent.setVisibility(View.INVISIBLE);
            compassParent.setVisibility(View.INVISIBLE);
        }
        return view;
    }


    @OnClick({R.id.level_parent, R.id.compass_parent,
            R.id.police_light_parent, R.id.sos_parent, R.id.screen_check_parent, R.id.moss_secret_parent})
    public void onViewClicked(View view) {
        Intent intent;
        // Each id starts exactly one activity from the host; an unknown id reaches default and
        // does nothing.
        switch (view.getId()) {
            case R.id.level_parent:
                intent = new Intent(getActivity(), LevelActivity.class);
                startActivity(intent);
                break;
            case R.id.compass_parent:
                intent = new Intent(getActivity(), CompassActivity.class);
                startActivity(intent);
                break;
            case R.id.police_light_parent:
                intent = new Intent(getActivity(), PoliceLightActivity.class);
                startActivity(intent);
                break;
            case R.id.sos_parent:
                intent = new Intent(getActivity(), SosActivity.class);
                startActivity(intent);
                break;
            case R.id.screen_check_parent:
                intent = new Intent(getActivity(), ScreenCheckActivity.class);
                startActivity(intent);
                break;
            case R.id.moss_secret_parent:
                intent = new Intent(getActivity(), MorseKeyActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
