/*
 * Binds a form of WanShan rows to a RecyclerView and draws each row by its input type (select,
 * time, rad, text, notext, file). The user's choice is written back into the row's Neirong and
 * Group_name. A tap on a select row records the row position in post, then either shows a local
 * option list or asks CommonPresenter for data. onSuccess turns each reply into a popup on the
 * shared PopUpWindow and registers this adapter as its callback. The three pick callbacks then
 * update rows by post or by fixed indexes, so several choices depend on the order of rows in list.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.AidLevelOption;
import com.selrivia.ledong.tiyu.bean.CeShi;
import com.selrivia.ledong.tiyu.bean.DepartmentOption;
import com.selrivia.ledong.tiyu.bean.InstructorDepartment;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ProjectList;
import com.selrivia.ledong.tiyu.bean.ProvinceBean;
import com.selrivia.ledong.tiyu.bean.RegionalList;
import com.selrivia.ledong.tiyu.bean.RulingList;
import com.selrivia.ledong.tiyu.bean.ScreenList;
import com.selrivia.ledong.tiyu.bean.TechnicalList;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WanShan;
import com.selrivia.ledong.tiyu.bean.XueZeWanShan;
import com.selrivia.ledong.tiyu.bean.pickview.view.OptionsPickerView;
import com.selrivia.ledong.tiyu.bean.view.ChangeDatePopwindow;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's view and as the callback for three kinds of PopUpWindow pickers, so
 * every reply and every pick comes back to this one instance and its shared fields.
 */
public class BasereWanShanAdapter extends RecyclerView.Adapter<BasereWanShanAdapter.ViewHolder> implements PopUpWindow.onListenerXuanZeXingBieWanShan, ICommonView, PopUpWindow.onListenerPickerView3, PopUpWindow.onListenerfuwu {

    /**
     * Form rows, edited in place; the callbacks below index into this list by position, so its
     * order must match the row indexes they expect.
     */
    private List<WanShan> list;
    private Activity context;
    /**
     * ralyout is the row layout inflated for every row; itr equal to 1 makes each label end with a
     * full-width colon.
     */
    private int ralyout, itr;
    private LinearLayout main;
    /**
     * post holds the position of the last tapped select row, and the popup callbacks write their
     * result into that row. A type of 4 puts an extra "不限" entry at the front of each area list in
     * the region picker.
     */
    private int post, weizhi, type;
    private onListener listener;
    private TextView textView;
    /**
     * Holds the category id last sent with request 143 or last picked in a category row.
     */
    private String category_id = "-1";
    /**
     * Form mode string, compared with fixed literals to choose neighbour rows and the region row
     * indexes.
     */
    private String leixing;
    private CommonPresenter mPresenter;
    private List<RegionalList.RegionalInfoBean> regionalInfo;
    /**
     * Parallel picker data: for province i, options2Items.get(i) holds its city names and
     * options3Items.get(i).get(j) holds the area names of city j.
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    private List<ArrayList<String>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Built on the first successful region reply and shown again on later region taps without a
     * new request.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * Set to false while a region request is in flight, so further region taps send nothing; both
     * onSuccess and onFailed set it back for request 112.
     */
    private boolean isyundongtanchuang = true;

    public BasereWanShanAdapter(List<WanShan> list, Activity context, int ralyout, int itr, LinearLayout main, int type, String leixing) {
        // One presenter serves every request; each tap path binds it again just before calling
        // getData.
        mPresenter = new CommonPresenter();
        this.list = list;
        this.context = context;
        this.ralyout = ralyout;
        this.itr = itr;
        this.main = main;
        this.type = type;
        this.leixing = leixing;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params but not attached, as RecyclerView
        // requires.
        View view = LayoutInflater.from(context).inflate(ralyout, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // bean and position are captured by the listeners below, so a row's handlers are rebuilt
        // each time it is bound.
        WanShan bean = list.get(position);


        // Only the first row hides v_view; the else branch is needed because a recycled holder may
        // have had it hidden.
        if (position == 0) {
            holder.v_view.setVisibility(View.GONE);
        } else {
            holder.v_view.setVisibility(View.VISIBLE);
        }
        // The token is read on every bind and passed to whichever request the tap sends.
        String token = Tools.getInstance().getToken(context);
        Log.e("BasereWanShanAdapter", bean.getInput_type());
        // Whole-row tap handler; rad and text rows replace it further down with their own.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bean.getInput_type().equals("select")) {

                    // Saved before any popup opens so the pick callback knows which row to fill.
                    post = position;

                    if (bean.getSign_name_english().equals("level_id")) {

                        // In the two certificate modes the level depends on the row above, in
                        // other modes on the row below. Example: level_id at position 4 in a
                        // certificate mode sends row 3's Neirong with request 143; if row 3 is
                        // empty only the toast appears.
                        if (leixing.equals("指导员添加证书") || leixing.equals("指导员修改证书")) {
                            if (list.get(position - 1).getNeirong().length() == 0) {
                                MyToast.showToast("请先选择指导项目");
                            } else {
                                category_id = list.get(position - 1).getNeirong();
                                mPresenter.bind(BasereWanShanAdapter.this, new TestModel());
                                mPresenter.getData(143, token, category_id + "");
                            }

                        } else {
                            if (list.get(position + 1).getNeirong().length() == 0) {
                                MyToast.showToast("请先选择制裁技术类型");
                            } else {
                                category_id = list.get(position + 1).getNeirong();
                                mPresenter.bind(BasereWanShanAdapter.this, new TestModel());
                                mPresenter.getData(143, token, category_id + "");
                            }

                        }
                    } else if (bean.getSign_name_english().equals("gui_level")) {
                        if (list.get(position + 1).getNeirong().length() == 0) {
                            MyToast.showToast("请先选择指导运动项目");
                        } else {
                            category_id = list.get(position + 1).getNeirong();
                            mPresenter.bind(BasereWanShanAdapter.this, new TestModel());
                            mPresenter.getData(143, token, category_id + "");
                        }
                    } else if (bean.getSign_name_english().equals("aid_type")) {
                        // This local list shadows the field; the pick still lands in the field's
                        // row through post.
                        List<XueZeWanShan> list = new ArrayList<>();
                        list.add(new XueZeWanShan(1, "急救员"));
                        list.add(new XueZeWanShan(2, "讲师"));
                        PopUpWindow.getInstance().showXuanZeJIbieWanshan(list, context);
                        PopUpWindow.getInstance().setListenerXuanZeXingBieWanShan(BasereWanShanAdapter.this);
                    } else if (bean.getSign_name_english().equals("gui_level")) {
                        if (list.get(position + 1).getNeirong().length() == 0) {
                            MyToast.showToast("请先选择指导运动项目");
                        } else {
                            category_id = list.get(position + 1).getNeirong();
                            mPresenter.bind(BasereWanShanAdapter.this, new TestModel());
                            mPresenter.getData(143, token, category_id + "");
                        }
                    } else if (bean.getSign_name_english().equals("cert_depart") || bean.getSign_name_english().equals("department")) {
                        mPresenter.bind(BasereWanShanAdapter.this, new TestModel());
                        mPresenter.getData(151, token);
                    } else if (bean.getSign_name_english().equals("category_id")) {
                        // Sets the region guard back to true before requesting the category list.
                        isyundongtanchuang = true;
                        mPresenter.bind(BasereWanShanAdapter.this, new TestModel());
                        mPresenter.getData(103, token, "");
                    } else if (bean.getSign_name_english().equals("cate_id")) {
                        isyundongtanchuang = true;
                        mPresenter.bind(BasereWanShanAdapter.this, new TestModel());
                        mPresenter.getData(150, token);
                    } else if (bean.getSign_name_english().equals("county_id") || bean.getSign_name_english().equals("rural_id") || bean.getSign_name_english().equals("village_id")) {
                        // Once the picker exists it is shown again, and this adapter is registered
                        // once more as its callback.
                        if (optionsPickerView != null) {
                            optionsPickerView.show();
                            PopUpWindow.getInstance().setListenerPickerView3(BasereWanShanAdapter.this);
                        } else {
                            // The first tap sends request 112 and lowers the guard; until a reply
                            // or a failure arrives, further taps do nothing.
                            if (isyundongtanchuang) {
                                MyToast.showToast("正在加载");
                                isyundongtanchuang = false;
                                mPresenter.bind(BasereWanShanAdapter.this, new TestModel());
                                mPresenter.getData(112, token);
                            }

                        }
                    } else if (bean.getSign_name_english().equals("degree")) {
                        mPresenter.bind(BasereWanShanAdapter.this, new TestModel());
                        mPresenter.getData(162, token);
                    } else if (bean.getSign_name_english().equals("attestation_type")) {
                        List<XueZeWanShan> list = new ArrayList<>();
                        list.add(new XueZeWanShan(1, "国职"));
                        list.add(new XueZeWanShan(2, "其他"));
                        PopUpWindow.getInstance().showXuanZeJIbieWanshan(list, context);
                        PopUpWindow.getInstance().setListenerXuanZeXingBieWanShan(BasereWanShanAdapter.this);
                    } else if (bean.getSign_name_english().equals("aid_level")) {
                        mPresenter.bind(BasereWanShanAdapter.this, new TestModel());
                        mPresenter.getData(195, token);
                    } else if (bean.getSign_name_english().equals("department_id")) {
                        mPresenter.bind(BasereWanShanAdapter.this, new TestModel());
                        mPresenter.getData(198, token);
                    }
                } else if (bean.getInput_type().equals("time")) {
                    // Only dates[0] is stored and shown; dates[1] is built alongside it.
                    String dates[] = new String[10];
                    ChangeDatePopwindow popwindow = new ChangeDatePopwindow(context);
                    // The popup opens on a fixed preset rather than on the row's current value.
                    popwindow.setDate("2022", "1", "1");

                    popwindow.showAtLocation(main, Gravity.BOTTOM, 0, 0);
                    popwindow.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {

                        @Override
                        public void onClick(String year, String month, String day) {
                            // These drop the last character of year and month for dates[1];
                            // dates[0] keeps both whole.
                            String yeaszhi = year.substring(0, year.length() - 1);
                            String monthzhi = month.substring(0, month.length() - 1);
                            dates[0] = year + "-" + month + "-" + day;
                            dates[1] = yeaszhi + "-" + monthzhi + "-" + day;
                            holder.edName.setText(dates[0]);
                            // Written into the model as well, so the date survives when this
                            // holder is rebound.
                            list.get(position).setNeirong(dates[0]);

                        }
                    });
                } else if (bean.getInput_type().equals("time")) {

                } else {

                }
            }
        });
        // Reset first because a recycled holder may still show the radio block; only rad rows turn
        // it back on.
        holder.rl_xingbie.setVisibility(View.GONE);
        if (bean.getInput_type().equals("file")) {
            holder.rlShuru.setVisibility(View.GONE);
            holder.llTupian.setVisibility(View.VISIBLE);
            // A file row's Neirong is used as the image source; when empty, ivTianjia keeps
            // whatever it already shows.
            if (bean.getNeirong() != null && bean.getNeirong().length() > 0) {
                Glide.with(context)
                        .load(bean.getNeirong())
                        .into(holder.ivTianjia);
            }
            if (itr == 1) {
                holder.tv_filetitle.setText(bean.getSign_name_chinese() + "：");
            } else {
                holder.tv_filetitle.setText(bean.getSign_name_chinese());

            }
            holder.ivTianjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The upload is handled by the hosting screen, which receives the row's sign
                    // name.
                    listener.OnListener(bean.getSign_name_english());
                }
            });
        } else {
            if (bean.getInput_type().equals("select")) {
                textView = holder.edName;
                // Group_name, not Neirong, decides between placeholder and value; the pick
                // callbacks set both together.
                if (bean.getGroup_name().length() == 0) {
                    holder.edName.setTextColor(Color.parseColor("#727273"));
                    holder.edName.setText("选择" + bean.getSign_name_chinese());
                } else {
                    // #434444 marks a chosen value. #727273 marks the placeholder.
                    holder.edName.setTextColor(Color.parseColor("#434444"));
                    holder.edName.setText(bean.getGroup_name());
                }

                holder.rlShuru.setVisibility(View.VISIBLE);
                holder.iv_you.setVisibility(View.VISIBLE);
            } else if (bean.getInput_type().equals("notext")) {
                holder.edName.setText(bean.getNeirong());
            } else if (bean.getInput_type().equals("time")) {
                holder.rlShuru.setVisibility(View.VISIBLE);
                // Time rows read Neirong directly, since the date popup writes only Neirong.
                if (bean.getNeirong().length() == 0) {
                    holder.edName.setTextColor(Color.parseColor("#727273"));
                    holder.edName.setText("选择" + bean.getSign_name_chinese());
                } else {
                    holder.edName.setTextColor(Color.parseColor("#434444"));
                    holder.edName.setText(bean.getNeirong());
                }
                holder.iv_you.setVisibility(View.VISIBLE);
            } else if (bean.getInput_type().equals("rad")) {
                holder.rl_xingbie.setVisibility(View.VISIBLE);
                holder.rlShuru.setVisibility(View.GONE);
                // Installed before the radios are checked below, so the setChecked call writes "1"
                // or "0" back into Neirong.
                holder.rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_nan:
                                list.get(position).setNeirong("1");
                                break;
                            case R.id.rb_nv:
                                list.get(position).setNeirong("0");
                                break;
                        }
                    }
                });
                // Any value other than "1", empty included, checks rb_nv, whose listener then
                // stores "0".
                if (list.get(position).getNeirong().equals("1")) {
                    holder.rb_nan.setChecked(true);
                } else {
                    holder.rb_nv.setChecked(true);
                }
                // Replaces the whole-row listener set above, so a tap outside the radios does
                // nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            } else if (bean.getInput_type().equals("text")) {
                holder.iv_you.setVisibility(View.GONE);
                holder.rlShuru.setVisibility(View.VISIBLE);
                // Text entry is done by the hosting screen, which gets the position, the row and
                // edName to update.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnListeners(position, bean, holder.edName);
                    }
                });
                if (bean.getNeirong().length() > 0) {
                    holder.edName.setText(bean.getNeirong());
                    holder.edName.setTextColor(Color.parseColor("#434444"));
                } else {
                    holder.edName.setText("请输入" + bean.getSign_name_chinese());
                    holder.edName.setTextColor(Color.parseColor("#727273"));
                }

            }
            // Hidden for every non-file row because a recycled holder may come from a file row.
            holder.llTupian.setVisibility(View.GONE);
            if (itr == 1) {
                holder.tvName.setText(bean.getSign_name_chinese() + "：");
            } else {
                holder.tvName.setText(bean.getSign_name_chinese());

            }
        }
    }

    /**
     * Callbacks to the hosting screen: OnListener for a file row's image tap with its sign name,
     * OnListeners for a text row tap, and OnListenercategory with the chosen label after a cate_id
     * pick.
     */
    public interface onListener {
        void OnListener(String SginName);

        void OnListeners(int post, WanShan beans, TextView textView);

        void OnListenercategory(String category);
    }

    /**
     * Formats with zero-padded month and day, so the fifth of March gives a string ending in
     * "-03-05".
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void OnListenerXuanZeXingBieWanShan(XueZeWanShan bean) {

        Log.e("02020202", bean.getId() + "");
        if (list.get(post).getSign_name_english().equals("attestation_type")) {
            list.get(post).setNeirong(bean.getId() + "");
            list.get(post).setGroup_name(bean.getLevel() + "");
        } else {
            list.get(post).setNeirong(bean.getId() + "");
            list.get(post).setGroup_name(bean.getLevel() + "");
            // A new category makes the level picked for the old one stale, so the dependent level
            // row is cleared: the row after in the certificate modes, the row before otherwise,
            // and none when post is 5.
            if (list.get(post).getSign_name_english().equals("category_id") || list.get(post).getSign_name_english().equals("cate_id")) {
                category_id = bean.getId() + "";
                if (leixing.equals("指导员添加证书") || leixing.equals("指导员修改证书")) {
                    Log.e("02020202", category_id);
                    list.get(post + 1).setNeirong("");
                    list.get(post + 1).setGroup_name("");
                } else {
                    if (post != 5) {
                        list.get(post - 1).setNeirong("");
                        list.get(post - 1).setGroup_name("");
                    }
                }
            }
            if (list.get(post).getSign_name_english().equals("cate_id")) {
                // The hosting screen receives the category label, not the id.
                listener.OnListenercategory(bean.getLevel());
            }
            // Items with id -1 come from request 151's string list, so Neirong gets the text.
            // Example: XueZeWanShan(-1, "X") stores "X" in both fields instead of "-1".
            if (bean.getId() == -1) {
                list.get(post).setNeirong(bean.getLevel());
                list.get(post).setGroup_name(bean.getLevel());
            }
        }
        // The whole set is refreshed because a neighbour row may have been cleared as well.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        switch (requestCode) {
            case 151:
                InstructorDepartment bean = (InstructorDepartment) object;
                if (bean.isResult()) {
                    List<XueZeWanShan> list = new ArrayList<>();
                    List<String> data = bean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        list.add(new XueZeWanShan(-1, data.get(i)));
                    }
                    PopUpWindow.getInstance().showXuanZeJIbieWanshan(list, context);
                    PopUpWindow.getInstance().setListenerXuanZeXingBieWanShan(this);
                }
                break;
            case 103:
                ScreenList bean1 = (ScreenList) object;
                List<XueZeWanShan> list1 = new ArrayList<>();
                // Each project becomes an item with its id and its category label.
                List<ScreenList.GuidanceScreenInfoBean.GuidanceProjectBean> guidanceProject = bean1.getGuidanceScreenInfo().getGuidanceProject();
                for (int i = 0; i < guidanceProject.size(); i++) {
                    Log.e("02020202", guidanceProject.get(i).getId() + "|" + guidanceProject.get(i).getCategory());
                    list1.add(new XueZeWanShan(guidanceProject.get(i).getId(), guidanceProject.get(i).getCategory()));
                }
                PopUpWindow.getInstance().showXuanZeJIbieWanshan(list1, context);
                PopUpWindow.getInstance().setListenerXuanZeXingBieWanShan(this);
                break;


            case 143:
                TechnicalList bean2 = (TechnicalList) object;
                if (bean2.isResult()) {
                    List<XueZeWanShan> list2 = new ArrayList<>();
                    List<TechnicalList.DataBean> data1 = bean2.getData();
                    for (int i = 0; i < data1.size(); i++) {
                        list2.add(new XueZeWanShan(data1.get(i).getId(), data1.get(i).getLevel()));
                    }
                    PopUpWindow.getInstance().showXuanZeJIbieWanshan(list2, context);
                    PopUpWindow.getInstance().setListenerXuanZeXingBieWanShan(this);
                }
                break;
            case 142:
            case 150:
                // Codes 142 and 150 share the same reply shape and handling.
                RulingList bean3 = (RulingList) object;
                if (bean3.isResult()) {

                    List<XueZeWanShan> list3 = new ArrayList<>();
                    List<RulingList.DataBean> data2 = bean3.getData();
                    for (int i = 0; i < data2.size(); i++) {
                        list3.add(new XueZeWanShan(data2.get(i).getId(), data2.get(i).getCategory()));
                    }
                    PopUpWindow.getInstance().showXuanZeJIbieWanshan(list3, context);
                    PopUpWindow.getInstance().setListenerXuanZeXingBieWanShan(this);
                }
                break;
            case 112:
                // Set back to true before the result check, so a reply with a false result still
                // lets the user tap again.
                isyundongtanchuang = true;
                RegionalList bean4 = (RegionalList) object;
                if (bean4.isResult()) {
                    regionalInfo = bean4.getRegionalInfo();
                    for (int i = 0; i < regionalInfo.size(); i++) {//遍历省份
                        ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                        ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                        // One ProvinceBean per province; the matching city and area lists are
                        // added at the same index below.
                        options1Items
                                .add(new ProvinceBean(regionalInfo.get(i).getId(), regionalInfo.get(i).getName(), "", ""));
                        // A province without cities gets one "" city holding one "" area, so the
                        // three lists keep the same shape and their indexes line up.
                        if (regionalInfo.get(i).getChildren() == null || regionalInfo.get(i).getChildren().size() == 0) {
                            cityList.add("");
                            ArrayList<String> city_AreaList = new ArrayList<>();
                            city_AreaList.add("");
                            province_AreaList.add(city_AreaList);
                        } else {
                            for (int j = 0; j < regionalInfo.get(i).getChildren().size(); j++) {//遍历该省份的所有城市
                                String cityName = regionalInfo.get(i).getChildren().get(j).getName();
                                cityList.add(cityName);//添加城市
                                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                                if (regionalInfo.get(i).getChildren().get(j).getChildrens() == null || regionalInfo.get(i).getChildren().get(j).getChildrens().size() == 0) {
                                    city_AreaList.add("");
                                } else {
                                    for (int k = 0; k < regionalInfo.get(i).getChildren().get(j).getChildrens().size(); k++) {
                                        String AreaName = regionalInfo.get(i).getChildren().get(j).getChildrens().get(k).getName();
                                        // With type 4, "不限" goes in front of the first real area
                                        // and shifts every area by one; OnListenerPickerView3
                                        // undoes that shift.
                                        if (type == 4 && k == 0) {
                                            city_AreaList.add("不限");
                                        }
                                        city_AreaList.add(AreaName);//添加该城市所有地区数据
                                    }
                                }
                                province_AreaList.add(city_AreaList);//添加该省所有地区数据
                            }
                        }
                        options2Items.add(cityList);
                        options3Items.add(province_AreaList);
                    }

                    // Stored in optionsPickerView so later region taps skip the request.
                    optionsPickerView = PopUpWindow.getInstance().initOptionPicker3(options1Items, options2Items, options3Items, "选择区域", context);
                    PopUpWindow.getInstance().setListenerPickerView3(BasereWanShanAdapter.this);
                    optionsPickerView.show();
                }
                break;
            case 162:
                ProjectList bean5 = (ProjectList) object;
                if (bean5.isResult()) {
                    List<String> data2 = bean5.getData();
                    List<CeShi> ceShis = new ArrayList<>();
                    for (int i = 0; i < data2.size(); i++) {
                        // Here the ids are list indexes; onListenerfuwus stores the label for
                        // these rows anyway.
                        ceShis.add(new CeShi(i, data2.get(i), false));
                    }
                    // dialogZongHeFuWu popups report through onListenerfuwus.
                    PopUpWindow.getInstance().dialogZongHeFuWu("认证类型", ceShis, 0, context);
                    PopUpWindow.getInstance().setListenerfuwu(BasereWanShanAdapter.this);
                }
                break;
            case 195:
                AidLevelOption bean7 = (AidLevelOption) object;
                if (bean7.isResult()) {
                    List<AidLevelOption.DataBean> data3 = bean7.getData();
                    List<CeShi> list3 = new ArrayList<>();
                    for (int i = 0; i < data3.size(); i++) {
                        list3.add(new CeShi(data3.get(i).getId(), data3.get(i).getLevel_name(), false));
                    }
                    PopUpWindow.getInstance().dialogZongHeFuWu("资质", list3, 0, context);
                    PopUpWindow.getInstance().setListenerfuwu(BasereWanShanAdapter.this);
                }
                break;
            case 198:
                DepartmentOption bean8 = (DepartmentOption) object;
                if (bean8.isResult()) {
                    List<DepartmentOption.DataBean> data4 = bean8.getData();
                    List<CeShi> list4 = new ArrayList<>();
                    for (int i = 0; i < data4.size(); i++) {
                        list4.add(new CeShi(data4.get(i).getId(), data4.get(i).getName(), false));
                    }
                    PopUpWindow.getInstance().dialogZongHeFuWu("部门", list4, 0, context);
                    PopUpWindow.getInstance().setListenerfuwu(BasereWanShanAdapter.this);
                }
                break;
        }
    }

    @Override
    public void OnListenerPickerView3(int option1, int option2, int option3) {

        int level_eng = 11;
        int category_eng = 12;
        int cate_eng = 13;

        // Example: in "指导员信息完善" mode rows 8, 9 and 10 get province, city and area. Otherwise rows
        // 10 to 12 are used if row 10 is county_id, else rows 11 to 13.
        if (leixing.equals("指导员信息完善")) {
            level_eng = 8;
            category_eng = 9;
            cate_eng = 10;
        } else {
            if(list.get(10).getSign_name_english().equals("county_id")){
                level_eng = 10;
                category_eng = 11;
                cate_eng = 12;
            }else {
                level_eng = 11;
                category_eng = 12;
                cate_eng = 13;
            }
        }
        // Undoes the "不限" shift: picking the first area entry gives -1, which clears the area row
        // below, while picking entry 2 reads real area 1.
        if (type == 4){
            option3 = option3 -1;
        }
        Log.e("===========", option1 + "  " + option2 + "   " + option3 + regionalInfo.size());
        // The province row is always filled; option1 indexes regionalInfo, whose order matches
        // options1Items.
        RegionalList.RegionalInfoBean sheng = regionalInfo.get(option1);
        list.get(level_eng).setNeirong(sheng.getId() + "");
        list.get(level_eng).setGroup_name(sheng.getName() + "");

        // The city is filled only when option2 is within the province's children, which fails for
        // the "" placeholder city.
        if (sheng.getChildren() != null && sheng.getChildren().size() > option2) {
            RegionalList.RegionalInfoBean.ChildrenBean shi = sheng.getChildren().get(option2);
            list.get(category_eng).setNeirong(shi.getId() + "");
            list.get(category_eng).setGroup_name(shi.getName() + "");
            // The area is cleared when the city has no areas, when the index is past the end, or
            // when "不限" was picked.
            if (shi.getChildrens() == null || shi.getChildrens().size() <= option3 || option3 == -1) {
                list.get(cate_eng).setNeirong("");
                list.get(cate_eng).setGroup_name("");
            } else {
                RegionalList.RegionalInfoBean.ChildrenBean.ChildrensBean qu = shi.getChildrens().get(option3);
                list.get(cate_eng).setNeirong(qu.getId() + "");
                list.get(cate_eng).setGroup_name(qu.getName() + "");
            }
        } else {
            list.get(category_eng).setNeirong("");
            list.get(cate_eng).setNeirong("");
            list.get(category_eng).setGroup_name("");
            list.get(cate_eng).setGroup_name("");
        }
        // Only the three rows that changed are refreshed.
        notifyItemChanged(level_eng);
        notifyItemChanged(category_eng);
        notifyItemChanged(cate_eng);

    }

    /**
     * Must be called before a file or text row is tapped and before a cate_id pick, since those
     * paths call the listener directly.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up every row widget once; onBindViewHolder switches which of them are visible for each
     * input type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, edName, tv_filetitle;
        private RelativeLayout rlShuru, rl_xingbie;
        private RadioGroup rg_sex;
        private LinearLayout llTupian;
        private ImageView ivTianjia, iv_you;
        private RadioButton rb_nan, rb_nv;
        private View v_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlShuru = itemView.findViewById(R.id.rl_shuru);
            v_view = itemView.findViewById(R.id.v_view);
            rg_sex = itemView.findViewById(R.id.rg_sex);
            rl_xingbie = itemView.findViewById(R.id.rl_xingbie);
            tvName = itemView.findViewById(R.id.tv_name);
            tv_filetitle = itemView.findViewById(R.id.tv_filetitle);
            edName = itemView.findViewById(R.id.ed_name);
            llTupian = itemView.findViewById(R.id.ll_tupian);
            ivTianjia = itemView.findViewById(R.id.iv_tianjia);
            iv_you = itemView.findViewById(R.id.iv_you);
            rb_nan = itemView.findViewById(R.id.rb_nan);
            rb_nv = itemView.findViewById(R.id.rb_nv);
        }
    }

    @Override
    public void onListenerfuwus(int post, int id, String leixing) {
        // department_id rows store the id, with the label as display text; other rows store the
        // label in both fields.
        if (list.get(this.post).getSign_name_english().equals("department_id")) {
            // An id of -1 empties both fields of the row.
            if (id == -1) {
                list.get(this.post).setNeirong("");
                list.get(this.post).setGroup_name("");
            } else {
                list.get(this.post).setNeirong(id + "");
                list.get(this.post).setGroup_name(leixing);
            }
        } else {
            if (id == -1) {
                list.get(this.post).setNeirong("");
                list.get(this.post).setGroup_name("");
            } else {
                list.get(this.post).setNeirong(leixing);
                list.get(this.post).setGroup_name(leixing);
            }
        }
        // Only the row that was tapped is refreshed.
        notifyItemChanged(this.post);
    }

    @Override
    public void onFailed(int requestCode, Throwable error) {
        // Only a failed region request sets the guard back, so the region row can be tapped again;
        // other failures leave the form unchanged.
        if (requestCode == 112) {
            isyundongtanchuang = true;
        }

    }
}
