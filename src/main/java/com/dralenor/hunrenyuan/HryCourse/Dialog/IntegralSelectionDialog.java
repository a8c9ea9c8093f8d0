/*
 * Shows a grid of integral options for one class, price and pack, and hands the tapped item to a
 * listener before closing. The three inputs travel through the arguments bundle. onCreate reads
 * them back before onCreateView, so bindView can build the adapter with packId and onViewReady can
 * load the options through OrderIntegralPresenter with classId and price.
 */
package com.dralenor.hunrenyuan.HryCourse.Dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.OrderIntegralBean;
import com.dralenor.hunrenyuan.HryCourse.Adapters.IntegralAdapter;
import com.dralenor.hunrenyuan.HryCourse.request.OrderIntegralPresenter;
import com.dralenor.hunrenyuan.R;

import java.math.BigDecimal;

public class IntegralSelectionDialog extends BaseDialog implements IntegralAdapter.OnIntegralClickListener {

    private IntegralAdapter adapter;
    private int classId;
    private BigDecimal price;
    private int packId;
    private static final String ARG_CLASS_ID = "classId";
    private static final String ARG_PRICE = "price";
    private static final String ARG_PACK_ID = "packId";
    /**
     * Held only in a field, so it is null after the system re-creates the dialog unless it is set
     * again.
     */
    private OnIntegralChosenListener listener;


    public static IntegralSelectionDialog newInstance(int classId, BigDecimal price, int packId) {
        IntegralSelectionDialog fragment = new IntegralSelectionDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_CLASS_ID, classId);
        // BigDecimal is Serializable, so it can be stored in the bundle directly.
        args.putSerializable(ARG_PRICE, price);
        args.putInt(ARG_PACK_ID, packId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnIntegralSelectedListener(OnIntegralChosenListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dialog_integral_selection;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classId = getArguments().getInt(ARG_CLASS_ID);
        // Cast back from the Serializable value that newInstance stored.
        price = (BigDecimal) getArguments().getSerializable(ARG_PRICE);
        packId = getArguments().getInt(ARG_PACK_ID);
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialog dialog) {
        holder.setOnClick(R.id.ll_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Created here so it already exists when the load callback from onViewReady fills it.
        adapter = new IntegralAdapter(context, packId);
        adapter.setListener(this);
        holder.setGridAdapter(R.id.gv_integral, adapter);

    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        OrderIntegralPresenter presenter = new OrderIntegralPresenter(context, host);
        presenter.loadOrderIntegral(classId, price, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                OrderIntegralBean bean = (OrderIntegralBean) result;
                // Puts the loaded list into the grid when the request returns.
                adapter.setItems(bean.getData());
            }
        });
    }


    @Override
    public void onIntegralClick(OrderIntegralBean.DataBean item) {
        // The listener gets the item first; the dialog closes whether or not a listener is set.
        if (listener != null) {
            listener.onSelected(item);
        }
        dismiss();
    }


    public interface OnIntegralChosenListener {
        void onSelected(OrderIntegralBean.DataBean item);
    }
}
