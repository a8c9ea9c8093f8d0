/*
 * A reply box docked at the bottom. onCreate inflates the input and wires the send button, which
 * passes non-empty text to the listener given at construction and then closes the dialog. Each
 * show lays the window out again at full width along the screen's bottom edge.
 */
package com.dralenor.hunrenyuan.HryHome.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;

/**
 * 回复评论: a text input at the bottom; sending hands the text to the listener and closes.
 */
public class ReplyDialog extends Dialog {

    public interface OnReplySubmitListener {
        void onReplySubmitted(String text);
    }

    private OnReplySubmitListener listener;

    public ReplyDialog(Context context, OnReplySubmitListener listener) {
        super(context, R.style.HomeDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_reply);
        final EditText replyEdit = (EditText) findViewById(R.id.ReplyEdit);
        findViewById(R.id.SendOutText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns the Editable into a String. Only a fully empty input is
                // refused, so text made only of spaces still reaches the listener.
                String reply = replyEdit.getText() + "";
                if (reply.equals("")) {
                    HryToast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    listener.onReplySubmitted(reply);
                    // Dismiss runs after the callback, so the listener runs while the dialog is
                    // still showing.
                    dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Full width at the bottom, like the share sheet.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }
}
