/*
 * Filter dialog with two option grids, difficulty and sort, whose adapters each write the picked
 * position into a field. Reset clears both grids and both fields. Confirm passes the two fields to
 * the listener and closes, while cancel closes without notifying anyone.
 */
package com.dralenor.hunrenyuan.HryCourse.Dialog;

import android.view.View;

import com.dralenor.hunrenyuan.HryCourse.Adapters.ScreenOptionAdapter;
import com.dralenor.hunrenyuan.R;

/**
 * Difficulty and sort filter. Each index is 1-based in its option array; 0 means none chosen.
 */
public class ScreenDialog extends BaseDialog {
    /**
     * Labels shown in the difficulty grid; their order decides the positions the adapter reports.
     */
    private String[] difficultyOptions = {"入门", "初级", "中级", "高级", "专业"};
    private String[] sortOptions = {"最新", "最热"};

    /**
     * 0 is the reset value.
     */
    private int difficultyIndex = 0;
    private int sortIndex = 0;
    /**
     * Only the confirm button calls this listener.
     */
    private OnFilterConfirmListener listener;

    public static ScreenDialog newInstance() {
        return new ScreenDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dialog_screen;
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialog dialog) {
        final ScreenOptionAdapter difficultyAdapter = new ScreenOptionAdapter(context, difficultyOptions, new ScreenOptionAdapter.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position) {
                // Stores the position exactly as the adapter reports it, with no conversion.
                difficultyIndex = position;
            }
        });
        holder.setGridAdapter(R.id.gv_difficulty, difficultyAdapter);

        final ScreenOptionAdapter sortAdapter = new ScreenOptionAdapter(context, sortOptions, new ScreenOptionAdapter.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position) {
                sortIndex = position;
            }
        });
        holder.setGridAdapter(R.id.gv_sort, sortAdapter);

        holder.setOnClick(R.id.tv_reset, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the adapters and the fields together keeps the grid highlight in step
                // with the values sent on confirm.
                difficultyAdapter.clearSelection();
                sortAdapter.clearSelection();
                difficultyIndex = 0;
                sortIndex = 0;
            }
        });

        holder.setOnClick(R.id.tv_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the indices as last set by the adapters or by reset.
                    listener.onFilter(difficultyIndex, sortIndex);
                }
                dismiss();
            }
        });
        holder.setOnClick(R.id.ll_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the listener, so the chosen options are discarded.
                dismiss();
            }
        });
    }

    public interface OnFilterConfirmListener {
        void onFilter(int difficulty, int sort);
    }

    /**
     * Returns BaseDialog so it chains with the base setters, but calls after it in the chain only
     * see BaseDialog methods.
     */
    public BaseDialog setOnFilterConfirmListener(OnFilterConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}
