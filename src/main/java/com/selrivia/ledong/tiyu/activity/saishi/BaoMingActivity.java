/*
 * Confirms and pays for a competition registration order through a chain of presenter requests,
 * each started from the previous one's reply in onSuccess. Request 92 loads the order for the
 * order_id extra and fills the screen, then request 60 fetches coupons for its product and applies
 * the first one. The user may pick another coupon through YouHuiQuanActivity (request code 10,
 * result code 20). Paying requires the agreement checkbox and sends 93 to submit the order, then
 * 98 to get WeChat payment data. Request 99 runs either directly from 98 or elsewhere, and its
 * success closes every activity registered through ActivityManager.addZhiFUActivity.
 */
package com.selrivia.ledong.tiyu.activity.saishi;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.movement.YouHuiQuanActivity;
import com.selrivia.ledong.tiyu.activity.wode.YongHuXIeYiActivity;
import com.selrivia.ledong.tiyu.bean.ActivityManager;
import com.selrivia.ledong.tiyu.bean.ConfirmRegistra;
import com.selrivia.ledong.tiyu.bean.CouponList;
import com.selrivia.ledong.tiyu.bean.Cupdate;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.SubmitOrder;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WxPay;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.Pay;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.List;

public class BaoMingActivity extends BaseMvpActivity implements View.OnClickListener {

    private RelativeLayout rlZhangtai;
    private LinearLayout llFanhui;
    private RelativeLayout rlXiangmu;
    private TextView tvTitle;
    private LinearLayout llShang;
    private TextView tvName;
    private TextView tvBaomingleixing;
    private TextView tvXiangmuleixing;
    private TextView tvRenyuanleixing;
    private TextView tvBaomingshijian;
    private TextView tvXiangmushijian;
    private TextView tv_yiyouhui;
    private TextView tvBaomingren;
    private TextView tvCansairenyuan;
    private LinearLayout llFeiyong;
    private TextView tvBaomingfeiyong;
    private TextView tvTuipiao;
    private TextView tvJiage;
    private RelativeLayout rlYhj;
    private TextView tvYhq;
    private TextView tvQian;
    private LinearLayout llXieyi1;
    private CheckBox cbTongyi;
    private TextView tvYonghu;
    private TextView tvJiage1;
    private String token;
    private String order_id;
    /**
     * Filled from getIs_coupon when the order loads; a value above 0 lets the coupon row open the
     * picker.
     */
    private int coupon_number = 0;
    /**
     * Empty until a coupon is applied; it is sent with request 93 as it stands.
     */
    private String coupon_id = "";
    private int product_id;
    /**
     * Price after the discount, as a string; it is recomputed from yuanqian each time a coupon is
     * applied.
     */
    private String qian;
    /**
     * Discount rounded to whole units, shown in tv_yiyouhui and tvQian.
     */
    private int youhui = 0;
    /**
     * Set from the request 93 reply and reused for requests 98 and 99.
     */
    private String order_number;
    /**
     * Copy of the agreement checkbox, updated on each click; payment is refused while it is false.
     */
    private boolean xuanzhong = false;
    /**
     * Undiscounted price; every discount is taken from this value, so choosing a second coupon
     * replaces the first instead of adding to it.
     */
    private String yuanqian;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        // Registered so that ActivityManager.finishZhiFuAll can close this screen after a
        // successful payment.
        ActivityManager.addZhiFUActivity(this);
        order_id = intent.getStringExtra("order_id");
        token = Tools.getInstance().getToken(this);
        rlZhangtai = (RelativeLayout) findViewById(R.id.rl_zhangtai);
        llFanhui = (LinearLayout) findViewById(R.id.ll_fanhui);
        rlXiangmu = (RelativeLayout) findViewById(R.id.rl_xiangmu);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llShang = (LinearLayout) findViewById(R.id.ll_shang);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvBaomingleixing = (TextView) findViewById(R.id.tv_baomingleixing);
        tvXiangmuleixing = (TextView) findViewById(R.id.tv_xiangmuleixing);
        tvRenyuanleixing = (TextView) findViewById(R.id.tv_renyuanleixing);
        tvBaomingshijian = (TextView) findViewById(R.id.tv_baomingshijian);
        tvXiangmushijian = (TextView) findViewById(R.id.tv_xiangmushijian);
        tv_yiyouhui = (TextView) findViewById(R.id.tv_yiyouhui);
        tvBaomingren = (TextView) findViewById(R.id.tv_baomingren);
        tvCansairenyuan = (TextView) findViewById(R.id.tv_cansairenyuan);
        llFeiyong = (LinearLayout) findViewById(R.id.ll_feiyong);
        tvBaomingfeiyong = (TextView) findViewById(R.id.tv_baomingfeiyong);
        tvTuipiao = (TextView) findViewById(R.id.tv_tuipiao);
        tvJiage = (TextView) findViewById(R.id.tv_jiage);
        rlYhj = (RelativeLayout) findViewById(R.id.rl_yhj);
        tvYhq = (TextView) findViewById(R.id.tv_yhq);
        tvQian = (TextView) findViewById(R.id.tv_qian);
        llXieyi1 = (LinearLayout) findViewById(R.id.ll_xieyi1);
        cbTongyi = (CheckBox) findViewById(R.id.cb_tongyi);
        tvYonghu = (TextView) findViewById(R.id.tv_yonghu);
        tvJiage1 = (TextView) findViewById(R.id.tv_jiage1);


        findViewById(R.id.tv_zhifu).setOnClickListener(this);
        rlYhj.setOnClickListener(this);
        cbTongyi.setOnClickListener(this);
        tvYonghu.setOnClickListener(this);

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mPresenter.bind(this, new TestModel());
        // Request 92 loads the order shown on this screen; all later requests start from its
        // reply.
        mPresenter.getData(92, token, order_id);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bao_ming;
    }

    @Override
    public void onSuccess(int what, Object msg) {
        super.onSuccess(what, msg);
        if (what == 92) {
            ConfirmRegistra registra = (ConfirmRegistra) msg;
            if (registra.isResult()) {
                ConfirmRegistra.OrderCompetiBean orderCompeti = registra.getOrderCompeti();

                tvName.setText(orderCompeti.getCompeti_project_name());
                tvTitle.setText(orderCompeti.getCompeti_title());
                // Each flag sets its label only when it equals 1; otherwise the label keeps the
                // text from the layout.
                if (orderCompeti.getIs_personal() == 1) {
                    tvBaomingleixing.setText("个人");
                }
                if (orderCompeti.getIs_teenagers() == 1) {
                    tvRenyuanleixing.setText("青少年");
                }
                if (orderCompeti.getIs_other() == 1) {
                    tvXiangmuleixing.setText("其他");
                }
                tvBaomingshijian.setText(orderCompeti.getEnroll_start_time() + "～" + orderCompeti.getEnroll_end_time());
                tvXiangmushijian.setText(orderCompeti.getProject_start_time() + "～" + orderCompeti.getProject_end_time());
                tvBaomingren.setText(orderCompeti.getRel_name());
                String xingming = "";
                // Each participant name is followed by a newline, including the last one.
                for (int i = 0; i < orderCompeti.getParticipant_name().size(); i++) {
                    xingming = xingming + orderCompeti.getParticipant_name().get(i).getRel_name() + "\n";
                }
                tvCansairenyuan.setText(xingming);
                // The same payment value is used for both amounts in this line.
                tvBaomingfeiyong.setText("报名费用：¥" + orderCompeti.getPayment() + "(最高可享补贴¥" + orderCompeti.getPayment() + ")");
                tvTuipiao.setText("退票费用（违约金）：¥" + orderCompeti.getFalsify());
                tvJiage.setText("¥" + orderCompeti.getPayment());
                tvJiage1.setText("¥" + orderCompeti.getPayment());

                product_id = orderCompeti.getProduct_id();
                coupon_number = orderCompeti.getIs_coupon();

                mPresenter.bind(this, new TestModel());
                // The coupon lookup (60) can only start after the order loads, because it needs
                // product_id.
                mPresenter.getData(60, token, product_id + "");

                qian = orderCompeti.getPayment();
                // Example: a payment of "30.5" is rounded to 31 when a discount is applied, so a
                // coupon costing "10" gives a payable price of 21.
                yuanqian=orderCompeti.getPayment();


            } else {
                MyToast.showToast(registra.getMessage());
            }
        } else if (what == 93) {
            SubmitOrder submitOrder = (SubmitOrder) msg;
            if (submitOrder.isResult()) {
                order_number = submitOrder.getData().getOrder_number() + "";
                mPresenter.bind(this, new TestModel());
                // Asks for payment data for the new order number; the "1" argument is passed to
                // the presenter unchanged.
                mPresenter.getData(98, token, "1", submitOrder.getData().getOrder_number() + "");
            } else {
                MyToast.showToast(submitOrder.getMessage());
            }
        } else if (what == 98) {
            WxPay wxZhiFu = (WxPay) msg;
            if (wxZhiFu.isResult()) {
                // A non-null message skips WeChat and goes straight to request 99 for this order
                // number; a null message stores the order details and starts WeChat payment.
                if (wxZhiFu.getMessage() != null) {
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(99, token, order_number);
                } else {
                    // Saves the order number and the "chang" value in shared preferences before
                    // the WeChat payment is launched.
                    SharedPreferencesHelper.put(BaoMingActivity.this, "order_id", order_number);
                    SharedPreferencesHelper.put(BaoMingActivity.this, "chang", "赛事活动");
                    WxPay.DataBean data = wxZhiFu.getData();
                    Log.e("aaaaaaaaa", data.toString());
                    Pay.getInstance().Wxpay(data, BaoMingActivity.this);
                }
            }
        } else if (what == 99) {
            Cupdate cupdate = (Cupdate) msg;
            if (cupdate.isResult()) {
                MyToast.showToast("支付成功");
                // Closes every activity registered for payment, including this one.
                ActivityManager.finishZhiFuAll();
            } else {
                // A failed update is only logged; the user sees no message.
                Log.e("微信支付", cupdate.getMessage());
            }
        } else if (what == 60) {
            CouponList couponList = (CouponList) msg;
            if (couponList.isResult()) {
                List<CouponList.DataBean> data = couponList.getData();
                // An empty list leaves the full price and an empty coupon_id; otherwise the first
                // coupon is applied without asking.
                if (data.size() > 0) {
                    String s = data.get(0).getCost();
                    coupon_id = data.get(0).getId() + "";
                    // The cost string is parsed as a float and rounded, so "9.6" becomes 10; a
                    // string that is not a number throws NumberFormatException.
                    youhui = Math.round(Float.valueOf(Float.parseFloat(s)));
                    tv_yiyouhui.setText("已优惠" + youhui + "元");
                    tvQian.setText("- ¥" + youhui);
                    int yuanqian1=Math.round(Float.valueOf(Float.parseFloat(yuanqian)));
                    // The price is clamped at zero: a price of 8 with a coupon of 10 shows "¥ 0".
                    tvJiage1.setText("¥ " + Math.max(0, yuanqian1 - youhui));
                    qian = Math.max(0, yuanqian1 - youhui) + "";
                }
            }
        }
    }

    @Override
    public void onFailed(int what, Throwable e) {
        super.onFailed(what, e);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10 is the request code used when opening the coupon picker, and 20 is its result code;
        // the returned data must carry "cost" and "coupon_id".
        if (requestCode == 10 && resultCode == 20) {
            String s = data.getStringExtra("cost");
            coupon_id = data.getStringExtra("coupon_id");
            youhui = Math.round(Float.valueOf(Float.parseFloat(s)));
            tv_yiyouhui.setText("已优惠" + youhui + "元");
            tvQian.setText("- ¥" + youhui);
            int yuanqian1=Math.round(Float.valueOf(Float.parseFloat(yuanqian)));
            tvJiage1.setText("¥ " + Math.max(0, yuanqian1 - youhui));
            qian = Math.max(0, yuanqian1 - youhui) + "";

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_yhj:
                // The picker opens only when the loaded order reports coupons; before request 92
                // replies, coupon_number is still 0, so the row shows the no-coupon message.
                if (coupon_number > 0) {
                    Intent intent = new Intent(BaoMingActivity.this, YouHuiQuanActivity.class);
                    intent.putExtra("id", product_id + "");
                    startActivityForResult(intent, 10);
                } else {
                    MyToast.showToast("没有可用优惠券");
                }
                break;
            case R.id.cb_tongyi:
                // The checkbox has already toggled when this listener runs, so isChecked returns
                // the new state.
                xuanzhong = cbTongyi.isChecked();
                break;
            case R.id.tv_yonghu:

                Intent intent1 = new Intent(BaoMingActivity.this, YongHuXIeYiActivity.class);
                intent1.putExtra("leixing", "免责协议");
                startActivity(intent1);
                break;
            case R.id.tv_zhifu:
                if (xuanzhong) {
                    mPresenter.bind(this, new TestModel());
                    // Submits the order with the current coupon_id, which is empty when no coupon
                    // was applied.
                    mPresenter.getData(93, token, order_id, coupon_id);
                } else {
                    MyToast.showToast("请先阅读并勾选安全协议");
                }
                break;
        }
    }
}
