/*
 * Adds a report row to the inherited share sheet: after the parent's onCreate, the report view is
 * shown and made to open ReportActivity for the post id given through setTieId.
 */
package com.dralenor.hunrenyuan.HryHome.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dralenor.hunrenyuan.HryCourse.Dialog.ShareDialog;
import com.dralenor.hunrenyuan.HryHome.Activity.ReportActivity;
import com.dralenor.hunrenyuan.R;

/**
 * 帖子更多操作: the share sheet plus a report row for the post set through setTieId.
 */
public class ActionDialog extends ShareDialog {

    private int tieId;

    public ActionDialog(Activity activity) {
        super(activity);
    }

    public void setTieId(int tieId) {
        this.tieId = tieId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //举报
        View reportView = findViewById(R.id.ReportView);
        reportView.setVisibility(View.VISIBLE);
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ReportActivity.class);
                // The id goes as a string extra under "tie_id", so post 57 is sent as "57". The
                // field is read at click time, so a setTieId call made after the dialog is shown
                // still counts.
                intent.putExtra("tie_id", tieId + "");
                getContext().startActivity(intent);
                // The sheet closes once the report screen has been started.
                dismiss();
            }
        });
    }
}
