/*
 * Lets the user pick one of three identities from a grid. The adapter callback records the tapped
 * position, and the next button refuses to continue until a position has been chosen. It then
 * reports that position to the listener and dismisses. The selectDesign flag from the arguments
 * bundle only decides whether the button is relabelled 完成.
 */
package com.dralenor.hunrenyuan.HryCourse.Dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.dralenor.hunrenyuan.HryCourse.Adapters.StepAdapter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;

/**
 * Description: 身份选择
 */
public class StepTwoDialog extends BaseDialog {
    private static final String KEY_SELECT_DESIGN = "selectDesign";
    private String[] identityNames = new String[]{"在校/应届毕业生", "婚庆新人", "婚庆高手"};
    /**
     * Parallel to identityNames by index; the listener receives the position, not this value, so
     * position 2 corresponds to type 4.
     */
    private int[] identityTypes = new int[]{1, 2, 4};

    private OnIdentitySelectedListener listener;
    private boolean selectDesign;
    /**
     * -1 means no identity has been tapped yet, which blocks the next button.
     */
    private int selectedPosition = -1;

    public static StepTwoDialog newInstance(boolean selectDesign) {
        StepTwoDialog stepTwoDialog = new StepTwoDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SELECT_DESIGN, selectDesign);
        stepTwoDialog.setArguments(bundle);

        return stepTwoDialog;
    }

    public void setOnIdentitySelectedListener(OnIdentitySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectDesign = getArguments().getBoolean(KEY_SELECT_DESIGN);
    }

    @Override

    public int getLayoutId() {
        return R.layout.home_dialog_step_two;
    }

    @Override
    public void bindView(BaseDialog.ViewHolder holder, BaseDialog dialog) {
        StepAdapter adapter = new StepAdapter(context, identityNames, identityTypes);
        holder.setGridAdapter(R.id.gv_identity, adapter);
        adapter.setOnStepSelectedListener(new StepAdapter.OnStepSelectedListener() {
            @Override
            public void onStepSelected(int position) {
                selectedPosition = position;
            }
        });
        // When selectDesign is false the button reads 完成; otherwise it keeps the text set in the
        // layout.
        if (!selectDesign)
            holder.setText(R.id.tv_next, "完成");
        holder.setOnClick(R.id.tv_next, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition == -1) {
                    HryToast.makeText(context, "请选择一个身份", Toast.LENGTH_SHORT).show();
                } else {
                    // A missing listener still lets the dialog dismiss; the selection is then
                    // simply not reported.
                    if (listener != null) {
                        listener.onIdentitySelected(selectedPosition);
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * 身份选择回调
     */
    public interface OnIdentitySelectedListener {
        /**
         * 身份选择回调
         *
         * @param position 选中的位置
         */
        void onIdentitySelected(int position);
    }
}
