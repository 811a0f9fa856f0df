/*
 * Shows a paged list of match entries for one of two tabs, chosen by the post value that
 * newInstance stores in the fragment arguments. onCreateView reads post, binds the shared
 * presenter to a TestModel and asks for the first page under request code 117, and the load-more
 * listener asks for later pages the same way. onSuccess replaces or extends the list that the
 * adapter renders, stores the server's active page number in ye1 or ye2, and tells the refresh
 * layout whether another page exists. The fields post, list and the two page counters are shared
 * by the request, rendering and response paths.
 */
package com.selrivia.ledong.tiyu.fragment.fuwu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.MatchInfo;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZhiCaiiFragment extends Fragment implements ICommonView {

    private View view;

    private CommonAdapter commonAdapter;
    private List<MatchInfo.MatchInfoBean.DataBean> list;
    /**
     * Either 0 or 1; it picks the filter value sent ("1" or "2"), which page counter is used, and
     * whether the status label is shown on each row.
     */
    private int post;
    private String token;
    private CommonPresenter mPresenter = new CommonPresenter();

    private RefreshLayout mRefreshLayout;
    /**
     * Last page the server marked active for post 0, and ye2 the same for post 1; both start at 1
     * and change only in onSuccess, so load-more always asks for this value plus one.
     */
    private int ye1 = 1;
    private int ye2 = 1;

    /**
     * Putting post in the arguments Bundle lets onCreateView read it back after the framework
     * re-creates the fragment.
     */
    public static ZhiCaiiFragment newInstance(int post) {
        Bundle args = new Bundle();
        args.putInt("post", post);
        ZhiCaiiFragment fragment = new ZhiCaiiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The unboxing cast needs the "post" key to be present, which newInstance guarantees.
        post = (int) getArguments().get("post");

        token = Tools.getInstance().getToken(getContext());

        // Only 0 and 1 inflate a layout and start a request; the lines below use view, so post
        // must be one of them.
        switch (post) {
            case 0:
                view = inflater.inflate(R.layout.fragment_zhi_cai, container, false);
                mPresenter.bind(this, new TestModel());
                // The "1" or "2" value is the only difference between the two tabs' requests; ye1
                // is still 1 here, so this fetches the first page.
                mPresenter.getData(117,token,"1","","",""+ye1);
                break;
            case 1:
                view = inflater.inflate(R.layout.fragment_zhi_cai, container, false);
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(117,token,"2","","",""+ye2);
                break;

        }
        mRefreshLayout = view.findViewById(R.id.refresh_layout);

        RecyclerView rvYhj = view.findViewById(R.id.rv_yhj);
        list = new ArrayList<>();
        // The adapter keeps a reference to this same list, so the clear and addAll in onSuccess
        // show up after notifyDataSetChanged.
        commonAdapter = new CommonAdapter<MatchInfo.MatchInfoBean.DataBean>(getContext(), R.layout.zhicai_item, list) {
            @Override
            public void convert(ViewHolder holder, MatchInfo.MatchInfoBean.DataBean matchInfoBean) {

                View convertView = holder.getConvertView();
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                TextView tvTitle = convertView.findViewById(R.id.tv_title);   //  标题
                TextView tvNumber = convertView.findViewById(R.id.tv_number);  // 人数
                TextView tvTime = convertView.findViewById(R.id.tv_time);     //  时间
                TextView tvAddress = convertView.findViewById(R.id.tv_address);//   地址
                TextView tvDes = convertView.findViewById(R.id.tv_dec);   //描述
                TextView tv_daka = convertView.findViewById(R.id.tv_daka);   //打卡
                TextView tvStatus = convertView.findViewById(R.id.tv_wancheng); //完成状态
                TextView tv_time = convertView.findViewById(R.id.tv_create_time);  //创建时间
                LinearLayout ll_time = convertView.findViewById(R.id.ll_time);

                // The clock-in label and creation-time row are hidden for both tabs.
                tv_daka.setVisibility(View.GONE);

                tvTitle.setText(matchInfoBean.getTitle());  // 标题
                tvNumber.setText(matchInfoBean.getNumber());   // 人数
                // Start and end times are joined with a hyphen, for example "A-B" from a match
                // time A and end time B.
                tvTime.setText(matchInfoBean.getMatch_time() + "-" + matchInfoBean.getEnd_time());
                tvAddress.setText(matchInfoBean.getAddress());
                tvDes.setText(matchInfoBean.getDec());

                ll_time.setVisibility(View.GONE);

                if (post == 0) {
                    tvStatus.setVisibility(View.GONE);
                } else {
                    tvStatus.setVisibility(View.VISIBLE);
                }
            }
        };
        rvYhj.setAdapter(commonAdapter);
        rvYhj.setLayoutManager(new LinearLayoutManager(getContext()));
        rvYhj.getItemAnimator().setChangeDuration(300);
        rvYhj.getItemAnimator().setMoveDuration(300);
        setRefreshLayout();

        return view;
    }

    /**
     * Pull-to-refresh is turned off, so load-more is the only way later pages arrive; this must
     * run after mRefreshLayout is assigned.
     */
    private void setRefreshLayout() {
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setFooterView(new FooterView(getContext()));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                switch (post) {
                    case 0:
                        // ye1 is not advanced here, so with ye1 = 2 this asks for page "3" and ye1
                        // becomes 3 only when the response marks page 3 active; a second load-more
                        // before that response asks for page 3 again.
                        int y = ye1+1;
                        mPresenter.bind(ZhiCaiiFragment.this, new TestModel());
                        mPresenter.getData(117,token,"1","","",""+y);
                        Log.e("22222222222","setRefreshLayout  "+y);
                        break;
                    case 1:
                        int yy = ye2+1;
                        mPresenter.bind(ZhiCaiiFragment.this, new TestModel());
                        mPresenter.getData(117,token,"2","","",""+yy);
                        Log.e("22222222222","setRefreshLayout  "+yy);
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, Object baseResponse) {
        if (requestCode == 117) {
            MatchInfo matchInfo = (MatchInfo) baseResponse;
            if (matchInfo.isResult()) {
                List<MatchInfo.MatchInfoBean.DataBean> list1 = matchInfo.getMatchInfo().getData();
                // An empty page leaves the list as it is and ends load-more.
                if (list1.size() > 0) {
                    // A response for page 1 replaces the rows; any later page is appended.
                    if(matchInfo.getMatchInfo().getCurrent_page() == 1){
                        list.clear();
                    }
                    list.addAll(list1);
                    commonAdapter.notifyDataSetChanged();

                    List<MatchInfo.MatchInfoBean.LinksBean> linkBean = matchInfo.getMatchInfo().getLinks();
                    // Index of the active link, left at 0 when no link is active.
                    int yy = 0;
                    // With links such as prev, 1, 2, 3, next and "2" active, the page counter
                    // becomes 2 and yy becomes 2, so the check below looks at link index 3; a
                    // non-numeric active label makes parseInt throw NumberFormatException.
                    for (int i = 0; i < linkBean.size(); i++) {
                        if (linkBean.get(i).isActive()) {
                            switch (post) {
                                case 0:
                                    ye1 = Integer.parseInt(linkBean.get(i).getLabel());
                                    break;
                                case 1:
                                    ye2 = Integer.parseInt(linkBean.get(i).getLabel());
                                    break;
                            }
                            yy = i;
                        }
                    }
                    // the link after the active page has a url only if there is a next page
                    if (linkBean.get(yy + 1).getUrl() != null) {
                        // The second argument follows whether a next page exists: true leaves
                        // load-more available, false as below ends it.
                        mRefreshLayout.finishLoadMore(true, true);
                    } else {
                        mRefreshLayout.finishLoadMore(true, false);
                    }
                } else {
                    mRefreshLayout.finishLoadMore(true, false);
                }
            }
        }
    }

    @Override
    public void onFailed(int requestCode, Throwable t) {
        // A failure leaves the list and page counters unchanged and keeps load-more available, so
        // the next attempt asks for the same page again.
        mRefreshLayout.finishLoadMore(true,true);
    }
}
