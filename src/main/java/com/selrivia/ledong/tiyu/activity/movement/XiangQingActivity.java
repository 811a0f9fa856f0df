/*
 * Shows one product's detail page with a date and price choice, and passes the chosen date, price
 * and coupon count on to the order screen. setUp reads the name, price and id extras, wires the
 * buttons and sends request 44 for the calendar and request 45 for product info. onSuccess fills
 * three date radio buttons and a month/day picker from 44, and the text fields and banner from 45.
 * Choosing in the picker calls OnListenerPickerView, which rebuilds the three buttons starting at
 * that date. The fields day1 to day3, jiage1 to jiage3, seletedata and qian are shared by the
 * radio listener, both callbacks and the order button.
 */
package com.selrivia.ledong.tiyu.activity.movement;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.wode.YongHuXIeYiActivity;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ProductCalendar;
import com.selrivia.ledong.tiyu.bean.ProductInfo;
import com.selrivia.ledong.tiyu.bean.ProvinceBean;
import com.selrivia.ledong.tiyu.bean.ShowBanner;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.pickview.view.OptionsPickerView;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class XiangQingActivity extends BaseMvpActivity implements View.OnClickListener, PopUpWindow.onListenerPickerView {
   private TextView tv_qian;
   private TextView tv_explan;
   private TextView tv_refund;
   private TextView tv_use;
   private TextView tv_price;
   private TextView tv_other;
    private String token;
    private Banner iv_chanpin;
    private String name;
    private String qian;
    private String id;
    private RadioGroup rg_riqi;
    private RadioButton rb_day1;
    private RadioButton rb_day2;
    private RadioButton rb_day3;
    /**
     * Dates and prices behind the three radio buttons. They start empty and are filled from
     * request 44 or the picker, and the radio listener copies the checked one into seletedata and
     * qian.
     */
    private String day1="";
    private String day2="";
    private String day3="";
    private String jiage1 = "";
    private String jiage2 = "";
    private String jiage3 = "";
    /**
     * Date sent to the order screen. While it is empty, the order button only shows a toast.
     */
    private String seletedata="";
    private String todayDatedate;
    /**
     * Null until request 44 succeeds, so the more-dates button does nothing before then.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * Month list from request 44. Picker index options1 selects a month here and option2 a day in
     * that month's child list, which OnListenerPickerView relies on.
     */
    private List<ProductCalendar.DataBean.AllBean> allBeans;
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();//月份
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//日
    /**
     * Stays 0 unless request 45 succeeds before the order button is pressed.
     */
    private int coupon_number=0;
    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        todayDatedate = Tools.getTodayDatedate();
          iv_chanpin =(Banner)findViewById(R.id.iv_chanpin);
          token = Tools.getInstance().getToken(getApplicationContext());
         Intent intent = getIntent();
         name = intent.getStringExtra("name");
        qian = intent.getStringExtra("qian");
        id = intent.getStringExtra("id");
       Log.e("0000000000",id+"++");
        findViewById(R.id.iv_xiadan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // length()>1 treats an empty date as not chosen. A chosen date is sent with the
               // current qian, which the radio listener and callbacks keep set to the selected
               // day's price.
               if (seletedata.length()>1){
               Intent intent1 = new Intent(XiangQingActivity.this, DingDanActivity.class);
                intent1.putExtra("name",name);
                 intent1.putExtra("qian",qian);
                 intent1.putExtra("id",id);
                 intent1.putExtra("riqi",seletedata);
                intent1.putExtra("coupon_number",coupon_number);
                startActivity(intent1);
                   }else {
                   MyToast.showToast("请选择日期");
                   }
            }
        });
        findViewById(R.id.tv_dengduo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(optionsPickerView!=null){
                  optionsPickerView.show();
                   // The listener is set on the shared PopUpWindow instance each time the picker
                   // opens, so the selection reaches OnListenerPickerView.
                   PopUpWindow.getInstance().setListenerPickerView(XiangQingActivity.this);
               }
                }
        });
        findViewById(R.id.tv_yudingxuzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(XiangQingActivity.this, YongHuXIeYiActivity.class);
                intent1.putExtra("leixing","条件退/预定须知");
                startActivity(intent1);
            }
        });

        TextView tv_title = (TextView)findViewById(R.id.tv_title);
        TextView tv_title1 = (TextView)findViewById(R.id.tv_title1);
         tv_qian = (TextView)findViewById(R.id.tv_qian);
        tv_explan = (TextView)findViewById(R.id.tv_explan);
        tv_refund = (TextView)findViewById(R.id.tv_refund);
        tv_use = (TextView)findViewById(R.id.tv_use);
        tv_price = (TextView)findViewById(R.id.tv_price);
        tv_other = (TextView)findViewById(R.id.tv_other);
        tv_title.setText(name);
        tv_title1.setText(name);
        tv_qian.setText("¥ "+qian);
        rg_riqi = (RadioGroup)findViewById(R.id.rg_riqi);
        rb_day1 = (RadioButton)findViewById(R.id.rb_day1);
        rb_day2 = (RadioButton)findViewById(R.id.rb_day2);
        rb_day3 = (RadioButton)findViewById(R.id.rb_day3);
        // The three buttons stay disabled until data for their day arrives, so an empty slot
        // cannot be checked.
        rb_day1.setEnabled(false);
        rb_day2.setEnabled(false);
        rb_day3.setEnabled(false);
        // Requests 44 and 45 are both answered in onSuccess and told apart by request id. Each one
        // fills its own fields and views.
        mPresenter.bind(this,new TestModel());
        mPresenter.getData(44,token,id);
        mPresenter.bind(this,new TestModel());
        mPresenter.getData(45,token,id);
        rg_riqi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                // Copies the checked day's date and price into seletedata and qian so the order
                // button sends that day. This also runs when the code itself calls check(), before
                // the new day values are assigned.
                switch (i){
                    case  R.id.rb_day1:
                        seletedata = day1;
                        qian = jiage1;
                        tv_qian.setText("¥ "+jiage1);
                        break;
                    case  R.id.rb_day2:
                        seletedata = day2;
                        qian = jiage2;
                        tv_qian.setText("¥ "+jiage2);
                        break;
                    case  R.id.rb_day3:
                        seletedata = day3;
                        qian = jiage3;
                        tv_qian.setText("¥ "+jiage3);
                        break;
                }
            }
        });
        findViewById(R.id.iv_fan).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiang_qing;
    }
    @Override
    public void onSuccess(int requestId, Object result) {
        super.onSuccess(requestId, result);
     // Request 44 returns up to three upcoming days under getThree, and all bookable days grouped
     // by month under getAll.
     if (requestId==44){
        Log.e("0000000000","cehngg");
        ProductCalendar tuijian1=(ProductCalendar)result;
         boolean result1 = tuijian1.isResult();
         if(result1){
            Log.e("0000000000","cehngg1");
            List<ProductCalendar.DataBean.ThreeBean> three = tuijian1.getData().getThree();
            if(three.size()>0){
                rb_day1.setEnabled(true);
                // check() fires the radio listener while day1 and jiage1 still hold their old
                // values, so the lines after it set day1, qian, the price text and seletedata
                // again.
                rg_riqi.check(R.id.rb_day1);
                day1 = three.get(0).getDate();
                jiage1=three.get(0).getMoney()+"";
                qian = three.get(0).getMoney()+"";
                tv_qian.setText("¥ "+jiage1);
                // The label has three lines: date, weekday and price. For example, date D, weekday
                // W and money 88 give "D\nW\n¥ 88".
                rb_day1.setText(day1+"\n"+three.get(0).getWeek()+"\n"+"¥ "+jiage1);
                seletedata=day1;

            }
            // The second and third buttons are enabled only when the list has that many entries.
            // With fewer entries they stay disabled and their day values stay as they were.
            if(three.size()>1){
                rb_day2.setEnabled(true);
                day2 = three.get(1).getDate();
                jiage2=three.get(1).getMoney()+"";
                rb_day2.setText(day2+"\n"+three.get(1).getWeek()+"\n"+"¥ "+jiage2);

            }
            if(three.size()>2){
                rb_day3.setEnabled(true);
                day3 = three.get(2).getDate();
                jiage3=three.get(2).getMoney()+"";
                rb_day3.setText(day3+"\n"+three.get(2).getWeek()+"\n"+"¥ "+jiage3);

            }
             allBeans = tuijian1.getData().getAll();
             // Builds parallel picker columns: options1Items[i] is the month label and
             // options2Items[i] holds that month's day strings, so picker indices map straight
             // back to allBeans.get(i).getChild().
             for (int i=0;i<allBeans.size();i++){
                options1Items.add(new ProvinceBean(i,allBeans.get(i).getMonth()+"月","",""));
                 List<ProductCalendar.DataBean.AllBean.ChildBean> child = allBeans.get(i).getChild();
                 ArrayList<String> cityList=new ArrayList<>();
                 for (int j=0;j<child.size();j++){
                    ProductCalendar.DataBean.AllBean.ChildBean allBean = child.get(j);
                     // Each day row joins date + "日", weekday and price. For example, 5, W and 88
                     // give "5日  W  ¥88" followed by trailing spaces.
                     cityList.add(allBean.getDate()+"日  "+allBean.getWeek()+"  ¥"+allBean.getMoney()+"   ");
                 }
                 options2Items.add(cityList);
             }
             optionsPickerView = PopUpWindow.getInstance().initOptionPicker(options1Items, options2Items, "选择进入时间",this);
             mPresenter.bind(this,new TestModel());
             // Sends request 40 with the first day as its date. This class has no branch for
             // request 40, so its reply reaches only super.onSuccess.
             mPresenter.getData(40,token,"1",day1);


         }
        }else if(requestId==45){
            // Request 45 returns the product text fields and a comma-separated list of image URLs
            // for the banner.
            ProductInfo tuijian=(ProductInfo)result;
            boolean result1 = tuijian.isResult();
            if(result1){
                tv_explan.setText(tuijian.getData().getExplan());
                tv_refund.setText(tuijian.getData().getRefund());
                tv_use.setText(tuijian.getData().getUse());
                tv_price.setText(tuijian.getData().getPrice());
                tv_other.setText(tuijian.getData().getOther());
                String url = tuijian.getData().getUrl();
                // For example, "a.jpg,b.jpg" becomes two banner images, and a value with no comma
                // gives one image.
                String[] split = url.split(",");
                List<String> urlList = new ArrayList<>();
                for (int i=0;i<split.length;i++){
                    urlList.add(split[i]);
                }
                ShowBanner.getInstance().Show1(iv_chanpin,urlList);
                coupon_number = tuijian.getData().getCoupon_number();
            }

     }

    }

    @Override
    public void onFailed(int requestId, Throwable throwable) {
        super.onFailed(requestId, throwable);
        // Only request 44 failures are logged here. Other failures go only to super.onFailed.
        if (requestId==44){
        Log.e("0000000000","shibai");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow uses this listener, and it closes the page.
        switch (v.getId()){
            case R.id.iv_fan:
                finish();
                break;
        }
    }

    @Override
    public void OnListenerPickerView(int options1, int option2) {
        Log.e("1111111111",options1+"  "+option2);
        ProductCalendar.DataBean.AllBean allBean = allBeans.get(options1);

        Log.e("1111111111",allBeans.size()+"  "+allBeans.get(options1).getChild().size());
        boolean ren1=false;
        boolean ren2=false;
        // month/date point at the entry to show as the third day
        int month = options1;
        int date = option2;
        // Day one is the picked entry. If the index is past the month's list, button one is
        // cleared and ren1 stays false, which also clears buttons two and three.
        if(allBean.getChild().size()>option2){
           ProductCalendar.DataBean.AllBean.ChildBean childBean = allBean.getChild().get(option2);
             rb_day1.setEnabled(true);
            // As in onSuccess, check() runs the radio listener with the previous day1, so
            // seletedata, qian and the price text are set again below.
            rg_riqi.check(R.id.rb_day1);
            // Picker days are stored as month + "-" + date, e.g. "03" and "05" give "03-05".
            day1 = allBean.getMonth()+"-"+childBean.getDate();
            jiage1=childBean.getMoney()+"";
            qian = childBean.getMoney()+"";
            tv_qian.setText("¥ "+jiage1);
            rb_day1.setText(day1+"\n"+childBean.getWeek()+"\n"+"¥ "+jiage1);
            seletedata=day1;
            ren1=true;
        }else {
            rb_day1.setText("");
            rb_day1.setEnabled(false);
            ren1=false;
        }
        // Day two is the next entry in the same month when it exists, and the third day is then
        // looked for at index option2+2 of that month. For example, in a 30-day month, picking
        // index 27 gives indices 27, 28 and 29.
        if(allBean.getChild().size()>option2+1&&ren1){
            ProductCalendar.DataBean.AllBean.ChildBean childBean = allBean.getChild().get(option2+1);
            rb_day2.setEnabled(true);
            day2 = allBean.getMonth()+"-"+childBean.getDate();
            jiage2=childBean.getMoney()+"";
            rb_day2.setText(day2+"\n"+childBean.getWeek()+"\n"+"¥ "+jiage2);
            ren2 = true;
             month = options1;
             date = option2+2;
            Log.e("1111111111","2A");
        }else {
            Log.e("1111111111","2B");
            // Otherwise day two is the first day of the next month, and the third day is looked
            // for at index 1 of that month. For example, picking index 29 of a 30-day month gives
            // that day, then next month's indices 0 and 1.
            if(allBeans.size()>options1+1&&ren1){
                if(allBeans.get(options1+1).getChild().size()>0&&allBeans.size()>1){
                    ProductCalendar.DataBean.AllBean allBean1 = allBeans.get(options1+1);
                    ProductCalendar.DataBean.AllBean.ChildBean childBean = allBean1.getChild().get(0);
                    rb_day2.setEnabled(true);
                    day2 = allBean1.getMonth()+"-"+childBean.getDate();
                    jiage2=childBean.getMoney()+"";
                    rb_day2.setText(day2+"\n"+childBean.getWeek()+"\n"+"¥ "+jiage2);
                    ren2 = true;
                     month = options1+1;
                     date = 1;
                }else {
                    rb_day2.setText("");
                    rb_day2.setEnabled(false);
                    ren2 = false;
                    month = 1;
                    date = 0;
                }

            }else {
                rb_day2.setText("");
                rb_day2.setEnabled(false);
                ren2 = false;
                date = 0;
            }
        }
        // Day three uses the month and date worked out above when that entry exists and day two
        // was filled.
        if (allBeans.get(month).getChild().size()>date&&ren2){
            Log.e("1111111111","3A");
            ProductCalendar.DataBean.AllBean allBean1 = allBeans.get(month);
            ProductCalendar.DataBean.AllBean.ChildBean childBean = allBean1.getChild().get(date);
            rb_day3.setEnabled(true);
            day3 = allBean1.getMonth()+"-"+childBean.getDate();
            jiage3=childBean.getMoney()+"";
            rb_day3.setText(day3+"\n"+childBean.getWeek()+"\n"+"¥ "+jiage3);
        }else {
            Log.e("1111111111","3B");
            Log.e("1111111111",date+" post");
            // This handles a target index past the end of its month: the first day of the
            // following month is used if it has one, otherwise the third button is cleared. For
            // example, in a 30-day month, picking index 28 gives index 29 as day two, target 30 is
            // out of range, and day three becomes next month's index 0.
            if(allBeans.size()>options1+1&&allBeans.size()>month&&ren2){
                 if(allBeans.get(options1+1).getChild().size()>0){
                     ProductCalendar.DataBean.AllBean allBean1 = allBeans.get(month);
                     Log.e("1111111111",allBean1.getChild().size()+"  "+date+"bijiao");
                      if(allBean1.getChild().size()<=date){
                          Log.e("1111111111","C"+month);
                          if(allBeans.size()>month+1&&allBeans.get(month+1).getChild().size()>0){
                              Log.e("1111111111","E"+(month+1));
                              ProductCalendar.DataBean.AllBean allBean2 = allBeans.get(month+1);
                              Log.e("1111111111",allBeans.get( 1).getMonth()+"+"+allBeans.get(month+1).getMonth());
                              ProductCalendar.DataBean.AllBean.ChildBean childBean = allBean2.getChild().get(0);
                              rb_day3.setEnabled(true);
                               day3 = allBean2.getMonth()+"-"+childBean.getDate();
                               jiage3=childBean.getMoney()+"";
                              rb_day3.setText(day3+"\n"+childBean.getWeek()+"\n"+"¥ "+jiage3);
                          }else {
                              rb_day3.setText("");
                              rb_day3.setEnabled(false);
                          }

                      }else {
                          Log.e("1111111111","D");
                          // Reached when the target index is still inside its month, so the day at
                          // that index is used.
                          ProductCalendar.DataBean.AllBean.ChildBean childBean = allBean1.getChild().get(date);
                          rb_day3.setEnabled(true);
                          day3 = allBean1.getMonth()+"-"+childBean.getDate();
                          jiage3=childBean.getMoney()+"";
                          rb_day3.setText(day3+"\n"+childBean.getWeek()+"\n"+"¥ "+jiage3);
                      }

                 }else {
                     rb_day3.setText("");
                     rb_day3.setEnabled(false);
                 }

            }else {
                rb_day3.setText("");
                rb_day3.setEnabled(false);
            }
        }




    }
}
