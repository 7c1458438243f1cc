/*
 * ButterKnife binding used by ScreenCheckActivity's ButterKnife.bind call. It finds each annotated
 * view by id in the given root, casts it to the field's type and stores it on the activity. It
 * also sends clicks on the five colour circles and the back button to onViewClicked.
 */
package com.obberen.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberen.R;


public class ScreenCheckActivity_ViewBinding implements Unbinder {
  /**
   * Runs every lookup once, in a single pass. findRequiredView throws, naming the quoted field and
   * method, when an id is missing from the layout, and castView throws when the view has another
   * type. Dropping or retyping one of these views in the layout therefore breaks activity
   * creation.
   */
  public ScreenCheckActivity_ViewBinding(final ScreenCheckActivity target, View source) {
    // Reused for each clickable view, so the same object both fills the field and receives the
    // click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. The clicked
    // view is passed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'titleText'"), R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circleWhite, "field 'circleWhite' and method 'onViewClicked'");
    target.circleWhite = Utils.castView(view, R.id.circleWhite, "field 'circleWhite'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circleRed, "field 'circleRed' and method 'onViewClicked'");
    target.circleRed = Utils.castView(view, R.id.circleRed, "field 'circleRed'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circleGreen, "field 'circleGreen' and method 'onViewClicked'");
    target.circleGreen = Utils.castView(view, R.id.circleGreen, "field 'circleGreen'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circleBlue, "field 'circleBlue' and method 'onViewClicked'");
    target.circleBlue = Utils.castView(view, R.id.circleBlue, "field 'circleBlue'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circleBlack, "field 'circleBlack' and method 'onViewClicked'");
    target.circleBlack = Utils.castView(view, R.id.circleBlack, "field 'circleBlack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views only get field assignments, with no listeners.
    target.colorListGroup = Utils.castView(Utils.findRequiredView(source, R.id.color_group, "field 'colorListGroup'"), R.id.color_group, "field 'colorListGroup'", Group.class);
    target.mViewpager = Utils.castView(Utils.findRequiredView(source, R.id.mViewpager, "field 'mViewpager'"), R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
    target.titleParent = Utils.castView(Utils.findRequiredView(source, R.id.top_layout, "field 'titleParent'"), R.id.top_layout, "field 'titleParent'", ConstraintLayout.class);
    target.indicatorGroup = Utils.castView(Utils.findRequiredView(source, R.id.guide_group, "field 'indicatorGroup'"), R.id.guide_group, "field 'indicatorGroup'", Group.class);
    target.leftGuideText = Utils.castView(Utils.findRequiredView(source, R.id.left_guide_text, "field 'leftGuideText'"), R.id.left_guide_text, "field 'leftGuideText'", TextView.class);
    target.rightGuideText = Utils.castView(Utils.findRequiredView(source, R.id.right_guide_text, "field 'rightGuideText'"), R.id.right_guide_text, "field 'rightGuideText'", TextView.class);
    target.leftGuideImage = Utils.castView(Utils.findRequiredView(source, R.id.left_guide_image, "field 'leftGuideImage'"), R.id.left_guide_image, "field 'leftGuideImage'", AppCompatImageView.class);
    target.rightGuideImage = Utils.castView(Utils.findRequiredView(source, R.id.right_guide_image, "field 'rightGuideImage'"), R.id.right_guide_image, "field 'rightGuideImage'", AppCompatImageView.class);
  }

  /**
   * unbind is empty, so the activity's fields and click listeners stay in place after it is
   * called.
   */
  @Override
  public void unbind() {}
}
