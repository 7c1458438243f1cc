/*
 * Wires the five rows of the list fragment. For each id, the required view is looked up in the
 * inflated root, cast to RelativeLayout and stored in its matching field. Each row then gets a
 * debouncing click listener that passes the clicked view to onViewClicked. Because one handler
 * serves all five rows, onViewClicked tells them apart by view id, so each id here must also
 * appear as a case in that switch for the tap to do anything.
 */
package com.obberen.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberen.R;

public class MoreFragment_ViewBinding implements Unbinder {
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    View view;
    // findRequiredView fails at bind time, naming the quoted field and method, when the id is
    // absent from the layout, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.item_feedback, "field 'itemFeedback' and method 'onViewClicked'");
    target.itemFeedback = Utils.castView(view, R.id.item_feedback, "field 'itemFeedback'", RelativeLayout.class);
    // The tapped view itself is forwarded so that the switch in onViewClicked can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_share_friends, "field 'itemShareFriends' and method 'onViewClicked'");
    target.itemShareFriends = Utils.castView(view, R.id.item_share_friends, "field 'itemShareFriends'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_praise, "field 'itemPraise' and method 'onViewClicked'");
    target.itemPraise = Utils.castView(view, R.id.item_praise, "field 'itemPraise'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_policy, "field 'itemPolicy' and method 'onViewClicked'");
    target.itemPolicy = Utils.castView(view, R.id.item_policy, "field 'itemPolicy'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_terms, "field 'itemTerms' and method 'onViewClicked'");
    target.itemTerms = Utils.castView(view, R.id.item_terms, "field 'itemTerms'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
