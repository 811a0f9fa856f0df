/*
 * Shows a list of orders and lets the user open an order's details, pay for it or cancel it from
 * its row. Each row's status label comes from the one status string given to the constructor, so
 * all rows in one adapter show the same label. Paying and cancelling both send a request through
 * mPresenter, and the result comes back to onSuccess or onFailed with that request's code. The
 * fields order_id, chang, post and pending are shared by all rows and carry each request's context
 * from the tap to its callback, so only one request may be in flight at a time.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.dingdan.FuKuanXIangQingActivity;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.OrderInfo;
import com.selrivia.ledong.tiyu.bean.OrderUpdate;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WxPay;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.frame.Pay;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.List;

public class BasereDingDanlbAdapter extends RecyclerView.Adapter<BasereDingDanlbAdapter.ViewHolder> implements ICommonView {
    private Activity context;
    /**
     * Adapter-wide status code from "0" to "4". Any other value leaves the label as it was
     * inflated.
     */
    private String status;
    private List<OrderInfo.OrderInfoBean.DataBean> list;
    private String token;
    private AlertDialog dialog;
    /**
     * Identifier sent with the current request. It is the numeric id for product types 0 to 2 and
     * for cancelling, and the order number for types 3 and 4. It is saved to preferences when a
     * payment request succeeds.
     */
    private String order_id;
    /**
     * Row index of the order being cancelled; onSuccess reads it to remove that entry from the
     * list.
     */
    private int post;
    private onListener listener;
    /**
     * Category label of the current payment, saved together with order_id when the request
     * succeeds.
     */
    private String chang;
    /**
     * Set when a request is sent and cleared by onSuccess or onFailed. While it is true, pay and
     * cancel taps do nothing.
     */
    private boolean pending;
    private CommonPresenter mPresenter = new CommonPresenter();
    public BasereDingDanlbAdapter(List<OrderInfo.OrderInfoBean.DataBean> list, Activity context, String status) {
        this.list = list;
        this.context = context;
        this.status = status;

        // The token is read once here, so every request from this adapter reuses the same value.
        token = Tools.getInstance().getToken(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.dingdan_item,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        final OrderInfo.OrderInfoBean.DataBean dataBean = list.get(i);
        viewHolder.tvProductName.setText(dataBean.getProduct_name());
        // Only status "0" makes the llDaifukuan row visible. The other codes change only the
        // label's text and colour.
        if (status.equals("0")){
            viewHolder.tvStatus.setText("待付款");
            viewHolder.tvStatus.setTextColor(Color.parseColor("#FF0303"));
            viewHolder.llDaifukuan.setVisibility(View.VISIBLE);
        } else if (status.equals("1")){
            viewHolder.tvStatus.setText("已付款");
            viewHolder.tvStatus.setTextColor(Color.parseColor("#5979F2"));
        }else if (status.equals("2")){
            viewHolder.tvStatus.setText("已完成");
            viewHolder.tvStatus.setTextColor(Color.parseColor("#FFE200"));
        }else if (status.equals("3")){
            viewHolder.tvStatus.setText("退款中");
            viewHolder.tvStatus.setTextColor(Color.parseColor("#BEBDBC"));
        }else if (status.equals("4")){
            viewHolder.tvStatus.setText("已取消");
            viewHolder.tvStatus.setTextColor(Color.parseColor("#BEBDBC"));
        }


        // RoundedCorners takes its radius in pixels, so the image corners are rounded by 20 px.
        Glide.with(context).load(list.get(i).getUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(viewHolder.ivUrl);
        viewHolder.tvOuponsName.setText(dataBean.getProduct_name());
        viewHolder.tvRelPayment.setText("¥ "+dataBean.getRel_payment());
        // Start and end are joined by one space, so "10:00" and "12:00" show as "10:00 12:00".
        viewHolder.tvChang.setText(dataBean.getStart_time()+" "+dataBean.getEnd_time());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,FuKuanXIangQingActivity.class);
                // Both extras are turned into strings by the "" prefix, so the details screen has
                // to read them as string extras.
                intent.putExtra("id",""+dataBean.getId());
                intent.putExtra("is_action_code",""+dataBean.getIs_action_code());
                context.startActivity(intent);
            }
        });

        viewHolder.tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDir(dataBean,i);
            }
        });

        viewHolder.tvZhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pending) return;
                // Types 0 to 2 pay by the numeric id, while types 3 and 4 pay by the order number.
                switch (dataBean.getProduct_type()){
                    case 0:
                    case 1:
                    case 2:
                        // order_id and chang must be set before the request, because onSuccess
                        // stores them when the result arrives. These fields are shared by all
                        // rows, so taps are ignored while a request is pending.
                        order_id = dataBean.getId()+"";
                        // The array is indexed by product_type, so 0, 1 and 2 pick the three
                        // labels in order. This case runs only for those values, so the index
                        // stays in range.
                        chang = new String[]{"运动场馆", "景区票务", "住玩套票"}[dataBean.getProduct_type()];
                        mPresenter.bind(BasereDingDanlbAdapter.this,new TestModel());
                        pending = true;
                        mPresenter.getData(46,token,"1",order_id);
                        break;
                    case 3:
                    case 4:
                        order_id = dataBean.getOrder_number();
                        chang = "赛事活动";
                        mPresenter.bind(BasereDingDanlbAdapter.this,new TestModel());
                        pending = true;
                        mPresenter.getData(98,token,"1",order_id);
                        break;
                }
            }
        });
    }

    /**
     * Builds and shows a confirm dialog for cancelling one order. Confirming sends request 54 with
     * the order's numeric id and stores its position for onSuccess.
     */
    private void showDir(final OrderInfo.OrderInfoBean.DataBean dataBean, final int position) {
        final boolean []isgao = {false};
        View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_reset_dingdan,null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tvcancle = view.findViewById(R.id.tv_cancel);
        TextView tvshare = view.findViewById(R.id.tv_share);

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.Translucent_NoTitle);
        builder.setView(view);
        builder.setInverseBackgroundForced(true);
        dialog = builder.create();

        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If another request is still pending, the dialog only closes. This stops a second
                // tap from overwriting order_id and post before the first result arrives.
                if (pending){
                    dialog.dismiss();
                    return;
                }
                MyToast.showToast("请稍后...");

                order_id = dataBean.getId()+"";
                // position was captured when the row was bound. The notifyDataSetChanged after a
                // removal rebinds every row, so the captured positions match the list again.
                post = position;
                dialog.dismiss();
                mPresenter.bind(BasereDingDanlbAdapter.this,new TestModel());
                pending = true;
                // Unlike the payment calls, order_id is the third argument here and the constant
                // comes last.
                mPresenter.getData(54,token,order_id,"4");
            }
        });

        dialog.show();
    }

    @Override
    public void onSuccess(int code, Object datas) {
        // Cleared before anything else, so later taps work again whatever the result.
        pending = false;
        switch (code){
            case 46:
            case 98:
                // Codes 46 and 98 both return a WxPay, so one branch handles both payment paths.
                WxPay wxPay = (WxPay) datas;
                if (wxPay.isResult()){
                    // order_id and chang still hold the values from the tap that sent this
                    // request, because pending blocked any other request in the meantime.
                    SharedPreferencesHelper.put(context,"order_id",order_id);
                    SharedPreferencesHelper.put(context,"chang",chang);

                    WxPay.DataBean data = wxPay.getData();
                    Log.e("aaaaaaaaa",data.toString());
                    Pay.getInstance().Wxpay(data,context);
                }
                break;
            case 54:
                OrderUpdate orderUpdate = (OrderUpdate) datas;
                if (orderUpdate.isResult()){
                    MyToast.showToast("订单已取消");
                    // listener is called without a null check, so setListener must be called
                    // before a cancellation can succeed. The listener gets the count left after
                    // removal, for example 0 when the last order is cancelled.
                    list.remove(post);
                    this.notifyDataSetChanged();
                    listener.OnListener(list.size());
                }else {
                    Log.e("微信支付",orderUpdate.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailed(int code, Throwable throwable) {
        // Every failure, whether payment or cancellation, clears pending and shows the same error
        // toast, and the list stays as it was.
        pending = false;
        MyToast.shoCuoWuToast();
    }

    /**
     * Callback that receives the number of orders left after a successful cancellation.
     */
    public interface onListener{
        void OnListener(int is_xuan);
    }
    public void setListener(onListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvProductName,tvStatus,tvOuponsName,tvChang,tvRelPayment,tvZhifu,tvQuxiao,tvTuikuan;
        private ImageView ivUrl;
        private LinearLayout llDaifukuan;
        public ViewHolder(View view) {
            super(view);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvStatus = view.findViewById(R.id.tv_status);
            ivUrl = view.findViewById(R.id.iv_url);
            tvOuponsName = view.findViewById(R.id.tv_oupons_name);
            tvChang = view.findViewById(R.id.tv_chang);
            tvRelPayment = view.findViewById(R.id.tv_rel_payment);
            tvTuikuan = view.findViewById(R.id.tv_tuikuan);
            llDaifukuan = view.findViewById(R.id.ll_daifukuan);
            tvQuxiao = view.findViewById(R.id.tv_quxiao);
            tvZhifu = view.findViewById(R.id.tv_zhifu);

        }
    }

}
