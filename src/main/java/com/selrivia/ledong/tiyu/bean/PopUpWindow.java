/*
 * Builds and shows the app's pop-up dialogs and pickers from one shared instance. These include
 * bottom sheets, a top sheet of hotel filters, right-hand full-screen panels, a time picker and
 * option pickers. Each dialog reports the user's choice through a listener field, and the caller
 * must set that field with the matching setter before the user taps. Several dialogs load their
 * data through mPresenter, so the opening method and onSuccess share fields such as context,
 * rv_shaixuan, basereShaiXuanAdapter, searchList and titlelist2 to titlelist4. The instance is a
 * singleton, so listeners and cached lists stay in place from one screen to the next until
 * something overwrites them.
 */
package com.selrivia.ledong.tiyu.bean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereFuWutanchuangAdapter;
import com.selrivia.ledong.tiyu.adapter.BasereHuaTiAdapter;
import com.selrivia.ledong.tiyu.adapter.BaserePopDingDanAdapter;
import com.selrivia.ledong.tiyu.adapter.BasereShaiXuanAdapter;
import com.selrivia.ledong.tiyu.adapter.BasereShaiXuanChangGuanAdapter;
import com.selrivia.ledong.tiyu.adapter.BasereYunDongAdapter;
import com.selrivia.ledong.tiyu.adapter.BasereZhuWanShaiXuanAdapter;
import com.selrivia.ledong.tiyu.bean.Tablayout.WeTabLayout;
import com.selrivia.ledong.tiyu.bean.pickview.builder.OptionsPickerBuilder;
import com.selrivia.ledong.tiyu.bean.pickview.builder.TimePickerBuilder;
import com.selrivia.ledong.tiyu.bean.pickview.listener.OnOptionsSelectChangeListener;
import com.selrivia.ledong.tiyu.bean.pickview.listener.OnOptionsSelectListener;
import com.selrivia.ledong.tiyu.bean.pickview.listener.OnTimeSelectChangeListener;
import com.selrivia.ledong.tiyu.bean.pickview.listener.OnTimeSelectListener;
import com.selrivia.ledong.tiyu.bean.pickview.view.OptionsPickerView;
import com.selrivia.ledong.tiyu.bean.pickview.view.TimePickerView;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.DoubleHeadedDragonBar;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.frame.ShadowLayout;
import com.selrivia.ledong.tiyu.frame.flow.FlowLayout;
import com.selrivia.ledong.tiyu.frame.flow.TagAdapter;
import com.selrivia.ledong.tiyu.frame.flow.TagFlowLayout;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements ICommonView so the presenter can deliver responses to onSuccess and onFailed.
 * Implements BasereHuaTiAdapter.onListener so the topic list in dialogHuaTi can report a tapped
 * item back through OnListener.
 */
public class PopUpWindow implements ICommonView, BasereHuaTiAdapter.onListener {
    /**
     * One presenter serves every request made here. Each caller binds it to this instance again
     * before getData, so responses arrive in onSuccess with the request code that was sent.
     */
    public CommonPresenter mPresenter = new CommonPresenter();//数据请求
    /**
     * Lazily created by getInstance and never cleared, so every caller in the process works with
     * the same listeners and cached filter lists.
     */
    private static PopUpWindow popUpWindow;
    private dialogUIShaiXuans dialogUIShaiXuans;
    /**
     * Receives the result of dialogUIShaiXuanCHangGuan and is set through
     * setdialogUIShaiXuanschang.
     */
    private dialogUIShaiXuanschang dialogUIShaiXuanschang;
    /**
     * Grid adapter for the venue dialog. dialogUIShaiXuanCHangGuan sets it to null, onSuccess
     * creates it when codes 51 or 82 return, and that dialog's submit button reads it.
     */
    private BasereShaiXuanChangGuanAdapter basereShaiXuanAdapter;
    /**
     * Set only by dialogUIShaiXuanCHangGuan. onSuccess reads it later to build the venue adapter
     * and its grid layout manager.
     */
    private Context context;
    private onListenerPickerView listenerPickerView;
    private onListenerPickerView3 listenerPickerView3;
    private onListenerXuanZeXingBie onListenerXuanZeXingBie;
    private onListenerXuanZeXingBieWanShan onListenerXuanZeXingBieWanShan;
    private onListenerDingDan listenerDingDan;
    private onListener listener;
    private onListenerHuaTi listenerHuaTi;
    /**
     * Only dialogHuaTi assigns this field, and OnListener dismisses it. Other methods use their
     * own local Dialog variables.
     */
    private Dialog dialog;

    private PopUpWindow() {

    }

    /**
     * Synchronized, so two threads calling it at once still get a single instance. After the first
     * call it always returns the same object.
     */
    public static synchronized PopUpWindow getInstance() {
        if (popUpWindow == null) {
            popUpWindow = new PopUpWindow();
        }
        return popUpWindow;
    }

    /**
     * 顺序 弹窗
     *
     * @param context
     * @param layoutId
     */
    public void dialogUIfuxishunxu(Context context, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(layoutId, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog距离底部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

        // The window attributes are applied before show so the sheet appears at its final width
        // and position.
        dialog.show();//显示对话框
    }

    /**
     * 房型
     *
     * @param context
     */
    public void dialogFangXing(Context context) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.flow_pop_fangxing, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog距离底部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);//将属性设置给窗体


        // Ids 0 to 3 match list positions. All four entries start unselected and carry 1 as their
        // last constructor argument, while the filter lists built in onSuccess use 2, 3 and 4.
        List<JiuDianSaiXuan> list = new ArrayList<>();
        list.add(new JiuDianSaiXuan(0, "大床房", false, 1));
        list.add(new JiuDianSaiXuan(1, "双床房", false, 1));
        list.add(new JiuDianSaiXuan(2, "钟点房", false, 1));
        list.add(new JiuDianSaiXuan(3, "家庭房", false, 1));

        RecyclerView rv_shaixuan = inflate.findViewById(R.id.rv_shaixuan);


        BasereZhuWanShaiXuanAdapter basereZhuWanShaiXuanAdapter = new BasereZhuWanShaiXuanAdapter(list, context);
        basereZhuWanShaiXuanAdapter.setOnItemListener(new BasereZhuWanShaiXuanAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {
                // The adapter marks the tapped position as selected. No other object is told about
                // the change.
                basereZhuWanShaiXuanAdapter.setDefSelect(position);
            }
        });


        rv_shaixuan.setAdapter(basereZhuWanShaiXuanAdapter);
        // Four columns fit the four options on one row. canScrollVertically returns false, so the
        // grid never scrolls on its own inside the sheet.
        rv_shaixuan.setLayoutManager(new GridLayoutManager(zhuwancontext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        dialog.show();//显示对话框
    }

    /**
     * 价格
     *
     * @param context
     */
    public void dialogJiaGe(Context context) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.flow_pop_jiage, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog距离底部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);//将属性设置给窗体
        DoubleHeadedDragonBar bar;
        TextView btnCancel, btnSubmit;


        bar = (DoubleHeadedDragonBar) inflate.findViewById(R.id.bar1);
        btnCancel = (TextView) inflate.findViewById(R.id.btnCancel);
        btnSubmit = (TextView) inflate.findViewById(R.id.btnSubmit);

        TextView tv_start = (TextView) inflate.findViewById(R.id.tv_start);
        TextView tv_end = (TextView) inflate.findViewById(R.id.tv_end);

        // Three bubble views are inflated separately from the same layout. setToastView2 takes one
        // on its own, setToastView pairs one with tv_start and setToastView1 pairs one with
        // tv_end.
        bar.setToastView2((TextView) LayoutInflater.from(context).inflate(R.layout.toast_view, null));
        bar.setToastView((TextView) LayoutInflater.from(context).inflate(R.layout.toast_view, null), tv_start);
        bar.setToastView1((TextView) LayoutInflater.from(context).inflate(R.layout.toast_view, null), tv_end);
        bar.drawBubble();// 画一个气泡
        // The range is set first and invalidate follows so the bar redraws with the new limits.
        bar.setMinValue(0);//设置最小值
        bar.setMaxValue(3000);//设置最大值
        bar.invalidate();//更新UI


        // getMinMaxString builds the text shown for the current range. onEndTouch only logs the
        // final values.
        bar.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {
            @Override
            public String getMinMaxString(int minValue, int maxValue) {
                //作用:得到最小值到最大值之间的数值
                //参数:当前最小值,当前最大值

                Log.e("000000000", minValue + "||" + maxValue);
                // For example, thumbs at 200 and 1500 produce the text "200~1500".
                return minValue + "~" + maxValue;
            }

            @Override
            public void onEndTouch(float minValue, float maxValue) {
                //用来处理不再滑动范围时的响应

                Log.e("000000000", minValue + "|||" + maxValue);
            }
        });


        List<JiuDianSaiXuan> list = new ArrayList<>();
        list.add(new JiuDianSaiXuan(0, "二星/经济", false, 1));
        list.add(new JiuDianSaiXuan(1, "三星/舒适", false, 1));
        list.add(new JiuDianSaiXuan(2, "四星/高档", false, 1));
        list.add(new JiuDianSaiXuan(3, "五星/豪华", false, 1));

        RecyclerView rv_shaixuan = inflate.findViewById(R.id.rv_shaixuan);


        BasereZhuWanShaiXuanAdapter basereZhuWanShaiXuanAdapter = new BasereZhuWanShaiXuanAdapter(list, context);
        basereZhuWanShaiXuanAdapter.setOnItemListener(new BasereZhuWanShaiXuanAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {
                basereZhuWanShaiXuanAdapter.setDefSelect(position);
            }
        });


        rv_shaixuan.setAdapter(basereZhuWanShaiXuanAdapter);
        rv_shaixuan.setLayoutManager(new GridLayoutManager(zhuwancontext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        dialog.show();//显示对话框
    }


    /**
     * Holds Search responses from request 95. Only the first element is ever read. Once the list
     * is non-empty, dialogUIzhuwanshaixuan skips the network request.
     */
    private List<Search> searchList = new ArrayList<>();
    /**
     * Option list for tab 2, rebuilt in onSuccess from the first Search response. Because the same
     * list objects back every later dialog, selection flags set in one dialog can still be there
     * the next time it opens.
     */
    private List<JiuDianSaiXuan> titlelist2;
    private List<JiuDianSaiXuan> titlelist3;
    private List<JiuDianSaiXuan> titlelist4;

    /**
     * The Activity passed to dialogUIzhuwanshaixuan. zhuwanPaiXu uses it to build the dialog and
     * inflate views, to recolour the status bar, and as the Glide context in Title1 to Title4.
     */
    private Activity zhuwancontext;
    private ShadowLayout llInformation;
    private LinearLayout ll_jindutiao;
    private RecyclerView rv_shaixuan;
    private RecyclerView rv_shaixuan2;
    private RecyclerView rv_shaixuan3;
    private RecyclerView rv_shaixuan4;
    private BasereZhuWanShaiXuanAdapter basereZhuWanShaiXuanAdapter2;
    private BasereZhuWanShaiXuanAdapter basereZhuWanShaiXuanAdapter3;
    private BasereZhuWanShaiXuanAdapter basereZhuWanShaiXuanAdapter4;
    private TextView tv_title1;
    /**
     * post is the active tab, from 1 to 4. It is set by the caller and then by each Title method,
     * and the Cancel button reads it. wei picks which of the three radio buttons starts checked
     * (0, 1 or 2).
     */
    private int post, wei;
    private TextView tv_title2;
    private TextView tv_title3;
    private TextView tv_title4;
    private ImageView iv_title1;
    private ImageView iv_title2;
    private ImageView iv_title3;
    private ImageView iv_title4;
    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private LinearLayout ll_3;
    private LinearLayout ll_4;
    private DoubleHeadedDragonBar bar;
    private TextView tv_start;
    private TextView tv_end;
    private TagFlowLayout tagFlowLayout;
    private onListenerWeiZhi listenerWeiZhi;

    public void dialogUIzhuwanshaixuanDelete() {

    }

    /**
     * Stores the caller's arguments in fields because zhuwanPaiXu and its click handlers read them
     * later, possibly after an asynchronous response. On the first call the dialog opens from
     * onSuccess once request 95 returns. Later calls reuse the cached lists and open it at once.
     */
    public void dialogUIzhuwanshaixuan(Activity zhuwancontext, int post, int wei, int min, int max) {
        this.zhuwancontext = zhuwancontext;
        this.post = post;
        this.wei = wei;
        this.min = min;
        this.max = max;

        // searchList is filled only in onSuccess, so a failed first request leaves it empty and
        // the next call requests again.
        if (searchList.size() > 0) {
            zhuwanPaiXu();
        } else {
            String token = Tools.getInstance().getToken(zhuwancontext);
            // Binding this instance means the response for code 95 comes back to onSuccess, which
            // builds titlelist2 to titlelist4 and then calls zhuwanPaiXu.
            mPresenter.bind(this, new TestModel());//绑定View与Presenter,Model
            mPresenter.getData(95, token);//请求数据
        }


    }

    /**
     * Builds the top-sheet hotel filter with four tabs and shows it. It needs titlelist2 to
     * titlelist4 already built by onSuccess, and zhuwancontext, post, wei, min and max already set
     * by dialogUIzhuwanshaixuan. Calling it before those exist would hand null lists to the
     * adapters.
     */
    private void zhuwanPaiXu() {

        // setStatusBarColor needs API 21. Adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
        // the window paint the status bar colour itself. The dismiss listener below sets
        // colorPrimary back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = zhuwancontext.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(zhuwancontext.getResources().getColor(R.color.white));
        }

        // This local dialog shadows the dialog field. The Submit, view_null and dismiss handlers
        // below all close over this local instance.
        Dialog dialog = new Dialog(zhuwancontext, R.style.ActionSheetDialogStyleTop);
        //填充对话框的布局
        View view = LayoutInflater.from(zhuwancontext).inflate(R.layout.flow_pop_jindutiao, null);
        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体顶部弹出
        dialogWindow.setGravity(Gravity.TOP);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog距离顶部的距离
        lp.alpha = 1.0f;//透明度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);


        // These widget fields are overwritten each time the dialog opens, so Title1 to Title4 and
        // the Cancel handler always act on the views of the newest dialog.
        ll_jindutiao = view.findViewById(R.id.ll_jindutiao);
        llInformation = view.findViewById(R.id.ll_information);
        tv_start = view.findViewById(R.id.tv_start);
        tv_end = view.findViewById(R.id.tv_end);
        bar = (DoubleHeadedDragonBar) view.findViewById(R.id.bar1);
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        btnSubmit = (TextView) view.findViewById(R.id.btnSubmit);
        ll_1 = view.findViewById(R.id.ll_1);
        ll_2 = view.findViewById(R.id.ll_2);
        ll_3 = view.findViewById(R.id.ll_3);
        ll_4 = view.findViewById(R.id.ll_4);
        //切换按钮
        RadioGroup radioGroup = view.findViewById(R.id.rg_navi);
        RadioButton rb_1 = view.findViewById(R.id.rb_1);
        RadioButton rb_2 = view.findViewById(R.id.rb_2);
        RadioButton rb_3 = view.findViewById(R.id.rb_3);

        // The initial check happens before the change listener is attached at the next statement,
        // so it does not call invokeFunction. Any wei other than 0, 1 or 2 checks nothing here and
        // leaves the group as the layout defines it.
        switch (wei) {
            case 0:
                rb_1.setChecked(true);
                break;
            case 1:
                rb_2.setChecked(true);
                break;
            case 2:
                rb_3.setChecked(true);
                break;
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each radio button passes its index, 0 to 2, to whatever function FunctionManager
                // has registered under "LianBiaoActivity". The dialog itself stays open.
                switch (i) {
                    case R.id.rb_1:
                        FunctionManager.getInstance().invokeFunction("LianBiaoActivity", 0);
                        break;
                    case R.id.rb_2:
                        FunctionManager.getInstance().invokeFunction("LianBiaoActivity", 1);
                        break;
                    case R.id.rb_3:
                        FunctionManager.getInstance().invokeFunction("LianBiaoActivity", 2);
                        break;
                }

            }
        });
        // The tag cloud shows this fixed list in the order given, including the repeated entry,
        // and no tag has a click handler here.
        List<String> list = new ArrayList<>();
        tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.fl_search_records);
        list.add("大兴机场");
        list.add("新银河国际大酒店");
        list.add("世贸天阶");
        list.add("三里屯");
        list.add("新银河国际大酒店");
        list.add("国贸");

        TagAdapter tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with the parent but attachToRoot false applies the item's layout
                // params while leaving TagFlowLayout to add the view itself.
                TextView tv = (TextView) LayoutInflater.from(zhuwancontext).inflate(R.layout.tv, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);

        // Same bubble wiring as in dialogJiaGe: one free bubble plus two bubbles tied to tv_start
        // and tv_end.
        TextView textView4 = (TextView) LayoutInflater.from(zhuwancontext).inflate(R.layout.toast_view, null);
        bar.setToastView2(textView4);
        //为两个气泡设置布局
        TextView textView5 = (TextView) LayoutInflater.from(zhuwancontext).inflate(R.layout.toast_view, null);
        bar.setToastView(textView5, tv_start);
        TextView textView6 = (TextView) LayoutInflater.from(zhuwancontext).inflate(R.layout.toast_view, null);
        bar.setToastView1(textView6, tv_end);

        bar.drawBubble();// 画一个气泡
        // Unlike dialogJiaGe, the range comes from the caller's min and max.
        bar.setMinValue(min);//设置最小值
        bar.setMaxValue(max);//设置最大值
        bar.invalidate();//更新UI

        bar.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {
            @Override
            public String getMinMaxString(int minValue, int maxValue) {
                //作用:得到最小值到最大值之间的数值
                //参数:当前最小值,当前最大值

                Log.e("000000000", minValue + "||" + maxValue);
                return minValue + "~" + maxValue;
            }

            @Override
            public void onEndTouch(float minValue, float maxValue) {
                //用来处理不再滑动范围时的响应
                Log.e("000000000", minValue + "|||" + maxValue);
            }
        });


        // Cancel resets only the tab recorded in post. On tab 1 the bar goes to the fixed range 0
        // to 2000. On tabs 2 to 4 the selection goes back to index 0, the "不限" entry that
        // onSuccess puts first. The dialog stays open.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (post) {
                    case 1:
                        bar.setMinValue(0);//设置最小值
                        bar.setMaxValue(2000);//设置最大值
                        bar.invalidate();//更新UI
                        break;
                    case 2:
                        basereZhuWanShaiXuanAdapter2.setDefSelect(0);
                        break;
                    case 3:
                        basereZhuWanShaiXuanAdapter3.setDefSelect(0);
                        break;
                    case 4:
                        basereZhuWanShaiXuanAdapter4.setDefSelect(0);
                        break;
                }
            }
        });

        // Submit finds the selected entry of each list and reports all three together with the
        // bar's current range, then closes the dialog. onListenerJiuDian must have been set
        // through setListenerJiuDian before this tap.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each index defaults to 0. If no entry is flagged, the "不限" entry at index 0 is
                // sent.
                int s = 0, s1 = 0, s2 = 0;
                // The scan keeps the last flagged index. For example, if only entry 5 of
                // titlelist2 is flagged, s ends as 5.
                for (int i = 0; i < titlelist2.size(); i++) {
                    if (titlelist2.get(i).isIsxuan()) {
                        s = i;
                    }
                }
                for (int i = 0; i < titlelist3.size(); i++) {
                    if (titlelist3.get(i).isIsxuan()) {
                        s1 = i;
                    }
                }
                for (int i = 0; i < titlelist4.size(); i++) {
                    if (titlelist4.get(i).isIsxuan()) {
                        s2 = i;
                    }
                }
                // Argument order is the bar minimum, the bar maximum, then the chosen entries of
                // tabs 2, 3 and 4.
                onListenerJiuDian.OnListenerJiuDian1(bar.getMinValue(), bar.getMaxValue(), titlelist2.get(s), titlelist3.get(s1), titlelist4.get(s2));
                dialog.dismiss();
            }
        });


        tv_title1 = view.findViewById(R.id.tv_title1);
        iv_title1 = view.findViewById(R.id.iv_title1);
        tv_title2 = view.findViewById(R.id.tv_title2);
        iv_title2 = view.findViewById(R.id.iv_title2);
        tv_title3 = view.findViewById(R.id.tv_title3);
        iv_title3 = view.findViewById(R.id.iv_title3);
        tv_title4 = view.findViewById(R.id.tv_title4);
        iv_title4 = view.findViewById(R.id.iv_title4);


        // An empty click listener still makes the panel clickable, so taps on it are used up there
        // and do not reach views beneath it.
        view.findViewById(R.id.ll_information).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        rv_shaixuan2 = view.findViewById(R.id.rv_shaixuan2);
        rv_shaixuan3 = view.findViewById(R.id.rv_shaixuan3);
        rv_shaixuan4 = view.findViewById(R.id.rv_shaixuan4);


        // view_null fades in over 1000 ms when the dialog opens, and tapping it closes the dialog.
        // The dismiss listener fades it out again.
        LinearLayout view_null = view.findViewById(R.id.view_null);

        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(1000);
        view_null.startAnimation(animation);
        view_null.setVisibility(View.VISIBLE);

        view_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // A new adapter is made each time the dialog opens, but it wraps the cached titlelist
        // objects, so selection changes are written into the shared lists that Submit scans.
        basereZhuWanShaiXuanAdapter2 = new BasereZhuWanShaiXuanAdapter(titlelist2, zhuwancontext);
        basereZhuWanShaiXuanAdapter2.setOnItemListener(new BasereZhuWanShaiXuanAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {

                basereZhuWanShaiXuanAdapter2.setDefSelect(position);


            }
        });

        basereZhuWanShaiXuanAdapter3 = new BasereZhuWanShaiXuanAdapter(titlelist3, zhuwancontext);
        basereZhuWanShaiXuanAdapter3.setOnItemListener(new BasereZhuWanShaiXuanAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {
                basereZhuWanShaiXuanAdapter3.setDefSelect(position);
            }
        });
        basereZhuWanShaiXuanAdapter4 = new BasereZhuWanShaiXuanAdapter(titlelist4, zhuwancontext);
        basereZhuWanShaiXuanAdapter4.setOnItemListener(new BasereZhuWanShaiXuanAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {

                basereZhuWanShaiXuanAdapter4.setDefSelect(position);
            }
        });


        rv_shaixuan2.setAdapter(basereZhuWanShaiXuanAdapter2);
        rv_shaixuan3.setAdapter(basereZhuWanShaiXuanAdapter3);
        rv_shaixuan4.setAdapter(basereZhuWanShaiXuanAdapter4);

        // Three separate managers are needed because a RecyclerView LayoutManager can be attached
        // to only one RecyclerView at a time. Each has four columns and no vertical scrolling.
        GridLayoutManager zhuwancontext1 = new GridLayoutManager(zhuwancontext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GridLayoutManager zhuwancontext2 = new GridLayoutManager(zhuwancontext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GridLayoutManager zhuwancontext3 = new GridLayoutManager(zhuwancontext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_shaixuan2.setLayoutManager(zhuwancontext1);
        rv_shaixuan3.setLayoutManager(zhuwancontext2);
        rv_shaixuan4.setLayoutManager(zhuwancontext3);


        // Tapping a header switches tabs through the matching Title method, which also updates
        // post for Cancel.
        view.findViewById(R.id.ll_jiage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Title1(zhuwancontext);
            }
        });

        view.findViewById(R.id.ll_leixing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Title2(zhuwancontext);
            }
        });
        view.findViewById(R.id.ll_pingpai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Title3(zhuwancontext);
            }
        });
        view.findViewById(R.id.ll_fangxing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Title4(zhuwancontext);
            }
        });

        // Opens on the tab the caller asked for. A post outside 1 to 4 calls no Title method, so
        // the panels keep the visibility set in the layout.
        switch (post) {
            case 1:
                Title1(zhuwancontext);
                break;
            case 2:
                Title2(zhuwancontext);
                break;
            case 3:
                Title3(zhuwancontext);
                break;
            case 4:
                Title4(zhuwancontext);
                break;
        }


        dialog.show();//显示对话框
        // The listener is attached after show, which still works because it only fires on dismiss.
        // On API 21 and up it fades out view_null and sets the status bar back to colorPrimary.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(1000);
                    view_null.startAnimation(animation);
                    view_null.setVisibility(View.GONE);

                    Window window = zhuwancontext.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(zhuwancontext.getResources().getColor(R.color.colorPrimary));
                }
            }
        });
    }


    /**
     * Caller-supplied range for the bar, stored by dialogUIzhuwanshaixuan and applied in
     * zhuwanPaiXu.
     */
    private int min, max;
    private TextView btnCancel;
    private TextView btnSubmit;
    /**
     * Receives the Submit result of the hotel filter dialog.
     */
    private onListenerJiuDian onListenerJiuDian;


    /**
     * Must be called before the user presses Submit in the hotel filter dialog, since that handler
     * calls this listener directly.
     */
    public void setListenerJiuDian(onListenerJiuDian onListenerJiuDian) {
        this.onListenerJiuDian = onListenerJiuDian;
    }

    /**
     * 切换到第1个筛选标签
     *
     * @param zhuwancontext
     */
    private void Title1(Activity zhuwancontext) {
        // Each Title method shows its own panels, highlights its own header and turns only its
        // own arrow up. It also records the tab in post, which Cancel reads. Tab 1 (price) holds
        // the range bar that Cancel resets.
        post = 1;
        tagFlowLayout.setVisibility(View.VISIBLE);
        ll_jindutiao.setVisibility(View.VISIBLE);
        rv_shaixuan2.setVisibility(View.GONE);
        rv_shaixuan3.setVisibility(View.GONE);
        rv_shaixuan4.setVisibility(View.GONE);
        ll_1.setBackgroundResource(R.drawable.btn_huang_11);
        ll_2.setBackgroundResource(R.drawable.btn_hui_11);
        ll_3.setBackgroundResource(R.drawable.btn_hui_11);
        ll_4.setBackgroundResource(R.drawable.btn_hui_11);
        // Glide.with(Activity) ties each arrow image load to that Activity's lifecycle. Tab 1 gets
        // the up arrow and the other three get the down arrow.
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangshang_hong).into(iv_title1);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangxia_hei).into(iv_title2);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangxia_hei).into(iv_title3);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangxia_hei).into(iv_title4);
    }

    /**
     * 切换到第2个筛选标签
     *
     * @param zhuwancontext
     */
    private void Title2(Activity zhuwancontext) {
        // Same pattern as Title1 for tab 2. Both the tag cloud and the range bar are hidden, so
        // only the tab 2 grid is visible.
        post = 2;
        tagFlowLayout.setVisibility(View.GONE);
        ll_jindutiao.setVisibility(View.GONE);
        rv_shaixuan2.setVisibility(View.VISIBLE);
        rv_shaixuan3.setVisibility(View.GONE);
        rv_shaixuan4.setVisibility(View.GONE);
        ll_1.setBackgroundResource(R.drawable.btn_hui_11);
        ll_2.setBackgroundResource(R.drawable.btn_huang_11);
        ll_3.setBackgroundResource(R.drawable.btn_hui_11);
        ll_4.setBackgroundResource(R.drawable.btn_hui_11);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangxia_hei).into(iv_title1);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangshang_hong).into(iv_title2);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangxia_hei).into(iv_title3);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangxia_hei).into(iv_title4);
    }

    /**
     * 切换到第3个筛选标签
     *
     * @param zhuwancontext
     */
    private void Title3(Activity zhuwancontext) {
        // Tab 3 pattern: only rv_shaixuan3 is visible, and post becomes 3 so Cancel resets that
        // grid.
        post = 3;
        tagFlowLayout.setVisibility(View.GONE);
        ll_jindutiao.setVisibility(View.GONE);
        rv_shaixuan2.setVisibility(View.GONE);
        rv_shaixuan3.setVisibility(View.VISIBLE);
        rv_shaixuan4.setVisibility(View.GONE);
        ll_1.setBackgroundResource(R.drawable.btn_hui_11);
        ll_2.setBackgroundResource(R.drawable.btn_hui_11);
        ll_3.setBackgroundResource(R.drawable.btn_huang_11);
        ll_4.setBackgroundResource(R.drawable.btn_hui_11);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangxia_hei).into(iv_title1);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangxia_hei).into(iv_title2);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangshang_hong).into(iv_title3);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangxia_hei).into(iv_title4);
    }

    /**
     * 切换到第4个筛选标签
     *
     * @param zhuwancontext
     */
    private void Title4(Activity zhuwancontext) {
        // Tab 4 pattern: only rv_shaixuan4 is visible, and post becomes 4 so Cancel resets that
        // grid.
        post = 4;
        tagFlowLayout.setVisibility(View.GONE);
        ll_jindutiao.setVisibility(View.GONE);
        rv_shaixuan2.setVisibility(View.GONE);
        rv_shaixuan3.setVisibility(View.GONE);
        rv_shaixuan4.setVisibility(View.VISIBLE);
        ll_1.setBackgroundResource(R.drawable.btn_hui_11);
        ll_2.setBackgroundResource(R.drawable.btn_hui_11);
        ll_3.setBackgroundResource(R.drawable.btn_hui_11);
        ll_4.setBackgroundResource(R.drawable.btn_huang_11);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangxia_hei).into(iv_title1);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangxia_hei).into(iv_title2);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangxia_hei).into(iv_title3);
        Glide.with(zhuwancontext).load(R.mipmap.ic_xiangshang_hong).into(iv_title4);
    }

    /**
     * Called once per Submit with the bar range and one entry from each of the three cached lists.
     */
    public interface onListenerJiuDian {
        void OnListenerJiuDian1(int min, int max, JiuDianSaiXuan titlelist2, JiuDianSaiXuan titlelist3, JiuDianSaiXuan titlelist4);
    }


    /**
     * The same listener field serves showXuanZeXingBie and showXuanZeJIbie, so whichever caller
     * set it last receives picks from both dialogs.
     */
    public void setListenerXuanZeXingBie(onListenerXuanZeXingBie onListenerXuanZeXingBie) {
        this.onListenerXuanZeXingBie = onListenerXuanZeXingBie;
    }

    /**
     * Bottom sheet with three rows. The two choice rows send a fixed string to
     * onListenerXuanZeXingBie and then close, while the cancel row only closes. Click handlers are
     * set on the inflated view before it becomes the dialog's content, which works because they
     * attach to the views themselves.
     */
    public void showXuanZeXingBie(Context context) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_xingbie, null);


        view.findViewById(R.id.rl_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.rl_nan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so it runs while the sheet is still
                // showing.
                onListenerXuanZeXingBie.OnListenerXuanZeXingBie("男");
                dialog.dismiss();

            }
        });
        view.findViewById(R.id.rl_nv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListenerXuanZeXingBie.OnListenerXuanZeXingBie("女");
                dialog.dismiss();
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog距离底部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);//将属性设置给窗体

        dialog.show();//显示对话框
    }

    /**
     * Must be set before a row is tapped in showXuanZeJIbieWanshan.
     */
    public void setListenerXuanZeXingBieWanShan(onListenerXuanZeXingBieWanShan onListenerXuanZeXingBieWanShan) {
        this.onListenerXuanZeXingBieWanShan = onListenerXuanZeXingBieWanShan;
    }


    /**
     * Lists XueZeWanShan items, showing each item's getLevel text, and reports the whole tapped
     * bean. Cancel closes without reporting.
     */
    public void showXuanZeJIbieWanshan(List<XueZeWanShan> list, Context context) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jibie, null);

        view.findViewById(R.id.rl_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView rv_jibie = view.findViewById(R.id.rv_jibie);
        rv_jibie.setLayoutManager(new LinearLayoutManager(context));
        rv_jibie.setAdapter(new CommonAdapter<XueZeWanShan>(context, R.layout.dialog_jibie_item, list) {
            @Override
            public void convert(ViewHolder holder, XueZeWanShan bean) {
                TextView tv_title = holder.getConvertView().findViewById(R.id.tv_title);
                // convert runs each time a row is bound, so the click handler is set again on
                // every bind and always captures that row's current bean.
                tv_title.setText(bean.getLevel());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onListenerXuanZeXingBieWanShan.OnListenerXuanZeXingBieWanShan(bean);
                        dialog.dismiss();
                    }
                });
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog距离底部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);//将属性设置给窗体

        dialog.show();//显示对话框

    }

    /**
     * Same layout as showXuanZeJIbieWanshan, but for plain strings. A tapped string goes to
     * onListenerXuanZeXingBie, the listener also used by showXuanZeXingBie.
     */
    public void showXuanZeJIbie(List<String> list, Context context) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jibie, null);

        view.findViewById(R.id.rl_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView rv_jibie = view.findViewById(R.id.rv_jibie);
        rv_jibie.setLayoutManager(new LinearLayoutManager(context));
        rv_jibie.setAdapter(new CommonAdapter<String>(context, R.layout.dialog_jibie_item, list) {
            @Override
            public void convert(ViewHolder holder, String bean) {
                TextView tv_title = holder.getConvertView().findViewById(R.id.tv_title);
                tv_title.setText(bean);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onListenerXuanZeXingBie.OnListenerXuanZeXingBie(bean);
                        dialog.dismiss();
                    }
                });
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog距离底部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);//将属性设置给窗体

        dialog.show();//显示对话框
    }


    /**
     * 订单界面 弹窗
     *
     * @param userOrder
     * @param context
     */
    public void dialogDingDan(UserOrder userOrder, Context context) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialogui_dingdan, null);

        RecyclerView rv_dingdan = view.findViewById(R.id.rv_dingdan);

        List<UserOrder.DataBeanX.DataBean> data = userOrder.getData().getData();

        BaserePopDingDanAdapter baserePopDingDanAdapter = new BaserePopDingDanAdapter(data, context, R.layout.dialogui_dingdan_item);
        rv_dingdan.setLayoutManager(new LinearLayoutManager(context));
        rv_dingdan.setAdapter(baserePopDingDanAdapter);
        baserePopDingDanAdapter.setListener(new BaserePopDingDanAdapter.onListener() {
            @Override
            public void OnListener(int post) {
                // The adapter reports a position, and that position indexes the same data list the
                // adapter was built from, so the matching order entry is sent.
                listenerDingDan.OnListenerDingDan(data.get(post));
                dialog.dismiss();
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog距离底部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);//将属性设置给窗体

        dialog.show();//显示对话框

    }

    /**
     * Shows a picker built beforehand by initTimePicker. Building and showing are separate so a
     * caller can create the picker once and show it again.
     */
    public void setTime(TimePickerView pvTime) {
        pvTime.show();
    }

    /**
     * Builds the time picker but does not show it. Each confirmed choice goes to the listener
     * field set through setListener, along with the int the picker supplies. The two title texts
     * come from the check-in and check-out arguments.
     */
    public TimePickerView initTimePicker(Context mContext, String child_check_in_time, String child_check_out_time) {//Dialog 模式下，在底部弹出
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v, int p) {//选中事件回调
                Log.i("pvTime", "onTimeSelect");
                // listener must already be set through setListener, because this call has no null
                // check.
                listener.OnListener(date, p);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date, int pos) {
                        Log.i("pvTime", "setTimeSelectChangeListener");
                    }
                })
                .setType(new boolean[]{false, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setTitleSize(15)
                .isAlphaGradient(true)
                .isCyclic(true)
                .setTitleText("选 择 进 出 时 间")
                .setTitleText1(child_check_in_time)
                .setTitleText2(child_check_out_time)
                .setTitleColor(Color.parseColor("#ff2d2d28"))
                .setSubmitColor(Color.parseColor("#ff2d2d28"))
                .setCancelColor(Color.parseColor("#ff2d2d28"))
                .build();

        // The picker's dialog is adjusted after build: touching outside closes it, and its content
        // container spans the full width at the bottom with zero side margins.
        Dialog mDialog = pvTime.getDialog();
        mDialog.setCanceledOnTouchOutside(true);
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            // The window gets a slide animation and bottom gravity. The dim amount of 0.3 darkens
            // the screen behind it by 30 percent.
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                window.setDimAmount(0.3f);//设置背景颜色深浅(0-1)，值越大越深
            }
        }
        return pvTime;
    }


    /**
     * Receives the two indices confirmed in initOptionPicker.
     */
    public void setListenerPickerView(onListenerPickerView listenerPickerView) {
        this.listenerPickerView = listenerPickerView;
    }

    /**
     * Builds a two-level option picker whose second level depends on the first. It starts on the
     * first item of each level and, on confirm, passes the first two indices to
     * listenerPickerView. The third index is ignored.
     */
    public OptionsPickerView initOptionPicker(ArrayList<ProvinceBean> options1, ArrayList<ArrayList<String>> options2, String str, Context context) {

        //条件选择器initOptionPicker
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                listenerPickerView.OnListenerPickerView(options1, options2);

            }
        })
                .setTitleText(str)
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY) //设置分割线的颜色
                .setSelectOptions(0, 0)  //设置默认选中项
                .setTitleColor(Color.parseColor("#ff2d2d28")).setCancelColor(Color.parseColor("#ff2d2d28")).setSubmitColor(Color.parseColor("#ff2d2d28"))
                .isRestoreItem(true)  //切换时是否还原，设置默认选中第一项。
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // The data is attached after build. The returned picker still has to be shown by the
        // caller.
        pvOptions.setPicker(options1, options2);
        return pvOptions;
    }

    /**
     * Receives the three indices confirmed in initOptionPicker3.
     */
    public void setListenerPickerView3(onListenerPickerView3 listenerPickerView3) {
        this.listenerPickerView3 = listenerPickerView3;
    }

    //三级联动
    public OptionsPickerView initOptionPicker3(List<ProvinceBean> options1, List<ArrayList<String>> options2,
                                               List<ArrayList<ArrayList<String>>> options3, String str, Context context) {

        //条件选择器initOptionPicker
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // All three indices are passed on. setSelectOptions below sets only the first two
                // starting positions.
                listenerPickerView3.OnListenerPickerView3(options1, options2, options3);
            }
        })
                .setTitleText(str)
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 0)//设置默认选中项
                .setTitleColor(Color.parseColor("#ff2d2d28")).setCancelColor(Color.parseColor("#ff2d2d28")).setSubmitColor(Color.parseColor("#ff2d2d28"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        // Three linked levels: options2 holds one list per province, and options3 holds one list
        // per second-level entry.
        pvOptions.setPicker(options1, options2, options3);//三级选择器
        return pvOptions;

    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public void setListenerDingDan(onListenerDingDan listenerDingDan) {
        this.listenerDingDan = listenerDingDan;
    }


    /**
     * State of the three radio groups in the two venue filter dialogs. "" means the group was not
     * touched, and "0" or "1" means its first or second button was chosen. Both dialogs reset it
     * when they open.
     */
    private String selete1 = "", selete2 = "", selete3 = "";

    /**
     * Right-hand full-screen filter panel with three two-way radio groups and a three-column grid
     * of sportInfoBeans. The submit view reports everything through dialogUIShaiXuans.
     */
    public void dialogUIShaiXuan(Activity activity, List<SporInfo.SportInfoBean> sportInfoBeans) {
        selete1 = "";
        selete2 = "";
        selete3 = "";
        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(activity).inflate(R.layout.activity_chang_guan_shaixuan, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体右侧弹出
        dialogWindow.setGravity(Gravity.RIGHT);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog的纵向偏移
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;//高度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);//将属性设置给窗体
        dialog.show();//显示对话框

        // ImmersionBar sets up the host activity's status bar, not the dialog window's.
        ImmersionBar.with(activity).init();

        inflate.findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        MyRadioGroup rg_1 = inflate.findViewById(R.id.rg_1);
        rg_1.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            /**
             * listener of tabs
             */

            @Override
            public void onCheckedChanged(MyRadioGroup myRadioGroup, int checkId) {

                // A checked id outside these two cases leaves selete1 unchanged.
                switch (checkId) {
                    case R.id.rb1_1:
                        selete1 = "0";
                        break;
                    case R.id.rb1_2:
                        selete1 = "1";
                        break;
                }
            }
        });

        MyRadioGroup rg_2 = inflate.findViewById(R.id.rg_2);
        rg_2.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            /**
             * listener of tabs
             */

            @Override
            public void onCheckedChanged(MyRadioGroup myRadioGroup, int checkId) {

                switch (checkId) {
                    case R.id.rb2_1:
                        selete2 = "0";
                        break;
                    case R.id.rb2_2:
                        selete2 = "1";
                        break;
                }
            }
        });
        MyRadioGroup rg_3 = inflate.findViewById(R.id.rg_3);
        rg_3.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            /**
             * listener of tabs
             */

            @Override
            public void onCheckedChanged(MyRadioGroup myRadioGroup, int checkId) {

                switch (checkId) {
                    case R.id.rb3_1:
                        selete3 = "0";
                        break;
                    case R.id.rb3_2:
                        selete3 = "1";
                        break;
                }
            }
        });


        RecyclerView rv_shaixuan = inflate.findViewById(R.id.rv_shaixuan);
        BasereShaiXuanAdapter basereShaiXuanAdapter = new BasereShaiXuanAdapter(sportInfoBeans, activity);
        basereShaiXuanAdapter.setOnItemListener(new BasereShaiXuanAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {
                basereShaiXuanAdapter.setDefSelect(position);


            }
        });
        rv_shaixuan.setAdapter(basereShaiXuanAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_shaixuan.setLayoutManager(gridLayoutManager);

        // getSeleteids returns -1 when nothing is selected. In that case s becomes "0" and s1
        // stays "". Otherwise, if the selected id is 7, s becomes "7" and s1 is the selected name.
        inflate.findViewById(R.id.tv_yuyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = "", s1 = "";
                if (basereShaiXuanAdapter.getSeleteids() != -1) {
                    s = basereShaiXuanAdapter.getSeleteids() + "";
                    s1 = basereShaiXuanAdapter.getName() + "";
                } else {
                    s = "0";
                }
                // dialogUIShaiXuans must have been set through setdialogUIShaiXuans before this
                // tap.
                dialogUIShaiXuans.OnListener(selete1, selete2, selete3, s, s1);
                dialog.dismiss();
            }
        });


    }

    /**
     * Receives the submit result of dialogUIShaiXuan.
     */
    public void setdialogUIShaiXuans(dialogUIShaiXuans dialogUIShaiXuans) {
        this.dialogUIShaiXuans = dialogUIShaiXuans;
    }

    /**
     * Like dialogUIShaiXuan, this first clears selete1 to selete3 and drops the earlier dialog's
     * grid, so only the choices made in this dialog are reported. An i of 0 loads request 51 with
     * the "全部场馆:" label. Any other value loads request 82 with "景区筛选:".
     */
    public void dialogUIShaiXuanCHangGuan(Activity context, int i) {
        this.context = context;
        selete1 = "";
        selete2 = "";
        selete3 = "";
        basereShaiXuanAdapter = null;
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_chang_guan_shaixuan, null);
        TextView tv_leixing = inflate.findViewById(R.id.tv_leixing);
        if (i == 0) {
            tv_leixing.setText("全部场馆:");
        } else {
            tv_leixing.setText("景区筛选:");
        }
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体右侧弹出
        dialogWindow.setGravity(Gravity.RIGHT);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog的纵向偏移
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;//高度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);//将属性设置给窗体
        dialog.show();//显示对话框

        ImmersionBar.with(context).init();

        inflate.findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The grid is filled later in onSuccess rather than here. rv_shaixuan is kept in a field
        // so that callback can reach it.
        String token = Tools.getInstance().getToken(context);

        if (i == 0) {
            mPresenter.bind(this, new TestModel());//绑定View与Presenter,Model
            mPresenter.getData(51, token);//请求数据
        } else {
            mPresenter.bind(this, new TestModel());//绑定View与Presenter,Model
            mPresenter.getData(82, token);//请求数据
        }
        rv_shaixuan = inflate.findViewById(R.id.rv_shaixuan);

        MyRadioGroup rg_1 = inflate.findViewById(R.id.rg_1);
        rg_1.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            /**
             * listener of tabs
             */

            @Override
            public void onCheckedChanged(MyRadioGroup myRadioGroup, int checkId) {

                switch (checkId) {
                    case R.id.rb1_1:
                        selete1 = "0";
                        break;
                    case R.id.rb1_2:
                        selete1 = "1";
                        break;
                }
            }
        });

        MyRadioGroup rg_2 = inflate.findViewById(R.id.rg_2);
        rg_2.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            /**
             * listener of tabs
             */

            @Override
            public void onCheckedChanged(MyRadioGroup myRadioGroup, int checkId) {

                switch (checkId) {
                    case R.id.rb2_1:
                        selete2 = "0";
                        break;
                    case R.id.rb2_2:
                        selete2 = "1";
                        break;
                }
            }
        });
        MyRadioGroup rg_3 = inflate.findViewById(R.id.rg_3);
        rg_3.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            /**
             * listener of tabs
             */

            @Override
            public void onCheckedChanged(MyRadioGroup myRadioGroup, int checkId) {

                switch (checkId) {
                    case R.id.rb3_1:
                        selete3 = "0";
                        break;
                    case R.id.rb3_2:
                        selete3 = "1";
                        break;
                }
            }
        });


        inflate.findViewById(R.id.tv_yuyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = "";
                // Until the response creates the adapter, or while nothing is selected, s stays
                // "", unlike dialogUIShaiXuan which sends "0" in that case.
                if (basereShaiXuanAdapter != null && basereShaiXuanAdapter.getSeleteids() != -1) {
                    s = basereShaiXuanAdapter.getSeleteids() + "";
                }
                // Only the selected id is reported, not the name. The listener is set through
                // setdialogUIShaiXuanschang.
                dialogUIShaiXuanschang.OnListenerchang(selete1, selete2, selete3, s);
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onSuccess(int requestCode, Object result) {
        // Requests 51 and 82 share one handler. It uses the context and rv_shaixuan fields left by
        // the last dialogUIShaiXuanCHangGuan call, so the grid fills whichever such dialog was
        // opened most recently. When isResult is false, no adapter is set and the field stays null,
        // as that dialog left it.
        if (requestCode == 51 || requestCode == 82) {

            // For these codes the presenter must deliver a VenueAll, otherwise this cast throws.
            VenueAll venueAll = (VenueAll) result;

            if (venueAll.isResult()) {
                basereShaiXuanAdapter = new BasereShaiXuanChangGuanAdapter(venueAll.getData(), context);
                basereShaiXuanAdapter.setOnItemListener(new BasereShaiXuanChangGuanAdapter.OnItemListener() {
                    @Override
                    public void onClick(View view, int position) {
                        basereShaiXuanAdapter.setDefSelect(position);
                    }
                });

                // Three columns with vertical scrolling turned off, the same grid as in
                // dialogUIShaiXuan.
                rv_shaixuan.setAdapter(basereShaiXuanAdapter);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rv_shaixuan.setLayoutManager(gridLayoutManager);
            }

        } else if (requestCode == 95) {
            // Each response is appended to searchList, but the three lists are always rebuilt from
            // the first element.
            Search search = (Search) result;
            searchList.add(search);
            titlelist2 = new ArrayList<>();
            titlelist3 = new ArrayList<>();
            titlelist4 = new ArrayList<>();

            List<Search.ListSearchBean.FormInfoBean> form_info = searchList.get(0).getListSearch().getFormInfo();
            // Each list starts with a selected "不限" entry followed by three blank entries with id
            // 0. With four columns, "不限" fills the first row by itself and the server's items
            // begin on the second row. For example, three form_info items give titlelist2 a size
            // of 7, with the server's items at indexes 4 to 6.
            titlelist2.add(new JiuDianSaiXuan(0, "不限", true, 2));
            titlelist2.add(new JiuDianSaiXuan(0, "", false, 2));
            titlelist2.add(new JiuDianSaiXuan(0, "", false, 2));
            titlelist2.add(new JiuDianSaiXuan(0, "", false, 2));
            for (int i = 0; i < form_info.size(); i++) {
                titlelist2.add(new JiuDianSaiXuan(form_info.get(i).getHotel_form_id(), form_info.get(i).getName(), false, 2));
            }
            // Same layout for tab 3, with brand ids and names after the four leading entries.
            titlelist3.add(new JiuDianSaiXuan(0, "不限", true, 3));
            titlelist3.add(new JiuDianSaiXuan(0, "", false, 3));
            titlelist3.add(new JiuDianSaiXuan(0, "", false, 3));
            titlelist3.add(new JiuDianSaiXuan(0, "", false, 3));
            List<Search.ListSearchBean.BrandInfoBean> brand_info = searchList.get(0).getListSearch().getBrandInfo();
            for (int i = 0; i < brand_info.size(); i++) {
                titlelist3.add(new JiuDianSaiXuan(brand_info.get(i).getBrand_id(), brand_info.get(i).getName(), false, 3));
            }
            // Same layout for tab 4, with room type ids and names after the four leading entries.
            titlelist4.add(new JiuDianSaiXuan(0, "不限", true, 4));
            titlelist4.add(new JiuDianSaiXuan(0, "", false, 4));
            titlelist4.add(new JiuDianSaiXuan(0, "", false, 4));
            titlelist4.add(new JiuDianSaiXuan(0, "", false, 4));
            List<Search.ListSearchBean.RoomInfoBean> room_info = searchList.get(0).getListSearch().getRoomInfo();
            for (int i = 0; i < room_info.size(); i++) {
                titlelist4.add(new JiuDianSaiXuan(room_info.get(i).getRoom_type_id(), room_info.get(i).getName(), false, 4));
            }


            // The dialog opens only after all three lists exist, which zhuwanPaiXu requires.
            zhuwanPaiXu();
        }


    }

    /**
     * Failures are ignored. For code 95 the dialog never opens and searchList stays empty, so the
     * next call sends the request again. For 51 and 82 the grid stays empty.
     */
    @Override
    public void onFailed(int requestCode, Throwable throwable) {

    }

    /**
     * Arguments in order: the three radio values, then the selected sport id and its name.
     */
    public interface dialogUIShaiXuans {
        void OnListener(String str, String str1, String str2, String str3, String str4);
    }

    /**
     * Arguments in order: the three radio values, then the selected venue id, which is "" when
     * none is selected.
     */
    public interface dialogUIShaiXuanschang {
        void OnListenerchang(String str, String str1, String str2, String str3);
    }


    /**
     * Receives the reset and confirm results of dialogZongHeFuWu.
     */
    private onListenerfuwu listenerfuwu;

    /**
     * Single-choice service list in a one-column grid. Reset and confirm both write selection
     * flags back into the caller's ceShis list, so the caller's data shows the outcome afterward.
     * post is returned unchanged as the type argument so the caller can tell which list the result
     * belongs to.
     */
    public void dialogZongHeFuWu(String title, List<CeShi> ceShis, int post, Context context) {

        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialogui_zonghefuwu, null);

        RecyclerView rv_dingdan = view.findViewById(R.id.rv_dingdan);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog距离底部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);//将属性设置给窗体
        dialog.show();//显示对话框

        BasereFuWutanchuangAdapter basereFuWutanchuangAdapter = new BasereFuWutanchuangAdapter(ceShis, context);


        basereFuWutanchuangAdapter.setOnItemListener(new BasereFuWutanchuangAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {
                basereFuWutanchuangAdapter.setDefSelect(position);
            }
        });
        TextView tv_chongzhi = view.findViewById(R.id.tv_chongzhi);
        tv_chongzhi.setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_chongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears every flag and reports id -1 with the name "重置" even if nothing was
                // selected.
                for (int i = 0; i < ceShis.size(); i++) {
                    ceShis.get(i).setIsxuan(false);
                }
                listenerfuwu.onListenerfuwus(post, -1, "重置");
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getPost returns -1 when nothing is chosen. Confirm then closes without changing
                // flags or calling the listener.
                int post1 = basereFuWutanchuangAdapter.getPost();
                if (post1 != -1) {
                    // Only the chosen index is flagged and reported. For example, with five items
                    // and post1 equal to 2, item 2 becomes true, the other four become false, and
                    // the listener is called once.
                    for (int i = 0; i < ceShis.size(); i++) {
                        if (i == post1) {
                            ceShis.get(i).setIsxuan(true);
                            listenerfuwu.onListenerfuwus(post, ceShis.get(i).getId(), ceShis.get(i).getName());
                        } else {
                            ceShis.get(i).setIsxuan(false);
                        }
                    }
                }
                dialog.dismiss();
            }
        });

        rv_dingdan.setAdapter(basereFuWutanchuangAdapter);
        rv_dingdan.setLayoutManager(new GridLayoutManager(context, 1));

        dialog.show();//显示对话框
    }


    public void setListenerfuwu(onListenerfuwu listenerfuwu) {
        this.listenerfuwu = listenerfuwu;
    }

    /**
     * type is the post value given to dialogZongHeFuWu. A reset reports id -1.
     */
    public interface onListenerfuwu {
        void onListenerfuwus(int type, int id, String name);

    }

    /**
     * Receives the order entry tapped in dialogDingDan.
     */
    public interface onListenerDingDan {
        void OnListenerDingDan(UserOrder.DataBeanX.DataBean dataBean);
    }

    /**
     * 时间选择回调
     ***/
    public interface onListener {
        /**
         * Receives the confirmed date from initTimePicker together with the int the picker
         * supplies.
         */
        void OnListener(java.util.Date date, int pos);
    }


    //基础弹出 接口
    public interface onListenerPickerView {
        /**
         * Indices of the first and second levels confirmed in initOptionPicker.
         */
        void OnListenerPickerView(int i, int i1);
    }

    //三级联动
    public interface onListenerPickerView3 {
        /**
         * Indices of all three levels confirmed in initOptionPicker3.
         */
        void OnListenerPickerView3(int options1, int options2, int options3);

    }


    //性别
    public interface onListenerXuanZeXingBie {
        /**
         * Receives the fixed strings from showXuanZeXingBie and the tapped strings from
         * showXuanZeJIbie.
         */
        void OnListenerXuanZeXingBie(String des);
    }


    //教职完善
    public interface onListenerXuanZeXingBieWanShan {
        /**
         * Receives the XueZeWanShan bean tapped in showXuanZeJIbieWanshan.
         */
        void OnListenerXuanZeXingBieWanShan(XueZeWanShan des);
    }


    //运动话题
    public interface onListenerHuaTi {
        /**
         * Receives the topic picked in dialogHuaTi, forwarded through OnListener.
         */
        void OnListenerHuaTi(SporInfo.SportInfoBean sportInfoBean);
    }

    @Override
    public void OnListener(SporInfo.SportInfoBean sportInfoBean) {
        // Called by the adapter that dialogHuaTi registered. The dialog field closes first, then
        // listenerHuaTi gets the pick.
        dialog.dismiss();
        listenerHuaTi.OnListenerHuaTi(sportInfoBean);
    }

    /**
     * Must be set before a topic is tapped, since OnListener calls it directly.
     */
    public void setListenerHuaTi(onListenerHuaTi listenerHuaTi) {
        this.listenerHuaTi = listenerHuaTi;
    }

    /**
     * Must be set before submit in dialogUIShaiXuanCHangGuan.
     */
    public void setdialogUIShaiXuanschang(dialogUIShaiXuanschang dialogUIShaiXuanschang) {
        this.dialogUIShaiXuanschang = dialogUIShaiXuanschang;
    }

    public void dialogHuaTi(List<SporInfo.SportInfoBean> list, Context context) {
        // The dialog is stored in the field so OnListener can close it. A later call replaces it,
        // and after that only the newest topic dialog can be closed this way.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View view = LayoutInflater.from(context).inflate(R.layout.window_huati, null);
        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体右侧弹出
        dialogWindow.setGravity(Gravity.RIGHT);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog的纵向偏移
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;//高度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);//将属性设置给窗体
        dialog.show();//显示对话框
        RecyclerView rv_huati = view.findViewById(R.id.rv_huati);
        BasereHuaTiAdapter basereHuaTiAdapter = new BasereHuaTiAdapter(context, list);
        rv_huati.setAdapter(basereHuaTiAdapter);
        rv_huati.setLayoutManager(new LinearLayoutManager(context));

        // Registering this instance sends taps to OnListener above, which closes the dialog and
        // forwards the topic.
        basereHuaTiAdapter.setListener(PopUpWindow.this);

        view.findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 2级联动弹窗通用版
     *
     * @param activity
     * @param i
     * @param viewPager
     */
    public void dialogUIChangGuan(Activity activity, int i, List<SporInfo.SportInfoBean> sportInfoBeans, ViewPager viewPager, WeTabLayout tabLayout) {
        // Right-hand panel built from the layout resource id i. A tap on grid position n switches
        // tabLayout to tab n and closes the panel, so tab order must match the order of
        // sportInfoBeans.
        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(activity).inflate(i, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体右侧弹出
        dialogWindow.setGravity(Gravity.RIGHT);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog的纵向偏移
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;//高度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);//将属性设置给窗体
        dialog.show();//显示对话框

        ImmersionBar.with(activity).init();

        inflate.findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView rv_shaixuan = inflate.findViewById(R.id.rv_shaixuan);
        BasereYunDongAdapter basereYunDongAdapter = new BasereYunDongAdapter(sportInfoBeans, activity);
        basereYunDongAdapter.setOnItemListener(new BasereYunDongAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {

                // The tab switches before the adapter marks the selection, and the dialog closes
                // right after both.
                tabLayout.setCurrentTab(position);
                basereYunDongAdapter.setDefSelect(position);
                dialog.dismiss();

            }
        });
        rv_shaixuan.setAdapter(basereYunDongAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_shaixuan.setLayoutManager(gridLayoutManager);

    }

    /**
     * 位置列表
     *
     * @param onListenerWeiZhi
     */
    public void setListenerWeiZhi(onListenerWeiZhi onListenerWeiZhi) {
        // Must be set before a row is tapped in ShowDIalogWeiZhi.
        this.listenerWeiZhi = onListenerWeiZhi;
    }

    /**
     * Right-hand full-screen list of Baidu map POIs. A tapped POI goes to listenerWeiZhi, and the
     * back view closes the list without reporting.
     */
    public void ShowDIalogWeiZhi(List<PoiInfo> poiInfos, Context context) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_weizhi, null);
        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体右侧弹出
        dialogWindow.setGravity(Gravity.RIGHT);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog的纵向偏移
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;//高度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);//将属性设置给窗体
        dialog.show();

        RecyclerView rv_shaixuan = view.findViewById(R.id.rv_shaixuan);
        rv_shaixuan.setLayoutManager(new LinearLayoutManager(context));
        rv_shaixuan.setAdapter(new CommonAdapter<PoiInfo>(context, R.layout.weizhi_item, poiInfos) {
            @Override
            public void convert(ViewHolder holder, PoiInfo poiInfo) {
                View convertView = holder.getConvertView();

                TextView tv_title = convertView.findViewById(R.id.tv_title);
                TextView tv_context = convertView.findViewById(R.id.tv_context);
                TextView tv_juli = convertView.findViewById(R.id.tv_juli);
                tv_title.setText(poiInfo.getName());
                tv_context.setText(poiInfo.getAddress());
                // A distance of 0 shows no distance text and colours the title and address with
                // the highlight colour. Otherwise the distance is shown with an "m" suffix, for
                // example 350 gives "350m", and the text uses the normal colours.
                if (poiInfo.getDistance() != 0) {
                    tv_juli.setText(poiInfo.getDistance() + "m");
                    tv_title.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_context.setTextColor(Color.parseColor("#D8D8D8"));
                } else {
                    tv_juli.setText("");
                    tv_title.setTextColor(Color.parseColor("#FFE200"));
                    tv_context.setTextColor(Color.parseColor("#FFE200"));
                }

                // The handler captures the row's current poiInfo. It is set again on every bind,
                // so a recycled row reports the POI it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenerWeiZhi.onListenerWeiZhi(poiInfo);
                        dialog.dismiss();
                    }
                });
            }
        });


        view.findViewById(R.id.iv_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

    }

    /**
     * 获取输入法服务
     *
     * @param context
     */
    public void GuanBiRuanJianPan(Context context) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
    }

    /**
     * Receives the POI tapped in ShowDIalogWeiZhi.
     */
    public interface onListenerWeiZhi {
        void onListenerWeiZhi(PoiInfo poiInfo);
    }
}
