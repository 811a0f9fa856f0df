/*
 * Declares a Retrofit service in which each abstract method stands for one HTTP request, and
 * Retrofit builds the implementation at runtime from the annotations. Most methods take the access
 * token and the app version name as plain strings, which become the access-token and version-name
 * request headers. Where declared, they also take a prebuilt okhttp3 RequestBody and a page query.
 * Each method returns an RxJava 2 Observable whose body is decoded into the named bean, so the
 * Retrofit instance needs an RxJava 2 call adapter and a converter for those beans. Nothing is
 * sent until the Observable is subscribed. Every method is a POST on a slash-rooted path except
 * the last, which is a GET on a relative path that sends no headers.
 */
package com.selrivia.ledong.tiyu.frame;

import com.selrivia.ledong.tiyu.bean.Add;
import com.selrivia.ledong.tiyu.bean.AddBaoxiuList;
import com.selrivia.ledong.tiyu.bean.AddHealthy;
import com.selrivia.ledong.tiyu.bean.AddUserEvent;
import com.selrivia.ledong.tiyu.bean.Address;
import com.selrivia.ledong.tiyu.bean.AdvList;
import com.selrivia.ledong.tiyu.bean.Agreement;
import com.selrivia.ledong.tiyu.bean.AidLevelOption;
import com.selrivia.ledong.tiyu.bean.AidList;
import com.selrivia.ledong.tiyu.bean.AidSiteList;
import com.selrivia.ledong.tiyu.bean.Aiddetails;
import com.selrivia.ledong.tiyu.bean.AlreadyRead;
import com.selrivia.ledong.tiyu.bean.ApparatusInfo;
import com.selrivia.ledong.tiyu.bean.ApparatusLists;
import com.selrivia.ledong.tiyu.bean.Apparatusdetail;
import com.selrivia.ledong.tiyu.bean.Apparatuslist;
import com.selrivia.ledong.tiyu.bean.BannerPic;
import com.selrivia.ledong.tiyu.bean.BaseInfo;
import com.selrivia.ledong.tiyu.bean.BindEmail;
import com.selrivia.ledong.tiyu.bean.BindPhone;
import com.selrivia.ledong.tiyu.bean.CarAppointment;
import com.selrivia.ledong.tiyu.bean.CarInfo;
import com.selrivia.ledong.tiyu.bean.CarStatus;
import com.selrivia.ledong.tiyu.bean.Caradd;
import com.selrivia.ledong.tiyu.bean.CarcardInfo;
import com.selrivia.ledong.tiyu.bean.ChangeInfo;
import com.selrivia.ledong.tiyu.bean.ChangePassword;
import com.selrivia.ledong.tiyu.bean.ClockIn;
import com.selrivia.ledong.tiyu.bean.ClockList;
import com.selrivia.ledong.tiyu.bean.ClockRank;
import com.selrivia.ledong.tiyu.bean.Comment;
import com.selrivia.ledong.tiyu.bean.CommentInfo;
import com.selrivia.ledong.tiyu.bean.CommentInfoXia;
import com.selrivia.ledong.tiyu.bean.CompetiOrder;
import com.selrivia.ledong.tiyu.bean.ConfirmRegistra;
import com.selrivia.ledong.tiyu.bean.CouponList;
import com.selrivia.ledong.tiyu.bean.Cupdate;
import com.selrivia.ledong.tiyu.bean.CurriculumAdd;
import com.selrivia.ledong.tiyu.bean.CurriculumInfo;
import com.selrivia.ledong.tiyu.bean.CurriculumSelect;
import com.selrivia.ledong.tiyu.bean.Del;
import com.selrivia.ledong.tiyu.bean.DepartmentOption;
import com.selrivia.ledong.tiyu.bean.Detailsv;
import com.selrivia.ledong.tiyu.bean.DiscernCard;
import com.selrivia.ledong.tiyu.bean.DriverAdd;
import com.selrivia.ledong.tiyu.bean.Edit;
import com.selrivia.ledong.tiyu.bean.EventShowBanner;
import com.selrivia.ledong.tiyu.bean.FindList;
import com.selrivia.ledong.tiyu.bean.FocusPeople;
import com.selrivia.ledong.tiyu.bean.GetAgreementByType;
import com.selrivia.ledong.tiyu.bean.GetCinfo;
import com.selrivia.ledong.tiyu.bean.GetDetailsById;
import com.selrivia.ledong.tiyu.bean.GetEventType;
import com.selrivia.ledong.tiyu.bean.GetFieldByType;
import com.selrivia.ledong.tiyu.bean.GetFileByEventType;
import com.selrivia.ledong.tiyu.bean.GetInstructor;
import com.selrivia.ledong.tiyu.bean.GetPinfo;
import com.selrivia.ledong.tiyu.bean.GetReferee;
import com.selrivia.ledong.tiyu.bean.GetRefereecert;
import com.selrivia.ledong.tiyu.bean.GetUserEventListByType;
import com.selrivia.ledong.tiyu.bean.GiveAgress;
import com.selrivia.ledong.tiyu.bean.Good;
import com.selrivia.ledong.tiyu.bean.GroupWorker;
import com.selrivia.ledong.tiyu.bean.Guarantee;
import com.selrivia.ledong.tiyu.bean.Healthy;
import com.selrivia.ledong.tiyu.bean.HeatRank;
import com.selrivia.ledong.tiyu.bean.HomePage;
import com.selrivia.ledong.tiyu.bean.HotelList;
import com.selrivia.ledong.tiyu.bean.HotelRoom;
import com.selrivia.ledong.tiyu.bean.HotelRoomView;
import com.selrivia.ledong.tiyu.bean.HotelType;
import com.selrivia.ledong.tiyu.bean.HotelView;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.InstructorAdd;
import com.selrivia.ledong.tiyu.bean.InstructorCertificateAdd;
import com.selrivia.ledong.tiyu.bean.InstructorCertificateInfo;
import com.selrivia.ledong.tiyu.bean.InstructorDepartment;
import com.selrivia.ledong.tiyu.bean.Introduce;
import com.selrivia.ledong.tiyu.bean.IntservDetails;
import com.selrivia.ledong.tiyu.bean.IntservInfo;
import com.selrivia.ledong.tiyu.bean.IsShowIcon;
import com.selrivia.ledong.tiyu.bean.ItemList;
import com.selrivia.ledong.tiyu.bean.Live;
import com.selrivia.ledong.tiyu.bean.MatchClock1;
import com.selrivia.ledong.tiyu.bean.MatchInfo;
import com.selrivia.ledong.tiyu.bean.MatchInfo1;
import com.selrivia.ledong.tiyu.bean.NoUsedCoupons;
import com.selrivia.ledong.tiyu.bean.ObtainORCode;
import com.selrivia.ledong.tiyu.bean.OrderAdd;
import com.selrivia.ledong.tiyu.bean.OrderAppointment;
import com.selrivia.ledong.tiyu.bean.OrderInfo;
import com.selrivia.ledong.tiyu.bean.OrderSignUp;
import com.selrivia.ledong.tiyu.bean.OrderType;
import com.selrivia.ledong.tiyu.bean.OrderUpdate;
import com.selrivia.ledong.tiyu.bean.OrderView;
import com.selrivia.ledong.tiyu.bean.PackageView;
import com.selrivia.ledong.tiyu.bean.PasswordCheck;
import com.selrivia.ledong.tiyu.bean.PeiXunXiangMu;
import com.selrivia.ledong.tiyu.bean.Photo;
import com.selrivia.ledong.tiyu.bean.PicView;
import com.selrivia.ledong.tiyu.bean.ProductCalendar;
import com.selrivia.ledong.tiyu.bean.ProductInfo;
import com.selrivia.ledong.tiyu.bean.ProductList;
import com.selrivia.ledong.tiyu.bean.ProjectDetails;
import com.selrivia.ledong.tiyu.bean.ProjectList;
import com.selrivia.ledong.tiyu.bean.PunchList;
import com.selrivia.ledong.tiyu.bean.PuserAdd;
import com.selrivia.ledong.tiyu.bean.PuserDel;
import com.selrivia.ledong.tiyu.bean.PuserList;
import com.selrivia.ledong.tiyu.bean.PuserUpd;
import com.selrivia.ledong.tiyu.bean.Realname;
import com.selrivia.ledong.tiyu.bean.RefereeAdd;
import com.selrivia.ledong.tiyu.bean.RefereeDetails;
import com.selrivia.ledong.tiyu.bean.RefereeDetails1;
import com.selrivia.ledong.tiyu.bean.RefereeDetails2;
import com.selrivia.ledong.tiyu.bean.RefereeInfo;
import com.selrivia.ledong.tiyu.bean.RefereeScreen;
import com.selrivia.ledong.tiyu.bean.RefereecertAdd;
import com.selrivia.ledong.tiyu.bean.RefundOrder;
import com.selrivia.ledong.tiyu.bean.RegionalList;
import com.selrivia.ledong.tiyu.bean.RulingList;
import com.selrivia.ledong.tiyu.bean.SaiShiLianBiao;
import com.selrivia.ledong.tiyu.bean.Save;
import com.selrivia.ledong.tiyu.bean.SaveStep2;
import com.selrivia.ledong.tiyu.bean.SaveUserEvent;
import com.selrivia.ledong.tiyu.bean.ScreenList;
import com.selrivia.ledong.tiyu.bean.Search;
import com.selrivia.ledong.tiyu.bean.SelectPunch;
import com.selrivia.ledong.tiyu.bean.SendEmailByEventFileId;
import com.selrivia.ledong.tiyu.bean.SendEmailByUrl;
import com.selrivia.ledong.tiyu.bean.SendPersonalInfo;
import com.selrivia.ledong.tiyu.bean.SendSms;
import com.selrivia.ledong.tiyu.bean.ShowList;
import com.selrivia.ledong.tiyu.bean.SiteDetails;
import com.selrivia.ledong.tiyu.bean.SiteList;
import com.selrivia.ledong.tiyu.bean.SporInfo;
import com.selrivia.ledong.tiyu.bean.Submit;
import com.selrivia.ledong.tiyu.bean.SubmitOrder;
import com.selrivia.ledong.tiyu.bean.TeamMemberList;
import com.selrivia.ledong.tiyu.bean.TeamerRankInfo;
import com.selrivia.ledong.tiyu.bean.TechnicalList;
import com.selrivia.ledong.tiyu.bean.TrainPunchAdd;
import com.selrivia.ledong.tiyu.bean.TrainPunchList;
import com.selrivia.ledong.tiyu.bean.UsedCoupons;
import com.selrivia.ledong.tiyu.bean.UserAppointment;
import com.selrivia.ledong.tiyu.bean.UserCompany;
import com.selrivia.ledong.tiyu.bean.UserGetCode;
import com.selrivia.ledong.tiyu.bean.UserLoginAccount;
import com.selrivia.ledong.tiyu.bean.UserOrder;
import com.selrivia.ledong.tiyu.bean.UserSignup;
import com.selrivia.ledong.tiyu.bean.UserStatus;
import com.selrivia.ledong.tiyu.bean.UserVote;
import com.selrivia.ledong.tiyu.bean.Vaccination;
import com.selrivia.ledong.tiyu.bean.VenueAll;
import com.selrivia.ledong.tiyu.bean.VenueCalendar;
import com.selrivia.ledong.tiyu.bean.VenueInfo;
import com.selrivia.ledong.tiyu.bean.VenueList;
import com.selrivia.ledong.tiyu.bean.VideoView;
import com.selrivia.ledong.tiyu.bean.VoluntaryClock;
import com.selrivia.ledong.tiyu.bean.VoluntaryClockList;
import com.selrivia.ledong.tiyu.bean.WorkerDiningInfo;
import com.selrivia.ledong.tiyu.bean.WorkerDiningSave;
import com.selrivia.ledong.tiyu.bean.WorkerDiningView;
import com.selrivia.ledong.tiyu.bean.WorkerEatRecord;
import com.selrivia.ledong.tiyu.bean.WorkerNewsList;
import com.selrivia.ledong.tiyu.bean.WorkerQRCode;
import com.selrivia.ledong.tiyu.bean.WorkerRegionsInfo;
import com.selrivia.ledong.tiyu.bean.WorkerStay;
import com.selrivia.ledong.tiyu.bean.WorkerTeamMember;
import com.selrivia.ledong.tiyu.bean.WorkerUserInfo;
import com.selrivia.ledong.tiyu.bean.WorkerWorkUsers;
import com.selrivia.ledong.tiyu.bean.WxPay;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/****
 * 接口列表
 * **/
public interface INetService {
    /**
     * Fields in an interface are implicitly public static final, so v is a compile-time constant
     * any caller can read as INetService.v. The request paths below write v1 as literal text
     * inside each annotation and never refer to this field. Editing this value therefore leaves
     * every request path unchanged.
     */
    String v = "v1";

    //获取登陆验证码
    @POST("/api/v1/user/get-code")
    Observable<UserGetCode> PostUserLogin(@Body RequestBody body, @Header("version-name") String versionName);

    //获取账号密码登陆
    @POST("/api/v1/user/login-account")
    Observable<UserLoginAccount> PostUserLoginAccount(@Body RequestBody body, @Header("version-name") String versionName);
    /**
     * Unlike the two login calls above, this one carries its data as URL query parameters on a
     * POST with no body. The argument named id becomes the phone parameter and the one named type
     * becomes code. For example, PostUserLoginSmscode("123", "456", ver) posts to
     * /api/v1/user/login-smscode?phone=123&code=456. The reply is decoded into UserLoginAccount,
     * the same type as the account-password login, so callers can handle both login replies alike.
     */
    @POST("/api/v1/user/login-smscode")
    Observable<UserLoginAccount> PostUserLoginSmscode(@Query("phone") String id, @Query("code") String type, @Header("version-name") String versionName);

    //密码修改 ChangePassword
    @POST("/api/v1/user/change-password")
    Observable<ChangePassword> PostUserChangPassword(@Body RequestBody body, @Header("version-name") String versionName);

    //获取单位数据
    @POST("/api/v1/user/get-company")
    Observable<UserCompany> PostUserGetCompany( @Header("version-name") String versionName);

    //注册
    @POST("/api/v1/user/signup")
    Observable<UserSignup> PostUserSignup(@Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends only the access-token header, with no version-name header and no body. The reply is
     * decoded as SubmitOrder, the type also declared by PostPcasCode and PostSubmitOrder, so these
     * three replies are read through one model.
     */
    @POST("/api/v1/user/user-unset")
    Observable<SubmitOrder> PostUserUnset(@Header("access-token") String token);

    //协议
    @POST("/api/v1/user/agreement")
    Observable<Agreement> PostAgreement(@Body RequestBody body, @Header("version-name") String versionName);

    //广告列表
    @POST("/user/adv-list")
    Observable<AdvList> PostAdvList(@Body RequestBody body, @Header("version-name") String versionName);

    //我的信息
    //获取信息
    @POST("/api/v1/user/user-info")
    Observable<Info> PostUserInfo(@Header("access-token") String token, @Header("version-name") String versionName);
    //实名认证
    @POST("/api/v1/user/realname")
    Observable<Realname> PostUserRealname(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //绑定邮箱
    @POST("/api/v1/user/bind-email")
    Observable<BindEmail> PostBindEmail(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //绑定手机
    @POST("/api/v1/user/bind-phone")
    Observable<BindPhone> PostBindPhone(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //信息修改
    @POST("/api/v1/user/change-info")
    Observable<ChangeInfo> PostChangeInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //信息修改
    @POST("/api/v1/user/change-info")
    Observable<ChangeInfo> PostChangeInfo1(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends the token, a body and the version header, like the neighbouring user calls, and
     * decodes into PackageView. Every path in this interface begins with a slash except the final
     * GET. Retrofit resolves such a path from the host root and ignores any path segment in the
     * base URL.
     */
    @POST("/api/v1/user/package-view")
    Observable<PackageView> PostPackageView(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    //运动直播
    //首页数据
    @POST("/api/v1/live/home-page")
    Observable<HomePage> PostHomePage( @Header("access-token") String token, @Header("version-name") String versionName);
    //直播列表
    @POST("/api/live/list")
    Observable<Live> PostList(@Header("access-token") String token, @Query("page") String type, @Body RequestBody body);
    //点赞
    @POST("/api/live/good")
    Observable<Good> PostGood(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends no body, only the two headers, and decodes into Search. PostHotelList, which follows,
     * carries a body and a page query instead. The two are independent requests, and neither
     * passes state to the other.
     */
    @POST("/api/v1/live/hotel-list-search")
    Observable<Search> PostHotelListSearch(@Header("access-token") String token, @Header("version-name") String versionName);
    //酒店列表
    @POST("/api/v1/live/hotel-list")
    Observable<HotelList> PostHotelList(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName,@Query("page") String type);
    //酒店类型
    @POST("/api/v1/live/hotel-type")
    Observable<HotelType> PostHotelType(@Header("access-token") String token, @Header("version-name") String versionName);
    //酒店详情
    @POST("/api/v1/live/hotel-view")
    Observable<HotelView> PostHotelView(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //房间列表
    @POST("/api/v1/live/hotel-room-list")
    Observable<HotelRoom> PostHotelRoomList(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //房间详情
    @POST("/api/v1/live/hotel-room-view")
    Observable<HotelRoomView> PostHotelRoomView(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //订房提交
    @POST("/api/v1/live/hotel-room-submit")
    Observable<Submit> PostSubmit(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    //******************************************发现**********************************
    //关注的人
    @POST("/api/v1/hcom/focusPeople")
    Observable<FocusPeople> PostFocusPeople(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    //发现列表
    @POST("/api/v1/hcom/findList")
    Observable<FindList> PostFindList(@Header("access-token") String token, @Query("page") String page,@Body RequestBody body, @Header("version-name") String versionName);

    //我的收藏
    @POST("/api/v1/hcom/collectionList")
    Observable<FindList> PostCollectionList(@Header("access-token") String token, @Query("page") String page, @Header("version-name") String versionName);

    //添加图文
    @POST("/api/v1/hcom/insert")
    Observable<GiveAgress> PostupInsert(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //帖子详情
    @POST("/api/v1/hcom/sportInfo")
    Observable<SporInfo> PostSportInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //图视图
    @POST("/api/v1/hcom/picView")
    Observable<PicView> PostPicView(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //视频视图
    @POST("/api/v1/hcom/videoView")
    Observable<VideoView> PostVideoView(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    //点赞
    @POST("/api/v1/hcom/giveAgress")
    Observable<GiveAgress> PostGiveAgress(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //取消点赞
    @POST("/api/v1/hcom/upAgress")
    Observable<GiveAgress> PostUpAgress(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //关注
    @POST("/api/v1/hcom/giveFollow")
    Observable<GiveAgress> PostGiveFollow(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //取消关注
    @POST("/api/v1/hcom/cancelFollows")
    Observable<GiveAgress> PostCancelFollows(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //收藏
    @POST("/api/v1/hcom/collection")
    Observable<GiveAgress> PostCcollection(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //取消收藏
    @POST("/api/v1/hcom/upCollect")
    Observable<GiveAgress> PostupCollect(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //评论点赞
    @POST("/api/v1/hcom/hComAgress")
    Observable<GiveAgress> PosthComAgress(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //取消评论点赞
    @POST("/api/v1/hcom/upComAgress")
    Observable<GiveAgress> PostupComAgress(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //评论
    @POST("/api/v1/hcom/comment")
    Observable<Comment> PostComment(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //评论列表
    @POST("/api/v1/hcom/commentInfo")
    Observable<CommentInfo> PostCommentInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //评论列表分页
    @POST("/api/v1/hcom/commentInfo")
    Observable<CommentInfo> PostCommentInfoJiaZai(@Query("page") String page, @Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    /**
     * This is the third mapping of /api/v1/hcom/commentInfo. It has the same path, headers, body
     * and page query as PostCommentInfoJiaZai, but the converter decodes the reply into
     * CommentInfoXia instead of CommentInfo. Retrofit parses each method on its own, so several
     * methods may share one path. The caller picks the model by picking the method, and for the
     * same arguments the request sent is identical.
     */
    @POST("/api/v1/hcom/commentInfo")
    Observable<CommentInfoXia> PostCommentInfoxiayi(@Query("page") String page, @Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    //赛事
    //赛事列表接口:
    @POST("/api/v1/competition/match-info")
    Observable<SaiShiLianBiao> PostMatchInfo( @Header("access-token") String token,  @Query("page") String type, @Body RequestBody body,@Header("version-name") String versionName);

    @POST("/api/v1/personal/competi-order")
    Observable<CompetiOrder> PostCompetiOrder( @Header("access-token") String token,  @Body RequestBody Body,@Header("version-name") String versionName);
    //提交订单
    @POST("/api/v1/competition/order-sign-up")
    Observable<OrderSignUp> PostOrderSignUp( @Header("access-token") String token,  @Body RequestBody Body,@Header("version-name") String versionName);
    //赛事支付
    @POST("/api/v1/competition/competi-pay")
    Observable<WxPay> PostCompetiPay(@Header("access-token") String token, @Body RequestBody body,@Header("version-name") String versionName);
    /**
     * Decoded into DiscernCard, the same type PostOrderQRCode declares for
     * /api/v1/personal/orderQRCode. Both replies are therefore read through that one model, and
     * changing its fields affects both calls.
     */
    @POST("/api/v1/personal/discern-card")
    Observable<DiscernCard> PostDiscernCard(@Header("access-token") String token, @Body RequestBody body,@Header("version-name") String versionName);
    //订单更新
    @POST("/api/v1/competition/order-update")
    Observable<Cupdate> PostCompetitionOrderUpdate(@Header("access-token") String token, @Body RequestBody body,@Header("version-name") String versionName);
    //确认报名
    @POST("/api/v1/competition/confirm-registra")
    Observable<ConfirmRegistra> PostConfirmRegistra(@Header("access-token") String token, @Body RequestBody body,@Header("version-name") String versionName);
    //图片上传
    @POST("/api/v1/competition/upload-photo")
    Observable<Photo> PostUploadPhoto(@Header("access-token") String token, @Body RequestBody body,@Header("version-name") String versionName);
    /**
     * The path is under /api/v1/user although the call sits with the competition group. It sends
     * only the two headers and no body, and the reply is BaseInfo.
     */
    @POST("/api/v1/user/base-info")
    Observable<BaseInfo> PostBaseInfo(@Header("access-token") String token,@Header("version-name") String versionName);
    //轮播图
    @POST("/api/v1/competition/banner-pic")
    Observable<BannerPic> PostBannerPic(@Header("access-token") String token,@Header("version-name") String versionName);
    //通知列表
    @POST("/api/v1/worker/newsList")
    Observable<WorkerNewsList> PostCouponsWorkerNewsList(@Header("access-token") String token,@Header("version-name") String versionName);
    //确认已阅读
    @POST("/api/v1/worker/alreadyRead")
    Observable<AlreadyRead> PostCouponsWorkerAlreadyRead(@Header("access-token") String token, @Body RequestBody body,@Header("version-name") String versionName);
    //判断密码
    @POST("/api/v1/competition/passwordCheck")
    Observable<PasswordCheck> PostPasswordCheck(@Header("access-token") String token, @Body RequestBody body);
    //项目介绍
    @POST("/api/v1/competition/introduce")
    Observable<Introduce> PostIntroduce(@Header("access-token") String token, @Body RequestBody body,@Header("version-name") String versionName);
    //项目详情
    @POST("/api/v1/competition/project-details")
    Observable<ProjectDetails> PostProjectDetails(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    //运动服务
    @POST("/api/v1/intserv/cppx-xiangmu")
    Observable<PeiXunXiangMu> PostCppxXiangmu(@Header("access-token") String token, @Header("version-name") String versionName);
    /**
     * Same shape as PostCppxXiangmu: token and version headers, no body, and a reply decoded as
     * PeiXunXiangMu. Only the path differs, so the four xiangmu calls can feed one parser.
     */
    @POST("/api/v1/intserv/jlpx-xiangmu")
    Observable<PeiXunXiangMu> PostJlpxXiangmu(@Header("access-token") String token, @Header("version-name") String versionName);
    /**
     * The third of four bodiless calls that return PeiXunXiangMu. Adding another such variant
     * needs only a new path with this same signature.
     */
    @POST("/api/v1/intserv/jlsk-xiangmu")
    Observable<PeiXunXiangMu> PostJlskXiangmu(@Header("access-token") String token, @Header("version-name") String versionName);
    //培训项目
    @POST("/api/v1/intserv/peixun-xiangmu")
    Observable<PeiXunXiangMu> PostPeiXunXiangmu(@Header("access-token") String token, @Header("version-name") String versionName);
    //新增培训记录接口
    @POST("/api/v1/intserv/train-punch-add")
    Observable<TrainPunchAdd> PostTrainPunchAdd (@Header("access-token") String token, @Body RequestBody Body, @Header("version-name") String versionName);
    //培训记录列表
    @POST("/api/v1/intserv/train-punch-list")
    Observable<TrainPunchList> PostTrainPunchList (@Header("access-token") String token, @Body RequestBody Body, @Query("page") String type, @Header("version-name") String versionName);
    /*PCAS 市/区号编码接口*/
    @POST("/api/v1/intserv/pcas-code")
    Observable<SubmitOrder> PostPcasCode(@Header("access-token") String token,@Header("version-name") String versionName);

    //首页
    @POST("/api/v1/intserv/is-show-icon")
    Observable<IsShowIcon> PostIsShowIcon( @Header("access-token") String token, @Header("version-name") String versionName);

    /**
     * Sends no body, only the two headers. The reply is decoded as ItemList.
     */
    @POST("/api/v1/intserv/item-list")
    Observable<ItemList> PostItemlist( @Header("access-token") String token, @Header("version-name") String versionName);//获取运动服务子服务项目列表

    /**
     * Sends only access-token with no version-name header, and its path lacks the v1 segment.
     * Because Retrofit resolves slash-rooted paths from the host root, /api/data/address and
     * /api/v1/... are sibling paths on the same host, not one nested inside the other.
     */
    @POST("/api/data/address")//地址
    Observable<Address> PostAddress( @Header("access-token") String token);

    @POST("/api/v1/intserv/intserv-info")
    Observable<IntservInfo> PostIntservInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName,@Query("page") String type);

    /**
     * Sends the token, body and version header and has no page query, so the reply is not paged
     * through this method. The reply is decoded as IntservDetails.
     */
    @POST("/api/v1/intserv/intserv-details")
    Observable<IntservDetails> PostIntservDetails(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //场馆课程
    @POST("/api/v1/intserv/curriculum-select")//场馆课程查询
    Observable<CurriculumSelect> PostCurriculumSelect(@Header("access-token") String token, @Body RequestBody body, @Query("page") String type, @Header("version-name") String versionName);
    /**
     * Uses the same argument order as PostCurriculumSelect (token, body, page, version) but
     * decodes into SelectPunch. Retrofit ignores a null query value, so passing null for page
     * drops the page parameter from the URL entirely.
     */
    @POST("/api/v1/intserv/curriculum-select-punch")//场馆课程签到
    Observable<SelectPunch> PostCurriculumSelectPunch(@Header("access-token") String token, @Body RequestBody body, @Query("page") String type, @Header("version-name") String versionName);
    /**
     * Sends the body with the token and version headers and takes no page argument. The reply is
     * decoded as CurriculumAdd.
     */
    @POST("/api/v1/intserv/curriculum-add")//课程添加
    Observable<CurriculumAdd> PostCurriculumAdd(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    /**
     * Same argument shape as PostCurriculumAdd but on a different path. The reply is decoded into
     * CurriculumInfo.
     */
    @POST("/api/v1/intserv/curriculum-info")//课程信息查询
    Observable<CurriculumInfo> PostCurriculumInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //器材共享
    @POST("/api/v1/intserv/apparatusLists")//查询所有器材类型
    Observable<ApparatusLists> PostApparatusLists(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Retrofit sends apparatuslist here and apparatusLists on the previous method as two distinct
     * paths, since only the letter case separates them. This one also adds a page query that the
     * other lacks, and its page argument sits between body and versionName.
     */
    @POST("/api/v1/intserv/apparatuslist")//查询类型下器材
    Observable<Apparatuslist> PostApparatuslist(@Header("access-token") String token, @Body RequestBody body, @Query("page") String type,@Header("version-name") String versionName);

    /**
     * Takes the same token, body and version arguments as the list call but without paging. The
     * reply is decoded as Apparatusdetail.
     */
    @POST("/api/v1/intserv/apparatusdetail")//查询器材详情
    Observable<Apparatusdetail> PostApparatusdetail(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * A further apparatus path, written with a hyphen as apparatus-info. It takes token, body and
     * version, and decodes into ApparatusInfo.
     */
    @POST("/api/v1/intserv/apparatus-info")
    Observable<ApparatusInfo> PostApparatusInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //器材报修
    @POST("/api/v1/intserv/addBaoxiuList")//申请报修器材
    Observable<AddBaoxiuList> PostAddBaoxiuList(@Header("access-token") String token, @Body RequestBody body,@Query("page") String type, @Header("version-name") String versionName);
    //保险
    @POST("/api/v1/intserv/guarantee")//保险服务添加
    Observable<Guarantee> PostGuarantee(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //维修
    @POST("/api/v1/intserv/technical-list")//维修服务查询
    Observable<TechnicalList> PostTechnicalList(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Returns Guarantee, the same type as PostGuarantee. Replies from /intserv/guarantee and
     * /intserv/repair are therefore read through one model, so changing that bean affects both.
     */
    @POST("/api/v1/intserv/repair")//维修服务添加
    Observable<Guarantee> PostRepair(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Overloads the competition PostMatchInfo above. That one takes (token, page, body, version)
     * and targets /api/v1/competition/match-info; this one takes (token, body, version, page) and
     * targets /api/v1/intserv/match-info. Java chooses by argument types in order. A call whose
     * second argument is a RequestBody lands here and decodes MatchInfo. A call whose second
     * argument is a String goes to the competition path and decodes SaiShiLianBiao.
     */
    @POST("/api/v1/intserv/match-info")
    Observable<MatchInfo> PostMatchInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName,@Query("page") String type);
    /**
     * Same path and arguments as the intserv PostMatchInfo, but the reply is decoded into
     * MatchInfo1. Callers choose between the two by the model they need.
     */
    @POST("/api/v1/intserv/match-info")
    Observable<MatchInfo1> PostMatchInfo1(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName,@Query("page") String type);

    /**
     * Shares the ClockIn reply type with PostGuidanceClockIn, so both clock endpoints are parsed
     * alike.
     */
    @POST("/api/v1/intserv/match-clock")//签到
    Observable<ClockIn> PostMatchClock(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    /**
     * Sends the same request as PostMatchClock. Only the converter target differs: MatchClock1
     * instead of ClockIn.
     */
    @POST("/api/v1/intserv/match-clock")//签到
    Observable<MatchClock1> PostMatchClock1(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    /**
     * Paged through the page query, which sits between body and versionName in the argument list.
     * The reply is decoded as ClockRank.
     */
    @POST("/api/v1/intserv/match-clock-rank")//签到排行
    Observable<ClockRank> PostClockRank(@Header("access-token") String token, @Body RequestBody body,@Query("page") String type, @Header("version-name") String versionName);

    //裁判员
    @POST("/api/v1/intserv/referee-info")
    Observable<RefereeInfo> PostRefereeInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName, @Query("page") String type);

    /**
     * The first of three methods on referee-details with identical arguments: token, body, page
     * and version. They differ only in the decoded type, which is RefereeDetails, RefereeDetails1
     * or RefereeDetails2.
     */
    @POST("/api/v1/intserv/referee-details")
    Observable<RefereeDetails> PostRefereeDetails(@Header("access-token") String token, @Body RequestBody body,@Query("page") String type,@Header("version-name") String versionName);

    /**
     * Sends the same request as PostRefereeDetails, decoded into RefereeDetails1.
     */
    @POST("/api/v1/intserv/referee-details")
    Observable<RefereeDetails1> PostRefereeDetails1(@Header("access-token") String token, @Body RequestBody body,@Query("page") String type,@Header("version-name") String versionName);

    /**
     * Sends the same request again, decoded into RefereeDetails2.
     */
    @POST("/api/v1/intserv/referee-details")
    Observable<RefereeDetails2> PostRefereeDetails2(@Header("access-token") String token, @Body RequestBody body,@Query("page") String type,@Header("version-name") String versionName);

    /**
     * Sends the token, body and version header. The reply is decoded as RefereeAdd.
     */
    @POST("/api/v1/intserv/referee-add")
    Observable<RefereeAdd> PostRefereeAdd(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends no body, only the two headers. The reply is decoded as RefereeScreen.
     */
    @POST("/api/v1/intserv/referee-screen")
    Observable<RefereeScreen> PostRefereeScreen(@Header("access-token") String token, @Header("version-name") String versionName);

    /**
     * Returns RulingList, which PostGuidanceList also declares. A change to that bean alters how
     * both endpoints are read.
     */
    @POST("/api/v1/intserv/ruling-list")
    Observable<RulingList> PostRulingList(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    //教练
    @POST("/api/v1/intserv/guidance-clock-List")//教练签到列表
    Observable<ClockList> PostGuidanceClockList(@Header("access-token") String token, @Body RequestBody body, @Query("page") String type, @Header("version-name") String versionName);

    /**
     * Shares ClockIn with PostMatchClock, so altering ClockIn changes how both replies are
     * decoded.
     */
    @POST("/api/v1/intserv/guidance-clock-in")//教练签到
    Observable<ClockIn> PostGuidanceClockIn(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends no body and decodes into RulingList, the same model as PostRulingList, even though
     * PostRulingList sends a body and this call does not.
     */
    @POST("/api/v1/intserv/guidance-list")//教练信息列表
    Observable<RulingList> PostGuidanceList(@Header("access-token") String token, @Header("version-name") String versionName);

    /**
     * Decodes into SiteList. The aid module's PostSiteList uses a different path and a different
     * type, AidSiteList.
     */
    @POST("/api/v1/intserv/guidance-site-list")//教练场地列表
    Observable<SiteList> PostGuidanceSiteList(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends the token, body and version header. The reply is decoded as SiteDetails.
     */
    @POST("/api/v1/intserv/guidance-site-details")//教练场地详情
    Observable<SiteDetails> PostGuidanceSiteDetails(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends no body, so the page query is the only request data beyond the two headers. It comes
     * last in the argument list, after versionName.
     */
    @POST("/api/v1/intserv/guidance-heat-rank")//热度排名
    Observable<HeatRank> PostGuidanceHeatRank(@Header("access-token") String token, @Header("version-name") String versionName, @Query("page") String type);

    /**
     * Sends only the headers. The reply is ScreenList, which is separate from RefereeScreen on
     * referee-screen.
     */
    @POST("/api/v1/intserv/screen-list")
    Observable<ScreenList> PostScreenList(@Header("access-token") String token, @Header("version-name") String versionName);

    /**
     * The three get- calls here (get-referee, get-refereecert and get-instructor) share the
     * argument list token, body, version. They differ only in path and reply type.
     */
    @POST("/api/v1/intserv/get-referee")
    Observable<GetReferee> PostGetReferee(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Same shape as PostGetReferee. The reply is decoded as GetRefereecert.
     */
    @POST("/api/v1/intserv/get-refereecert")
    Observable<GetRefereecert> PostGetRefereecert(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Same shape again. The reply is decoded as GetInstructor.
     */
    @POST("/api/v1/intserv/get-instructor")
    Observable<GetInstructor> PostGetInstructor(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends the token, body and version header. RefereecertAdd is the reply model.
     */
    @POST("/api/v1/intserv/refereecert-add")
    Observable<RefereecertAdd> PostRefereecertAdd(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends the token, body and version header. InstructorAdd is the reply model.
     */
    @POST("/api/v1/intserv/instructor-add")
    Observable<InstructorAdd> PostInstructorAdd(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * The path drops the v1 segment: /api/instructorCertificate/add. The reply type
     * InstructorCertificateAdd is also used by PostInstructorCertificateUpdate.
     */
    @POST("/api/instructorCertificate/add")
    Observable<InstructorCertificateAdd> PostInstructorCertificateAdd(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * The argument order is body first, then token, the reverse of most methods here. Retrofit
     * maps each argument by its annotation, and a Java caller who swaps them gets a compile error
     * because RequestBody and String differ. No version-name header is sent on this call.
     */
    @POST("/api/instructorCertificate/info")
    Observable<InstructorCertificateInfo> PostInstructorCertificateInfo(@Body RequestBody body, @Header("access-token") String token);

    /**
     * Update and add share InstructorCertificateAdd as their reply type. Both send the
     * version-name header, while the info call between them does not.
     */
    @POST("/api/instructorCertificate/update")
    Observable<InstructorCertificateAdd> PostInstructorCertificateUpdate(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Decodes into SaiShiLianBiao, like the competition PostMatchInfo, and uses the same argument
     * order: token, page, body, version. One list handler can therefore serve both.
     */
    @POST("/api/v1/competition/activity-info")
    Observable<SaiShiLianBiao> PostActivityInfo(@Header("access-token") String token, @Query("page") String page, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends only the headers. The reply is decoded as RegionalList.
     */
    @POST("/api/v1/intserv/regional-list")
    Observable<RegionalList> PostRegionalList(@Header("access-token") String token, @Header("version-name") String versionName);

    /**
     * Sends only the headers. The reply is decoded as InstructorDepartment.
     */
    @POST("/api/v1/intserv/instructor-department")
    Observable<InstructorDepartment> PostInstructorDepartment(@Header("access-token") String token, @Header("version-name") String versionName);

    /**
     * Sends only the headers. The reply is decoded as ProjectList.
     */
    @POST("/api/v1/intserv/club-project-list")
    Observable<ProjectList> PostClubProjectList(@Header("access-token") String token, @Header("version-name") String versionName);

    //队员
    @POST("/api/teamMember/option")
    Observable<TeamMemberList> PostTeamMemberList(@Header("access-token") String token);
    /**
     * The teamMember calls send only the access-token header, with no version-name, and their
     * paths omit v1. This one sends its data in the body and decodes into Add.
     */
    @POST("/api/teamMember/add")
    Observable<Add> PostAdd(@Header("access-token") String token, @Body RequestBody body);
    /**
     * Sends the body and token only. The reply is decoded as Detailsv.
     */
    @POST("/api/teamMember/details")
    Observable<Detailsv> PostDetailsv(@Header("access-token") String token, @Body RequestBody body);
    /**
     * Sends the body and token only. The reply is decoded as Edit.
     */
    @POST("/api/teamMember/edit")
    Observable<Edit> PostEdit(@Header("access-token") String token, @Body RequestBody body);
    /**
     * Sends the body and token only. The reply is decoded as Del.
     */
    @POST("/api/teamMember/del")
    Observable<Del> PostDel(@Header("access-token") String token, @Body RequestBody body);
    /**
     * Sends the body and token only, and the reply is decoded as SendSms. As with every method
     * here, the Observable is cold: subscribing twice sends two requests, so a caller that retries
     * or shares the stream repeats the call.
     */
    @POST("/api/teamMember/sendSms")
    Observable<SendSms> PostSendSms(@Header("access-token") String token, @Body RequestBody body);

    //选手部分
    @POST("/api/v1/order/puser-add")
    Observable<PuserAdd> PostPuserAdd(@Header("access-token") String token, @Body RequestBody body,@Header("version-name") String versionName);

    /**
     * Sends no body, only the two headers. The reply is decoded as PuserList.
     */
    @POST("/api/v1/order/puser-list")
    Observable<PuserList> PostPuserList(@Header("access-token") String token, @Header("version-name") String versionName);

    /**
     * Unlike puser-add and puser-list under /api/v1/order, puserDel and puserUpd live under
     * /api/puser and send no version-name header.
     */
    @POST("/api/puser/puserDel")
    Observable<PuserDel> PostPuserDel(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends the token and body only. The reply is decoded as PuserUpd.
     */
    @POST("/api/puser/puserUpd")
    Observable<PuserUpd> PostPuserUpd(@Header("access-token") String token, @Body RequestBody body);

    //优惠券部分
    //获取优惠券
    @POST("/api/v1/sport/coupon-list")
    Observable<CouponList> PostCouponList(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //获取未使用的优惠券
    @POST("/api/v1/coupons/noUsedCoupons")
    Observable<NoUsedCoupons> PostCouponsNoUsedCoupons(@Header("access-token") String token, @Header("version-name") String versionName);
    //获取已经过期的优惠券
    @POST("/api/v1/coupons/expiredCoupons")
    Observable<UsedCoupons> PostCouponsExpiredCoupons(@Header("access-token") String token, @Header("version-name") String versionName);
    //获取使用过的优惠券
    @POST("/api/v1/coupons/usedCoupons")
    Observable<UsedCoupons> PostCouponsUsedCoupons(@Header("access-token") String token, @Header("version-name") String versionName);

    //订单支付部分
    //获取订单信息
    @POST("/api/v1/personal/orderInfo")
    Observable<OrderInfo> PostOrderInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //订单详情
    @POST("/api/v1/personal/orderView")
    Observable<OrderView> PostOrderView(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //添加订单信息
    @POST("/api/v1/order/order-add")
    Observable<OrderAdd> PostOrderAdd(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //修改订单信息
    @POST("/api/v1/order/order-update")
    Observable<OrderUpdate> PostOrderUpdate(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //WX支付
    @POST("/api/v1/user/pay")
    Observable<WxPay> PostWXpay(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //提交订单
    @POST("/api/v1/competition/submit-order")
    Observable<SubmitOrder> PostSubmitOrder(@Header("access-token") String token, @Body RequestBody body,@Header("version-name") String versionName);
    //获取订单的支付类型
    @POST("/api/v1/personal/order-type")
    Observable<OrderType> PostOrderType(@Header("access-token") String token, @Body RequestBody body,@Header("version-name") String versionName);
    //订单二维码
    @POST("/api/v1/personal/orderQRCode")
    Observable<DiscernCard> PostOrderQRCode(@Header("access-token") String token, @Body RequestBody body,@Header("version-name") String versionName);
    //退款
    @POST("/api/personal/refundOrder")
    Observable<RefundOrder> PostRefundOrder(@Header("access-token") String token, @Body RequestBody body);

    //单位员工就餐登记保存
    @POST("/api/v1/worker/diningSave")
    Observable<WorkerDiningSave> PostWorkerDiningSave(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //返回自己的就餐信息与个人信息
    @POST("/api/v1/worker/eatRecord")
    Observable<WorkerEatRecord> PostWorkereatRecord(@Header("access-token") String token,@Header("version-name") String versionName);
    //获取就餐信息
    @POST("/api/v1/worker/diningInfo")
    Observable<WorkerDiningInfo> PostWorkerWorkDiningInfo(@Header("access-token") String token,@Header("version-name") String versionName);
    /**
     * Sends only the headers. The reply is decoded as WorkerWorkUsers.
     */
    @POST("/api/v1/worker/workUsers")
    Observable<WorkerWorkUsers> PostWorkerWorkUsers(@Header("access-token") String token,@Header("version-name") String versionName);
    //返回员工就餐
    @POST("/api/v1/worker/diningView")
    Observable<WorkerDiningView> PostWorkerWorkdiningView(@Header("access-token") String token, @Body RequestBody body,@Header("version-name") String versionName);
    //获取自己的组员信息
    @POST("/api/v1/worker/teamMember")
    Observable<WorkerTeamMember> PostWorkerTeamMember(@Header("access-token") String token,@Header("version-name") String versionName);
    //获取住宿信息
    @POST("/api/v1/worker/stay")
    Observable<WorkerStay> PostWorkerStay(@Header("access-token") String token,@Header("version-name") String versionName);
    //获取自己的二维码
    @POST("/api/v1/worker/QRCode")
    Observable<WorkerQRCode> PostWorkerQRCode(@Header("access-token") String token,@Header("version-name") String versionName);
    //获取分组后的列表
    @POST("/api/v1/worker/groupWorker")
    Observable<GroupWorker> PostWorkerWorkerGroupWorker(@Header("access-token") String token,@Header("version-name") String versionName);
    /**
     * Sends only the headers. The reply is decoded as WorkerUserInfo.
     */
    @POST("/api/v1/worker/workerUserInfo")
    Observable<WorkerUserInfo> PostWorkerWorkerUserInfo(@Header("access-token") String token,@Header("version-name") String versionName);
    //上报个人信息
    @POST("/api/v1/worker/sendPersonalInfo")
    Observable<SendPersonalInfo> PostWorkerWorkersendPersonalInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //获取个人自己的信息
    @POST("/api/v1/worker/getPinfo")
    Observable<GetPinfo> PostGetPinfo(@Header("access-token") String token,@Header("version-name") String versionName);
    //获取个人的信息二维码
    @POST("/api/v1/worker/obtainORCode")
    Observable<ObtainORCode> PostWorkeobtainORCode(@Header("access-token") String token,@Header("version-name") String versionName);
    //上报分组消息
    @POST("/api/v1/worker/sendGroupInfo")
    Observable<SendPersonalInfo> PostWorkerWorkerSendGroupInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    /**
     * Sends only the headers. The reply is decoded as GetCinfo, with the same argument shape as
     * PostGetPinfo.
     */
    @POST("/api/v1/worker/getCinfo")
    Observable<GetCinfo> PostGetCinfo(@Header("access-token") String token,@Header("version-name") String versionName);
    //个人上报信息
    @POST("/api/v1/worker/healthy")
    Observable<Healthy> PostHealthy(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //个人上报信息更新
    @POST("/api/v1/worker/addHealthy")
    Observable<AddHealthy> PostAddHealthy(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //接种信息上报
    @POST("/api/v1/worker/vaccination")
    Observable<Vaccination> PostVaccination(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //接种信息上报更新
    @POST("/api/v1/worker/vaccination")
    Observable<AddHealthy> PostVaccination1(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    /**
     * Decodes into AddHealthy, the type also used by PostAddHealthy, PostVaccination1 and
     * PostChangQRCode. These four replies share one model.
     */
    @POST("/api/v1/worker/addWarning")
    Observable<AddHealthy> PostAddWarning(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    //二维码信息
    @POST("/api/v1/worker/changQRCode")
    Observable<AddHealthy> PostChangQRCode(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);
    /**
     * Sends only the headers. The reply is decoded as WorkerRegionsInfo.
     */
    @POST("/api/v1/worker/regionsInfo")
    Observable<WorkerRegionsInfo> PostWorkerWorkRegionsInfo(@Header("access-token") String token, @Header("version-name") String versionName);

    //预约
    @POST("/api/v1/appointment/car-add")
    Observable<Caradd> PostCarAdd(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends a body with the token and version header. The reply is decoded as CarAppointment.
     */
    @POST("/api/v1/appointment/car-appointment")
    Observable<CarAppointment> PostCarAppointment(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends no body, only the two headers. The reply is decoded as CarStatus.
     */
    @POST("/api/v1/appointment/car-appointment-status")
    Observable<CarStatus> PostCarAppointmentStatus(@Header("access-token") String token, @Header("version-name") String versionName);

    /**
     * Sends only the headers. The reply is decoded as CarInfo.
     */
    @POST("/api/v1/appointment/car-info")
    Observable<CarInfo> PostCarInfo(@Header("access-token") String token, @Header("version-name") String versionName);

    /**
     * Sends a body with the token and version header. The reply is decoded as CarcardInfo.
     */
    @POST("/api/v1/appointment/get-carcard-info")
    Observable<CarcardInfo> PostCarcardInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends a body with the token and version header. The reply is decoded as DriverAdd.
     */
    @POST("/api/v1/appointment/driver-add")
    Observable<DriverAdd> PostDriverAdd(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Unlike car-appointment-status, this status call sends a body. The reply is decoded as
     * UserStatus.
     */
    @POST("/api/v1/appointment/user-appointment-status")
    Observable<UserStatus> PostUserAppointmentStatus(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends only the headers. The reply is decoded as UserOrder.
     */
    @POST("/api/v1/appointment/user-order")
    Observable<UserOrder> PostUserOrder(@Header("access-token") String token, @Header("version-name") String versionName);

    /**
     * Sends a body with the token and version header. The reply is decoded as OrderAppointment.
     */
    @POST("/api/v1/appointment/user-order-appointment")
    Observable<OrderAppointment> PostUserOrderAppointment(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Shares the UserAppointment reply type and the argument list with PostUserVipAppointment.
     * Only the path differs.
     */
    @POST("/api/v1/appointment/user-service-appointment")
    Observable<UserAppointment> PostUserServiceAppointment(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Same arguments and reply type as PostUserServiceAppointment, on the vip path.
     */
    @POST("/api/v1/appointment/user-vip-appointment")
    Observable<UserAppointment> PostUserVipAppointment(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    //场馆与景区
    @POST("/api/v1/sport/venue-all")
    Observable<VenueAll> PostVenueAll(@Header("access-token") String token, @Header("version-name") String versionName);

    /**
     * Sends only the headers, with no body or page. The reply is VenueCalendar, whereas
     * PostProductCalendar sends a body.
     */
    @POST("/api/v1/sport/venue-calendar")
    Observable<VenueCalendar> PostVenueCalendar(@Header("access-token") String token, @Header("version-name") String versionName);

    /**
     * Sends a body with the token and version header. The reply is decoded as VenueInfo.
     */
    @POST("/api/v1/sport/venue-info")
    Observable<VenueInfo> PostVenueInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Paged, with page as the third argument between body and versionName. For example,
     * PostVenueList(token, body, "1", ver) posts to /api/v1/sport/venue-list?page=1.
     */
    @POST("/api/v1/sport/venue-list")
    Observable<VenueList> PostVenueList(@Header("access-token") String token, @Body RequestBody body, @Query("page") String page, @Header("version-name") String versionName);

    /**
     * Same signature and reply type (VenueAll) as PostVenueAll, but on the scenic path.
     */
    @POST("/api/v1/sport/scenic-all")
    Observable<VenueAll> PostScenicAll(@Header("access-token") String token, @Header("version-name") String versionName);

    /**
     * Mirrors PostVenueList, with the same arguments and VenueList reply, on the scenic-list path.
     */
    @POST("/api/v1/sport/scenic-list")
    Observable<VenueList> PostScenicList(@Header("access-token") String token, @Body RequestBody body, @Query("page") String page, @Header("version-name") String versionName);

    /**
     * Uses the same argument order as the list calls above. The reply is decoded into ProductList,
     * like PostProductList.
     */
    @POST("/api/v1/sport/scenic-product-list")
    Observable<ProductList> PostScenicProductList(@Header("access-token") String token, @Body RequestBody body, @Query("page") String page, @Header("version-name") String versionName);

    /**
     * Sends a body with the token and version header. The reply is decoded as ProductCalendar.
     */
    @POST("/api/v1/sport/product-calendar")
    Observable<ProductCalendar> PostProductCalendar(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Sends a body with the token and version header. The reply is decoded as ProductInfo.
     */
    @POST("/api/v1/sport/product-info")
    Observable<ProductInfo> PostProductInfo(@Header("access-token") String token, @Body RequestBody body, @Header("version-name") String versionName);

    /**
     * Shares the ProductList reply type and argument order with PostScenicProductList. Only the
     * path differs.
     */
    @POST("/api/v1/sport/product-list")
    Observable<ProductList> PostProductList(@Header("access-token") String token, @Body RequestBody body, @Query("page") String page, @Header("version-name") String versionName);

    //救援
    @POST("/api/aid/aidLevelOption")
    Observable<AidLevelOption> PostAidLevelOption(@Header("access-token") String token);

    /**
     * The aid calls send only access-token, with paths under /api/aid. This one adds a body and
     * decodes into Aiddetails.
     */
    @POST("/api/aid/details")
    Observable<Aiddetails> PostAiddetails(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends only the token. The reply is decoded as DepartmentOption.
     */
    @POST("/api/aid/departmentOption")
    Observable<DepartmentOption> PostDepartmentOption(@Header("access-token") String token);

    /**
     * Overloads the live PostList. That one takes (token, page, body) on /api/live/list; this one
     * takes (token, body, page) on /api/aid/list. Java chooses by parameter types in order.
     * PostList(token, body, "1") reaches /api/aid/list?page=1 and returns AidList, while
     * PostList(token, "1", body) reaches /api/live/list?page=1 and returns Live.
     */
    @POST("/api/aid/list")
    Observable<AidList> PostList(@Header("access-token") String token, @Body RequestBody body, @Query("page") String page);

    /**
     * Sends the token and body. The reply is decoded as Save.
     */
    @POST("/api/aid/save")
    Observable<Save> PostSave(@Header("access-token") String token, @Body RequestBody body);

    /**
     * The parameter order is body, token, page, unlike the other aid calls, which start with the
     * token. Putting a String first here does not compile.
     */
    @POST("/api/aid/siteList")
    Observable<AidSiteList> PostSiteList(@Body RequestBody body, @Header("access-token") String token, @Query("page") String page);

    /**
     * Sends the token and body. The reply is decoded as VoluntaryClock.
     */
    @POST("/api/aid/voluntaryClock")
    Observable<VoluntaryClock> PostVoluntaryClock(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends the token and body plus a page query. The reply is decoded as VoluntaryClockList.
     */
    @POST("/api/aid/voluntaryClockList")
    Observable<VoluntaryClockList> PostVoluntaryClockList(@Header("access-token") String token, @Body RequestBody body, @Query("page") String page);

    /**
     * Sends the token and body plus a page query. The reply is decoded as PunchList.
     */
    @POST("/api/aid/punchList")
    Observable<PunchList> PostpunchList(@Header("access-token") String token, @Body RequestBody body, @Query("page") String page);

    //活动
    @POST("/api/event/addUserEvent")
    Observable<AddUserEvent> PostAddUserEvent(@Header("access-token") String token, @Body RequestBody body);

    /**
     * The event calls send only access-token, under /api/event. This one takes a body and decodes
     * GetAgreementByType, separate from the v1 PostAgreement.
     */
    @POST("/api/event/getAgreementByType")
    Observable<GetAgreementByType> PostGetAgreementByType(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends the token and body. The reply is decoded as GetDetailsById.
     */
    @POST("/api/event/getDetailsById")
    Observable<GetDetailsById> PostGetDetailsById(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends only the token, with no body. The reply is decoded as GetEventType.
     */
    @POST("/api/event/getEventType")
    Observable<GetEventType> PostGetEventType(@Header("access-token") String token);

    /**
     * Sends the token and body. The reply is decoded as GetFieldByType.
     */
    @POST("/api/event/getFieldByType")
    Observable<GetFieldByType> PostGetFieldByType(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends the token and body. The reply is decoded as GetFileByEventType.
     */
    @POST("/api/event/getFileByEventType")
    Observable<GetFileByEventType> PostGetFileByEventType(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends the token and body with no page query. The reply is decoded as GetUserEventListByType.
     */
    @POST("/api/event/getUserEventListByType")
    Observable<GetUserEventListByType> PostGetUserEventListByType(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends the token and body. The reply is decoded as SaveStep2.
     */
    @POST("/api/event/saveStep2")
    Observable<SaveStep2> PostSaveStep2(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends the token and body. The reply is decoded as SaveUserEvent.
     */
    @POST("/api/event/saveUserEvent")
    Observable<SaveUserEvent> PostSaveUserEvent(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends the token and body. The reply is decoded as SendEmailByEventFileId.
     */
    @POST("/api/event/sendEmailByEventFileId")
    Observable<SendEmailByEventFileId> PostSendEmailByEventFileId(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends the token and body. The reply is decoded as SendEmailByUrl.
     */
    @POST("/api/event/sendEmailByUrl")
    Observable<SendEmailByUrl> PostSendEmailByUrl(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends the token and body. The reply is EventShowBanner, a type distinct from BannerPic,
     * which the competition banner call uses.
     */
    @POST("/api/event/showBanner")
    Observable<EventShowBanner> PostShowBanner(@Header("access-token") String token, @Body RequestBody body);

    /**
     * Sends only the token. The reply is decoded as ShowList.
     */
    @POST("/api/event/showList")
    Observable<ShowList> PostShowList(@Header("access-token") String token);

    /**
     * Sends the token and body. The reply is decoded as UserVote. The GET that follows has no
     * leading slash, so Retrofit resolves it against the base URL's path. With a base path of
     * /app/, it becomes /app/sd/biz/data/person_ranking?type=…&season_id=…, while the slash-rooted
     * POST paths above ignore that base path.
     */
    @POST("/api/event/userVote")
    Observable<UserVote> PostUserVote(@Header("access-token") String token, @Body RequestBody body);

    //个人排名
    @GET("sd/biz/data/person_ranking")
    Observable<TeamerRankInfo> getPersonRankInfo(@Query("type") String type, @Query("season_id") String seasonId);
}
