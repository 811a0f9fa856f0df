/*
 * Shows a paged, searchable list of match entries for the match id passed in the intent, and lets
 * the user start a check-in from each row. Every request goes through the presenter as action 117,
 * carrying the token, match_id, the search text in name and a page number. Each reply reaches
 * onSuccess, which replaces or extends the list that backs the adapter and stores the active page
 * in ye1. Load-more reads ye1 to build its next request. The check-in button needs fine location
 * permission and an enabled GPS provider before DakaActivity opens; if GPS is off, dingwei offers
 * the system location settings.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.RefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.MatchInfo;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DaKaLianBiaoActivity extends BaseMvpActivity {

    private RefreshLayout mRefreshLayout;
    private CommonAdapter commonAdapter;
    /**
     * Backs the adapter. onSuccess fills it in place, so notifyDataSetChanged is enough to redraw.
     */
    private List<MatchInfo.MatchInfoBean.DataBean> list;
    private String title;
    private String match_id;
    private String token;
    /**
     * Holds the page the server last marked active. Load-more asks for the page after it, and the
     * search action sets it to 0.
     */
    private int ye1 = 1;
    /**
     * Search text sent with every request. It starts empty, so the first load is unfiltered.
     */
    private String name = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_da_ka_lian_biao;
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        // Both extras may be null if the caller omits them. match_id goes into every request, and
        // title is shown on every row.
        match_id = getIntent().getStringExtra("match_id");//赛事id
        title = getIntent().getStringExtra("title");//赛事标题
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv_daka = findViewById(R.id.rv_daka);
        token  = Tools.getInstance().getToken(this);
        list = new ArrayList<>();
        commonAdapter = new CommonAdapter<MatchInfo.MatchInfoBean.DataBean>(this, R.layout.zhicai_item, list) {
            @Override
            public void convert(ViewHolder holder, MatchInfo.MatchInfoBean.DataBean item) {
                View convertView = holder.getConvertView();
                TextView tv_title =convertView.findViewById(R.id.tv_title);
                TextView tv_number =convertView.findViewById(R.id.tv_number);
                TextView tv_time =convertView.findViewById(R.id.tv_time);
                TextView tv_address =convertView.findViewById(R.id.tv_address);
                TextView tv_dec =convertView.findViewById(R.id.tv_dec);
                TextView tv_daka =convertView.findViewById(R.id.tv_daka);
                TextView tv_wancheng =convertView.findViewById(R.id.tv_wancheng);
                TextView tv_zu =convertView.findViewById(R.id.tv_zu);
                LinearLayout ll_time =convertView.findViewById(R.id.ll_time);
                LinearLayout ll_bianhao =convertView.findViewById(R.id.ll_bianhao);
                LinearLayout ll_neirong =convertView.findViewById(R.id.ll_neirong);
                LinearLayout ll_zu =convertView.findViewById(R.id.ll_zu);
                // Every row shows the screen-wide title here, and the item's own title goes into
                // tv_zu.
                tv_title.setText(title);
                tv_zu.setText(item.getTitle());
                tv_time.setText(item.getMatch_time() + "-" +item.getEnd_time());
                tv_address.setText(item.getAddress());
                // These visibility calls hide the completion, content, number and time blocks and
                // show the check-in button and group row.
                tv_wancheng.setVisibility(View.GONE);
                ll_neirong.setVisibility(View.GONE);
                ll_bianhao.setVisibility(View.GONE);
                ll_time.setVisibility(View.GONE);
                tv_daka.setVisibility(View.VISIBLE);
                ll_zu.setVisibility(View.VISIBLE);
                // A new listener is set on every bind, so a recycled row always captures its
                // current item.
                tv_daka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxPermissions rxPermissions = new RxPermissions(DaKaLianBiaoActivity.this);
                        // Only one permission is requested, so onNext gets a single Boolean; false
                        // means it was denied.
                        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (!aBoolean) {
                                            MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
                                            return;
                                        }

                                        /*判断GPS是否开启，没开启，跳转到GPS设置页面*/
                                        LocationManager alm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                        // Only the GPS provider is checked, so network-based
                                        // location alone still leads to the settings dialog.
                                        if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                            Intent intent = new Intent(DaKaLianBiaoActivity.this, DakaActivity.class);
                                            // The id is sent as a String extra built by
                                            // concatenation, alongside a fixed post label.
                                            intent.putExtra("id", "" + item.getId());
                                            intent.putExtra("post", "执裁打卡");
                                            startActivity(intent);

                                        } else {
                                            dingwei();
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                });
            }
        };
        rv_daka.setAdapter(commonAdapter);
        rv_daka.setLayoutManager(new LinearLayoutManager(this));
        //刷新
        mRefreshLayout = findViewById(R.id.refresh_layout);
        // The presenter is rebound with a new TestModel before each request, here and in the
        // search and load-more handlers.
        mPresenter.bind(this,new TestModel());
        // Arguments are the action code, token, a fixed "1", match_id, the search text and the
        // page, all as Strings. ye1 is 1 at this point.
        mPresenter.getData(117,token,"1",match_id,name,ye1+"");

        setRefreshLayout();

        EditText et_shojihao = findViewById(R.id.et_shojihao);
        et_shojihao.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = et_shojihao.getText().toString();
                    // Search sends page 0. The list is cleared only if the reply reports
                    // current_page 1, and ye1 is then overwritten from the reply's links.
                    ye1 = 0;
                    mPresenter.bind(DaKaLianBiaoActivity.this,new TestModel());
                    mPresenter.getData(117,token,"1",match_id,name,ye1+"");

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard after submitting. Returning true consumes the search
                    // action, and other IME actions fall through with false.
                    imm.hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);

                    return true;
                }
                return false;
            }
        });
    }



    private void setRefreshLayout() {

        // Pull-to-refresh is off, so the footer's load-more is the only way to fetch further
        // pages.
        mRefreshLayout.setRefreshEnable(false);
        FooterView footerView = new FooterView(this);
        mRefreshLayout.setFooterView(footerView);

        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // ye1 is not advanced here; onSuccess sets it from the reply. For example, after
                // page 2 loads ye1 is 2, so this requests page 3.
                int ye = ye1 +1;
                mPresenter.bind(DaKaLianBiaoActivity.this,new TestModel());
                mPresenter.getData(117,token,"1",match_id,name,ye+"");
                Log.e("22222222222","setRefreshLayout  " +ye);
            }
        });

    }
private void dingwei(){
    // Builds the GPS prompt as a full-width, content-height dialog anchored right, with a cancel
    // button and a button that opens location settings.
    final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
    View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_dingwei, null);
    dialog.setContentView(inflate);
    Window dialogWindow = dialog.getWindow();
    dialogWindow.setGravity(Gravity.RIGHT );
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.y = 0;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialogWindow.setAttributes(lp);
    dialog.show();

    inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    });
    inflate.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the system location settings in a new task and closes the dialog. This screen
            // is not updated when the user returns.
            Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            dialog.dismiss();

        }
    });
}
    @Override
    public void onSuccess(int action, Object obj) {
        super.onSuccess(action, obj);
        if (action == 117) {
            MatchInfo matchInfo = (MatchInfo) obj;
            // When isResult is false nothing changes, including the footer's loading state.
            if (matchInfo.isResult()) {
                List<MatchInfo.MatchInfoBean.DataBean> data = matchInfo.getMatchInfo().getData();
                if (data.size() > 0) {
                    // A reply for page 1 replaces the list, and any other page is appended.
                    if (matchInfo.getMatchInfo().getCurrent_page() == 1) {
                        list.clear();
                    }
                    list.addAll(data);
                    commonAdapter.notifyDataSetChanged();

                    //判断是否有下一页
                    List<MatchInfo.MatchInfoBean.LinksBean> links = matchInfo.getMatchInfo().getLinks();
                    // id stays 0 if no link is active, and ye1 then keeps its old value.
                    int id = 0;
                    for (int i = 0; i <links.size() ; i++) {
                        if (links.get(i).isActive()){
                            id = i;
                            // The active link's label must parse as an integer. If several are
                            // active, the last one wins.
                            ye1 = Integer.parseInt(links.get(i).getLabel());
                        }
                    }
                    // The link after the active one decides the second argument: a non-null url
                    // means another page exists. For links [prev, "1" active, "2", next], id is 1,
                    // ye1 becomes 1, and index 2 has a url, so it passes true.
                    String url = links.get(id+1).getUrl();
                    if (url!=null){
                        mRefreshLayout.finishLoadMore(true,true);
                    }else {
                        mRefreshLayout.finishLoadMore(true,false);
                    }


                } else {
                    // An empty page clears the list only for page 1, and always passes false as
                    // the second argument.
                    if (matchInfo.getMatchInfo().getCurrent_page() == 1) {
                        list.clear();
                    }
                    commonAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishLoadMore(true,false);
                }
            }
        }

    }

    @Override
    public void onFailed(int action, Throwable e) {
        super.onFailed(action, e);
        // A failed request finishes loading with true as the second argument, the same as the
        // has-next-page case.
        mRefreshLayout.finishLoadMore(true,true);
    }

}
