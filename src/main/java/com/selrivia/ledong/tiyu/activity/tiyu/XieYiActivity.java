/*
 * Loads an event type's agreement as HTML into a WebView, lists that event's files by name, and
 * lets the user enter an email address to which each file is sent. setUp reads event_type_id and
 * title from the intent and sends request ids 173 (agreement) and 177 (file list). onSuccess
 * handles each response under the same id. The file list it stores in `file` is what the download
 * button later walks, sending one id-178 request per file. The `iswei` flag decides when the
 * success toast may appear.
 */
package com.selrivia.ledong.tiyu.activity.tiyu;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.ActivityManager;
import com.selrivia.ledong.tiyu.bean.GetAgreementByType;
import com.selrivia.ledong.tiyu.bean.GetFileByEventType;
import com.selrivia.ledong.tiyu.bean.InputTextMsgDialog;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.SendEmailByEventFileId;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WebViewMod;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

public class XieYiActivity extends BaseMvpActivity {

    private LinearLayout llFanhui;
    private TextView tvTitle;
    private TextView tvNeirong;
    private RelativeLayout rlZt;
    private TextView tvTitle1;
    private WebViewMod we_view;
    private TextView tv_tongyi;
    private TextView tv_biao;
    private TextView ed_sosuo;
    /**
     * Filled only by addAll on a successful 177 response, so a second 177 response would append
     * duplicates. The download loop sends one request per entry.
     */
    private List<GetFileByEventType.DataBean>file=new ArrayList<>();
    private RelativeLayout rl_wenjian;
    /**
     * Set true once the send loop reaches the last file and never reset here. Case 178 shows the
     * success toast only while it is true.
     */
    private boolean iswei=false;


    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        final String event_type_id = intent.getStringExtra("event_type_id");
        intent.getStringExtra("leixing");
        final String title = intent.getStringExtra("title");
        llFanhui = findViewById(R.id.ll_fanhui);
        llFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        we_view = (WebViewMod)findViewById(R.id.we_view);
        we_view.setVerticalScrollBarEnabled(false);
        we_view.setHorizontalScrollBarEnabled(false);
        // The same stored token is passed with every request this screen sends.
        final String token = Tools.getInstance().getToken(this);


        mPresenter.bind(this, new TestModel());
        int i=173;
        // The response is cast to GetAgreementByType under case 173 in onSuccess.
        mPresenter.getData( i,token,event_type_id);
        //获取文件列表
        mPresenter.bind(this, new TestModel());
        int i2=177;
        // Sends the event id plus the two fixed arguments "1" and "0". The response is cast to
        // GetFileByEventType under case 177.
        mPresenter.getData( i2,token,event_type_id,"1","0");

        rlZt = findViewById(R.id.rl_zt);
        rl_wenjian = findViewById(R.id.rl_wenjian);
        llFanhui = findViewById(R.id.ll_fanhui);
        tvTitle = findViewById(R.id.tv_title);
        tv_tongyi = findViewById(R.id.tv_tongyi);
        tvTitle.setText(title);
        tvTitle1 = findViewById(R.id.tv_title1);
        tvNeirong = findViewById(R.id.tv_neirong);
        we_view.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView until the 173 response
        // installs its own client.
        we_view.setWebViewClient(new WebViewClient());
        tv_biao = findViewById(R.id.tv_biao);

        ed_sosuo = findViewById(R.id.ed_sosuo);
        tv_tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registers this screen with ActivityManager before opening ShangChuanActivity,
                // passing the event id, the title and the leixing extra.
                ActivityManager.addActivity(XieYiActivity.this);
                Intent intent = new Intent(XieYiActivity.this,ShangChuanActivity.class);
                intent.putExtra("event_type_id",event_type_id);
                intent.putExtra("title",title);
                intent.putExtra("leixing","上传");
                intent.putExtra("title",title);
                startActivity(intent);

            }
        });
        findViewById(R.id.tv_xiazai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下载文件
                if (ed_sosuo.getText().toString().length()>0){
                    // Sends one 178 request per file, each with the file id as a string and the
                    // field's text. With three files, three requests go out, and iswei becomes
                    // true at index 2 before the third is sent. An empty list sends nothing and
                    // shows no toast.
                    for (int a=0;a<file.size();a++){
                        if (a==file.size()-1){
                            iswei=true;
                        }
                        mPresenter.bind(XieYiActivity.this, new TestModel());
                        int i3=178;
                        mPresenter.getData( i3,token,file.get(a).getId()+"",ed_sosuo.getText().toString());
                    }
                }else {
                    MyToast.showToast("请输入正确的邮箱");
                }

            }
        });

        //填写邮箱
        ed_sosuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the input dialog that edits this field's text.
                setTanchuang( ed_sosuo);
            }
        });
    }

    @Override
    public void onSuccess(int i, Object o) {
        super.onSuccess(i, o);
        switch (i){
            //获取协议
            case 173:
                GetAgreementByType agreementByType = (GetAgreementByType) o;
                // The title and content are applied only when the server reports success.
                if (agreementByType.isResult()){
                    GetAgreementByType.DataBean data = agreementByType.getData();
                    tvTitle1.setText(data.getTitle());
                    we_view.getSettings().setJavaScriptEnabled(true);
                    // Inserts an inline style into every opening img tag so images scale to the
                    // view's width. For example, `<img src="a.png">` becomes `<img
                    // style="max-width: 100% ...;" src="a.png">`.
                    String s = data.getContent().replaceAll("<img", "<img style=\"max-width: 100% !important;height: auto !important;" +
                            "margin: 0 auto;" +
                            "border-radius: 8rpx;" +
                            "overflow: hidden;\" ");

                    // A null base URL is used, so the HTML is rendered as UTF-8 text with no page
                    // origin.
                    we_view.loadDataWithBaseURL( null, s, "text/html",  "utf-8", null);
                    we_view.setHorizontalScrollBarEnabled(false);
                    we_view.setVerticalScrollBarEnabled(false);
                    // Replaces the earlier client so that every link is loaded in this same
                    // WebView; returning true stops the default handling.
                    we_view.setWebViewClient(new WebViewClient(){
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                }

                break;
                //发送邮箱
            case 178:
                SendEmailByEventFileId emailByEventFileId = (SendEmailByEventFileId) o;
                // Each failed send shows the server's message. A success toast needs both a
                // successful result and iswei already set.
                if (emailByEventFileId.isResult()){
                    if (iswei){
                        MyToast.showToast("下载成功");
                    }
                }else {

                    MyToast.showToast(emailByEventFileId.getMessage());

                }
                break;

                //获取文件列表
            case 177:
                GetFileByEventType getFilEventType = (GetFileByEventType) o;
                if (getFilEventType.isResult()){
                    List<GetFileByEventType.DataBean> data = getFilEventType.getData();
                    file.addAll(data);

                    // An empty list hides both the file area and the names text.
                    if (file.size()==0){
                        rl_wenjian.setVisibility(View.GONE);
                        tv_biao.setVisibility(View.GONE);
                    }

                    // Joins the names of this response's entries one per line. For example, names
                    // "A" and "B" give "A\nB\n".
                    StringBuffer sb=new StringBuffer();
                    for (int a=0;a<data.size();a++){
                        sb.append(data.get(a).getName());
                        sb.append("\n");
                    }
                    tv_biao.setText(sb.toString());

                }


                break;
        }
    }

    @Override
    public void onFailed(int i, Throwable throwable) {
        super.onFailed(i, throwable);
        // Any failed request, whatever its id, shows the same generic error toast.
        MyToast.shoCuoWuToast();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xie_yi2;
    }

    /**
     * Shows an input dialog pre-filled with tv's current text unless that text is the email
     * prompt. The dialog's send callback writes the result back into tv.
     */
    private void setTanchuang(final TextView tv){
        final InputTextMsgDialog dialog = new InputTextMsgDialog(XieYiActivity.this, R.style.dialog);
        dialog.setHints("请输入您的邮箱：");
        if (!tv.getText().toString().equals("请输入您的邮箱：")){
            dialog.setTest(tv.getText().toString());
        }
        dialog.show();
        dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                tv.setText(msg);
                // Non-empty input is shown in the darker color. Empty input puts the grey prompt
                // text back, which the pre-fill check above then skips.
                if (msg.length()>0){
                    tv.setText(msg);
                    tv.setTextColor(Color.parseColor("#434444"));
                }else {
                    tv.setText("请输入您的邮箱：");
                    tv.setTextColor(Color.parseColor("#727273"));
                }
            }

            @Override
            public void dismiss() {

            }
        });
    }

}
