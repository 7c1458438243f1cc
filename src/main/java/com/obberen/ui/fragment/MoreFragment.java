/*
 * Shows a list of five rows and handles taps on them in one switch. The rows send feedback by
 * email (with a dialog as fallback), share a text message, open the app's market page, and launch
 * the privacy policy or terms screens. Views are bound in onCreateView, and the click wiring
 * routes every row to onViewClicked.
 */
package com.obberen.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberen.ui.activity.PrivacyPolicyActivity;
import com.obberen.ui.activity.TermsActivity;
import com.obberen.R;

import common.BaseFragment;
import common.DismissListener;

import util.AppUtils;
import util.BrowserUtils;

public class MoreFragment extends BaseFragment {
    public static final int NONE = 0;
    @BindView(R.id.item_feedback)
    public RelativeLayout itemFeedback;
    @BindView(R.id.item_share_friends)
    public RelativeLayout itemShareFriends;
    @BindView(R.id.item_praise)
    public RelativeLayout itemPraise;
    @BindView(R.id.item_policy)
    public RelativeLayout itemPolicy;
    @BindView(R.id.item_terms)
    public RelativeLayout itemTerms;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427393, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.item_feedback, R.id.item_share_friends, R.id.item_praise, R.id.item_policy, R.id.item_terms})
    public void onViewClicked(View view) {
        Intent intent;
        // Dispatches on the tapped view's id; any id other than the five rows falls through with
        // no action.
        switch (view.getId()) {
            case R.id.item_feedback:

                //通过邮件反馈，没有邮件应用时提示添加客服微信
                try {

                    // An ACTION_SENDTO intent with a mailto URI is only handled by email apps.
                    // When none is installed, startActivity throws and the catch shows a dialog
                    // pointing to a messaging contact instead.
                    Intent email = new Intent(Intent.ACTION_SENDTO);
                    email.setData(Uri.parse("mailto:support@mail.example"));
                    // The subject is the app name in 【】 brackets followed by a string resource;
                    // the body starts with the same resource and a colon.
                    email.putExtra(Intent.EXTRA_SUBJECT, "【" + getString(R.string.app_name) + "】" + getString(2131755038));
                    email.putExtra(Intent.EXTRA_TEXT, getString(2131755038) + ":");
                    startActivity(email);

                } catch (Exception e) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(requireActivity());
                    alert.setTitle("意见反馈");
                    alert.setMessage("添加客服微信(service_account)反馈问题");
                    alert.setCancelable(true);
                    // The single OK button uses a shared listener instance, and because the dialog
                    // is cancelable a back press also closes it.
                    DialogInterface.OnClickListener dismissListener = DismissListener.INSTANCE;
                    alert.setPositiveButton("确定", dismissListener);

                    alert.create().show();
                }
                break;
            case R.id.item_share_friends:
                Context activity = getActivity();
                String chooserTitle = getString(2131755161);
                String subject = getString(2131755160);
                String text = getString(2131755159);
                // Nothing is shared when the body text is empty. The subject is added only when
                // non-empty, and the chooser is used only when its title is non-empty; otherwise
                // the intent is started directly.
                if (!TextUtils.isEmpty(text)) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    if (!TextUtils.isEmpty(subject)) {
                        share.putExtra(Intent.EXTRA_SUBJECT, subject);
                    }
                    share.putExtra(Intent.EXTRA_TEXT, text);
                    if (!TextUtils.isEmpty(chooserTitle)) {
                        activity.startActivity(Intent.createChooser(share, chooserTitle));
                    } else {
                        activity.startActivity(share);
                    }
                }
                break;
            case R.id.item_praise:
                // Builds the market URL from the activity and passes it to BrowserUtils.openUrl
                // with an empty third argument.
                BrowserUtils.openUrl(getActivity(), AppUtils.getMarketUrl(getActivity()), "");
                break;
            case R.id.item_policy:
                intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.item_terms:
                intent = new Intent(getActivity(), TermsActivity.class);
                startActivity(intent);
                break;
        }
    }
}
