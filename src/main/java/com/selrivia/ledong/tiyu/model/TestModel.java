/*
 * Turns a numeric request code and a positional argument array into one HTTP call, and hands that
 * call, the same code and the caller's view to netManager.method. getData is the only entry point.
 * Its switch picks the endpoint, casts each slot of args to the type that case expects, and builds
 * the payload in one of three ways: a bean turned into JSON by Gson and wrapped by getRequestBody,
 * an OkHttp multipart form with optional image or video file parts, or plain string parameters
 * with no body. Most cases also pass Config.banben to the service method, though a run of later
 * codes does not. The class has no fields, so nothing carries over between calls, and the only
 * ordering rule is inside each case, where form parts are sent in the order they are added.
 */
package com.selrivia.ledong.tiyu.model;

import android.util.Log;

import com.google.gson.Gson;
import com.selrivia.ledong.tiyu.bean.Listmes;
import com.selrivia.ledong.tiyu.bean.PostAppointmentStatus;
import com.selrivia.ledong.tiyu.bean.PostChangePassword;
import com.selrivia.ledong.tiyu.bean.PostOrderAppointment;
import com.selrivia.ledong.tiyu.bean.PostServiceAppointment;
import com.selrivia.ledong.tiyu.bean.PostUserGetCode;
import com.selrivia.ledong.tiyu.bean.PostUserLoginAccount;
import com.selrivia.ledong.tiyu.bean.PostUserSignup;
import com.selrivia.ledong.tiyu.bean.Relation;
import com.selrivia.ledong.tiyu.bean.RelationBaXiang;
import com.selrivia.ledong.tiyu.bean.WanShan;
import com.selrivia.ledong.tiyu.frame.Config;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.frame.NetManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//这个类就是用于从Activity中获取参数，并且访问网络的类
public class TestModel implements ICommonModel {

    /**
     * The class declares no fields, so one instance can serve any number of getData calls; every
     * builder, body and Gson object is created inside getData for a single request.
     */
    public TestModel() {

    }

    /**
     * Sends one network request chosen by requestCode. args is read by position, and each case
     * decides what each slot holds and casts it. A slot that is missing throws
     * ArrayIndexOutOfBoundsException, and a value of the wrong type throws ClassCastException,
     * before any request is built. In most cases args[0] goes straight to the service method and
     * the form fields start at args[1]; the cases that differ are noted where they occur. The
     * switch has no default, so a code with no case (for example 172) sends nothing and never
     * passes the view on.
     */
    @Override
    public void getData(int requestCode, ICommonView view, Object[] args) {

        // The manager is fetched once per call and reused by whichever case runs; each case then
        // asks it for a service built from Config.BASEURL, so every request in this method is
        // aimed at that same configured base address.
        NetManager netManager=NetManager.getNetManager();

        // Only cases 2, 3, 4, 6, 9, 11 and 12 use this instance, to turn a bean into the JSON text
        // that getRequestBody wraps; every other case builds a multipart form or passes plain
        // strings, so there it is created and left unused.
        Gson gson = new Gson();

        // Every branch below ends in one call to netManager.method followed by break, so no case
        // falls through into the next and each call sends at most one request.
        switch (requestCode){

            case 1:
                // Both strings are passed to the service as two separate parameters; no body is
                // built and, unlike most cases, Config.banben is not passed.
                netManager.method(netManager.getNetService(Config.BASEURL).getPersonRankInfo((String) args[0],(String)args[1]),requestCode,view);
                break;
        //获取验证码
            case 2:
                //获取请求体
                PostUserGetCode postUserGetCode=new PostUserGetCode((String) args[0],(String) args[1],(String)args[2]);
                // All three slots, args[0] included, go into the PostUserGetCode bean, which Gson
                // turns into JSON and getRequestBody sends as an application/json body, so args[0]
                // is part of the body here and not a separate parameter.
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserLogin(getRequestBody(gson.toJson(postUserGetCode)),Config.banben), requestCode, view);
                break;
        //注册
            case 3:
                // Slots 0 to 3 fill the bean in constructor order and all end up inside the JSON
                // body; the service receives only that body and Config.banben.
                PostUserSignup postUserSignup=new PostUserSignup((String) args[0],(String) args[1],(String) args[2] ,(String)args[3]);
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserSignup(getRequestBody(gson.toJson(postUserSignup)),Config.banben), requestCode, view);
                break;
        //密码登录
            case 4:
                // Same JSON route as case 2 with only two values, so the array needs just two
                // slots; both sit inside the body.
                PostUserLoginAccount postUserLoginAccount=new PostUserLoginAccount((String) args[0],(String) args[1]);
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserLoginAccount(getRequestBody(gson.toJson(postUserLoginAccount)),Config.banben), requestCode, view);
                break;
        //验证码登录
            case 5:
                // Unlike the login of case 4, the two strings go to the service as plain
                // parameters beside Config.banben instead of being wrapped in a JSON body.
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserLoginSmscode((String) args[0],(String) args[1],Config.banben), requestCode, view);
                break;
        //修改密码
            case 6:
                // Four values, all placed in the JSON body of a PostChangePassword bean in the
                // order of slots 0 to 3.
                PostChangePassword postChangePassword=new PostChangePassword((String) args[0],(String) args[1],(String) args[2] ,(String)args[3]);
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserChangPassword(getRequestBody(gson.toJson(postChangePassword)),Config.banben), requestCode, view);
                break;
                //上传实名认证的图片
            case 7:
                // Slot 1 must already hold a File here; case 85 instead receives a path String and
                // wraps it itself. OkHttp's file body reads the file only when the request is
                // written, so a missing or unreadable file shows up when the request is sent, not
                // while this form is built.
                File file7=(File)args[1];
                MultipartBody body7= new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("card_pic", file7.getName(), RequestBody.create(MediaType.parse("image/*"), file7))
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserRealname((String) args[0],body7,Config.banben), requestCode, view);
                break;
            case 8:
                // No body: the service gets the string in slot 0 and Config.banben.
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserOrder((String) args[0],Config.banben), requestCode, view);
                break;
            //获取用户下单
            case 9:
                // Here the bean takes slots 1 to 3 while slot 0 stays a separate service parameter
                // ahead of the JSON body, so the body never contains the first value.
                PostOrderAppointment postOrderAppointment=new PostOrderAppointment((String) args[1],(String) args[2] ,(String) args[3]);
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserOrderAppointment((String) args[0],getRequestBody(gson.toJson(postOrderAppointment)),Config.banben),requestCode,view);
                break;

// 提交场馆VIP预约信息
            case 10:

                // Slot 1 must be a File; slots 2 to 4 must be Strings, so the array needs five
                // slots.
                File file10=(File)args[1];

                // Part order is fixed: the image under url first, then entry_time, out_time and
                // company_id taken from slots 2, 3 and 4.
                MultipartBody body10= new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("url", file10.getName(), RequestBody.create(MediaType.parse("image/*"), file10))
                        .addFormDataPart("entry_time",(String) args[2])
                        .addFormDataPart("out_time",(String) args[3])
                        .addFormDataPart("company_id",(String) args[4])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserVipAppointment((String) args[0],body10,Config.banben),requestCode,view);
                break;

            //服务预约下单
            case 11:
                // Slots 1 to 4 fill the JSON bean and slot 0 is passed in front of the body, as in
                // case 9.
                PostServiceAppointment postServiceAppointment=new PostServiceAppointment((String) args[1],(String) args[2] ,(String) args[3],(String) args[4]);
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserServiceAppointment((String) args[0],getRequestBody(gson.toJson(postServiceAppointment)),Config.banben),requestCode,view);
                break;

            // 预约状态下拉操作
            case 12:

                // A one-field JSON body built from slot 1, with slot 0 passed separately before
                // it.
                PostAppointmentStatus postAppointmentStatus=new PostAppointmentStatus((String) args[1]);
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserAppointmentStatus((String) args[0],getRequestBody(gson.toJson(postAppointmentStatus)),Config.banben),requestCode,view);
                break;

            // 获取公司
            case 13:
                // Reads nothing from args, so any array, even an empty one, is accepted for this
                // code; the service gets only Config.banben.
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserGetCompany(Config.banben),requestCode,view);
                break;

            // 获取用户信息
            case 14:
                // No body; the service receives slot 0 and Config.banben.
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserInfo((String) args[0],Config.banben),requestCode,view);
                break;
            // 创车卡录入
            case 15:

                File file101 = (File)args[1];

                MultipartBody body15 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("url", file101.getName(), RequestBody.create(MediaType.parse("image/*"), file101))
                        .build();

                for(int i =0 ;i<10;i++){

                }

                netManager.method(netManager.getNetService(Config.BASEURL).PostCarcardInfo((String) args[0],body15,Config.banben),requestCode,view);
                break;

                //车卡添加
            case 16:

                    // A one-part text form carrying car_id from slot 1.
                    MultipartBody body16 = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("car_id",( String) args[1])
                            .build();
                    netManager.method(netManager.getNetService(Config.BASEURL).PostCarAdd((String) args[0],body16,Config.banben),requestCode,view);
                break;
                //司机添加
            case 17:

                // Two text parts, name from slot 1 and card_number from slot 2, in that order.
                MultipartBody body17 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("name",( String) args[1])
                        .addFormDataPart("card_number",( String) args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostDriverAdd((String) args[0],body17,Config.banben),requestCode,view);
                break;

            // Four text parts from slots 1 to 4; the form keys, including reson, are sent exactly
            // as written here.
            case 18:
                // 车卡预约

                MultipartBody body18 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("company_id",( String) args[1])
                        .addFormDataPart("entry_time",( String) args[2])
                        .addFormDataPart("out_time",( String) args[3])
                        .addFormDataPart("reson",( String) args[4])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostCarAppointment((String) args[0],body18,Config.banben),requestCode,view);
                break;

            // 根据用户Id获取车卡状态
            case 19:

                // Cases 19 to 24 each read only slot 0 and send no form; a longer array is
                // accepted and its extra slots are never read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostCarAppointmentStatus((String) args[0],Config.banben),requestCode,view);
                break;

//              就住与否
            case 20:

                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkerStay((String) args[0],Config.banben),requestCode,view);
                break;


//              队员信息
            case 21:

                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkerTeamMember((String) args[0],Config.banben),requestCode,view);
                break;

//             获取全部负责人
            case 22:

                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkerWorkUsers((String) args[0],Config.banben),requestCode,view);
                break;

                //             工作人员区域树
            case 23:

                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkerWorkRegionsInfo((String) args[0],Config.banben),requestCode,view);
                break;

                //             工作餐
            case 24:

                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkerWorkDiningInfo((String) args[0],Config.banben),requestCode,view);
                break;

                //             对应班次工作人员奶茶点餐
            case 25:

                // A single dining_id part from slot 1; case 26 sends the same key plus eat_type to
                // a different service method.
                MultipartBody body25 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("dining_id",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkerWorkdiningView((String) args[0],body25,Config.banben),requestCode,view);
                break;

                //             对应班次工作人员奶茶点餐
            case 26:

                // dining_id from slot 1 comes first, then eat_type from slot 2.
                MultipartBody body26 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("dining_id",( String) args[1])
                        .addFormDataPart("eat_type",( String) args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkerDiningSave((String) args[0],body26,Config.banben),requestCode,view);
                break;

                //             对应班次的奶茶点餐记录
            case 27:

                // Cases 27 to 33 again read only slot 0 and attach no form, differing only in the
                // service method called.
                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkereatRecord((String) args[0],Config.banben),requestCode,view);
                break;

                //             工作人员扫码
            case 28:

                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkerQRCode((String) args[0],Config.banben),requestCode,view);
                break;

                //             工作人员领取招待证
            case 29:

                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkeobtainORCode((String) args[0],Config.banben),requestCode,view);
                break;

            //             未使用卡券
            case 30:

                netManager.method(netManager.getNetService(Config.BASEURL).PostCouponsNoUsedCoupons((String) args[0],Config.banben),requestCode,view);
                break;

            //             已使用卡券
            case 31:

                netManager.method(netManager.getNetService(Config.BASEURL).PostCouponsUsedCoupons((String) args[0],Config.banben),requestCode,view);
                break;

            //             已过期的卡券
            case 32:

                netManager.method(netManager.getNetService(Config.BASEURL).PostCouponsExpiredCoupons((String) args[0],Config.banben),requestCode,view);
                break;

            //             工作人员新闻列表
            case 33:

                netManager.method(netManager.getNetService(Config.BASEURL).PostCouponsWorkerNewsList((String) args[0],Config.banben),requestCode,view);
                break;

            //             工作人员查看新闻已读
            case 34:

                // One part, new_id, taken from slot 1.
                MultipartBody body34 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("new_id",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostCouponsWorkerAlreadyRead((String) args[0],body34,Config.banben),requestCode,view);
                break;

            //             工作人员信息
            case 35:

                // Cases 35 and 36 read only slot 0 and send no body.
                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkerWorkerUserInfo((String) args[0],Config.banben),requestCode,view);
                break;

            //             工作人员群组
            case 36:

                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkerWorkerGroupWorker((String) args[0],Config.banben),requestCode,view);
                break;

            //             工作人员发送消息
            case 37:

                // work_user_id from slot 1 and content from slot 2; case 38 has the same shape
                // with group_id instead.
                MultipartBody body37 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("work_user_id",( String) args[1])
                        .addFormDataPart("content",( String) args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkerWorkersendPersonalInfo((String) args[0],body37,Config.banben),requestCode,view);
                break;

            //             工作人员发送群消息
            case 38:

                // group_id from slot 1 and content from slot 2, sent to the group service method.
                MultipartBody body38 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("group_id",( String) args[1])
                        .addFormDataPart("content",( String) args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostWorkerWorkerSendGroupInfo((String) args[0],body38,Config.banben),requestCode,view);
                break;

            //网络购物点餐
            case 39:

                // The log line casts slots 1 to 4 itself, so a non-String in any of them throws
                // here, before the form is started; the four values are printed at error level,
                // separated by single spaces.
                Log.e("接收",( String) args[1]+" "+( String) args[2]+" "+( String) args[3]+" "+( String) args[4]);

                // Slot 5 is not a form part: it goes to PostProductList as its own parameter after
                // the body, while slot 6 becomes coupons_type, so the array needs seven slots.
                // Case 391 builds the same form with coupons_type fixed.
                MultipartBody body39 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("cost",( String) args[1])
                        .addFormDataPart("number",( String) args[2])
                        .addFormDataPart("coupon",( String) args[3])
                        .addFormDataPart("name",( String) args[4])
                        .addFormDataPart("coupons_type",( String) args[6])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostProductList((String) args[0],body39,(String) args[5],Config.banben),requestCode,view);
                break;

                //场馆日历
            case 40:

                // venue_id from slot 1 and day from slot 2, in that order.
                MultipartBody body40 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("venue_id",( String) args[1])
                        .addFormDataPart("day",( String) args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostVenueInfo((String) args[0],body40,Config.banben),requestCode,view);
                break;

                //场馆点餐
            case 41:

                // Five parts from slots 1 to 5, with venue_id fourth; slot 6 is passed to
                // PostVenueList after the body, so seven slots are needed.
                MultipartBody body41 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("cost",( String) args[1])
                        .addFormDataPart("number",( String) args[2])
                        .addFormDataPart("coupon",( String) args[3])
                        .addFormDataPart("venue_id",( String) args[4])
                        .addFormDataPart("name",( String) args[5])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostVenueList((String) args[0],body41,(String) args[6],Config.banben),requestCode,view);
                break;

            case 42:

                // No body; only slot 0 and Config.banben go to the service.
                netManager.method(netManager.getNetService(Config.BASEURL).PostVenueCalendar((String) args[0],Config.banben),requestCode,view);
                break;

                //根据用户查询车辆信息
            case 43:

                // Reads only slot 0 and sends no form.
                netManager.method(netManager.getNetService(Config.BASEURL).PostCarInfo((String) args[0],Config.banben),requestCode,view);
                break;

                //场馆商品日历
            case 44:

                // A single product_id part from slot 1; case 45 sends an identical form to
                // PostProductInfo instead of PostProductCalendar.
                MultipartBody body44 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("product_id",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostProductCalendar((String) args[0],body44,Config.banben),requestCode,view);
                break;
            case 45:

                // Same one-part product_id form as case 44, sent to a different service method.
                MultipartBody body45 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("product_id",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostProductInfo((String) args[0],body45,Config.banben),requestCode,view);
                break;

            case 46:

                // type from slot 1 then order_id from slot 2.
                MultipartBody body46 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("type",( String) args[1])
                        .addFormDataPart("order_id",( String) args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostWXpay((String) args[0],body46,Config.banben),requestCode,view);
                break;

                //常用联系人列表
            case 47:

                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostPuserList((String) args[0],Config.banben),requestCode,view);
                break;

            case 48:

                // name, card_number and phone from slots 1 to 3; case 192 sends the same three
                // keys with an id part first.
                MultipartBody body48 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("name",( String) args[1])
                        .addFormDataPart("card_number",( String) args[2])
                        .addFormDataPart("phone",( String) args[3])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostPuserAdd((String) args[0],body48,Config.banben),requestCode,view);
                break;

            case 49:

                // Five parts from slots 1 to 5 in the order product_id, use_time, cost, puser_id,
                // coupon_id, so the array needs six slots.
                MultipartBody body49 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("product_id",( String) args[1])
                        .addFormDataPart("use_time",( String) args[2])
                        .addFormDataPart("cost",( String) args[3])
                        .addFormDataPart("puser_id",( String) args[4])
                        .addFormDataPart("coupon_id",( String) args[5])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostOrderAdd((String) args[0],body49,Config.banben),requestCode,view);
                break;

            case 50:

                // One part, coupons_type, from slot 1.
                MultipartBody body50 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("coupons_type",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostSportInfo((String) args[0],body50,Config.banben),requestCode,view);
                break;

            case 51:

                // Reads only slot 0 and sends no form.
                netManager.method(netManager.getNetService(Config.BASEURL).PostVenueAll((String) args[0],Config.banben),requestCode,view);
                break;

                //订单列表
            case 52:

                // One part, status, from slot 1.
                MultipartBody body52 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("status",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostOrderInfo((String) args[0],body52,Config.banben),requestCode,view);

                break;

                //订单详情
            case 53:

                // One part, order_id, from slot 1.
                MultipartBody body53 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("order_id",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostOrderView((String) args[0],body53,Config.banben),requestCode,view);
                break;

                //取消订单
            case 54:

                // order_id from slot 1 then status from slot 2; case 53 sends order_id alone to a
                // different method.
                MultipartBody body54 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("order_id",( String) args[1])
                        .addFormDataPart("status",( String) args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostOrderUpdate((String) args[0],body54,Config.banben),requestCode,view);

                break;

            case 55:

                // email from slot 1 and code from slot 2; case 56 has the same shape with phone in
                // place of email.
                MultipartBody body55 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("email",( String) args[1])
                        .addFormDataPart("code",( String) args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostBindEmail((String) args[0],body55,Config.banben),requestCode,view);
                break;

            case 56:

                // phone from slot 1 and code from slot 2.
                MultipartBody body56 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("phone",( String) args[1])
                        .addFormDataPart("code",( String) args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostBindPhone((String) args[0],body56,Config.banben),requestCode,view);
                break;

            case 57:

                // No body; only slot 0 and Config.banben are passed.
                netManager.method(netManager.getNetService(Config.BASEURL).PostBaseInfo((String) args[0],Config.banben),requestCode,view);

                break;

            case 58:
                File file58 = (File) args[1];
                MultipartBody body58 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file58.getName(), RequestBody.create(MediaType.parse("image/*"), file58))
                        .addFormDataPart("name",( String) args[2])
                        .addFormDataPart("sign",( String) args[3])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostChangeInfo((String) args[0],body58,Config.banben),requestCode,view);

                break;

            case 59:
                // Only slots 0, 2 and 3 are read, so slot 1 may hold anything, even null, but the
                // array still needs four slots for the casts to succeed.
                MultipartBody body59 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("name",( String) args[2])
                        .addFormDataPart("sign",( String) args[3])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostChangeInfo1((String) args[0],body59,Config.banben),requestCode,view);

                break;

            case 60:

                MultipartBody body60 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("product_id",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostCouponList((String) args[0],body60,Config.banben),requestCode,view);

                break;

            case 61:

                // Here slot 0 is not a service parameter but the value of the type field, and the
                // service call takes only the body and Config.banben; cases 84 and 8410 have the
                // same shape.
                MultipartBody body61 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("type",( String) args[0])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostAgreement(body61,Config.banben),requestCode,view);

                break;

            case 62:

                // Slots 0 and 1 both go to PostFindList as separate parameters; only slot 2 enters
                // the form, as sport_id.
                MultipartBody body62 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("sport_id",( String) args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostFindList(((String) args[0]),(String) args[1],body62,Config.banben),requestCode,view);

                break;

            case 63:

                // Cases 63 to 65 and 69 to 72 each send the same one-part form, h_com_id from slot
                // 1, and differ only in the service method called.
                MultipartBody body63 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("h_com_id",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostVideoView(((String) args[0]),body63,Config.banben),requestCode,view);

                break;

            case 64:

                // Same one-part h_com_id form as case 63, sent to PostPicView.
                MultipartBody body64 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("h_com_id",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostPicView(((String) args[0]),body64,Config.banben),requestCode,view);

                break;

            case 65:

                // Same one-part h_com_id form, sent to PostCommentInfo.
                MultipartBody body65 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("h_com_id",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostCommentInfo(((String) args[0]),body65,Config.banben),requestCode,view);

                break;

            case 66:

                // Six parts from slots 1 to 6 in the order h_com_id, content, com_id, to_user_id,
                // level, top_com_id, so the array needs seven slots.
                MultipartBody body66 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("h_com_id",( String) args[1])
                        .addFormDataPart("content",( String) args[2])
                        .addFormDataPart("com_id",( String) args[3])
                        .addFormDataPart("to_user_id",( String) args[4])
                        .addFormDataPart("level",( String) args[5])
                        .addFormDataPart("top_com_id",( String) args[6])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostComment(((String) args[0]),body66,Config.banben),requestCode,view);

                break;

            case 67:

                // One part, com_id, from slot 1; case 68 sends the identical form to PostUpAgress.
                MultipartBody body67 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("com_id",( String) args[1])

                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostGiveAgress(((String) args[0]),body67,Config.banben),requestCode,view);

                break;

            case 68:

                // Same one-part com_id form as case 67, sent to a different service method.
                MultipartBody body68 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("com_id",( String) args[1])

                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostUpAgress(((String) args[0]),body68,Config.banben),requestCode,view);

                break;

            case 69:

                MultipartBody body69 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("h_com_id",( String) args[1])

                        .build();
                // Same one-part h_com_id form as case 63.
                netManager.method(netManager.getNetService(Config.BASEURL).PosthComAgress(((String) args[0]),body69,Config.banben),requestCode,view);

                break;

            case 70:

                MultipartBody body70 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("h_com_id",( String) args[1])

                        .build();
                // Same one-part h_com_id form as case 63.
                netManager.method(netManager.getNetService(Config.BASEURL).PostupComAgress(((String) args[0]),body70,Config.banben),requestCode,view);

                break;

            case 71:

                MultipartBody body71 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("h_com_id",( String) args[1])

                        .build();
                // Same one-part h_com_id form as case 63.
                netManager.method(netManager.getNetService(Config.BASEURL).PostCcollection(((String) args[0]),body71,Config.banben),requestCode,view);

                break;

            case 72:

                MultipartBody body72 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("h_com_id",( String) args[1])

                        .build();
                // Same one-part h_com_id form as case 63.
                netManager.method(netManager.getNetService(Config.BASEURL).PostupCollect(((String) args[0]),body72,Config.banben),requestCode,view);

                break;

            case 73:

                // Slots 0 and 1 go to the service as separate parameters; the form takes h_com_id
                // from slot 2 and com_id from slot 3.
                MultipartBody body73 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("h_com_id",( String) args[2])
                        .addFormDataPart("com_id",( String) args[3])

                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostCommentInfoxiayi(((String) args[0]),(String) args[1],body73,Config.banben),requestCode,view);

                break;

            case 74:

                // Like case 73 but with only h_com_id, from slot 2, in the form.
                MultipartBody body74 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("h_com_id",( String) args[2])

                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostCommentInfoJiaZai(((String) args[0]),(String) args[1],body74,Config.banben),requestCode,view);

                break;

            case 75:
                // Slot 5 chooses the upload branch; it must be a non-null String, since tag.equals
                // is called on it and a null would throw NullPointerException.
                String tag = (String) args[5];

                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                // The cast to List<String> is unchecked, so a list holding non-Strings passes here
                // and only fails where an element is read as a String.
                List<String> urlimagelist75=(List<String>) args[1];

                if (tag.equals("1"))
                {
                    // Each path becomes its own part, all under the repeated name pic[], in list
                    // order; an empty list adds no image parts, and the form still builds because
                    // the text fields below are always added.
                    for (int i=0;i<urlimagelist75.size();i++)//多张图片上传
                    {
                        File file = new File(urlimagelist75.get(i));
                        builder.addFormDataPart("pic[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                    }
                }
                else
                {

                    File file = new File(urlimagelist75.get(0));
                    builder.addFormDataPart("video", file.getName(), RequestBody.create(MediaType.parse("multipart/*"), file));

                }

                // Text fields always follow the file parts, so the form carries at least these
                // four parts whichever branch ran.
                builder.addFormDataPart("title",( String) args[2]);
                builder.addFormDataPart("content",( String) args[3]);
                builder.addFormDataPart("sport_id",( String) args[4]);
                // The same tag that chose the branch above is sent as pic_or_video.
                builder.addFormDataPart("pic_or_video",tag);

                MultipartBody body75=builder.build();




                netManager.method(netManager.getNetService(Config.BASEURL).PostupInsert(((String) args[0]),body75,Config.banben),requestCode,view);
                break;

            case 76:


                // No body; slots 0 and 1 go to PostCollectionList as two separate parameters.
                netManager.method(netManager.getNetService(Config.BASEURL).PostCollectionList(((String) args[0]),(String) args[1],Config.banben),requestCode,view);

                break;

            case 77:

                // One part, to_user_id, from slot 1; case 78 sends the identical form to
                // PostCancelFollows.
                MultipartBody body77 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("to_user_id",( String) args[1])

                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostGiveFollow(((String) args[0]),body77,Config.banben),requestCode,view);

                break;

            case 78:

                // Same one-part to_user_id form as case 77, sent to a different service method.
                MultipartBody body78 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("to_user_id",( String) args[1])

                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostCancelFollows(((String) args[0]),body78,Config.banben),requestCode,view);

                break;

            case 79:

                // One part, user_id, from slot 1.
                MultipartBody body79 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("user_id",( String) args[1])

                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostFocusPeople(((String) args[0]),body79,Config.banben),requestCode,view);

                break;

            case 80:

                // As in case 39, the log casts slots 1 to 4 before the form is built, so a
                // non-String there fails at this line.
                Log.e("接收",( String) args[1]+" "+( String) args[2]+" "+( String) args[3]+" "+( String) args[4]);


                // Same slot layout as case 41 except that slot 4 is sent as sport_id; slot 6 is
                // passed after the body, so seven slots are needed.
                MultipartBody body80 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("cost",( String) args[1])
                        .addFormDataPart("number",( String) args[2])
                        .addFormDataPart("coupon",( String) args[3])
                        .addFormDataPart("sport_id",( String) args[4])
                        .addFormDataPart("name",( String) args[5])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostScenicProductList((String) args[0],body80,(String) args[6],Config.banben),requestCode,view);
                break;

            case 81:


                // Same five-part layout as case 41, with venue_id from slot 4, sent to
                // PostScenicList with slot 6 after the body.
                MultipartBody body81 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("cost",( String) args[1])
                        .addFormDataPart("number",( String) args[2])
                        .addFormDataPart("coupon",( String) args[3])
                        .addFormDataPart("venue_id",( String) args[4])
                        .addFormDataPart("name",( String) args[5])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostScenicList((String) args[0],body81,(String) args[6],Config.banben),requestCode,view);
                break;

            //根据项目获取全部场馆
            case 82:

                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostScenicAll((String) args[0],Config.banben),requestCode,view);
                break;

                //版本更新
            case 83:
                // One part, version_name, from slot 1.
                MultipartBody body83 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("version_name",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostPackageView((String) args[0],body83,Config.banben),requestCode,view);
                break;

                //广告图
            case 84:
                // Slot 0 is the type field here, not a service parameter; the body and
                // Config.banben are all the service receives.
                MultipartBody body84 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("type",( String) args[0])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostAdvList(body84,Config.banben),requestCode,view);
                break;

            //名片识别
            case 85:

                // Slot 1 holds a path String here, turned into a File; passing a File object, as
                // case 7 expects, throws ClassCastException. As in case 7, the file is read only
                // when the request is written.
                File file86 = new File((String) args[1]);
                MultipartBody body85 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("card_pic", file86.getName(), RequestBody.create(MediaType.parse("image/*"), file86))
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostDiscernCard((String) args[0],body85,Config.banben),requestCode,view);
                break;

            case 86:

                // order_number from slot 1 then competi_order_id from slot 2.
                MultipartBody body86 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("order_number",( String) args[1])
                        .addFormDataPart("competi_order_id",( String) args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostOrderQRCode((String) args[0],body86,Config.banben),requestCode,view);
                break;

            case 87:

                // Slots 0 and 1 go to PostActivityInfo as separate parameters; the form holds only
                // competi_title from slot 2.
                MultipartBody body87 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("competi_title",( String) args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostActivityInfo((String) args[0],(String) args[1],body87,Config.banben),requestCode,view);
                break;

            case 88:

                // Same shape as case 87 plus status from slot 3, sent to the PostMatchInfo
                // overload that takes two strings before the body.
                MultipartBody body88 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("competi_title",( String) args[2])
                        .addFormDataPart("status",( String) args[3])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostMatchInfo((String) args[0],(String) args[1],body88,Config.banben),requestCode,view);
                break;

            case 89:

                // One part, competi_id, from slot 1.
                MultipartBody body89 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("competi_id",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostIntroduce((String) args[0],body89,Config.banben),requestCode,view);
                break;

            case 90:

                // One part, com_project_id, from slot 1.
                MultipartBody body90 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("com_project_id",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostProjectDetails((String) args[0],body90,Config.banben),requestCode,view);
                break;

            case 91:

                // Slot 2 holds a list of Listmes entries whose relations become indexed form
                // fields; the relations of entry 0 also serve as the source copied into every
                // later entry.
                MultipartBody.Builder builder91 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                List<Listmes> listList91=(List<Listmes>) args[2];
                // Copying into a new ArrayList means the removals below change only this copy,
                // never the list that listList91.get(0) itself holds.
                List<Relation> list1 = new ArrayList<>();
                list1.addAll(listList91.get(0).getRelations());
                // subList is a view, so removing from list2 also shrinks list1. It skips the first
                // three relations; with exactly three it is empty, and with fewer than three
                // subList throws before any part is built.
                List<Relation> list2= list1.subList(3,list1.size());
                // After a removal the next element slides into index i, so i-- makes the loop test
                // that index again. For [a, photo_upload, photo_upload, b] the loop removes at i=1
                // twice and ends with [a, b].
                for (int i=0;i<list2.size();i++){
                    if(list2.get(i).getSign_name_english().equals("photo_upload")){
                        list2.remove(i);
                        i--;
                    }
                }
                // Starts at index 1, so entry 0 is not changed here; every later entry gets the
                // filtered relations appended after its own. With three entries and list2 holding
                // two items, entries 1 and 2 each grow by two.
                for (int i=1;i<listList91.size();i++){
                    List<Relation>list3=listList91.get(i).getRelations();
                    list3.addAll(list2);
                    listList91.get(i).setRelations(list3);
                }


                // com_project_id from slot 1 is the first part of the form, ahead of all relation
                // fields.
                builder91.addFormDataPart("com_project_id",(String)args[1]);
                for(int i=0;i<listList91.size();i++){
                    List<Relation>list =listList91.get(i).getRelations();

                    for (int j=0;j<list.size();j++){
                        // The key combines the entry index and the relation's English name: entry
                        // 1 with a relation named phone gives sign_relation[1][phone], valued by
                        // getNeirong(). Repeated names within one entry produce repeated parts
                        // with the same key.
                        builder91.addFormDataPart("sign_relation["+i+"]["+(list.get(j).getSign_name_english())+"]", (list.get(j).getNeirong()));
                    }

                }

                // password from slot 3 is the last part, after every relation field.
                builder91.addFormDataPart("password",(String)args[3]);


                MultipartBody body91=builder91.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostOrderSignUp((String) args[0],body91,Config.banben),requestCode,view);
                break;

            case 92:

                MultipartBody body92 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("order_id",( String) args[1])
                        .build();
                // One part, order_id, from slot 1.
                netManager.method(netManager.getNetService(Config.BASEURL).PostConfirmRegistra((String) args[0],body92,Config.banben),requestCode,view);
                break;

            case 93:

                MultipartBody body93 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("order_id",( String) args[1])
                        .addFormDataPart("coupon_id",( String) args[2])
                        .build();
                // order_id from slot 1 then coupon_id from slot 2.
                netManager.method(netManager.getNetService(Config.BASEURL).PostSubmitOrder((String) args[0],body93,Config.banben),requestCode,view);
                break;
            //注销账号
            case 94:
                // PostUserUnset receives slot 0 alone, without Config.banben.
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserUnset((String) args[0]),requestCode,view);
                break;

            case 95:

                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostHotelListSearch((String) args[0],Config.banben),requestCode,view);

                break;

            case 96:

                // Seven parts from slots 1 to 7, ending with min_amount and max_amount; slot 8 is
                // passed after Config.banben, so the array needs nine slots.
                MultipartBody body96 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("brand_id",( String) args[1])
                        .addFormDataPart("room_type_id",( String) args[2])
                        .addFormDataPart("hotel_form_id",( String) args[3])
                        .addFormDataPart("hotel_type_id",( String) args[4])
                        .addFormDataPart("hotel_name",( String) args[5])
                        .addFormDataPart("min_amount",( String) args[6])
                        .addFormDataPart("max_amount",( String) args[7])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostHotelList((String) args[0],body96,Config.banben,(String) args[8]),requestCode,view);
                break;

            case 97:
                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostBannerPic((String) args[0],Config.banben),requestCode,view);

                break;

            case 98:
                // type from slot 1 then order_number from slot 2; compare case 46, which pairs
                // type with order_id.
                MultipartBody body98 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("type",( String) args[1])
                        .addFormDataPart("order_number",( String) args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostCompetiPay((String) args[0],body98,Config.banben),requestCode,view);
                break;


            case 99:
                // One part, order_number, from slot 1.
                MultipartBody body99 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("order_number",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostCompetitionOrderUpdate((String) args[0],body99,Config.banben),requestCode,view);
                break;

            case 100:
                File file100 = (File)args[2];
                MultipartBody body100 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file_type",( String) args[1])
                        .addFormDataPart("file",file100.getName(), RequestBody.create(MediaType.parse("multipart/form-data"),file100))
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostUploadPhoto((String) args[0],body100,Config.banben),requestCode,view);
                break;
            case 101:
                // Four parts from slots 1 to 4; slot 5 is passed after Config.banben, so six slots
                // are needed.
                MultipartBody body101 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("gui_level",( String) args[1])
                        .addFormDataPart("category",( String) args[2])
                        .addFormDataPart("heat_id",( String) args[3])
                        .addFormDataPart("name",( String) args[4])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostIntservInfo((String) args[0],body101,Config.banben,(String) args[5]),requestCode,view);
                break;

            case 102:
                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostPcasCode((String) args[0],Config.banben),requestCode,view);
                break;

            case 103:
                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostScreenList((String) args[0],Config.banben),requestCode,view);
                break;

            case 104:
                // One part from slot 1 under the key instrutor_id, spelled as written; case 105
                // sends the same key.
                MultipartBody body104 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("instrutor_id",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostIntservDetails((String) args[0],body104,Config.banben),requestCode,view);
                break;

            //                                  日历打卡
            case 105:

                // Same instrutor_id part as case 104; slot 2 is passed between the body and
                // Config.banben.
                MultipartBody body105 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("instrutor_id",( String) args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostGuidanceClockList((String) args[0],body105,(String) args[2],Config.banben),requestCode,view);
                break;
            //热度榜单
            case 106:

                // No body; slot 1 is passed after Config.banben rather than before it.
                netManager.method(netManager.getNetService(Config.BASEURL).PostGuidanceHeatRank((String) args[0],Config.banben,(String) args[1]),requestCode,view);
                break;

            case 107:

                // zid from slot 1 then category from slot 2.
                MultipartBody body107 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("zid",( String) args[1])
                        .addFormDataPart("category",( String) args[2])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostGuidanceSiteList((String) args[0],body107,Config.banben),requestCode,view);
                break;

            case 108:
                // One part, site_id, from slot 1.
                MultipartBody body108 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("site_id",( String) args[1])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostGuidanceSiteDetails((String) args[0],body108,Config.banben),requestCode,view);
                break;

            case 109:
                // The image paths sit in slot 6, between the text fields taken from slots 1 to 5
                // and slot 7, so the array needs eight slots. Image parts are added first under
                // the repeated name intserv[], one per path, then the six text parts.
                MultipartBody.Builder builder109 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                List<String> listList109=(List<String>) args[6];
                for (int i=0;i<listList109.size();i++){
                    File file109 = new File(listList109.get(i));
                    builder109.addFormDataPart("intserv[]", file109.getName(), RequestBody.create(MediaType.parse("image/*"), file109));
                }
                builder109.addFormDataPart("describe",(String)args[1]);
                builder109.addFormDataPart("clock_address",(String)args[2]);
                builder109.addFormDataPart("clock_specific_address",(String)args[3]);
                builder109.addFormDataPart("latitude",(String)args[4]);
                builder109.addFormDataPart("logitude",(String)args[5]);
                builder109.addFormDataPart("xiangmu",(String)args[7]);

                MultipartBody body109=builder109.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostGuidanceClockIn((String) args[0],body109,Config.banben),requestCode,view);
                break;

            case 110:
                // One part, hotel_id, from slot 1.
                MultipartBody body110 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("hotel_id",(String)args[1])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostHotelView((String) args[0],body110,Config.banben),requestCode,view);
                break;

            case 111:
                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostIsShowIcon((String) args[0],Config.banben),requestCode,view);
                break;

            case 112:
                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostRegionalList((String) args[0],Config.banben),requestCode,view);

                break;
            case 113:
                // year comes from slot 4 while slot 3 is passed to PostRefereeDetails after the
                // body; cases 159 and 165 split their slots the same way.
                MultipartBody body113 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("referee_id",(String)args[1])
                        .addFormDataPart("reffer_type",(String)args[2])
                        .addFormDataPart("year",(String)args[4])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostRefereeDetails((String) args[0],body113,(String) args[3],Config.banben),requestCode,view);
                break;

            case 114:
                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostRefereeScreen((String) args[0],Config.banben),requestCode,view);

                break;
            case 115:
                // Six parts from slots 1 to 6; slot 7 is passed after Config.banben, so the array
                // needs eight slots.
                MultipartBody body115 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("name",(String)args[1])
                        .addFormDataPart("category_id",(String)args[2])
                        .addFormDataPart("level_id",(String)args[3])
                        .addFormDataPart("score",(String)args[4])
                        .addFormDataPart("ranking",(String)args[5])
                        .addFormDataPart("reffer_type",(String)args[6])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostRefereeInfo((String) args[0],body115,Config.banben,(String) args[7]),requestCode,view);

                break;
            case 116:
                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostItemlist((String) args[0],Config.banben),requestCode,view);

                break;
            case 117:
                // Calls a different PostMatchInfo overload than case 88: here the body comes right
                // after slot 0 and slot 4 follows Config.banben.
                MultipartBody body117 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("match_status",(String)args[1])
                        .addFormDataPart("match_id",(String)args[2])
                        .addFormDataPart("match_name",(String)args[3])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostMatchInfo((String) args[0],body117,Config.banben,(String) args[4]),requestCode,view);

                break;

            case 118:

                // reffer_type comes from slot 2 while slot 1 goes to PostClockRank after the body.
                MultipartBody body118 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("reffer_type",(String)args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostClockRank((String) args[0],body118,(String) args[1],Config.banben),requestCode,view);

                break;

            case 119:
                // Paths come from slot 7 and the six text fields from slots 1 to 6, so eight slots
                // are needed; image parts under intserv[] come first.
                MultipartBody.Builder builder119 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                List<String> listList119=(List<String>) args[7];
                for (int i=0;i<listList119.size();i++){
                    File file119 = new File(listList119.get(i));
                    builder119.addFormDataPart("intserv[]", file119.getName(), RequestBody.create(MediaType.parse("image/*"), file119));
                }
                builder119.addFormDataPart("match_id",(String)args[1]);
                builder119.addFormDataPart("clock_describe",(String)args[2]);
                builder119.addFormDataPart("adress",(String)args[3]);
                builder119.addFormDataPart("position",(String)args[4]);
                builder119.addFormDataPart("latitude",(String)args[5]);
                builder119.addFormDataPart("logitude",(String)args[6]);

                MultipartBody body119=builder119.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostMatchClock((String) args[0],body119,Config.banben),requestCode,view);
                break;

            case 120:
                MultipartBody body120 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("site_id",(String)args[1])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostApparatusInfo((String) args[0],body120,Config.banben),requestCode,view);
                break;

            case 121:
                // Paths come from slot 4, while the text fields use slots 1 to 3, 5 and 6; image
                // parts are added before repair_num and the rest.
                MultipartBody.Builder builder121 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                List<String> listList121=(List<String>) args[4];
                for (int i=0;i<listList121.size();i++){
                    File file121 = new File(listList121.get(i));
                    builder121.addFormDataPart("intserv[]", file121.getName(), RequestBody.create(MediaType.parse("image/*"), file121));
                }
                builder121.addFormDataPart("repair_num",(String)args[1]);
                builder121.addFormDataPart("repair_describe",(String)args[2]);
                builder121.addFormDataPart("repair_address",(String)args[3]);
                builder121.addFormDataPart("region_id",(String)args[5]);
                builder121.addFormDataPart("latlon",(String)args[6]);

                MultipartBody body121=builder121.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostGuarantee((String) args[0],body121,Config.banben),requestCode,view);
                break;

            case 122:
                // Paths come from slot 3; the text fields use slots 1, 2, 4 and 5, and the image
                // parts again come first.
                MultipartBody.Builder builder122 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                List<String> listList122=(List<String>) args[3];
                for (int i=0;i<listList122.size();i++){
                    File file122 = new File(listList122.get(i));
                    builder122.addFormDataPart("intserv[]", file122.getName(), RequestBody.create(MediaType.parse("image/*"), file122));
                }
                builder122.addFormDataPart("repair_num",(String)args[1]);
                builder122.addFormDataPart("complete_describe",(String)args[2]);
                builder122.addFormDataPart("repair_address",(String)args[4]);
                builder122.addFormDataPart("latlon",(String)args[5]);

                MultipartBody body122=builder122.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostRepair((String) args[0],body122,Config.banben),requestCode,view);
                break;

            case 123:
                // One part, hotel_id, from slot 1.
                MultipartBody body123 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("hotel_id",(String)args[1])

                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostHotelRoomList((String) args[0],body123,Config.banben),requestCode,view);

                break;

            case 124:
                // One part, room_id, from slot 1; case 127 sends the same key to PostSubmit.
                MultipartBody body124 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("room_id",(String)args[1])

                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostHotelRoomView((String) args[0],body124,Config.banben),requestCode,view);
                break;

            case 125:
                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostHomePage((String) args[0],Config.banben),requestCode,view);

                break;

            case 126:
                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostHotelType((String) args[0],Config.banben),requestCode,view);

                break;

            case 127:
                // Same one-part room_id form as case 124, sent to a different service method.
                MultipartBody body127 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("room_id",(String)args[1])

                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostSubmit((String) args[0],body127,Config.banben),requestCode,view);
                break;

            case 128:
                // One part, order_number, from slot 1; case 129 sends the identical form to
                // PostCompetiOrder.
                MultipartBody body128 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("order_number",(String)args[1])

                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostOrderType((String) args[0],body128,Config.banben),requestCode,view);
                break;

            case 129:
                // Same one-part order_number form as case 128.
                MultipartBody body129 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("order_number",(String)args[1])

                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostCompetiOrder((String) args[0],body129,Config.banben),requestCode,view);
                break;

            case 130:
                // One part, date, from slot 1.
                MultipartBody body130 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("date",(String)args[1])

                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostHealthy((String) args[0],body130,Config.banben),requestCode,view);

                break;

            case 131:
                // Six parts from slots 1 to 6 in the order written, so the array needs seven
                // slots.
                MultipartBody body131 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("hdate",(String)args[1])
                        .addFormDataPart("hsjcbg",(String)args[2])
                        .addFormDataPart("amc",(String)args[3])
                        .addFormDataPart("pmc",(String)args[4])
                        .addFormDataPart("amc_time",(String)args[5])
                        .addFormDataPart("pmc_time",(String)args[6])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostAddHealthy((String) args[0],body131,Config.banben),requestCode,view);
                break;

            case 132:
                // One part, status, from slot 1; case 133 sends the identical form to
                // PostVaccination1.
                MultipartBody body132 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("status",(String)args[1])

                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostVaccination((String) args[0],body132,Config.banben),requestCode,view);
                break;

            case 133:
                // Same one-part status form as case 132.
                MultipartBody body133 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("status",(String)args[1])

                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostVaccination1((String) args[0],body133,Config.banben),requestCode,view);
                break;

            case 134:
                // order_number from slot 1 then address from slot 2.
                MultipartBody body134 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("order_number",(String)args[1])
                        .addFormDataPart("address",(String)args[2])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostChangQRCode((String) args[0],body134,Config.banben),requestCode,view);
                break;

            case 135:
                // One part, address, from slot 1.
                MultipartBody body135 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("address",(String)args[1])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostAddWarning((String) args[0],body135,Config.banben),requestCode,view);
                break;

            case 136:
                // No body; only slot 0 is read, as in case 137.
                netManager.method(netManager.getNetService(Config.BASEURL).PostGetPinfo((String) args[0],Config.banben),requestCode,view);
                break;
            case 137:
                netManager.method(netManager.getNetService(Config.BASEURL).PostGetCinfo((String) args[0],Config.banben),requestCode,view);
                break;

            case 138:
                // Four parts from slots 1 to 4; slot 5 is passed after the body, so six slots are
                // needed.
                MultipartBody body138 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("county",(String)args[1])
                        .addFormDataPart("rural",(String)args[2])
                        .addFormDataPart("village",(String)args[3])
                        .addFormDataPart("address",(String)args[4])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostApparatuslist((String) args[0],body138,(String) args[5],Config.banben),requestCode,view);
                break;
            case 139:
                // repair_state and pages from slots 1 and 2; slot 3 is passed after the body.
                MultipartBody body139 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("repair_state",(String)args[1])
                        .addFormDataPart("pages",(String)args[2])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostAddBaoxiuList((String) args[0],body139,(String) args[3],Config.banben),requestCode,view);
                break;
            case 140:
                // One part, id, from slot 1.
                MultipartBody body140 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("id",(String)args[1])

                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostApparatusdetail((String) args[0],body140,Config.banben),requestCode,view);
                break;
            case 141:
                // One part, r_id, from slot 1.
                MultipartBody body141 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("r_id",(String)args[1])

                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostApparatusLists((String) args[0],body141,Config.banben),requestCode,view);
                break;
            case 142:
                // One part, reffer_type, from slot 1.
                MultipartBody body142 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("reffer_type",(String)args[1])

                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostRulingList((String) args[0],body142,Config.banben),requestCode,view);
                break;
            case 143:
                // One part, category_id, from slot 1.
                MultipartBody body143 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("category_id",(String)args[1])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostTechnicalList((String) args[0],body143,Config.banben),requestCode,view);
                break;
            case 144:
                // Slot 1 holds the WanShan list that supplies free-form fields; slots 2 and 3 give
                // the fixed fields, which are added before any list item and so lead the form.
                List<WanShan>refereeinfoma144=(List<WanShan>)args[1];

                MultipartBody.Builder builder144 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                builder144.addFormDataPart("referee_id",(String)args[2]);
                builder144.addFormDataPart("reffer_type",(String)args[3]);

                for (int i=0;i<refereeinfoma144.size();i++){
                    // Logs each item's English name and content, separated by a space, before it
                    // is added.
                    Log.e("12121212",refereeinfoma144.get(i).getSign_name_english()+" "+refereeinfoma144.get(i).getNeirong());

                    // Each item becomes one part keyed by its English sign name and valued by its
                    // content; two items with the same name produce two parts with that key.
                    builder144.addFormDataPart(refereeinfoma144.get(i).getSign_name_english(),refereeinfoma144.get(i).getNeirong());

                }

                MultipartBody body144=builder144.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostRefereeAdd((String) args[0],body144,Config.banben),requestCode,view);
                break;

            case 145:
                // Like case 144 with three fixed parts, from slots 2, 3 and 4, ahead of the list
                // items from slot 1.
                List<WanShan>refereeinfoma145=(List<WanShan>)args[1];

                MultipartBody.Builder builder145 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                builder145.addFormDataPart("referee_id",(String)args[2]);
                builder145.addFormDataPart("referee_cert_id",(String)args[3]);
                builder145.addFormDataPart("reffer_type",(String)args[4]);

                for (int i=0;i<refereeinfoma145.size();i++){

                    builder145.addFormDataPart(refereeinfoma145.get(i).getSign_name_english(),refereeinfoma145.get(i).getNeirong());

                }

                MultipartBody body145=builder145.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostRefereecertAdd((String) args[0],body145,Config.banben),requestCode,view);
                break;

            case 146:

                // One part, referee_id, from slot 1.
                MultipartBody body146 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("referee_id",(String)args[1])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostGetReferee((String) args[0],body146,Config.banben),requestCode,view);
                break;

            case 147:
                // instructor_id from slot 2 and category from slot 3 lead the form; list items
                // from slot 1 follow.
                List<WanShan>instinfo147=(List<WanShan>)args[1];

                MultipartBody.Builder builder147 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                builder147.addFormDataPart("instructor_id",(String)args[2]);
                builder147.addFormDataPart("category",(String)args[3]);

                for (int i=0;i<instinfo147.size();i++){

                    builder147.addFormDataPart(instinfo147.get(i).getSign_name_english(),instinfo147.get(i).getNeirong());

                }

                MultipartBody body147=builder147.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostInstructorAdd((String) args[0],body147,Config.banben),requestCode,view);
                break;

            case 148:

                // One part, instructor_id, from slot 1.
                MultipartBody body148 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("instructor_id",(String)args[1])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostGetInstructor((String) args[0],body148,Config.banben),requestCode,view);
                break;

            case 149:

                // referee_cert_id from slot 1 then reffer_type from slot 2.
                MultipartBody body149 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("referee_cert_id",(String)args[1])
                        .addFormDataPart("reffer_type",(String)args[2])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostGetRefereecert((String) args[0],body149,Config.banben),requestCode,view);
                break;
            case 150:

                // No body; only slot 0 is read, as in case 151.
                netManager.method(netManager.getNetService(Config.BASEURL).PostGuidanceList((String) args[0],Config.banben),requestCode,view);
                break;
            case 151:

                netManager.method(netManager.getNetService(Config.BASEURL).PostInstructorDepartment((String) args[0],Config.banben),requestCode,view);
                break;
            case 152:
                // The whole form comes from the list in slot 1. With an empty list no part is
                // added, and MultipartBody.Builder.build throws IllegalStateException, so no
                // request is made; cases 155 and 158 behave the same way.
                List<WanShan>Curriculuminfo152=(List<WanShan>)args[1];

                MultipartBody.Builder builder152 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                for (int i=0;i<Curriculuminfo152.size();i++){

                    builder152.addFormDataPart(Curriculuminfo152.get(i).getSign_name_english(),Curriculuminfo152.get(i).getNeirong());

                }

                MultipartBody body152=builder152.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostCurriculumAdd((String) args[0],body152,Config.banben),requestCode,view);
                break;
            case 153:

                // One part, reffer_id, from slot 1; slot 2 is passed after the body.
                MultipartBody body153 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("reffer_id",(String)args[1])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostCurriculumSelectPunch((String) args[0],body153,(String) args[2],Config.banben),requestCode,view);
                break;
            case 154:

                // One part, curriculum_id, from slot 1.
                MultipartBody body154 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("curriculum_id",(String)args[1])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostCurriculumInfo((String) args[0],body154,Config.banben),requestCode,view);
                break;
            case 155:
                // As in case 152, every part comes from the list in slot 1 and an empty list makes
                // build throw.
                List<WanShan>Clockrankinfo155=(List<WanShan>)args[1];

                MultipartBody.Builder builder155 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                for (int i=0;i<Clockrankinfo155.size();i++){

                    builder155.addFormDataPart(Clockrankinfo155.get(i).getSign_name_english(),Clockrankinfo155.get(i).getNeirong());

                }

                MultipartBody body155=builder155.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostMatchClock1((String) args[0],body155,Config.banben),requestCode,view);
                break;
            case 156:


                // Three parts from slots 1 to 3; slot 4 is passed after the body.
                MultipartBody body156 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("address",(String)args[1])
                        .addFormDataPart("type",(String)args[2])
                        .addFormDataPart("curriculum_name",(String)args[3])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostCurriculumSelect((String) args[0],body156,(String) args[4],Config.banben),requestCode,view);
                break;

            case 157:

                // Like case 165 without the year part: referee_id and reffer_type from slots 1 and
                // 2, and slot 3 after the body.
                MultipartBody body157 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("referee_id",(String)args[1])
                        .addFormDataPart("reffer_type",(String)args[2])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostRefereeDetails1((String) args[0],body157,(String) args[3],Config.banben),requestCode,view);
                break;

            case 158:
                // Every part comes from the slot 1 list, so an empty list again makes build throw.
                List<WanShan>trainpunchinfo158=(List<WanShan>)args[1];

                MultipartBody.Builder builder158 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                for (int i=0;i<trainpunchinfo158.size();i++){

                    // The string concatenation turns a null content into the text null, so such an
                    // item is sent as that text instead of throwing as a null value would in the
                    // other list loops.
                    builder158.addFormDataPart(trainpunchinfo158.get(i).getSign_name_english(),""+trainpunchinfo158.get(i).getNeirong());

                }

                MultipartBody body158=builder158.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostTrainPunchAdd((String) args[0],body158,Config.banben),requestCode,view);
                break;
            case 159:
                // train_id and train_role from slots 1 and 2 and year from slot 4; slot 3 is
                // passed after the body.
                MultipartBody body159 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("train_id",(String)args[1])
                        .addFormDataPart("train_role",(String)args[2])
                        .addFormDataPart("year",(String)args[4])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostTrainPunchList((String) args[0],body159,(String) args[3],Config.banben),requestCode,view);
                break;

            case 160:

                // Cases 160 to 164 each read only slot 0 and send no form.
                netManager.method(netManager.getNetService(Config.BASEURL).PostPeiXunXiangmu((String) args[0],Config.banben),requestCode,view);
                break;

            case 161:

                netManager.method(netManager.getNetService(Config.BASEURL).PostJlskXiangmu((String) args[0],Config.banben),requestCode,view);
                break;

            case 162:

                netManager.method(netManager.getNetService(Config.BASEURL).PostClubProjectList((String) args[0],Config.banben),requestCode,view);
                break;

            case 163:

                netManager.method(netManager.getNetService(Config.BASEURL).PostCppxXiangmu((String) args[0],Config.banben),requestCode,view);
                break;
            case 164:

                netManager.method(netManager.getNetService(Config.BASEURL).PostJlpxXiangmu((String) args[0],Config.banben),requestCode,view);
                break;

            case 165:
                // Same slot split as case 113, sent to PostRefereeDetails2.
                MultipartBody body165 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("referee_id",(String)args[1])
                        .addFormDataPart("reffer_type",(String)args[2])
                        .addFormDataPart("year",(String)args[4])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostRefereeDetails2((String) args[0],body165,(String) args[3],Config.banben),requestCode,view);
                break;


            case 166:

                // Three parts from slots 1 to 3; slot 4 follows Config.banben, as in case 117.
                MultipartBody body166 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("match_status",(String)args[1])
                        .addFormDataPart("reffer_id",(String)args[2])
                        .addFormDataPart("match_name",(String)args[3])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostMatchInfo1((String) args[0],body166,Config.banben,(String) args[4]),requestCode,view);

                break;
            case 167:

                // Cases 167 to 202 pass no Config.banben to their service methods; cases 203 and
                // 204 pass it again.
                netManager.method(netManager.getNetService(Config.BASEURL).PostGetEventType((String) args[0]),requestCode,view);

                break;
            case 168:

                // One part, event_type_id, from slot 1.
                MultipartBody body168 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("event_type_id",(String)args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostGetUserEventListByType((String) args[0],body168),requestCode,view);

                break;

            case 169:

                // user_event_id from slot 1 then step_num from slot 2.
                MultipartBody body169 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("user_event_id",(String)args[1])
                        .addFormDataPart("step_num",(String)args[2])
                        .build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostGetDetailsById((String) args[0],body169),requestCode,view);

                break;
            case 170:
                // Slot 2 items are keyed by their Chinese sign name and added first, then slot 1
                // items by English sign name, then event_type_id from slot 3; the parts are sent
                // in that sequence.
                List<WanShan>baxiangchinese170=(List<WanShan>)args[2];

                MultipartBody.Builder builder170 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                for (int i=0;i<baxiangchinese170.size();i++){

                    builder170.addFormDataPart(baxiangchinese170.get(i).getSign_name_chinese(),baxiangchinese170.get(i).getNeirong());

                }

                List<RelationBaXiang>baxiangenglish170=(List<RelationBaXiang>)args[1];

                for (int i=0;i<baxiangenglish170.size();i++){

                    // A null content here is replaced with an empty value by the conditional,
                    // while the slot 2 loop above passes contents as they are.
                    builder170.addFormDataPart(baxiangenglish170.get(i).getSign_name_english(),baxiangenglish170.get(i).getNeirong()==null?"":baxiangenglish170.get(i).getNeirong());

                }

                builder170.addFormDataPart("event_type_id",(String)args[3]);

                MultipartBody body170=builder170.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostAddUserEvent((String) args[0],body170),requestCode,view);
                break;

            case 171:
                List<WanShan>baxiangchinese171=(List<WanShan>)args[2];

                MultipartBody.Builder builder171 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                for (int i=0;i<baxiangchinese171.size();i++){

                    builder171.addFormDataPart(baxiangchinese171.get(i).getSign_name_chinese(),baxiangchinese171.get(i).getNeirong());

                }

                List<RelationBaXiang>baxiangenglish171=(List<RelationBaXiang>)args[1];

                for (int i=0;i<baxiangenglish171.size();i++){

                    // The log joins each English name and its content with no separator; a null
                    // content is printed as the text null.
                    Log.e("111111111",baxiangenglish171.get(i).getSign_name_english()+baxiangenglish171.get(i).getNeirong());
                    // A null content is replaced by an empty string before it reaches
                    // addFormDataPart, so a blank field is still sent under its key. The
                    // WanShan loops pass getNeirong() through unchecked, so every value there
                    // must be non-null.
                    if(baxiangenglish171.get(i).getNeirong()==null){
                        builder171.addFormDataPart(baxiangenglish171.get(i).getSign_name_english(),"");

                    }else {
                        builder171.addFormDataPart(baxiangenglish171.get(i).getSign_name_english(),baxiangenglish171.get(i).getNeirong());

                    }
                }

                // Matches case 170 except that user_event_id follows event_type_id.
                builder171.addFormDataPart("event_type_id",(String)args[3]);

                builder171.addFormDataPart("user_event_id",(String)args[4]);

                MultipartBody body171=builder171.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostSaveUserEvent((String) args[0],body171),requestCode,view);
                break;

            case 173:
                // One part, event_type_id, from slot 1.
                MultipartBody body173 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("event_type_id",(String)args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostGetAgreementByType((String) args[0],body173),requestCode,view);

                break;

            case 174:

                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostShowList((String) args[0]),requestCode,view);
                break;

            case 175:
                // One part, user_event_id, from slot 1.
                MultipartBody body175 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("user_event_id",(String)args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostUserVote((String) args[0],body175),requestCode,view);
                break;

            case 176:
                // One part, position, from slot 1.
                MultipartBody body176 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("position",(String)args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostShowBanner((String) args[0],body176),requestCode,view);
                break;

            case 177:
                // Three parts from slots 1 to 3: event_type_id, is_download, step_num.
                MultipartBody body177 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("event_type_id",(String)args[1])
                        .addFormDataPart("is_download",(String)args[2])
                        .addFormDataPart("step_num",(String)args[3])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostGetFileByEventType((String) args[0],body177),requestCode,view);
                break;
            case 178:
                // event_file_id from slot 1 then email from slot 2.
                MultipartBody body178 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("event_file_id",(String)args[1])
                        .addFormDataPart("email",(String)args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostSendEmailByEventFileId((String) args[0],body178),requestCode,view);
                break;
            case 179:
                // One part, event_type_id, from slot 1.
                MultipartBody body179 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("event_type_id",(String)args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostGetFieldByType((String) args[0],body179),requestCode,view);
                break;

            case 180:
                // user_event_id from slot 1 is always added before the list items, so an empty
                // list in slot 2 still leaves one part and build does not fail.
                List<WanShan>listwanshan180=(List<WanShan>)args[2];

                MultipartBody.Builder builder180 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                builder180.addFormDataPart("user_event_id",(String)args[1]);

                for (int i=0;i<listwanshan180.size();i++){

                    // Items are keyed by their Chinese sign name, as in the first loop of case
                    // 170.
                    builder180.addFormDataPart(listwanshan180.get(i).getSign_name_chinese(),listwanshan180.get(i).getNeirong());

                }

                MultipartBody body180=builder180.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostSaveStep2((String) args[0],body180),requestCode,view);
                break;

            case 181:
                // Three parts from slots 1 to 3: file_url, file_name, email.
                MultipartBody body181 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file_url",(String)args[1])
                        .addFormDataPart("file_name",(String)args[2])
                        .addFormDataPart("email",(String)args[3])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostSendEmailByUrl((String) args[0],body181),requestCode,view);
                break;
            case 182:

                // One part, order_id, from slot 1.
                MultipartBody body182 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("order_id",(String)args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostRefundOrder((String) args[0],body182),requestCode,view);
                break;
            case 183:
                // Slots 0 and 1 go to PostList as separate parameters and competi_id comes from
                // slot 2; case 194 uses a different PostList overload.
                MultipartBody body183 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("competi_id",(String)args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostList((String) args[0],(String)args[1],body183),requestCode,view);
                break;
            case 184:
                // One part, live_id, from slot 1.
                MultipartBody body184 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("live_id",(String)args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostGood((String) args[0],body184),requestCode,view);
                break;
            case 185:
                // competi_projects_id from slot 1 then password from slot 2.
                MultipartBody body185 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("competi_projects_id",(String)args[1])
                        .addFormDataPart("password",(String)args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostPasswordCheck((String) args[0],body185),requestCode,view);
                break;
            case 186:

                // The list is read by position, not by name: entries 0 to 3 always become name,
                // sex, id_number and phone, so a list with fewer than four entries throws
                // IndexOutOfBoundsException.
                List<Relation>list186=(List<Relation>)args[1];
                MultipartBody.Builder builder186 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                    builder186.addFormDataPart("name",list186.get(0).getNeirong());
                    builder186.addFormDataPart("sex",list186.get(1).getNeirong());
                    builder186.addFormDataPart("id_number",list186.get(2).getNeirong());
                    builder186.addFormDataPart("phone",list186.get(3).getNeirong());
                // A fifth entry, when present, is sent as image; entries beyond the fifth are
                // never read.
                if(list186.size()>4){
                    Log.e("adadadad", list186.get(4).getSign_name_english());
                    builder186.addFormDataPart("image",list186.get(4).getNeirong());
                }
                // code from slot 2 is added last, after the optional image part.
                builder186.addFormDataPart("code",(String)args[2]);


                MultipartBody body186=builder186.build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostAdd((String) args[0],body186),requestCode,view);
                break;

            case 187:

                // Same positional layout as case 186, then team_member_id from slot 2 and code
                // from slot 3.
                List<Relation>list187=(List<Relation>)args[1];
                MultipartBody.Builder builder187 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                builder187.addFormDataPart("name",list187.get(0).getNeirong());
                builder187.addFormDataPart("sex",list187.get(1).getNeirong());
                builder187.addFormDataPart("id_number",list187.get(2).getNeirong());
                builder187.addFormDataPart("phone",list187.get(3).getNeirong());
                if(list187.size()>4){
                    Log.e("adadadad", list187.get(4).getSign_name_english());
                    builder187.addFormDataPart("image",list187.get(4).getNeirong());
                }
                builder187.addFormDataPart("team_member_id",(String)args[2]);
                builder187.addFormDataPart("code",(String)args[3]);


                MultipartBody body187=builder187.build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostEdit((String) args[0],body187),requestCode,view);

                break;

            case 188:

                // One part, team_member_id, from slot 1; case 189 sends the identical form to
                // PostDetailsv.
                MultipartBody body188 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("team_member_id",(String)args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostDel((String) args[0],body188),requestCode,view);
                break;
            case 189:

                // Same one-part team_member_id form as case 188.
                MultipartBody body189 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("team_member_id",(String)args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostDetailsv((String) args[0],body189),requestCode,view);
                break;
            case 190:

                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostTeamMemberList((String) args[0]),requestCode,view);
                break;
            case 191:

                // One part, phone, from slot 1.
                MultipartBody body191 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("phone",(String)args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostSendSms((String) args[0],body191),requestCode,view);

                break;
            case 192:

                // Four parts from slots 1 to 4, with id first and then the same name, card_number
                // and phone keys as case 48.
                MultipartBody body192 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("id",(String)args[1])
                        .addFormDataPart("name",(String)args[2])
                        .addFormDataPart("card_number",(String)args[3])
                        .addFormDataPart("phone",(String)args[4])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostPuserUpd((String) args[0],body192),requestCode,view);

                break;
            case 193:

                // One part, id, from slot 1.
                MultipartBody body193 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("id",(String)args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostPuserDel((String) args[0],body193),requestCode,view);
                break;

            case 194:
                // Three parts from slots 1 to 3; slot 4 is passed after the body to this PostList
                // overload.
                MultipartBody body194 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("aid_level",(String)args[1])
                        .addFormDataPart("aid_clock_num_order",(String)args[2])
                        .addFormDataPart("name",(String)args[3])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostList((String) args[0],body194,(String)args[4]),requestCode,view);
                break;
            case 195:

                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostAidLevelOption((String) args[0]),requestCode,view);
                break;
            case 196:

                // One part, aid_people_id, from slot 1.
                MultipartBody body196 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("aid_people_id",(String)args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostAiddetails((String) args[0],body196),requestCode,view);

                break;

            case 197:
                // List items from slot 1 come first here, and address, lng and lat from slots 2 to
                // 4 are appended after them.
                List<WanShan>baxiangchinese197=(List<WanShan>)args[1];

                MultipartBody.Builder builder197 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                for (int i=0;i<baxiangchinese197.size();i++){
                    Log.e("12121212",baxiangchinese197.get(i).getSign_name_english()+" "+baxiangchinese197.get(i).getNeirong());

                    builder197.addFormDataPart(baxiangchinese197.get(i).getSign_name_english(),baxiangchinese197.get(i).getNeirong());

                }

                builder197.addFormDataPart("address",(String)args[2]);
                builder197.addFormDataPart("lng",(String)args[3]);
                builder197.addFormDataPart("lat",(String)args[4]);

                MultipartBody body197=builder197.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostSave((String) args[0],body197),requestCode,view);
                break;
            case 198:

                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostDepartmentOption((String) args[0]),requestCode,view);
                break;
            case 199:

                // aid_people_id from slot 1 and year from slot 3; slot 2 is passed after the body.
                MultipartBody body199 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("aid_people_id",(String)args[1])
                        .addFormDataPart("year",(String)args[3])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostpunchList((String) args[0],body199,(String) args[2]),requestCode,view);

                break;
            case 200:

                // One part, aid_people_id, from slot 1; slot 2 is passed after the body.
                MultipartBody body200 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("aid_people_id",(String)args[1])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostVoluntaryClockList((String) args[0],body200,(String) args[2]),requestCode,view);

                break;
            case 201:

                // Five text parts from slots 1 to 5; live_photos is sent as a plain text value
                // from slot 1, not as a file part.
                MultipartBody body201 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("live_photos",(String)args[1])
                        .addFormDataPart("clock_describe",(String)args[2])
                        .addFormDataPart("address",(String)args[3])
                        .addFormDataPart("lng",(String)args[4])
                        .addFormDataPart("lat",(String)args[5])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostVoluntaryClock((String) args[0],body201),requestCode,view);
                break;

            case 202:
                // The body is the first argument of PostSiteList, followed by slots 0 and 1; only
                // name from slot 2 is in the form.
                MultipartBody body202 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("name",(String)args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostSiteList(body202,(String) args[0],(String) args[1]),requestCode,view);
                break;
            case 203:
                // instructor_id from slot 2 leads the form, before the list items from slot 1.
                List<WanShan>listwanshan203=(List<WanShan>)args[1];

                MultipartBody.Builder builder203 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                builder203.addFormDataPart("instructor_id",(String)args[2]);

                for (int i=0;i<listwanshan203.size();i++){

                    builder203.addFormDataPart(listwanshan203.get(i).getSign_name_english(),listwanshan203.get(i).getNeirong());

                }

                MultipartBody body203=builder203.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostInstructorCertificateAdd((String) args[0],body203,Config.banben),requestCode,view);

                break;
            case 204:
                // instructor_id from slot 3 is added before id from slot 2, so the part order does
                // not follow the slot order.
                List<WanShan>listwanshan204=(List<WanShan>)args[1];

                MultipartBody.Builder builder204 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                builder204.addFormDataPart("instructor_id",(String)args[3]);
                builder204.addFormDataPart("id",(String)args[2]);

                for (int i=0;i<listwanshan204.size();i++){

                    builder204.addFormDataPart(listwanshan204.get(i).getSign_name_english(),listwanshan204.get(i).getNeirong());

                }

                MultipartBody body204=builder204.build();

                netManager.method(netManager.getNetService(Config.BASEURL).PostInstructorCertificateUpdate((String) args[0],body204,Config.banben),requestCode,view);

                break;

            case 205:
                // instructor_id from slot 1 then id from slot 2; the body is passed to the service
                // before slot 0.
                MultipartBody body205 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("instructor_id",(String)args[1])
                        .addFormDataPart("id",(String)args[2])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostInstructorCertificateInfo(body205,(String) args[0]),requestCode,view);

                break;
            case 206:

                // No body; only slot 0 is read.
                netManager.method(netManager.getNetService(Config.BASEURL).PostAddress((String) args[0]),requestCode,view);

                break;

            //广告图
            case 8410:
                // Builds the same request as case 84, but hands 8410 rather than 84 to
                // netManager.method as the request code.
                MultipartBody body8410 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("type",( String) args[0])
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostAdvList(body8410,Config.banben),requestCode,view);
                break;

            //商品列表，卡券类型固定为"2"
            case 391:

                Log.e("接收",( String) args[1]+" "+( String) args[2]+" "+( String) args[3]+" "+( String) args[4]);

                // Reads slots 0 to 5 only, so six slots are enough, while case 39 needs seven
                // because its coupons_type comes from slot 6.
                MultipartBody body391 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("cost",( String) args[1])
                        .addFormDataPart("number",( String) args[2])
                        .addFormDataPart("coupon",( String) args[3])
                        .addFormDataPart("name",( String) args[4])
                        .addFormDataPart("coupons_type","2")
                        .build();
                netManager.method(netManager.getNetService(Config.BASEURL).PostProductList((String) args[0],body391,(String) args[5],Config.banben),requestCode,view);
                break;


        }
    }




    //把json解析成RequestBody的框架
    private RequestBody getRequestBody(String json){

        // OkHttp encodes the string as UTF-8 and, since the media type here names no charset,
        // sends it as application/json with charset=utf-8 added.
        return RequestBody.create(MediaType.parse("application/json"), json);

    }
}
