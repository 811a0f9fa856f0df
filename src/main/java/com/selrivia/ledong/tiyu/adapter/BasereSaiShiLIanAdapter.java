/*
 * Renders the form fields of a list of Relation entries as RecyclerView rows, skipping the first
 * four entries, so adapter position p shows list index p + 4. Each row is one of three kinds.
 * Image-upload rows and free-text rows pass their taps to the host through onListener. Choice rows
 * open a single-list popup, hand off to the host, or open a three-level region picker. A choice
 * tap stores the row's TextView and list index in the shared fields textView and post, which the
 * popup and picker callbacks later read to write the result into both the Relation and the row.
 * The region picker is built once from a presenter response (what 206 or 112), and later taps
 * reuse it.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.selrivia.ledong.tiyu.bean.Address;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ProvinceBean;
import com.selrivia.ledong.tiyu.bean.RegionalList;
import com.selrivia.ledong.tiyu.bean.Relation;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.pickview.view.OptionsPickerView;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

public class BasereSaiShiLIanAdapter extends RecyclerView.Adapter<BasereSaiShiLIanAdapter.ViewHolder> implements PopUpWindow.onListenerXuanZeXingBie, ICommonView, PopUpWindow.onListenerPickerView3 {
    /**
     * Form entries whose first four are not shown; every index passed to the listener or stored in
     * post is an index into this list, not an adapter position.
     */
    private List<Relation> list;
    private Activity context;
    private int ralyout;
    /**
     * When 1, labels get a full-width colon appended; any other value shows the bare Chinese name.
     */
    private int itr;
    /**
     * List index of the choice row tapped last; both selection callbacks write to this index, so
     * only the latest tapped row receives a result.
     */
    private int post;
    private onListener listener;
    /**
     * Text view of the row at post; picker and popup results are written straight into it as well
     * as into the Relation.
     */
    private TextView textView;
    /**
     * Bound to this adapter only on the first tap of an address3 row, before the picker exists.
     */
    private CommonPresenter mPresenter = new CommonPresenter();
    //三级联动选择器
    private OptionsPickerView optionsPickerView;
    /**
     * Three index-aligned picker lists: options2Items.get(i) holds the city names of province i,
     * and options3Items.get(i).get(j) holds the districts of city j in province i. Empty levels
     * get "" placeholders to keep them aligned.
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    private List<ArrayList<String>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Holds the regional tree from the 112 response once it is parsed.
     */
    private List<RegionalList.RegionalInfoBean> regionalInfo;

    /**
     * ralyout is the row layout used for every row; the list is read on every bind and must hold
     * at least four entries for the item count to be non-negative.
     */
    public BasereSaiShiLIanAdapter(List<Relation> list, Activity context, int ralyout, int itr) {
        this.list = list;
        this.context = context;
        this.ralyout = ralyout;
        this.itr = itr;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Single view type; binding decides which of the two sub-layouts in this layout is
        // visible.
        View view = LayoutInflater.from(context).inflate(ralyout, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Offset of four: adapter position 0 shows list entry 4, and every callback below uses the
        // same position + 4.
        final Relation bean = list.get(position + 4);
        Log.e("BasereSaiShiLIanAdapter", bean.getInput_type());
        // File rows hide the input block and show the image block; the row's own click listener is
        // cleared because a recycled view may carry one from a choice row.
        if (bean.getInput_type().equals("file")) {
            holder.rlShuru.setVisibility(View.GONE);
            holder.llTupian.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
            // Non-empty content is loaded as an image source with Glide; empty content leaves the
            // image view as it was.
            if (bean.getNeirong().length() > 0) {
                Glide.with(context).load(bean.getNeirong()).into(holder.ivTianjia);
            }
            if (itr == 1) {
                holder.tv_filetitle.setText(bean.getSign_name_chinese() + "：");
            } else {
                holder.tv_filetitle.setText(bean.getSign_name_chinese());
            }
            holder.ivTianjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must already be set through setListener; it receives the list
                    // index, not the adapter position.
                    listener.OnListener(position + 4);
                }
            });
            // Two field keys get an upload hint; every other key clears it so a recycled row does
            // not keep an old hint.
            if (bean.getSign_name_english().equals("trip_card_img")) {
                holder.tv_context.setText("请上传当日行程卡截图");
            } else if (bean.getSign_name_english().equals("health_kit_img")) {
                holder.tv_context.setText("请上传当日健康宝截图");
            } else {
                holder.tv_context.setText("");
            }
        } else {
            // Free-text path unless the input type is select or address3, or the key is
            // source_address or position_address; those two keys take the choice path whatever
            // their input type.
            if (!bean.getInput_type().equals("select") && !bean.getSign_name_english().equals("source_address")
                    && !bean.getSign_name_english().equals("position_address")
                    && !bean.getInput_type().equals("address3")) {
                //手动输入
                holder.iv_you.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                // Tapping the input area hands the entry and its text view to the host, which
                // edits the value; the adapter stores nothing here.
                holder.rlShuru.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnListeners(position + 4, bean, holder.edName);
                    }
                });
                // A stored value shows in the darker colour, while an empty one shows the 请输入
                // prompt plus the label in lighter grey.
                if (bean.getNeirong().length() > 0) {
                    holder.edName.setText(bean.getNeirong());
                    holder.edName.setTextColor(Color.parseColor("#434444"));

                } else {
                    holder.edName.setText("请输入" + bean.getSign_name_chinese());
                    holder.edName.setTextColor(Color.parseColor("#727273"));

                }
            } else {
                //选择级别、位置或地区
                holder.rlShuru.setOnClickListener(null);
                holder.rlShuru.setClickable(false);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Target row and index are recorded before branching, so whichever
                        // callback later fires writes into this row.
                        textView = holder.edName;
                        post = position + 4;
                        if (bean.getSign_name_english().equals("position_address")) {
                            // Position rows are left entirely to the host, which gets the list
                            // index.
                            listener.OnListenerweizhi(post);
                        } else {
                            if (bean.getInput_type().equals("address3")) {
                                // Once built, the picker is reused; this adapter is registered
                                // again as its listener so the selection returns here.
                                if (optionsPickerView != null) {
                                    optionsPickerView.show();
                                    PopUpWindow.getInstance().setListenerPickerView3(BasereSaiShiLIanAdapter.this);

                                } else {
                                    // Without a picker, a loading toast shows and region data is
                                    // requested with code 206 and the stored token; onSuccess
                                    // builds and opens the picker when the reply arrives.
                                    MyToast.showToast("正在加载");
                                    String token = Tools.getInstance().getToken(context);
                                    mPresenter.bind(BasereSaiShiLIanAdapter.this, new TestModel());
                                    mPresenter.getData(206, token);
                                }
                            } else {
                                // Popup options are the entry's group_name titles in order; the
                                // chosen title comes back through OnListenerXuanZeXingBie.
                                List<String> dataList = new ArrayList<>();
                                for (int i = 0; i < bean.getGroup_name().size(); i++) {
                                    dataList.add(bean.getGroup_name().get(i).getTitle());
                                }
                                PopUpWindow.getInstance().showXuanZeJIbie(dataList, context);
                                PopUpWindow.getInstance().setListenerXuanZeXingBie(BasereSaiShiLIanAdapter.this);
                            }
                        }

                    }
                });
                // Same prompt rule as free-text rows, with the 请选择 prefix.
                if (bean.getNeirong().length() > 0) {
                    holder.edName.setText(bean.getNeirong());
                    holder.edName.setTextColor(Color.parseColor("#434444"));

                } else {
                    holder.edName.setText("请选择" + bean.getSign_name_chinese());
                    holder.edName.setTextColor(Color.parseColor("#727273"));

                }
                // The arrow icon shows only on choice rows.
                holder.iv_you.setVisibility(View.VISIBLE);
            }
            holder.rlShuru.setVisibility(View.VISIBLE);
            holder.llTupian.setVisibility(View.GONE);
            // The unit view shows only for the body_temp field.
            if (bean.getSign_name_english().equals("body_temp")) {
                holder.tv_du.setVisibility(View.VISIBLE);
            } else {
                holder.tv_du.setVisibility(View.GONE);
            }
            if (itr == 1) {
                holder.tvName.setText(bean.getSign_name_chinese() + "：");
            } else {
                holder.tvName.setText(bean.getSign_name_chinese());
            }
        }
    }

    @Override
    public void OnListenerXuanZeXingBie(String s) {
        // Stores the chosen title text, not an id, at post and shows it in textView; both fields
        // come from the tap that opened the popup.
        list.get(post).setNeirong(s);
        textView.setText(s);
    }

    @Override
    public void onSuccess(int what, Object baseBean) {
        // Code 206 carries a flat address list and 112 a nested regional tree; either one fills
        // the three option lists, builds the picker and opens it.
        switch (what) {
            case 206:
                Address address = (Address) baseBean;
                if (address.isResult()) {
                    List<Address.DataBean> data = address.getData();
                    List<Address.DataBean> one = new ArrayList<>();
                    List<Address.DataBean> two = new ArrayList<>();
                    List<Address.DataBean> three = new ArrayList<>();
                    // Entries are bucketed by level 1, 2 or 3; any other level is dropped.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getLevel() == 1) {
                            one.add(data.get(i));
                        }
                        if (data.get(i).getLevel() == 2) {
                            two.add(data.get(i));
                        }
                        if (data.get(i).getLevel() == 3) {
                            three.add(data.get(i));
                        }
                    }
                    // For each province, cities are level-2 entries whose pid equals its id, in
                    // reply order, and districts are level-3 entries whose pid equals the city id.
                    // Example: province 10 with cities 101 and 102, and districts only under 101,
                    // gives options2Items[i] = [101's name, 102's name] and options3Items[i] =
                    // [[101's districts], [""]].
                    for (int i = 0; i < one.size(); i++) {
                        ArrayList<String> strlist = new ArrayList<>();
                        ArrayList<ArrayList<String>> strlist1 = new ArrayList<>();
                        if (one.get(i).getLevel() == 1) {
                            Log.e("00000000-1", one.get(i).getName());
                            options1Items.add(new ProvinceBean(one.get(i).getId(), one.get(i).getName(), "", ""));
                        }
                        for (int j = 0; j < two.size(); j++) {
                            if (one.get(i).getId() == two.get(j).getPid()) {
                                String name2 = two.get(j).getName();
                                Log.e("00000000-2", two.get(j).getName());
                                strlist.add(name2);
                                ArrayList<String> strl = new ArrayList<>();
                                for (int k = 0; k < three.size(); k++) {
                                    if (two.get(j).getId() == three.get(k).getPid()) {
                                        String name3 = three.get(k).getName();
                                        Log.e("00000000-3", three.get(k).getName());
                                        strl.add(name3);
                                    }
                                }
                                // A city with no districts gets [""], as in the 112 path, so the
                                // indexes stay aligned.
                                if (strl.isEmpty()) {
                                    strl.add("");
                                }
                                strlist1.add(strl);
                            }
                        }
                        // Added for every province; one with no cities gets [""] and [[""]].
                        if (strlist.isEmpty()) {
                            strlist.add("");
                            ArrayList<String> strl = new ArrayList<>();
                            strl.add("");
                            strlist1.add(strl);
                        }
                        options2Items.add(strlist);
                        options3Items.add(strlist1);
                    }
                    //条件选择器初始化
                    optionsPickerView = PopUpWindow.getInstance().initOptionPicker3(options1Items, options2Items, options3Items, "选择区域", context);
                    PopUpWindow.getInstance().setListenerPickerView3(BasereSaiShiLIanAdapter.this);
                    optionsPickerView.show();
                } else {
                    // On a failed result the server message is shown; the picker stays null, so
                    // the next tap requests again.
                    MyToast.showToast(address.getMessage());
                }
                break;
            case 112:
                // The 112 tree is already nested: children are cities and childrens are districts.
                // Null or empty levels get the same "" placeholders as the 206 path.
                RegionalList regionalList = (RegionalList) baseBean;
                if (regionalList.isResult()) {
                    regionalInfo = regionalList.getRegionalInfo();
                    for (int i = 0; i < regionalInfo.size(); i++) {
                        ArrayList<String> strlist = new ArrayList<>();
                        ArrayList<ArrayList<String>> strlist1 = new ArrayList<>();
                        options1Items.add(new ProvinceBean(regionalInfo.get(i).getId(),regionalInfo.get(i).getName(), "", ""));
                        if (regionalInfo.get(i).getChildren() == null || regionalInfo.get(i).getChildren().size() == 0) {
                            strlist.add("");
                            ArrayList<String> strl = new ArrayList<>();
                            strl.add("");
                            strlist1.add(strl);
                        } else {
                            for (int j = 0; j < regionalInfo.get(i).getChildren().size(); j++) {
                                strlist.add(regionalInfo.get(i).getChildren().get(j).getName());
                                ArrayList<String> strl = new ArrayList<>();
                                if (regionalInfo.get(i).getChildren().get(j).getChildrens() == null || regionalInfo.get(i).getChildren().get(j).getChildrens().size() == 0) {
                                    strl.add("");
                                } else {
                                    for (int k = 0; k < regionalInfo.get(i).getChildren().get(j).getChildrens().size(); k++) {
                                        strl.add(regionalInfo.get(i).getChildren().get(j).getChildrens().get(k).getName());
                                    }
                                }

                                strlist1.add(strl);
                            }
                        }

                        options2Items.add(strlist);
                        options3Items.add(strlist1);
                    }
                    //条件选择器初始化
                    optionsPickerView = PopUpWindow.getInstance().initOptionPicker3(options1Items, options2Items, options3Items, "选择区域", context);
                    PopUpWindow.getInstance().setListenerPickerView3(BasereSaiShiLIanAdapter.this);
                    optionsPickerView.show();

                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Throwable error) {

    }

    @Override
    public void OnListenerPickerView3(int options1, int options2, int options3) {
        // The three picker indexes select names from the aligned lists. Example: indexes (0, 1, 0)
        // for a city with only the "" district give "P，C，", with an empty last part. The joined
        // text is stored at post and shown in textView.
        String name1 = options1Items.get(options1).getName();
        String name2 = options2Items.get(options1).get(options2);
        String name3 = options3Items.get(options1).get(options2).get(options3);
        list.get(post).setNeirong(name1 + "，" + name2 + "，" + name3);
        textView.setText(name1 + "，" + name2 + "，" + name3);
    }

    @Override
    public int getItemCount() {
        // Four fewer than the list, matching the offset used in binding.
        return list.size() - 4;
    }

    /**
     * Holds both sub-layouts: the input block (rlShuru, tvName, edName, iv_you, tv_du) and the
     * image block (llTupian, ivTianjia, tv_filetitle, tv_context); the row layout must contain
     * every one of these ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlShuru;
        private TextView tvName;
        private TextView edName;
        private TextView tv_du;
        private LinearLayout llTupian;
        private ImageView ivTianjia;
        private ImageView iv_you;
        private TextView tv_filetitle;
        private TextView tv_context;


        public ViewHolder(@NonNull View view) {
            super(view);
            rlShuru = view.findViewById(R.id.rl_shuru);
            tvName = view.findViewById(R.id.tv_name);
            tv_context = view.findViewById(R.id.tv_context);
            tv_filetitle = view.findViewById(R.id.tv_filetitle);
            edName = view.findViewById(R.id.ed_name);
            tv_du = view.findViewById(R.id.tv_du);
            llTupian = view.findViewById(R.id.ll_tupian);
            ivTianjia = view.findViewById(R.id.iv_tianjia);
            iv_you = view.findViewById(R.id.iv_you);
        }
    }

    /**
     * Must be called before rows are tapped, since the click handlers call the listener without a
     * null check.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    /**
     * OnListener is for image taps, OnListeners for free-text rows and OnListenerweizhi for
     * position rows; each receives the list index, adapter position + 4.
     */
    public interface onListener {
        void OnListener(int position);

        void OnListeners(int position, Relation bean, TextView etText);


        void OnListenerweizhi(int position);
    }
}
