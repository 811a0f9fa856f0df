/*
 * Order confirmation screen: it fills its views from the launching intent's name, price, id and
 * date, then talks to the presenter by request number and handles each reply in onSuccess. Coupons
 * (60) are loaded once in setUp, and ticket holders (47) on every onResume; the first reply of
 * each preselects its first entry. The user can also pick a holder (request code 1) or a coupon
 * (request code 10). The fields puser_id, coupon_id and qian carry the current choices into the
 * order request (49). When the order is placed, a payable amount of "0" leads to an order-status
 * update (54); otherwise payment data is fetched (46) and handed to Pay.getInstance().Wxpay.
 */
package com.selrivia.ledong.tiyu.activity.movement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.wode.YongHuXIeYiActivity;
import com.selrivia.ledong.tiyu.bean.ActivityManager;
import com.selrivia.ledong.tiyu.bean.CouponList;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.OrderAdd;
import com.selrivia.ledong.tiyu.bean.OrderUpdate;
import com.selrivia.ledong.tiyu.bean.PuserList;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WxPay;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.Pay;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.List;

/**
 * 订单
 */
public class DingDanActivity extends BaseMvpActivity implements View.OnClickListener {

    private TextView tv_name;
    private TextView tv_riqi;
    private TextView tv_jiage;
    private TextView tv_zjje;
    private TextView tv_leixing;
    private TextView tv_yhj;
    private TextView tv_qian;
    private TextView tv_zfje;
    private TextView tv_tianjia;
    private TextView tv_sfz;
    private TextView tv_dhh;
    private TextView tv_genghuan;
    private String name;
    /**
     * Current payable amount as a string. It starts as the intent price and is replaced by the
     * discounted amount once a coupon applies; it is sent with request 49 and compared with "0"
     * after the order is created.
     */
    private String qian;
    private String product_id;
    private String order_id;
    private String seletedata;
    private ImageView iv_zhifu;
    private String token;
    /**
     * Selected ticket holder id; "" means none is chosen. The holder-list refresh compares it
     * against each returned id.
     */
    private String puser_id = "";
    /**
     * Coupon value rounded to a whole number, subtracted from yuanqian.
     */
    private int youhui = 0;
    private String coupon_id = ""; // 优惠券ID
    /**
     * Undiscounted price kept apart from qian, so each coupon is taken off the original price
     * rather than stacking on an earlier discount. It must be an integer string, because
     * Integer.parseInt reads it.
     */
    private String yuanqian;
    /**
     * Comes from the intent; only a positive count lets rl_yhj open the coupon picker.
     */
    private int coupon_number;
    /**
     * False until the first holder-list reply. That first reply auto-selects the first holder, and
     * later replies only re-check the current selection.
     */
    private boolean isonresume = false;
    /**
     * Set false when the picker returns a holder. Android calls onActivityResult before onResume,
     * so the 47 reply that onResume then triggers is skipped and does not overwrite the picked
     * holder. The skipped reply resets it to true.
     */
    private boolean onActivityResult = true;


    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }


    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        //    将该Activity加入activity管理器
        ActivityManager.addZhiFUActivity(this);
        //  获取token
        token = Tools.getInstance().getToken(getApplicationContext());
        //    intent接收值
        Intent intent = getIntent();
        //   获取名称传来的值
        name = intent.getStringExtra("name");
        //    获取价格传来的值
        qian = intent.getStringExtra("qian");
        //    为初始金额赋值
        yuanqian = intent.getStringExtra("qian");
        //    获取product_id传来的值
        product_id = intent.getStringExtra("id");
        //    获取日期传来的值
        seletedata = intent.getStringExtra("riqi");
        coupon_number = intent.getIntExtra("coupon_number",0);
        //    为名称赋值
        tv_name = findViewById(R.id.tv_name);
        tv_name.setText(name);
        //    为日期赋值
        tv_riqi = findViewById(R.id.tv_riqi);
        // The instance returned here is discarded; getTodayDatedate is called statically, and its
        // text is joined directly with seletedata.
        Tools.getInstance();
        String s = Tools.getTodayDatedate();
        tv_riqi.setText("预约日期：" + s + seletedata);
        //    为价格赋值
        tv_jiage = findViewById(R.id.tv_jiage);
        tv_jiage.setText("¥ " + qian);
        //    获取总金额布局和实付金额布局
        tv_zjje = findViewById(R.id.tv_zjje);
        tv_leixing = findViewById(R.id.tv_leixing);
        tv_yhj = findViewById(R.id.tv_yhj);
        tv_qian = findViewById(R.id.tv_qian);
        //    为布局赋值
        tv_zjje.setText("¥ " + qian);
        tv_zfje = findViewById(R.id.tv_zfje);
        tv_zfje.setText("¥ " + qian);
//    获取价格布局
        tv_jiage = findViewById(R.id.tv_jiage);

        tv_jiage = findViewById(R.id.tv_jiage);
        //    绑定预约须知布局
        findViewById(R.id.tv_yudingxuzhi).setOnClickListener(new View.OnClickListener() {
            //跳转到用户预定须知
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DingDanActivity.this, YongHuXIeYiActivity.class);
                intent.putExtra("leixing", "条件退/预定须知");
                startActivity(intent);
            }
        });

//    获取添加，身份证，电话号码，更换布局
        tv_tianjia = findViewById(R.id.tv_tianjia);
        tv_sfz = findViewById(R.id.tv_sfz);
        tv_dhh = findViewById(R.id.tv_dhh);
        tv_genghuan = findViewById(R.id.tv_genghuan);
        //    获取支付图标
        iv_zhifu = findViewById(R.id.iv_zhifu);
        //    点击事件
        iv_zhifu.setOnClickListener(this);
        //    点击事件
        findViewById(R.id.rl_yhj).setOnClickListener(this);
        // Paying stays disabled until a holder is set, either by the first 47 reply or by the
        // holder picker.
        iv_zhifu.setEnabled(false);
        //    点击跳转到去票人列表
        tv_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DingDanActivity.this, QuPiaoRenLianBiaoActivity.class);
                // Request code 1; only a result code of 2 is handled in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
        //   点击更换跳转到去票人列表
        tv_genghuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DingDanActivity.this, QuPiaoRenLianBiaoActivity.class);
                startActivityForResult(intent, 1);
            }
        });
//    返回
        findViewById(R.id.ll_fanhui).setOnClickListener(this);
//      调取网络接口
        mPresenter.bind(this, new TestModel());
        //    获取优惠券列表数据
        mPresenter.getData(60, token, product_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("=========", "onResume");
        // onResume runs after setUp and again after every return from a picker, so the holder list
        // is refetched each time.
        mPresenter.bind(this, new TestModel());
        //    获取去票人列表
        mPresenter.getData(47, token);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //    获取返回的取票人信息
        if (requestCode == 1 && resultCode == 2) {
            onActivityResult = false;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                //            获取返回值的name
                String name_data = bundle.getString("name");
                puser_id = bundle.getString("id");
//            获取返回值的身份证
                String sfz_data = bundle.getString("ed_zhengjianhao");
                //            获取返回值的电话号码
                String dhh_data = bundle.getString("rd_shojihao");
//            改变标题
                tv_tianjia.setText(name_data);
                tv_sfz.setText(sfz_data);
                tv_dhh.setText(dhh_data);
                tv_tianjia.setVisibility(View.VISIBLE);
                //    改变文字
                tv_genghuan.setText("更换取票人");
                //         支付按钮可点击
                iv_zhifu.setEnabled(true);
                //        改变支付按钮图标
                iv_zhifu.setImageDrawable(getResources().getDrawable(R.mipmap.ic_zhifu_lan));
            }
        }
        //        获取优惠券的值
        if (requestCode == 10 && resultCode == 20) {
            //     获取优惠券价格
            String cost = data.getStringExtra("cost");
            //    获取优惠券ID
            coupon_id = data.getStringExtra("coupon_id");
            //    四舍五入整数
            youhui = Math.round(Float.valueOf(Float.parseFloat(cost)));
            //    改变（兑换券）的字体
            tv_leixing.setText(youhui + "元优惠券");
            //        为金额赋值
            tv_qian.setText("- ¥" + youhui);
            tv_yhj.setText("- ¥" + youhui);
            // Example: yuanqian "30" with youhui 10 shows ¥ 20 and sets qian "20"; with youhui 50
            // the max clamps the result to 0, so qian becomes "0" and the order later takes the
            // free path.
            int anInt = Integer.parseInt(yuanqian);
            tv_zfje.setText("¥ " + Math.max(0, anInt - youhui));
            qian = Math.max(0, anInt - youhui) + "";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_zhifu:
                //        调取后台接口
                mPresenter.bind(this, new TestModel());
                //        调取下单请求
                mPresenter.getData(49, token, product_id, seletedata, qian, puser_id, coupon_id);
                break;
            case R.id.ll_fanhui:
                finish();
                break;
            case R.id.rl_yhj:
                // Opens the coupon picker with request code 10; its result is read when the result
                // code is 20.
                if (coupon_number > 0) {
                    Intent intent = new Intent(this, YouHuiQuanActivity.class);
                    intent.putExtra("id", product_id);
                    startActivityForResult(intent, 10);
                } else {
                    MyToast.showToast("没有可用优惠券");
                }
                break;
        }
    }

    @Override
    public void onSuccess(int num, Object data) {
        super.onSuccess(num, data);
        // num is the request number passed to getData, so each case handles the reply to one call.
        switch (num) {
            //            下单
            case 49:
                OrderAdd orderAdd = (OrderAdd) data;
                if (orderAdd.isResult()) {
                    order_id = orderAdd.getData().getId() + "";
                    // Exact string match, so only a payable amount of exactly "0" skips payment:
                    // either the clamped coupon result or an intent price of "0". A value such as
                    // "0.0" goes to the payment path.
                    if (qian.equals("0")) {
                        mPresenter.bind(this, new TestModel());
                        // Marks the new order through request 54 without payment; the reply
                        // finishes the screen.
                        mPresenter.getData(54, token, order_id, "1");
                    } else {
                        mPresenter.bind(this, new TestModel());
                        // Requests payment parameters for the new order; the reply is handled in
                        // case 46.
                        mPresenter.getData(46, token, "1", order_id);
                    }
                } else {
                    MyToast.showToast(orderAdd.getMessage());
                }
                break;
            //            获取去票人列表
            case 47:
                //        新建去票人列表的实体类
                PuserList puserList = (PuserList) data;
                if (puserList.isResult()) {
                    // When false, this reply follows a picker return and is ignored, keeping the
                    // holder chosen there.
                    if (onActivityResult) {
                        //           列表信息
                        List<PuserList.DataBean> list = puserList.getData();

                        if (isonresume) {
                            // The previous holder can no longer be valid with an empty list, so
                            // the selection is cleared and paying is disabled again.
                            if (list.size() == 0) {
                                puser_id = "";
                                tv_tianjia.setText("");
                                tv_sfz.setText("");
                                tv_dhh.setText("");
                                tv_tianjia.setVisibility(View.GONE);
                                //    改变文字
                                tv_genghuan.setText("更换取票人");
                                //         支付按钮不可点击
                                iv_zhifu.setEnabled(false);
                                //        改变支付按钮图标
                                iv_zhifu.setImageDrawable(getResources().getDrawable(R.mipmap.ic_zhifu));
                            } else {
                                boolean b = false;

                                // Keeps the current holder only if its id is still in the
                                // refreshed list, updating the shown details from the server data;
                                // the edit or delete could have happened in the list screen.
                                for (int i = 0; i < list.size(); i++) {
                                    if (puser_id.equals(list.get(i).getId() + "")) {
                                        puser_id = list.get(i).getId() + "";
                                        tv_tianjia.setText(list.get(i).getName());
                                        tv_sfz.setText(list.get(i).getCard_number());
                                        tv_dhh.setText(list.get(i).getPhone());
                                        tv_tianjia.setVisibility(View.VISIBLE);
                                        //    改变文字
                                        tv_genghuan.setText("更换取票人");
                                        //         支付按钮可点击
                                        iv_zhifu.setEnabled(true);
                                        //        改变支付按钮图标
                                        iv_zhifu.setImageDrawable(getResources().getDrawable(R.mipmap.ic_zhifu_lan));
                                        b = true;
                                    }
                                }
                                // No match, e.g. the selected holder was deleted, so the selection
                                // is cleared and paying is disabled.
                                if (!b) {
                                    puser_id = "";
                                    tv_tianjia.setText("");
                                    tv_sfz.setText("");
                                    tv_dhh.setText("");
                                    tv_tianjia.setVisibility(View.GONE);
                                    //    改变文字
                                    tv_genghuan.setText("更换取票人");
                                    //         支付按钮不可点击
                                    iv_zhifu.setEnabled(false);
                                    //        改变支付按钮图标
                                    iv_zhifu.setImageDrawable(getResources().getDrawable(R.mipmap.ic_zhifu));
                                }
                            }

                        } else {
                            // First reply only: later replies take the re-check branch above.
                            isonresume = true;
                            //             如果有数据
                            if (list.size() > 0) {
                                //            获取name
                                String name = list.get(0).getName();
                                //          获取id
                                puser_id = list.get(0).getId() + "";
                                //            获取身份证号码
                                String card_number = list.get(0).getCard_number();
                                //            获取手机号
                                String phone = list.get(0).getPhone();
                                //            为用户名称赋值
                                tv_tianjia.setText(name);
//            为身份证号码赋值
                                tv_sfz.setText(card_number);
//            为手机号赋值
                                tv_dhh.setText(phone);
//            为隐藏的添加\编辑字显示
                                tv_tianjia.setVisibility(View.VISIBLE);
                                //    改变文字
                                tv_genghuan.setText("更换取票人");
                                //         支付按钮可点击
                                iv_zhifu.setEnabled(true);
                                //        改变支付按钮图标
                                iv_zhifu.setImageDrawable(getResources().getDrawable(R.mipmap.ic_zhifu_lan));
                            }
                        }
                    }else{
                        onActivityResult = true;
                    }
                }
                break;
            //                获取微信支付参数
            case 46:
                WxPay pay = (WxPay) data;
                if (pay.isResult()) {
                    //        添加下单成功返回值到本地存储
                    SharedPreferencesHelper.put(this, "order_id", order_id);
                    SharedPreferencesHelper.put(this, "chang", "运动场馆");
                    WxPay.DataBean payData = pay.getData();
                    Log.e("aaaaaaaaa", payData.toString());
                    // Payment is started by Pay.getInstance().Wxpay with the returned data and
                    // this activity.
                    Pay.getInstance().Wxpay(payData, this);
                }
                break;
            //        更新订单状态
            case 54:
                OrderUpdate update = (OrderUpdate) data;
                if (update.isResult()) {
                    MyToast.showToast("支付成功");
                    // The free order is confirmed, so the screen closes after the toast.
                    finish();
                } else {
                    // On failure the screen stays open and only the server message is logged.
                    Log.e("微信支付", update.getMessage());
                }
                break;
            case 60:
                CouponList couponList = (CouponList) data;
                if (couponList.isResult()) {
                    List<CouponList.DataBean> dataBeanList = couponList.getData();
                    // The first returned coupon is applied automatically, using the same rounding
                    // and clamping as a coupon picked in onActivityResult.
                    if (dataBeanList.size() > 0) {
                        String cost = dataBeanList.get(0).getCost();
                        //    获取优惠券ID
                        coupon_id = dataBeanList.get(0).getId() + "";
                        //    四舍五入整数
                        youhui = Math.round(Float.valueOf(Float.parseFloat(cost)));
                        //    改变（兑换券）的字体
                        tv_leixing.setText(youhui + "元优惠券");
                        //        为金额赋值
                        tv_qian.setText("- ¥" + youhui);
                        tv_yhj.setText("- ¥" + youhui);
                        int anInt = Integer.parseInt(yuanqian);
                        tv_zfje.setText("¥ " + Math.max(0, anInt - youhui));
                        qian = Math.max(0, anInt - youhui) + "";
                    }
                }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //      将该Activity移除activity管理器
        ActivityManager.removeZhiFuActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ding_dan;
    }


}
