/*
 * Fills up to five radio buttons with region names and fills a RecyclerView with a list, from two
 * requests sent each time the view is created. onCreateView finds the views, reads the token,
 * binds the presenter to this fragment and issues requests 23 and 24. Each result comes back to
 * onSuccess under the number it was requested with, and is cast there to WorkerRegionsInfo or
 * WorkerDiningInfo. Each branch touches only its own views, so neither depends on the other having
 * run. onFailed does nothing.
 */
package com.selrivia.ledong.tiyu.fragment.gongzuo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereCanYingLianBiaoAdapter;
import com.selrivia.ledong.tiyu.bean.MyRadioButton;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WorkerDiningInfo;
import com.selrivia.ledong.tiyu.bean.WorkerRegionsInfo;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.List;

public class CanYinFragment extends Fragment implements ICommonView {
    private CommonPresenter mPresenter=new CommonPresenter();
    private String token;
    private View view;
    private MyRadioButton rb1;
    private MyRadioButton rb2;
    private MyRadioButton rb3;
    private MyRadioButton rb4;
    private MyRadioButton rb5;
    private RecyclerView rvCanying;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_can_ying,container,false);
        // The token is read once per view creation and sent with both requests.
        token= Tools.getInstance().getToken(getContext());
        rb1 = view.findViewById(R.id.rb_1);
        rb2 = view.findViewById(R.id.rb_2);
        rb3 = view.findViewById(R.id.rb_3);
        rb4 = view.findViewById(R.id.rb_4);
        rb5 = view.findViewById(R.id.rb_5);
        rvCanying = view.findViewById(R.id.rv_canying);
        // The presenter is bound to this fragment before each getData call; the number passed to
        // getData is the case that onSuccess later matches.
        mPresenter.bind(this,new TestModel());
        mPresenter.getData(23,token);
        mPresenter.bind(this,new TestModel());
        mPresenter.getData(24,token);
        RadioGroup Rg = view.findViewById(R.id.rg_canying);
        Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });


        return view;
    }

    @Override
    public void onSuccess(int inter, Object object) {
        switch (inter){
            case 23:
                WorkerRegionsInfo workerRegionsInfo=(WorkerRegionsInfo)object;
                List<WorkerRegionsInfo.RegionInfoBean> regionInfo = workerRegionsInfo.getRegionInfo();
                // Buttons are filled in list order and only as far as the list reaches. With three
                // regions, rb1 to rb3 get names and become visible, while rb4 and rb5 keep their
                // layout state. Regions past the fifth get no button.
                if (regionInfo.size()>0){
                    rb1.setText(regionInfo.get(0).getName());
                    rb1.setVisibility(View.VISIBLE);
                }
                if (regionInfo.size()>1){
                    rb2.setText(regionInfo.get(1).getName());
                    rb2.setVisibility(View.VISIBLE);
                }
                if (regionInfo.size()>2){
                    rb3.setText(regionInfo.get(2).getName());
                    rb3.setVisibility(View.VISIBLE);
                }
                if (regionInfo.size()>3){
                    rb4.setText(regionInfo.get(3).getName());
                    rb4.setVisibility(View.VISIBLE);
                }
                if (regionInfo.size()>4){
                    rb5.setText(regionInfo.get(4).getName());
                    rb5.setVisibility(View.VISIBLE);
                }
                break;
            case 24:
                WorkerDiningInfo workerDiningInfo=(WorkerDiningInfo)object;
                List<WorkerDiningInfo.DiningInfoBean.DataBean> data = workerDiningInfo.getDiningInfo().getData();
                // A new adapter and layout manager are set on each result, so a repeated response
                // replaces the previous list instead of adding to it.
                BasereCanYingLianBiaoAdapter basereCanYingLianBiaoAdapter =new BasereCanYingLianBiaoAdapter(data,getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                rvCanying.setLayoutManager(layoutManager);
                rvCanying.setAdapter(basereCanYingLianBiaoAdapter);
                break;
        }
    }

    /**
     * No message is shown, and the views keep their last or layout state.
     */
    @Override
    public void onFailed(int inter, Throwable throwable) {

    }
}
