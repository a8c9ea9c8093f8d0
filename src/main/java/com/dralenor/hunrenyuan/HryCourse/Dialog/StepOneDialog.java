/*
 * Lets the user pick study directions from a grid loaded by TypesRequest, then confirms the picked
 * type ids to a listener. bindView creates the grid adapter and the buttons, and onViewReady then
 * fills the adapter with the loaded types. The next button reads the selection flags from the data
 * items of the loaded TypesBean.
 */
package com.dralenor.hunrenyuan.HryCourse.Dialog;

import android.view.View;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.TypesBean;
import com.dralenor.hunrenyuan.HryCourse.Adapters.TypeAdapter;
import com.dralenor.hunrenyuan.HryCourse.request.TypesRequest;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.ArrayList;

/**
 * 选择关注的学习方向
 */
public class StepOneDialog extends BaseDialog {
    private TypeAdapter directionAdapter;
    /**
     * Null until the load returns.
     */
    private TypesBean types;
    /**
     * Only ever set to true, so once a tap finds id 1 selected it stays true for later taps on
     * this instance.
     */
    private boolean hasDirectionOne;

    public static StepOneDialog newInstance() {
        return new StepOneDialog();
    }

    public void setOnConfirmListener(OnDirectionConfirmListener listener) {
        this.listener = listener;
    }

    private OnDirectionConfirmListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.home_dialog_step_one;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Types are loaded only when a host was set. Until this load has finished, the tv_next
        // handler finds nothing selected.
        if (host != null) {
            TypesRequest typesRequest = new TypesRequest(context, host);
            typesRequest.getTypes(0, new BaseModel.ResultCallback() {
                @Override
                public void onResult(Object result) {
                    types = (TypesBean) result;
                    // directionAdapter already exists here because bindView runs before
                    // onViewReady.
                    directionAdapter.setTypes(types.getData());
                }
            });
        }
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialog dialog) {
        directionAdapter = new TypeAdapter(context);
        holder.setGridAdapter(R.id.gv_follow_direction, directionAdapter);

        holder.setOnClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        holder.setOnClick(R.id.tv_next, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> ids = new ArrayList<>();
                // Collects the ids of the selected items, in the order of the loaded list.
                for (int i = 0; types != null && i < types.getData().size(); i++) {
                    if (types.getData().get(i).isSelect()) {
                        ids.add(types.getData().get(i).getId());
                        // Type id 1 is also reported on its own through the hasDirectionOne flag.
                        if (1 == types.getData().get(i).getId()) {
                            hasDirectionOne = true;
                        }
                    }
                }
                // With nothing selected, only a toast is shown and the dialog stays open.
                if (ids.size() == 0) {
                    HryToast.makeText(context, "请至少选择一个关注方向", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog closes before the listener runs.
                    dismiss();
                    if (listener != null) {
                        listener.onConfirm(ids, hasDirectionOne);
                    }
                }
            }
        });
    }

    public interface OnDirectionConfirmListener {
        void onConfirm(ArrayList<Integer> selectedIds, boolean hasDirectionOne);
    }
}
