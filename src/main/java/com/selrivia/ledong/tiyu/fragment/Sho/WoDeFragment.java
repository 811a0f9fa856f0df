/*
 * Shows the user's profile page. initView inflates the layout, wires the rows to onClick, reads
 * the login token and asks a shared CommonPresenter for a banner list and a header background,
 * while onLazyLoad asks for the profile itself. Replies come back to onSuccess keyed by the
 * integer passed to getData (57 profile, 84 banner, 8410 background), and each is cast to the type
 * that code expects. Clicks open other screens, and returning from the edit screen with result 20
 * requests the profile again.
 */
package com.selrivia.ledong.tiyu.fragment.Sho;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.SimpleCaptureActivity;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.tiyu.LiShiActivity;
import com.selrivia.ledong.tiyu.activity.wode.BIanJIActivity;
import com.selrivia.ledong.tiyu.activity.wode.DingDamActivity;
import com.selrivia.ledong.tiyu.activity.wode.FanKuiActivity;
import com.selrivia.ledong.tiyu.activity.wode.GuanYuActivity;
import com.selrivia.ledong.tiyu.activity.wode.GuanZhuActivity;
import com.selrivia.ledong.tiyu.activity.wode.SheZhiActivity;
import com.selrivia.ledong.tiyu.activity.wode.YouHuiActivity;
import com.selrivia.ledong.tiyu.bean.AdvList;
import com.selrivia.ledong.tiyu.bean.BaseInfo;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.ShowBanner;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseLazyLoadFragment;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.Config;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.youth.banner.Banner;

public class WoDeFragment extends BaseLazyLoadFragment implements View.OnClickListener, ICommonView {
    private ImageView iv_toxiang;
    private View view;
    private LinearLayout ll_dingdan;
    private TextView tv_mingzi;
    private ImageView tv_beijin;
    private RelativeLayout rl_beijin;
    private Banner banner;
    /**
     * One presenter serves every request on this page; bind is called again with a fresh TestModel
     * before each batch of requests.
     */
    private CommonPresenter mPresenter = new CommonPresenter();
    /**
     * Assigned only in initView and reused by onLazyLoad and onActivityResult, so a later token
     * change is not picked up until the view is rebuilt.
     */
    private String token;

    @Override
    public void onLazyLoad() {
        Log.e("111111111", "WoDeFragment onLazyLoad");
        //根据token获取个人信息
        mPresenter.bind(this, new TestModel());
        // Code 57 with the token selects the profile request; its reply fills the name and avatar
        // in onSuccess.
        mPresenter.getData(57, token);
    }


    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_wo_de, container, false);
        banner = (Banner) view.findViewById(R.id.br_lunbo);
        token = Tools.getInstance().getToken(getContext());
        RelativeLayout rl_kajuan = (RelativeLayout) view.findViewById(R.id.rl_kajuan);
        rl_kajuan.setOnClickListener(this);
        tv_mingzi = (TextView) view.findViewById(R.id.tv_mingzi);
        iv_toxiang = (ImageView) view.findViewById(R.id.iv_toxiang);
        ll_dingdan = (LinearLayout) view.findViewById(R.id.ll_dingdan);
        rl_beijin = (RelativeLayout) view.findViewById(R.id.rl_beijin);
        tv_beijin = (ImageView) view.findViewById(R.id.tv_beijin);

        iv_toxiang.setOnClickListener(this);
        view.findViewById(R.id.ll_daifu).setOnClickListener(this);
        view.findViewById(R.id.ll_yifu).setOnClickListener(this);
        view.findViewById(R.id.ll_wancheng).setOnClickListener(this);
        view.findViewById(R.id.ll_tuikuan).setOnClickListener(this);
        view.findViewById(R.id.ll_quxiao).setOnClickListener(this);
        view.findViewById(R.id.rl_shiming).setOnClickListener(this);
        view.findViewById(R.id.rl_yijie).setOnClickListener(this);
        view.findViewById(R.id.rl_shezhi).setOnClickListener(this);
        view.findViewById(R.id.ll_guanzhu).setOnClickListener(this);
        view.findViewById(R.id.ll_fensi).setOnClickListener(this);
        view.findViewById(R.id.ll_bianji).setOnClickListener(this);
        view.findViewById(R.id.rl_ziliao).setOnClickListener(this);
        view.findViewById(R.id.rl_guanyu).setOnClickListener(this);
        view.findViewById(R.id.rl_hexiao).setOnClickListener(this);
        view.findViewById(R.id.rl_tiyu).setOnClickListener(this);
//获取广告轮播
        mPresenter.bind(this, new TestModel());
        // Both requests use the presenter bound just above; the string argument ("4" for the
        // banner, "10" for the header background) is passed as is, and the replies arrive under
        // codes 84 and 8410.
        mPresenter.getData(84, "4");
//获取广告里的头像底
        mPresenter.getData(8410, "10");
        // When Config.xiangmu equals 1, the order row and the coupon row are hidden, so their
        // click handlers cannot be reached.
        if (Config.xiangmu == 1) {
            ll_dingdan.setVisibility(View.GONE);
            rl_kajuan.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void initEvent() {
        Log.e("111111111", "WoDeFragment initEvent");
    }

    @Override
    public void onClick(View view) {
        // Ids that share a destination fall through to a single case; for example, the avatar, the
        // profile row and the edit button all open the edit screen.
        switch (view.getId()) {
            case R.id.rl_kajuan://优惠劵
                startActivity(new Intent(getContext(), YouHuiActivity.class));
                break;
            case R.id.iv_toxiang:
            case R.id.rl_ziliao:
            case R.id.ll_bianji://编辑
                // Request code 10 is matched in onActivityResult so that the profile reloads after
                // editing.
                startActivityForResult(new Intent(getContext(), BIanJIActivity.class), 10);
                break;
            case R.id.ll_daifu:
                // The label becomes the order screen's "ind" extra and the digit becomes its
                // "status"; for example, the paid row sends "已付款" and "1".
                Tiao("待付款", "0");
                break;
            case R.id.ll_yifu:

                Tiao("已付款", "1");
                break;
            case R.id.ll_wancheng:
                Tiao("已完成", "2");
                break;
            case R.id.ll_tuikuan:
                Tiao("退款中", "3");
                break;
            case R.id.ll_quxiao:
                Tiao("已取消", "4");
                break;
            case R.id.rl_shiming:
                Intentbean.getInstance().TiaoActivity(getContext(), ShiMingActivity.class);
                break;
            case R.id.rl_yijie:
                Intentbean.getInstance().TiaoActivity(getContext(), FanKuiActivity.class);
                break;
            case R.id.rl_shezhi:
                Intentbean.getInstance().TiaoActivity(getContext(), SheZhiActivity.class);
                break;
            case R.id.ll_guanzhu:
                // The follow row and the fan row open the same activity and differ only in the
                // "ind" extra, "我的关注" or "我的粉丝".
                Intent intent = new Intent(getContext(), GuanZhuActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ind", "我的关注");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_fensi:
                Intent intent2 = new Intent(getContext(), GuanZhuActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("ind", "我的粉丝");
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.rl_guanyu:
                Intentbean.getInstance().TiaoActivity(getContext(), GuanYuActivity.class);
                break;
            case R.id.rl_hexiao://核销
                // Opens the scan screen with request code 1; onActivityResult here reacts only to
                // code 10.
                startActivityForResult(new Intent(getActivity(), SimpleCaptureActivity.class), 1);
                break;
            case R.id.rl_tiyu:
                startActivity(new Intent(getActivity(), LiShiActivity.class));
                break;
        }
    }

    /**
     * The second parameter is named String, which shadows the type inside this method; it carries
     * the status code.
     */
    private void Tiao(String type, String String) {
        Intent intent3 = new Intent(getContext(), DingDamActivity.class);
        Bundle bundle3 = new Bundle();
        bundle3.putString("ind", type);
        bundle3.putString("status", String);
        intent3.putExtras(bundle3);
        startActivity(intent3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match (request 10 from the edit screen and result 20), so a return with
        // any other result leaves the profile as it is.
        if (resultCode == 20 && requestCode == 10) {
            //根据token获取个人信息
            mPresenter.bind(this, new TestModel());
            // Repeats the code 57 request with the token saved in initView.
            mPresenter.getData(57, token);
        }

    }


    @Override
    public void onSuccess(int requestCode, Object response) {
        // Each case casts response to the type its request returns, so the codes passed to getData
        // and this switch must stay in step.
        switch (requestCode) {
            case 57:
                BaseInfo baseInfo = (BaseInfo) response;
                // Nothing changes unless isResult is true, and the avatar is loaded only when a
                // head URL is present.
                if (baseInfo.isResult()) {
                    tv_mingzi.setText(baseInfo.getData().getName());

                    if (baseInfo.getData().getHead() != null) {
                        Tools.getInstance().YuanTu(getActivity(), iv_toxiang, baseInfo.getData().getHead());
                    }
                }
                break;
            case 84:
                AdvList advDataBeans = (AdvList) response;
                if (advDataBeans.isResult()) {
                    // Hands the whole ad list to ShowBanner to fill the carousel.
                    ShowBanner.getInstance().ShowGuangGaoWei(banner, advDataBeans.getData(), getActivity());
                }
                break;
            case 8410:
                AdvList advData = (AdvList) response;

                // Only the first entry's URL is used; the size check avoids calling get(0) on an
                // empty list.
                if (advData.isResult() && advData.getData().size() > 0) {
                    Glide.with(this).load(advData.getData().get(0).getUrl()).into(tv_beijin);
                }
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, Throwable e) {

    }
}
