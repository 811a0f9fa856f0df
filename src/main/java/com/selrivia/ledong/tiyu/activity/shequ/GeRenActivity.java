/*
 * Shows one user's profile: name, signature, two counters, a round avatar, a two-column grid of
 * their posts and a follow toggle. setUp wires the views and hands the shared list to the grid
 * adapter. Each onResume sends request 79 with the token and the "userid" extra, and onSuccess
 * fills the header, refills the list in place and refreshes the adapter. The follow button sends
 * 77 or 78 depending on its current text, and the matching onSuccess case flips the button only
 * when the response reports success.
 */
package com.selrivia.ledong.tiyu.activity.shequ;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.DemoAdapter;
import com.selrivia.ledong.tiyu.bean.FocusPeople;
import com.selrivia.ledong.tiyu.bean.GiveAgress;
import com.selrivia.ledong.tiyu.bean.HcomListBean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

public class GeRenActivity extends BaseMvpActivity {
    private RelativeLayout rlTitle;
    private LinearLayout llFenxiang;
    private ImageView ivToxiang;
    private TextView tvName;
    private TextView tvContext;
    private LinearLayout llDongtai;
    private TextView tvDongtai;
    private LinearLayout llFensi;
    private TextView tvFensi;
    private TextView tv_guanzhu;
    /**
     * Backing list given to the adapter; case 79 clears and refills this same instance, so the
     * adapter keeps seeing it without being recreated.
     */
    private List<HcomListBean.DataBean> dataBeanList;
    private DemoAdapter adapter;
    /**
     * Read once in setUp and reused by every request this screen sends.
     */
    private String token;
    private String userid;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        RecyclerView view = findViewById(R.id.recylerview);
        view.setHasFixedSize(true);
        // The id of the profile being shown, taken from the launching intent and sent with
        // requests 77, 78 and 79.
        userid = getIntent().getStringExtra("userid");
        token = Tools.getInstance().getToken(getApplicationContext());

        view.setHasFixedSize(true);

        // Must exist before the adapter is built, because the adapter receives this exact list
        // object.
        dataBeanList = new ArrayList<>();
        // The list itself does not scroll; the surrounding layout handles scrolling
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        view.setLayoutManager(staggeredGridLayoutManager);
        adapter = new DemoAdapter(this, dataBeanList);
        view.setAdapter(adapter);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeRenActivity.this.finish();
            }
        });
        rlTitle = findViewById(R.id.rl_title);
        llFenxiang = findViewById(R.id.ll_fenxiang);
        ivToxiang = findViewById(R.id.iv_toxiang);
        tvName = findViewById(R.id.tv_name);
        tv_guanzhu = findViewById(R.id.tv_guanzhu);
        tvContext = findViewById(R.id.tv_context);
        llDongtai = findViewById(R.id.ll_dongtai);
        tvDongtai = findViewById(R.id.tv_dongtai);
        llFensi = findViewById(R.id.ll_fensi);
        tvFensi = findViewById(R.id.tv_fensi);
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's text is the follow state. "关注" (follow) sends 77, and any other
                // text, including "取消关注", sends 78. The text changes only in onSuccess, so a tap
                // before a response arrives sends the same number again.
                if (tv_guanzhu.getText().toString().equals("关注")) {
                    // Each request is preceded by bind with a fresh TestModel, the same pattern
                    // used in onResume.
                    mPresenter.bind(GeRenActivity.this,new TestModel());
                    mPresenter.getData(77,token,""+userid);
                } else {
                    mPresenter.bind(GeRenActivity.this,new TestModel());
                    mPresenter.getData(78,token,""+userid);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the counters, grid and follow state are reloaded
        // after leaving and coming back.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(79, token, userid);

    }

    @Override
    public void onSuccess(int SerialNum, Object result) {
        super.onSuccess(SerialNum, result);
        switch (SerialNum) {
            case 77:
                // Only a true isResult changes the button; on false the button keeps its previous
                // look and no toast appears.
                if (((GiveAgress) result).isResult()) {
                    MyToast.showToast("已关注");
                    // Switches to the grey unfollow look, so the next tap sends 78.
                    tv_guanzhu.setText("取消关注");
                    tv_guanzhu.setBackgroundResource(R.drawable.btn_hui_anniu_5);
                    tv_guanzhu.setTextColor(Color.parseColor("#ff807f7e"));
                }
                break;
            case 78:
                if (((GiveAgress) result).isResult()) {
                    MyToast.showToast("已取消关注");
                    // Back to the follow look, so the next tap sends 77.
                    tv_guanzhu.setText("关注");
                    tv_guanzhu.setBackgroundResource(R.drawable.btn_huang_anniu_5);
                    tv_guanzhu.setTextColor(Color.parseColor("#2B2A25"));
                }
                break;
            case 79:
                FocusPeople focusPeople = ((FocusPeople) result);
                if (focusPeople.isResult()) {
                    FocusPeople.AppUserBean appUserBean = focusPeople.getAppUser();
                    // The header and list both come from the same appUser object; each post item
                    // is copied into the existing list below.
                    List<HcomListBean.DataBean> data = appUserBean.getHcomList().getData();
                    tvName.setText(appUserBean.getUser_name());

                    // Clearing first stops repeated onResume loads from stacking duplicate posts.
                    dataBeanList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        dataBeanList.add(data.get(i));
                    }
                        tvContext.setText(appUserBean.getSign());
                        // Concatenating with "" turns the count into text; setText with a bare int
                        // would be read as a string resource id.
                        tvDongtai.setText(""+appUserBean.getDynamic_number());
                        tvFensi.setText(""+appUserBean.getPraised_number());
                        Tools.getInstance().YuanTu(GeRenActivity.this,ivToxiang,appUserBean.getUser_head());
                        // is_follow 0 gives the follow look and 1 gives the unfollow look. Any
                        // other value hides the button but keeps its space, since INVISIBLE is
                        // used rather than GONE.
                        if (appUserBean.getIs_follow()==0) {
                            tv_guanzhu.setText("关注");
                            tv_guanzhu.setBackgroundResource(R.drawable.btn_huang_anniu_5);
                            tv_guanzhu.setTextColor(Color.parseColor("#2B2A25"));
                        } else if (appUserBean.getIs_follow()==1) {
                            tv_guanzhu.setText("取消关注");
                            tv_guanzhu.setBackgroundResource(R.drawable.btn_hui_anniu_5);
                            tv_guanzhu.setTextColor(Color.parseColor("#ff807f7e"));
                        }else {
                            tv_guanzhu.setVisibility(View.INVISIBLE);
                        }
                    // One full refresh after the list has been refilled.
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ge_ren;
    }
}
