/*
 * Builds a form from RelationBaXiang rows and writes the user's input back into those same beans
 * through setNeirong and setTestneirong, so the list becomes the form's result. The select popup
 * and the address picker are the shared PopUpWindow singleton, so each tap re-registers this
 * adapter as their callback. The fields post and textView record which row opened the select popup
 * until OnListenerXuanZeXingBie runs. The address picker is built lazily. The first tap starts
 * request 112 through CommonPresenter, and onSuccess fills three parallel option lists and shows
 * the picker. OnListenerPickerView3 then writes the chosen ids and names into the county_id row
 * and the two rows after it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.GetFieldByType;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ProvinceBean;
import com.selrivia.ledong.tiyu.bean.RegionalList;
import com.selrivia.ledong.tiyu.bean.RelationBaXiang;
import com.selrivia.ledong.tiyu.bean.Tools;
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
 * Renders one form field per RelationBaXiang row, chosen by input_type: file, date, select,
 * address3, textarea, or plain text for anything else. Rows are editable only while itr is 0. Any
 * other value ignores taps, except on a file row's button, and leaves prompt texts unset.
 */
public class BasereTiYuXinXiAdapter extends RecyclerView.Adapter<BasereTiYuXinXiAdapter.ViewHolder> implements PopUpWindow.onListenerXuanZeXingBie, PopUpWindow.onListenerPickerView3, ICommonView {

    private List<RelationBaXiang> list;
    private Activity context;
    /**
     * Index of the row whose select popup is open. Set on tap, read when the selection comes back.
     */
    private int post;
    /**
     * The row text view to update when the select popup returns a choice.
     */
    private TextView textView;
    /**
     * Layout resource inflated for every row. It must contain all the view ids that ViewHolder
     * looks up.
     */
    private int ralyout;
    /**
     * 0 means the form is editable. Any other value makes it read-only.
     */
    private int itr;
    /**
     * Anchor view. The date popup is shown at its bottom edge.
     */
    private LinearLayout main;
    /**
     * Set only in onSuccess. The picker callback indexes it with the first-level choice.
     */
    private List<RegionalList.RegionalInfoBean> regionalInfo;
    /**
     * Stays null until the first successful request 112. Its being non-null both shows the cached
     * picker on later taps and stops onSuccess from rebuilding the lists.
     */
    private OptionsPickerView optionsPickerView;
    private CommonPresenter mPresenter = new CommonPresenter();
    /**
     * The three option lists are parallel by index. Entry i holds province i, its city names, and
     * the area names for each of those cities. Index i matches regionalInfo.get(i).
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    private List<ArrayList<String>> options2Items = new ArrayList<>();
    private int ser;
    private List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public BasereTiYuXinXiAdapter(List<RelationBaXiang> list, Activity context, int ralyout, int itr, int ser, LinearLayout main) {
        this.list = list;
        this.context = context;
        this.ralyout = ralyout;
        this.itr = itr;
        this.ser = ser;
        this.main = main;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(ralyout, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Formats a date as zero-padded four-digit year, month and day joined by hyphens, in the
     * device's default locale and time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final RelationBaXiang bean = list.get(position);
        // Hidden first because a recycled holder may still show it from a textarea row. Only the
        // textarea branch turns it back on.
        holder.tv_maxshuru.setVisibility(View.GONE);

        Log.e("BasereSaiShiLIanAdapter", bean.getInput_type());
        if (bean.getInput_type().equals("file")) {
            // Clears any item click handler left on a recycled holder. For file rows only the
            // upload button reacts.
            holder.itemView.setOnClickListener(null);
            holder.rlShuru.setVisibility(View.GONE);
            holder.llTupian.setVisibility(View.VISIBLE);
            holder.tv_filetitle.setText(bean.getSign_name_chinese() + "：");
            // When itr is not 0 the label is not set, so it keeps the layout's or the recycled
            // holder's text. The button still fires OnListener(0, position) whatever itr is.
            if (itr == 0) {
                holder.tv_shenbao.setText("上传");
            }
            holder.tv_shenbao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnListener(0, position);
                }
            });

        } else if (bean.getInput_type().equals("date")) {
            if (bean.getNeirong() != null && bean.getNeirong().length() > 0) {
                holder.edName.setText(bean.getNeirong());
            } else {
                if (itr == 0) {
                    holder.edName.setText("请选择" + bean.getSign_name_chinese());
                }
            }
            holder.iv_you.setVisibility(View.VISIBLE);
            holder.tvName.setText(bean.getSign_name_chinese());
            holder.rlShuru.setVisibility(View.VISIBLE);
            holder.llTupian.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itr == 0) {
                        // Only dates[0] and dates[1] are written. dates[1] uses year and month
                        // with their last character dropped, so a 5-character year string keeps
                        // its first 4. Only dates[0] is displayed and stored.
                        final String[] dates = new String[10];

                        ChangeDatePopwindow wind = new ChangeDatePopwindow(context);//这里需要传入当前上下文对象

                        wind.setDate("2022", "1", "1");//设置默认时间2022年1月1日

                        wind.showAtLocation(main, Gravity.BOTTOM, 0, 0);
                        //添加 生日选择事件
                        wind.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                            @Override
                            public void onClick(String year, String month, String day) {
                                String year1 = year.substring(0, year.length() - 1);
                                String year3 = month.substring(0, month.length() - 1);//截取后的字符串
                                dates[0] = year + "-" + month + "-" + day;
                                dates[1] = year1 + "-" + year3 + "-" + day;
                                holder.edName.setText(dates[0]);
                                // Stored in the bean so later rebinds and the form's result show
                                // the chosen date.
                                list.get(position).setNeirong(dates[0]);

                            }
                        });

                    }

                }
            });

            // In read-only mode the stored value replaces any prompt, even when it is empty.
            if (itr != 0) {
                holder.edName.setText(bean.getNeirong());
            }

            holder.edName.setTextColor(Color.parseColor("#434444"));
        } else {
            if (bean.getInput_type().equals("select")) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itr == 0) {
                            // The holder's view and position are kept in fields because the popup
                            // callback receives only the chosen string.
                            textView = holder.edName;
                            post = position;
                            List<String> Nslist = new ArrayList<>();
                            for (int i = 0; i < bean.getGroup_name().size(); i++) {
                                Nslist.add(bean.getGroup_name().get(i).getName());
                            }
                            PopUpWindow.getInstance().showXuanZeJIbie(Nslist, context);
                            // The popup is a shared singleton, so the callback is re-registered on
                            // every tap to point back at this adapter.
                            PopUpWindow.getInstance().setListenerXuanZeXingBie(BasereTiYuXinXiAdapter.this);
                        }
                    }
                });
                // testneirong is the display text when present. Otherwise neirong is shown.
                if (bean.getTestneirong() != null && bean.getTestneirong().length() > 0) {
                    holder.edName.setText(bean.getTestneirong());
                } else {
                    holder.edName.setText(bean.getNeirong());
                }
                holder.edName.setTextColor(Color.parseColor("#434444"));
                holder.iv_you.setVisibility(View.VISIBLE);
            } else if (bean.getInput_type().equals("address3")) {
                // Shows the stored display name. The matching id is kept in neirong by
                // OnListenerPickerView3.
                holder.edName.setText(bean.getTestneirong());
                holder.edName.setTextColor(Color.parseColor("#434444"));
                holder.iv_you.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itr == 0) {
                            // After the first successful load the cached picker is reused. Before
                            // that, each tap shows a toast and starts request 112 again, and
                            // onSuccess shows the picker when the data arrives.
                            if (optionsPickerView != null) {
                                optionsPickerView.show();
                                PopUpWindow.getInstance().setListenerPickerView3(BasereTiYuXinXiAdapter.this);
                            } else {
                                MyToast.showToast("正在加载");
                                String token = Tools.getInstance().getToken(context);
                                mPresenter.bind(BasereTiYuXinXiAdapter.this, new TestModel());
                                mPresenter.getData(112, token);
                            }
                        }
                    }
                });
            } else if (bean.getInput_type().equals("textarea")) {
                holder.itemView.setOnClickListener(null);
                holder.iv_you.setVisibility(View.GONE);
                holder.tv_maxshuru.setText(bean.getSign_name_chinese());
                holder.tv_maxshuru.setVisibility(View.VISIBLE);
                holder.tv_maxshuru.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itr == 0) {
                            // Passes the bean and its view to the host, which collects the text
                            // and is expected to write it back.
                            listener.OnListeners(position, bean, holder.tv_maxshuru);

                        }
                    }
                });
                // Colour #434444 marks entered text and #727273 marks the prompt. In read-only
                // mode an empty field shows no prompt, only the grey colour.
                if (bean.getNeirong() != null && bean.getNeirong().length() > 0) {
                    holder.tv_maxshuru.setText(bean.getNeirong());
                    holder.tv_maxshuru.setTextColor(Color.parseColor("#434444"));
                } else {
                    if (itr == 0) {
                        holder.tv_maxshuru.setText("请输入" + bean.getSign_name_chinese());
                    }
                    holder.tv_maxshuru.setTextColor(Color.parseColor("#727273"));
                }
            } else {
                // Any other input_type is treated as free text. The tap target is rlShuru, not the
                // whole item.
                holder.itemView.setOnClickListener(null);
                holder.iv_you.setVisibility(View.GONE);
                holder.rlShuru.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itr == 0) {
                            listener.OnListeners(position, bean, holder.edName);

                        }
                    }
                });
                if (bean.getNeirong() != null && bean.getNeirong().length() > 0) {
                    holder.edName.setText(bean.getNeirong());
                    holder.edName.setTextColor(Color.parseColor("#434444"));
                } else {
                    if (itr == 0) {
                        holder.edName.setText("请输入" + bean.getSign_name_chinese());
                    }
                    holder.edName.setTextColor(Color.parseColor("#727273"));
                }
            }
            // Shared by select, address3, textarea and plain rows: show the input area, hide the
            // file area, and set the label.
            holder.rlShuru.setVisibility(View.VISIBLE);
            holder.llTupian.setVisibility(View.GONE);
            holder.tvName.setText(bean.getSign_name_chinese());
        }
    }

    //选择选项
    @Override
    public void OnListenerXuanZeXingBie(String s) {
        // A value_type of 1 stores the chosen text directly. Otherwise the chosen text is matched
        // against the option names and that name is stored. If nothing matches, neirong is
        // unchanged, but the view still shows the choice.
        if (list.get(post).getValue_type() == 1) {
            list.get(post).setNeirong(s);
        } else {
            List<GetFieldByType.DataBean.OptionBean> list1 = list.get(post).getGroup_name();
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).getName().equals(s)) {
                    list.get(post).setNeirong(list1.get(i).getName() + "");
                }
            }
        }
        textView.setText(s);
    }

    //选择 省市区
    @Override
    public void OnListenerPickerView3(final int i, final int i1, final int i2) {
        int county_id = 0;
        int city_id1 = 0;
        int province_id1 = 0;
        // The row index comes from the sign_name_english "county_id". The last match wins, and
        // with no match the index stays 0. The list must have two more rows after it, because the
        // next two indexes are written without checks.
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getSign_name_english().equals("county_id")) {
                county_id = j;
            }
        }
        // For example, a match at index 4 writes level 1 to row 4, level 2 to row 5 and level 3 to
        // row 6.
        province_id1 = county_id + 1;
        city_id1 = county_id + 2;
        Log.e("===========", i + "  " + i1 + "   " + i2 + regionalInfo.size());
        RegionalList.RegionalInfoBean bean1 = regionalInfo.get(i);
        list.get(county_id).setNeirong("" + bean1.getId());
        list.get(county_id).setTestneirong("" + bean1.getName());
        // The lower levels are written only when the chosen index exists. A missing level, or i2
        // of -1, clears both the id and the name so that no stale value stays.
        if (bean1.getChildren() != null && bean1.getChildren().size() > i1) {
            RegionalList.RegionalInfoBean.ChildrenBean bean2 = bean1.getChildren().get(i1);
            list.get(province_id1).setNeirong("" + bean2.getId());
            list.get(province_id1).setTestneirong("" + bean2.getName());
            if (bean2.getChildrens() != null && bean2.getChildrens().size() > i2 && i2 != -1) {
                RegionalList.RegionalInfoBean.ChildrenBean.ChildrensBean bean3 = bean2.getChildrens().get(i2);
                list.get(city_id1).setNeirong("" + bean3.getId());
                list.get(city_id1).setTestneirong("" + bean3.getName());
            } else {
                list.get(city_id1).setNeirong("");
                list.get(city_id1).setTestneirong("");
            }
        } else {
            list.get(province_id1).setNeirong("");
            list.get(city_id1).setNeirong("");
            list.get(province_id1).setTestneirong("");
            list.get(city_id1).setTestneirong("");
        }
        // Only the three rows that may have changed are rebound.
        notifyItemChanged(county_id);
        notifyItemChanged(province_id1);
        notifyItemChanged(city_id1);
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    private onListener listener;

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches every view used by any input type. Each bind shows or hides the groups to match the
     * row's type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlShuru, llTupian;
        private TextView tv_maxshuru;
        private TextView tvName;
        private TextView tv_filetitle;
        private TextView edName;
        private TextView tv_shenbao;
        private ImageView iv_you;

        public ViewHolder(View itemView) {
            super(itemView);
            rlShuru = itemView.findViewById(R.id.rl_shuru);
            tv_maxshuru = itemView.findViewById(R.id.tv_maxshuru);
            tvName = itemView.findViewById(R.id.tv_name);
            tv_filetitle = itemView.findViewById(R.id.tv_filetitle);
            edName = itemView.findViewById(R.id.ed_name);
            llTupian = itemView.findViewById(R.id.ll_tupian);
            tv_shenbao = itemView.findViewById(R.id.tv_shenbao);
            iv_you = itemView.findViewById(R.id.iv_you);

        }
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        if (requestCode==112){
            RegionalList model = (RegionalList) object;
            // Runs only for request 112 with a true result, and only while no picker exists, so
            // duplicate responses do not append the lists twice.
            if (model.isResult() && optionsPickerView == null){
                regionalInfo = model.getRegionalInfo();
                for (int i = 0; i < regionalInfo.size(); i++) {//遍历省份
                    ArrayList<String> CityList = new ArrayList<>();//该省的城市列表(第二级)
                    ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                    //添加顶级省份
                    options1Items.add(new ProvinceBean(regionalInfo.get(i).getId(), regionalInfo.get(i).getName(), "", ""));

                    // A province with no cities still gets one city entry [""] and one area list
                    // [[""]]. This keeps the three lists aligned by index for the picker.
                    if (regionalInfo.get(i).getChildren() == null || regionalInfo.get(i).getChildren().size() == 0) {
                        //如果省份下面无城市
                        ArrayList<String> City_AreaList = new ArrayList<>();
                        CityList.add("");
                        City_AreaList.add("");
                        Province_AreaList.add(City_AreaList);
                    } else {
                        for (int j = 0; j < regionalInfo.get(i).getChildren().size(); j++) {//遍历省份下面的城市
                            CityList.add(regionalInfo.get(i).getChildren().get(j).getName());//添加城市
                            ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                            //如果城市下面无地区
                            if (regionalInfo.get(i).getChildren().get(j).getChildrens() == null || regionalInfo.get(i).getChildren().get(j).getChildrens().size() == 0) {
                                City_AreaList.add("");
                            } else {
                                for (int k = 0; k < regionalInfo.get(i).getChildren().get(j).getChildrens().size(); k++) {//该城市对应地区所有数据
                                    City_AreaList.add(regionalInfo.get(i).getChildren().get(j).getChildrens().get(k).getName());
                                }
                            }
                            Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                        }
                    }
                    //添加城市数据
                    options2Items.add(CityList);
                    //添加地区数据
                    options3Items.add(Province_AreaList);
                }
                // Builds the picker once from the three lists, registers this adapter for its
                // result, and shows it right away, so the tap that started the load still opens
                // the picker.
                optionsPickerView = PopUpWindow.getInstance().initOptionPicker3(options1Items, options2Items, options3Items, "选择区域", context);
                PopUpWindow.getInstance().setListenerPickerView3(BasereTiYuXinXiAdapter.this);
                optionsPickerView.show();
            }
        }
    }

    /**
     * A failed request leaves optionsPickerView null, so the next address tap requests the data
     * again.
     */
    @Override
    public void onFailed(int requestCode, Throwable e) {

    }

    /**
     * OnListener is called with code 0 and the position from a file row's upload button.
     * OnListeners is called from text and textarea rows with the bean and the view to update.
     */
    public interface onListener {
        void OnListener(int i, int post);

        void OnListeners(int post, RelationBaXiang bean, TextView view);

    }
}
