/*
 * Sends the user's feedback text, with an optional contact line, through FeedbackPresenter and
 * closes the screen once the send succeeds. A counter under the text box shows how many of the 200
 * characters are left. onClick does two jobs: the back button closes the screen, and every other
 * view it is given acts as submit.
 */
package com.renrorex.ims.activity.account.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.tool.querypackage.FeedbackPresenter;
import com.renrorex.ims.activity.tool.querypackage.FeedbackView;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.widget.ToastUtils;

import kotlin.Unit;

/**
 * The user's feedback: a text of at most 200 characters and a way to reach them, sent to the
 * feedback service; the screen closes when it was received.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackView {

    /**
     * The counter starts here and shows this value minus the current length, so 150 typed
     * characters show 50.
     */
    private static final int MAX_LENGTH = 200;

    TextView tvTitle;
    EditText etFeedbackContent;
    EditText etFeedbackWay;
    TextView tvLeftNum;
    LinearLayout pictureLayout;
    Button buSubmit;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        tvTitle.setText(R.string.feedback_title);
        tvLeftNum.setText(String.valueOf(MAX_LENGTH));
        etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvLeftNum.setText(String.valueOf(MAX_LENGTH - s.length()));
            }
        });
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    /**
     * Any id other than the back button is treated as the submit button.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.backImageView) {
            finish();
            return;
        }
        // Text is trimmed first, so whitespace alone counts as empty and sends nothing.
        String content = etFeedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(R.string.feedback_empty);
            return;
        }
        String way = etFeedbackWay.getText().toString().trim();
        // The contact goes on its own line after the text. An empty contact sends the text alone,
        // for example "slow app" plus "me@x" becomes "slow app\nme@x".
        presenter.submitFeedback(TextUtils.isEmpty(way) ? content : content + "\n" + way, () -> {
            ToastUtils.showToast(R.string.feedback_sent);
            finish();
            // The callbacks are Kotlin function types, so they must return Unit.INSTANCE.
            return Unit.INSTANCE;
        }, code -> {
            ToastUtils.showToast(R.string.feedback_failed);
            return Unit.INSTANCE;
        });
    }
}
