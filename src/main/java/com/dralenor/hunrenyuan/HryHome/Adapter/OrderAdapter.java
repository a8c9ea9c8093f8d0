/*
 * Lists the user's orders with number, status, product image, title, price and up to two action
 * buttons chosen by state. State 1 (unpaid) offers pay and cancel, 2 (paid) offers view course,
 * and 3 (cancelled) offers delete. Tapping the row opens OrderDetailsActivity. Cancel and delete
 * send a new state through MyOrderActivity.updateOrderStatus, and in the callback they change the
 * shared orders list and refresh the adapter.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.ListOrderBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.ConfirmOrderActivity;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.MyOrderActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.OrderDetailsActivity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends ViewHolderAdapter
{
    /**
     * The caller's list. Delete removes from it directly, so the caller sees the removal too.
     */
    private List<ListOrderBean.DataBean> orders;

    public OrderAdapter(Context context, List<ListOrderBean.DataBean> orders){
        super(context);
        this.orders = orders;
    }

    private class OrderViewHolder extends ViewHolder{
        TextView orderNumberText;
        TextView statusText;
        ImageView productImage;
        TextView contentText;
        TextView priceText;
        TextView button1Text;
        TextView button2Text;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.home_item_my_order;
    }

    @Override
    public int getDataCount()
    {
        return orders.size();
    }

    @Override
    public void bindViewHolder(final ViewHolder holder, View view, final int position)
    {
        final OrderViewHolder viewHolder = (OrderViewHolder) holder;
        // Both buttons are hidden first, so each state turns on only what it needs. Otherwise a
        // recycled row would keep buttons from the order shown before. A state other than 1 to 3
        // shows neither button and sets no status text.
        viewHolder.button1Text.setVisibility(View.GONE);
        viewHolder.button2Text.setVisibility(View.GONE);

        viewHolder.orderNumberText.setText("订单编号："+orders.get(position).getOrderNo());
        if(orders.get(position).getState()==1){
            viewHolder.statusText.setText("未支付");
            viewHolder.button1Text.setVisibility(View.VISIBLE);
            viewHolder.button2Text.setVisibility(View.VISIBLE);

            viewHolder.button1Text.setText("立即支付");
            viewHolder.button2Text.setText("取消订单");
        }else if(orders.get(position).getState()==2){
            viewHolder.statusText.setText("已支付");
            viewHolder.button1Text.setVisibility(View.VISIBLE);

            viewHolder.button1Text.setText("查看课程");
        }else if(orders.get(position).getState()==3){
            viewHolder.statusText.setText("已取消");
            viewHolder.button2Text.setVisibility(View.VISIBLE);
            viewHolder.button2Text.setText("删除");
        }

        if (!"".equals(orders.get(position).getImg()))
        {
            Picasso.with(context)
                    .load(orders.get(position).getImg())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .transform(new FillViewTransformation(viewHolder.productImage))
                    .into(viewHolder.productImage);
        }
        else
        {
            // a null path cancels the view's pending load and clears the image
            Picasso.with(context).load((String) null).into(viewHolder.productImage);
        }
        viewHolder.contentText.setText(orders.get(position).getTitle());
        // The price's toString gets a "￥" prefix, so a price of 99 shows as "￥99". getPrice must
        // be non-null here.
        viewHolder.priceText.setText("￥"+orders.get(position).getPrice().toString());

        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The id is passed as a String extra, so 42 becomes "42".
                Intent intent = new Intent(context,OrderDetailsActivity.class);
                intent.putExtra("id",""+orders.get(position).getId());
                context.startActivity(intent);
            }
        });
        // Both button listeners read the order's state at click time, not at bind time. After the
        // cancel callback sets state 3, the same button takes the delete path.
        viewHolder.button1Text.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(orders.get(position).getState()==1){
                    // A null section id is sent as -1. The fixed 1001 and the order id follow it.
                    ConfirmOrderActivity.startWithOrder(context,orders.get(position).getTitle(),
                            orders.get(position).getImg(),orders.get(position).getClassId(),
                            orders.get(position).getSectionId()!=null?orders.get(position).getSectionId():-1,1001,orders.get(position).getId());

                }else if(orders.get(position).getState()==2){
                    // Opens the ordered course by classId, with fixed 0 and 0.
                    CourseDetailsActivity.start(context ,orders.get(position).getClassId(), 0, 0);
                }
            }
        });
        viewHolder.button2Text.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cancel sends state 3 and delete sends state 4. Both go through updateOrderStatus on
                // the hosting context. That context must be a MyOrderActivity, or the cast throws
                // ClassCastException.
                if(orders.get(position).getState()==1){
                    // The bean is captured before the asynchronous request, so the callback acts
                    // on the order tapped rather than whatever sits at this position when it
                    // returns.
                    final ListOrderBean.DataBean order = orders.get(position);
                    // The request carries only the order id and the target state.
                    Map<String, Object> params = new HashMap<>();
                    params.put("id",orders.get(position).getId());
                    params.put("state",3);
                    ((MyOrderActivity)context).updateOrderStatus(params, new BaseModel.ResultCallback(){
                        @Override
                        public void onResult(Object result)
                        {
                            // The result must be a Boolean, and null throws on unboxing. On
                            // success the row is redrawn in the cancelled layout and the bean is
                            // set to 3. Later clicks and rebinds then take the delete path without
                            // a reload. The order tapped is the one set to 3, and the rows are bound
                            // again, in case a removal moved it from this row meanwhile.
                            if ((Boolean)result){
                                viewHolder.button1Text.setVisibility(View.GONE);
                                viewHolder.button2Text.setVisibility(View.GONE);

                                viewHolder.statusText.setText("已取消");
                                viewHolder.button2Text.setVisibility(View.VISIBLE);
                                viewHolder.button2Text.setText("删除");
                                order.setState(3);
                                OrderAdapter.this.notifyDataSetChanged();
                                HryToast.makeText(context,"取消订单成功",Toast.LENGTH_SHORT).show();
                            }else {
                                HryToast.makeText(context,"取消订单失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else if(orders.get(position).getState()==3){
                    // Captured for the same reason as in the cancel path. remove(order) then drops
                    // the first list element equal to this bean, not an index.
                    final ListOrderBean.DataBean order = orders.get(position);
                    Map<String, Object> params = new HashMap<>();
                    params.put("id",orders.get(position).getId());
                    params.put("state",4);
                    ((MyOrderActivity)context).updateOrderStatus(params, new BaseModel.ResultCallback(){
                        @Override
                        public void onResult(Object result)
                        {
                            if ((Boolean)result){
                                // The order tapped is removed locally, wherever it now is, only
                                // after the request reports success. The refresh that follows
                                // shifts every later position down by one.
                                orders.remove(order);
                                OrderAdapter.this.notifyDataSetChanged();
                                HryToast.makeText(context,"删除订单成功",Toast.LENGTH_SHORT).show();
                            }else {
                                HryToast.makeText(context,"删除订单失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View view)
    {
        // Binds each holder field to its view id once per created row. Later binds only update
        // contents and listeners.
        OrderViewHolder holder = new OrderViewHolder();
        holder.orderNumberText = (TextView) view.findViewById(R.id.OrderNumberText);
        holder.statusText = (TextView) view.findViewById(R.id.OrderStatusText);
        holder.productImage = (ImageView) view.findViewById(R.id.commodityImg);
        holder.contentText = (TextView) view.findViewById(R.id.ContenText);
        holder.priceText = (TextView) view.findViewById(R.id.PriceText);
        holder.button1Text = (TextView) view.findViewById(R.id.Button1Text);
        holder.button2Text = (TextView) view.findViewById(R.id.Button2Text);
        return holder;
    }
}
