/*
 * Shows the details of one order, identified by the id extra, and refreshes them from the server.
 * setUp requests the order with code 53. When the is_action_code extra is "1", it requests the
 * order again at once and then once a minute through a Runnable that reposts itself; onDestroy
 * removes that Runnable and cancels any countdown. Each code-53 reply redraws the status label and
 * fields: unpaid orders get a countdown that closes the screen when it runs out, and paid or
 * completed orders show a QR code. The action button sends a code-182 request, and a successful
 * reply closes this screen.
 */
package com.selrivia.ledong.tiyu.activity.dingdan;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.ActivityManager;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.OrderView;
import com.selrivia.ledong.tiyu.bean.RefundOrder;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

/**
 * des 待付款详情
 */
public class FuKuanXIangQingActivity extends BaseMvpActivity {

    private ImageView iv_erweima;
    private LinearLayout llFanhui;
    private LinearLayout ll_erwerima;
    private LinearLayout ll_riqi;
    private TextView tvCardNumber;
    private TextView tvCreatedAt;
    private TextView tvOrderNumber;
    private TextView tvProductName;
    private TextView tvReduceAmount;
    private TextView tvRelName;
    private TextView tvSportVenuesName;
    private TextView tvStatus;
    private TextView tvUseTime;
    private TextView tv_anniu;
    private TextView tv_count_down;
    /**
     * Countdown for unpaid orders; it is rebuilt on each code-53 reply with status 0 and cancelled
     * in onDestroy.
     */
    private CountDownTimer countDownTimer;

    private String id;
    private String token;
    /**
     * Only the value "1" turns on the immediate and periodic refreshes in ChaXun.
     */
    private String is_action_code;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(FuKuanXIangQingActivity.this).init();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        is_action_code = intent.getStringExtra("is_action_code");
        token = Tools.getInstance().getToken(getApplicationContext());
        mPresenter.bind(FuKuanXIangQingActivity.this, new TestModel());
        // Initial load of the order; the code-53 branch of onSuccess handles the reply.
        mPresenter.getData(53, token, id);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initview();
        ChaXun();
        // Starts the polling loop one minute after setup; the Runnable keeps rescheduling itself
        // until onDestroy removes it.
        handler.postDelayed(runnable, 1000 * 60);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiangqing;
    }

    private void initview() {
        llFanhui = (LinearLayout) findViewById(R.id.ll_fanhui);
        ll_erwerima = (LinearLayout) findViewById(R.id.ll_erwerima);
        ll_riqi = (LinearLayout) findViewById(R.id.ll_riqi);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvProductName = (TextView) findViewById(R.id.tv_product_name);
        tvUseTime = (TextView) findViewById(R.id.tv_use_time);
        tvRelName = (TextView) findViewById(R.id.tv_rel_name);
        tv_anniu = (TextView) findViewById(R.id.tv_anniu);
        tvCardNumber = (TextView) findViewById(R.id.tv_card_number);
        tvOrderNumber = (TextView) findViewById(R.id.tv_order_number);
        tvSportVenuesName = (TextView) findViewById(R.id.tv_sport_venues_name);
        tvCreatedAt = (TextView) findViewById(R.id.tv_created_at);
        tvReduceAmount = (TextView) findViewById(R.id.tv_reduce_amount);
        iv_erweima = (ImageView) findViewById(R.id.iv_erweima);
        tv_count_down = (TextView) findViewById(R.id.tv_count_down);
        tv_anniu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.bind(FuKuanXIangQingActivity.this, new TestModel());
                // Sends a code-182 request for this order with the extra argument "3"; the
                // code-182 branch handles the reply.
                mPresenter.getData(182, token, id, "3");
            }
        });
    }

    Handler handler = new Handler();
    java.lang.Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Reposting before calling ChaXun keeps the minute loop alive even if the query
                // throws.
                handler.postDelayed(this, 1000 * 60);
                ChaXun();
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("exception...");
            }
        }
    };

    private void ChaXun() {
        // Precondition: the is_action_code extra must be present, since equals is called on it.
        if (is_action_code.equals("1")) {
            mPresenter.bind(FuKuanXIangQingActivity.this, new TestModel());
            mPresenter.getData(53, token, id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback stops the minute loop, so it no longer posts to a destroyed
        // activity.
        handler.removeCallbacks(runnable);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        switch (requestCode) {
            case 53:
                OrderView orderView = (OrderView) data;
                if (orderView.isResult()) {
                    OrderView.OrderFristBean orderFrist = orderView.getOrderFrist();
                    if (orderFrist.getStatus() == 0) {
                        tvStatus.setText("待付款");
                        tvStatus.setTextColor(Color.parseColor("#FF0303"));
                        // Cancels the earlier countdown first, because every poll that returns
                        // status 0 creates a new timer.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // The server gives the remaining time in seconds; for example, 90 becomes
                        // a 90000 ms timer that ticks every 1000 ms.
                        countDownTimer = new CountDownTimer(orderFrist.getCount_down() * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Truncates to whole seconds, so 89500 ms remaining becomes 89
                                // before Tools.change formats it.
                                int i = (int) (millisUntilFinished / 1000);
                                tv_count_down.setText(Tools.getInstance().change(i));
                            }

                            @Override
                            public void onFinish() {
                                MyToast.showToast("订单已失效");
                                // Expiry closes the screen without refetching.
                                finish();
                            }
                        }.start();
                        tv_count_down.setVisibility(View.VISIBLE);
                    } else if (orderFrist.getStatus() == 1) {
                        tvStatus.setText("已付款");
                        tv_count_down.setVisibility(View.VISIBLE);
                        // Paid orders reuse the countdown label to show the paid amount in white.
                        tv_count_down.setText("金额：" + "¥" + orderFrist.getRel_payment());
                        tv_count_down.setTextColor(Color.parseColor("#FFFFFF"));
                        tvStatus.setTextColor(Color.parseColor("#5979F2"));
                        ll_erwerima.setVisibility(View.VISIBLE);
                        ll_riqi.setVisibility(View.GONE);
                        tv_anniu.setVisibility(View.VISIBLE);
                        Glide.with(FuKuanXIangQingActivity.this).load(orderFrist.getQr_code_url()).into(iv_erweima);
                    } else if (orderFrist.getStatus() == 2) {
                        tvStatus.setText("已完成");
                        tvStatus.setTextColor(Color.parseColor("#FFE200"));

                        ll_erwerima.setVisibility(View.VISIBLE);
                        ll_riqi.setVisibility(View.GONE);
                        Glide.with(FuKuanXIangQingActivity.this).load(orderFrist.getQr_code_url()).into(iv_erweima);
                    } else if (orderFrist.getStatus() == 3) {
                        tvStatus.setText("退款中");
                        tvStatus.setTextColor(Color.parseColor("#BEBDBC"));
                    } else if (orderFrist.getStatus() == 4) {
                        tvStatus.setText("已取消");
                        tvStatus.setTextColor(Color.parseColor("#BEBDBC"));
                    }
                    // The QR code is loaded for every status, not only in the paid and completed
                    // branches.
                    Glide.with(FuKuanXIangQingActivity.this).load(orderFrist.getQr_code_url()).into(iv_erweima);
                    tvProductName.setText(orderFrist.getProduct_name());
                    tvUseTime.setText(orderFrist.getUse_time());

                    // Product types 3 and 4 show the ticket collector in the name field and leave
                    // the card number unset.
                    if (orderFrist.getProduct_type() == 3 || orderFrist.getProduct_type() == 4) {
                        tvRelName.setText(orderFrist.getTicket_collector());
                    } else {
                        tvRelName.setText(orderFrist.getRel_name());
                        tvCardNumber.setText(orderFrist.getCard_number());
                    }

                    tvOrderNumber.setText(orderFrist.getOrder_number());
                    tvSportVenuesName.setText(orderFrist.getSport_venues_name());
                    tvCreatedAt.setText(orderFrist.getPay_start_time());
                    tvReduceAmount.setText(orderFrist.getReduce_amount());
                } else {
                    MyToast.showToast(orderView.getMessage());
                    // An expiry message from the server also closes the screen; other failures
                    // only show a toast.
                    if (orderView.getMessage().equals("订单已失效")) {
                        finish();
                    }
                }
                break;
            case 182:
                RefundOrder refundOrder = (RefundOrder) data;
                if (refundOrder.isResult()) {
                    MyToast.showToast("申请成功");
                    // Calls ActivityManager.finishZhiFuAll and then closes this screen.
                    ActivityManager.finishZhiFuAll();
                    finish();
                } else {
                    // A failed request only writes the server message to the log; no toast is
                    // shown.
                    Log.e("微信支付", refundOrder.getMessage());
                }
                break;
        }
    }
}
