/*
 * Loads a list of people for an order, lets the user tick some of them and submits the ticked
 * ones. setUp reads the url extra and the saved token, then asks the presenter for request 129.
 * When onSuccess receives 129, it fills the list, builds the RecAdapter from the screen width and
 * a count taken from the response, and only then wires the click listeners. The confirm button
 * joins the ticked positions into one comma-separated string and sends request 86. A successful 86
 * opens WebViewActivity with a success message and finishes this screen.
 */
package com.selrivia.ledong.tiyu.activity.appointment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.WebViewActivity;
import com.selrivia.ledong.tiyu.adapter.RecAdapter;
import com.selrivia.ledong.tiyu.bean.CompetiOrder;
import com.selrivia.ledong.tiyu.bean.DiscernCard;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

public class HeXiaoActivity extends BaseMvpActivity {
    private TextView mBtn;
    private RecyclerView mRcv;
    private List<CompetiOrder.CompetiOrderBean.CompetiOrderInfoBean> list;
    private RecAdapter adapter;
    /**
     * Display width in pixels, read in initData and passed to the adapter.
     */
    private int screenWidth;
    private boolean isShowCheck;
    /**
     * Adapter positions of the ticked rows, held as strings; a position appears at most once
     * because each click toggles it.
     */
    private List<String> checkList;
    private String token;
    /**
     * Value of getIs_action_code from the 129 response, passed to the adapter.
     */
    private int cishu;
    private String url;
    private TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_he_xiao;
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {

        ImmersionBar.with(this).init();

        initView();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        list = new ArrayList<>();

        token = Tools.getInstance().getToken(this);

        // Rebinds the presenter to this view with a fresh TestModel before the request; the click
        // handler does the same before request 86.
        mPresenter.bind(this, new TestModel());

        // Request code 129 selects the list load, and onSuccess branches on the same code.
        mPresenter.getData(129, token, url);


        // initData replaces list and checkList with new empty lists and reads the screen width
        // that the adapter built in onSuccess needs.
        initData();
        mRcv.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        // Does nothing unless an adapter already exists; the adapter is created only in onSuccess
        // for 129.
        refreshUI();


        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * 刷新UI
     */
    private void refreshUI() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置监听器
     */
    private void initListener() {

        //确认的回调
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection shows a toast and sends nothing.
                if (checkList.size() > 0) {
                    String strCheckList = "";
                    // Appends a comma after every entry but the last, so ticks on positions 0 and
                    // 2 give "0,2"; entries keep the order in which the rows were ticked.
                    for (int i = 0; i < checkList.size(); i++) {
                        if (i == checkList.size() - 1) {
                            strCheckList = strCheckList + checkList.get(i);
                        } else {
                            strCheckList = strCheckList + checkList.get(i) + ",";
                        }

                    }


                    mPresenter.bind(HeXiaoActivity.this, new TestModel());

                    // Request code 86 carries the joined positions along with the token and url.
                    mPresenter.getData(86, token, url, strCheckList);


                } else {
                    MyToast.showToast("请选择要核销的人员");
                }
            }
        });


        //适配器允许显示CheckBox
        adapter.setShowCheckBox(true);
        //设置adapter的点击监听
        adapter.setOnItemClickListener(new RecAdapter.onItemClickListener() {
            @Override
            public void onClick(View view, int postion) {

                // Toggles the position, so a second click on the same row removes it. Positions
                // are stored as strings, so remove(Object) drops the matching entry rather than
                // the element at that index.
                if (checkList.contains(String.valueOf(postion))) {
                    //如果包含就移除
                    checkList.remove(String.valueOf(postion));
                } else {
                    //如果不包含则添加
                    checkList.add(String.valueOf(postion));
                }
            }
        });
    }


    /**
     * 数据初始化
     */
    private void initData() {
        list = new ArrayList<>();
        checkList = new ArrayList<>();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }


    @Override
    public void onSuccess(int CODE, Object o_bean) {
        super.onSuccess(CODE, o_bean);

        if (CODE == 129) {
            CompetiOrder competiOrder = (CompetiOrder) o_bean;

            if (competiOrder.isResult()) {
                // Appends to whatever list already holds, and each successful 129 builds a new
                // adapter and reattaches the listeners.
                list.addAll(competiOrder.getCompetiOrder().getCompetiOrderInfo());
                cishu = competiOrder.getCompetiOrder().getIs_action_code();

                // The adapter must exist before initListener runs, because that method calls
                // setShowCheckBox and setOnItemClickListener on it.
                adapter = new RecAdapter(this, list, screenWidth,cishu);
                mRcv.setAdapter(adapter);
                //点击事件的回调
                initListener();
                //标题
                tv_title.setText(competiOrder.getCompetiOrder().getCompetiProject());

            } else {
                MyToast.showToast(competiOrder.getMessage());
            }
        }else if (CODE == 86){
            DiscernCard discernCard = (DiscernCard) o_bean;

            if (discernCard.isResult()){
                // On success the next screen gets the message under the "post" extra, and this
                // screen is finished so that Back does not return to it.
                Intent intent1 = new Intent(HeXiaoActivity.this, WebViewActivity.class);
                intent1.putExtra("post","核销成功");
                startActivity(intent1);
                finish();
            }else {
                MyToast.showToast(discernCard.getMessage());
            }
        }
    }



    private void initView() {
        mRcv = (RecyclerView) findViewById(R.id.rcv);
        mBtn = (TextView) findViewById(R.id.btn);
        tv_title = findViewById(R.id.tv_title);
    }

}
