/*
 * Lists event types and shows a rotating image banner. setUp sends request 167 for the types and
 * request 176 with "1" for the banner entries. onSuccess appends 167's items to the adapter's list
 * and turns 176's entries into image URLs for the banner. Tapping a row's tv_shenbao opens
 * XieYiActivity for that type, tapping a slide opens ToPiaoActivity for that entry, and two header
 * links open LiShiActivity and GongShiActivity. A failed request shows the shared error toast.
 */
package com.selrivia.ledong.tiyu.activity.tiyu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.EventShowBanner;
import com.selrivia.ledong.tiyu.bean.GetEventType;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class FuWuActivity extends BaseMvpActivity {
    private CommonAdapter commonAdapter;
    /**
     * Backing list of the adapter, filled in place by case 167.
     */
    private List<GetEventType.BannerInfoBean> list;
    private Banner bn_ban;
    /**
     * Banner entries from response 176, kept so a clicked slide position can be mapped back to its
     * id.
     */
    private List<EventShowBanner.DataBean> data;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        RecyclerView rvFuwu = findViewById(R.id.rv_tiyu);
        bn_ban = findViewById(R.id.bn_ban);
        bn_ban.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Slides are built one per entry of data in the same order, so position indexes
                // data directly; the size check drops clicks outside that range.
                if (data.size()>position) {
                    Intent intent = new Intent(FuWuActivity.this, ToPiaoActivity.class);
                    intent.putExtra("user_event_id", "" + data.get(position).getId());
                    // leixing "0" is sent for banner entries; GongShiActivity sends "1" for its
                    // rows, and both send step_num "1".
                    intent.putExtra("leixing", "0");
                    intent.putExtra("title", "详情");
                    intent.putExtra("step_num", "1");
                    startActivity(intent);
                }
            }
        });
        rvFuwu.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        String token = Tools.getInstance().getToken(FuWuActivity.this);

        // Each onSuccess case updates only its own views, so neither request depends on the other
        // finishing first.
        mPresenter.bind(this,new TestModel());
        mPresenter.getData(167,token);


        mPresenter.bind(this,new TestModel());
        mPresenter.getData(176,token,"1");


        // Rows are bound from the same list object that case 167 appends to.
        commonAdapter = new CommonAdapter<GetEventType.BannerInfoBean>(this,R.layout.tiyu_item,list) {
            @Override
            public void convert(ViewHolder holder, GetEventType.BannerInfoBean bannerInfoBean) {
                View conView = holder.getConvertView();
                TextView tvShenbao = conView.findViewById(R.id.tv_shenbao);
                TextView tvTime = conView.findViewById(R.id.tv_shijian);
                TextView tvTitle = conView.findViewById(R.id.tv_title);
                // The shared tiyu_item time field is hidden for these rows; GongShiActivity uses
                // the same layout and fills it in.
                tvTime.setVisibility(View.GONE);
                tvTitle.setText(bannerInfoBean.getName());
                // A new listener is set on every bind, so a recycled row always opens the type it
                // currently shows.
                tvShenbao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FuWuActivity.this, XieYiActivity.class);
                        // The type id is sent as a string extra, with the type's name as the next
                        // screen's title.
                        intent.putExtra("event_type_id", ""+ bannerInfoBean.getId());
                        intent.putExtra("leixing", "0");
                        intent.putExtra("title", bannerInfoBean.getName());
                        startActivity(intent);
                    }
                });

            }
        };
        rvFuwu.setAdapter(commonAdapter);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FuWuActivity.this.finish();
            }
        });
        findViewById(R.id.tv_lishi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FuWuActivity.this, LiShiActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_gongshi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FuWuActivity.this, GongShiActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFailed(int SerialNum, Throwable e) {
        super.onFailed(SerialNum, e);
        // Shown for every failed request number, after the base class has handled the failure.
        MyToast.shoCuoWuToast();
    }

    @Override
    public void onSuccess(int SerialNum, Object result) {
        super.onSuccess(SerialNum, result);
        switch (SerialNum) {
            case 167:
                GetEventType getEventType = (GetEventType) result;
                if (getEventType.isResult()) {
                    List<GetEventType.BannerInfoBean> bannerInfoList = getEventType.getBannerInfo();
                    // Appends without clearing; setUp sends 167 once per creation, so the list is
                    // filled once.
                    list.addAll(bannerInfoList);
                    commonAdapter.notifyDataSetChanged();
                }
                break;
            case 176:
                EventShowBanner eventShowBanner = (EventShowBanner) result;
                if (eventShowBanner.isResult()) {
                    data = eventShowBanner.getData();
                    // A local URL list, separate from the field list: one image per entry of data,
                    // in the same order, so banner positions match data indexes.
                    List<String> list =new ArrayList<String>();
                    for (int i = 0; i <data.size() ; i++) {
                        list.add(data.get(i).getImg());
                    }
                    ShowZhanDian(bn_ban,list,data);
                }
                break;
        }
    }
    /**
     * Sets up the bn_ban field and starts it: URL images loaded with Glide, banner style 1, and
     * autoplay every 4000 ms.
     */
    private void ShowZhanDian(Banner bnBan, List<String> list, List<EventShowBanner.DataBean> data) {
        bn_ban.setImages(list);

        bn_ban.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner passes back each element of the images list; these are the String
                // URLs built in case 176, so the cast holds.
                String st= (String) path;
                Glide.with(context).load(st).into(imageView);
            }
        });
        bn_ban.setBannerStyle(1);
        bn_ban.isAutoPlay(true);
        // 4000 ms means each slide stays for 4 seconds.
        bn_ban.setDelayTime(4000);
        // Called last, so the banner starts with the images, loader and timing set above.
        bn_ban.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fu_wu;
    }
}
