package com.selrivia.ledong.tiyu.frame;

/**
 * 描述:API映射关系
 */

public class ApiConfig {
    /**
     * Each constant tags one request so onSuccess and onFailed can tell responses apart by
     * switching on it. Values must stay distinct, because two requests sharing an id land in the
     * same case branch. Most run in order from 1 to 206, but several sit elsewhere (391, 8410,
     * 162, and 185 declared after 186), so check the whole list before picking a new value.
     */
    public static final int GET_PERSON_RANKING_RESULT_TEST = 1;
    ////////////////////////////user接口
    public static final int user_get_code = 2;//获取短信验证码
    public static final int user_signup = 3;//注册接口
    public static final int user_login_account = 4;//登录接口
    public static final int user_login_smscode = 5;//短信登录
    public static final int user_change_password = 6;//密码修改
    public static final int user_realname = 7;//用户实名认证

    ///////////////////////////////////////订单相关结果
    public static final int user_order = 8;
    public static final int user_order_appointment = 9;    // 预约时间表
    public static final int user_vip_appointment = 10;
    public static final int user_service_appointment = 11;  // 服务预约
    public static final int user_appointment_status = 12;       // 预约状态

    public static final int user_get_company = 13;      // 获取认证公司
    public static final int user_info = 14;
    public static final int user_carcard_info = 15;     // 车场开票/收据查询
    public static final int user_car_add = 16;          // 车场车辆认证
    public static final int user_driver_add = 17;       // 车场司机认证
    public static final int user_car_appointment = 18;  // 车场预约时间表
    public static final int user_car_appointment_status = 19;  // 车场预约状态
    public static final int user_worker_stay = 20;              // 是否住宿，是否有电子围栏权限 is_stay：0没有权限，1有权限
    public static final int user_worker_teamMember = 21;        // 获取团队成员
    public static final int user_worker_workUsers = 22;         // 获取工作人员(根据车票获取团队成员)
    public static final int user_worker_regionsInfo = 23;       //获取AO下的人员信息（用于禁区使用）
    public static final int user_worker_diningInfo = 24;        // 工作人员就餐时间，就餐地点
    public static final int user_worker_diningView = 25;        // 用餐时间
    public static final int user_worker_diningSave = 26;        // 工作人员就餐信息录入
    public static final int user_worker_eatRecord = 27;         // 获取用餐记录
    public static final int user_worker_QRCode = 28;            // 工作人员登录获取二维码
    public static final int user_worker_obtainORCode = 29;            // 前往领取口罩二维码

    //优惠券
    public static final int user_coupons_noUsedCoupons = 30;
    public static final int user_coupons_usedCoupons = 31;
    public static final int user_coupons_expiredCoupons = 32;

    ///////////////////////////////////////获取工作人员消息数据
    public static final int user_worker_newsList = 33;          // 获取工作人员消息列表

    ///////////////////////////////////////用户和工作人员推送消息的已读
    public static final int user_worker_alreadyRead = 34;       // 消息已读
    public static final int user_worker_workerUserInfo = 35;        // 通过票码获取工作人员信息（二维码）
    public static final int user_worker_groupWorker = 36;       // 获取工作人员
    public static final int user_worker_sendPersonalInfo = 37;  // 工作人员消息推送(个人)
    public static final int user_worker_sendGroupInfo = 38;     // 工作人员消息推送(组)

    //场地
    public static final int user_product_list = 39;//场地列表
    /**
     * A separate id from user_product_list lets a screen handle the map request apart from the
     * plain list, even though both carry the same label.
     */
    public static final int user_product_list1 = 391;//场地列表 map
    public static final int user_venue_info = 40;//场地详情
    public static final int user_venue_list = 41;//场地列表

    //场地预定
    public static final int user_venue_calendar = 42;//场地日历
    public static final int user_car_info = 43;

    //场地日历页面
    public static final int user_product_calendar = 44;//获取场地时间
    public static final int user_product_info = 45;//场地时间详情

    //微信支付
    public static final int user_wxpay = 46;//微信支付
    public static final int user_puser_list = 47;//获取绑定联系人
    public static final int user_puser_add = 48;//添加联系人

    //订单确认
    public static final int user_order_add = 49;//生成订单


    //体质验证
    public static final int user_sportInfo = 50;//体测信息


    public static final int user_venue_all = 51;

    //订单
    public static final int user_orderInfo = 52;//订单
    public static final int user_orderView = 53;//订单详情
    public static final int user_order_update = 54;//修改订单手机 邮箱


    //绑定手机
    public static final int user_bind_email = 55;//绑定邮箱
    public static final int user_bind_phone = 56;//绑定手机


    //用户资料
    public static final int user_base_info = 57;//基本信息
    public static final int user_change_info = 58;//修改用户信息、
    /**
     * Separate from user_change_info so the edit result reaches its own branch.
     */
    public static final int user_change_info1 = 59;//修改用户信息 编辑


    public static final int user_coupon_list = 60;

    //协议
    public static final int user_agreement = 61;//用户使用协议

    //发现列表
    public static final int user_findList = 62;//发现列表

    //视频列表
    public static final int user_videoView = 63;//视频详情
    //图片列表
    public static final int user_picView = 64;//图片详情


    public static final int user_commentInfo = 65;//评论列表


    public static final int user_comment = 66;//添加评论
    public static final int user_giveAgress = 67;//点赞
    public static final int user_upAgress = 68;//点赞
    public static final int user_hComAgress = 69;//点赞
    public static final int user_upComAgress = 70;//点赞

    public static final int user_collection = 71;//收藏
    public static final int user_upCollect = 72;//收藏


    /**
     * The next-page and load-more requests of the comment list have distinct ids, so a screen can
     * route their results to different branches.
     */
    public static final int user_commentInfo_xiayi = 73;//评论下一页

    public static final int user_commentInfo_jiazai = 74;//评论列表 加载更多


    public static final int user_insert = 75;//添加代辦提醒

    public static final int user_collectionList = 76;//收藏列表

    public static final int user_giveFollow = 77;//关注

    public static final int user_cancelFollows = 78;//取消关注

    public static final int user_focusPeople = 79;//用户关注人列表


    public static final int user_scenic_product_list = 80;//景区产品列表
    public static final int user_scenic_list = 81;//景区列表
    //景区详情
    public static final int user_scenic_all = 82;//景区详情

//    景区/门票首页  套餐列表
    public static final int user_package_view = 83;//套餐列表

    public static final int user_adv_list = 84;//广告列表
    /**
     * Shares its label with user_adv_list but needs its own branch; its value lies outside the
     * sequential range.
     */
    public static final int user_adv_list_10 = 8410;//广告列表

    public static final int user_discern_card = 85;

    public static final int user_orderQRCode = 86;//订单二维码

    //首页系列活动列表
    public static final int user_activity_info = 87;//首页系列活动详情

    public static final int user_match_info = 88;//首页竞赛列表

    //首页体质监测标签介绍
    public static final int user_introduce = 89;//体质监测标签介绍

    public static final int user_project_details = 90;//项目详情

    //国际标准赛事
    public static final int user_order_sign_up = 91;//报名/选择项目
    public static final int user_confirm_registra = 92;//创建竞赛订单
    public static final int user_submit_order = 93;//提交订单
    public static final int user_user_unset = 94;//非认证人员

    public static final int user_hotel_list_search = 95;//酒店首页查询
    public static final int user_hotel_list = 96;//酒店首页列表


    public static final int user_banner_pic = 97;//首页轮播

    //公众号支付
    public static final int user_competi_pay = 98;//支付
    public static final int user_order_competitionupdate = 99;//修改订单状态

    public static final int user_upload_photo = 100;//照片上传


    //国民体质、运动处方
    public static final int user_intserv_info = 101;//首页列表
    public static final int user_pcas_code = 102;
    public static final int user_screen_list = 103;//专题形势 标签
    public static final int user_intserv_details = 104;//运动处方 详情


    //健康打卡
    public static final int user_guidance_clock_List = 105;//健康打卡首页
    public static final int user_guidance_heat_rank = 106;//热力值排行榜
    public static final int user_guidance_site_list = 107;//健康打卡地址选择列表
    public static final int user_guidance_site_details = 108;//健康打卡地址详情
    public static final int user_guidance_clock_in = 109;//健康打卡

    public static final int user_hotel_view = 110;//酒店详情
    public static final int user_is_show_icon = 111;//判断用户资料是否显示标识

    public static final int user_regional_list = 112;

    public static final int user_referee_details = 113;//裁判详情
    public static final int user_referee_screen = 114;//裁判筛选

    public static final int user_referee_info = 115;//裁判列表
    public static final int user_item_list = 116;//项目列表


    public static final int user_intserv_match_info = 117;//国际化赛事详情
    public static final int user_match_clock_rank = 118;//赛事打卡排行
    /**
     * user_match_clock (119) and user_match_clock1 (155) carry the same label but are distinct ids
     * with separate branches.
     */
    public static final int user_match_clock = 119;//赛事打卡


    public static final int user_apparatus_info = 120;//器材详情

    public static final int user_guarantee = 121;//获取保险日期能否购买

    public static final int user_repair = 122;//获取器械报修地址

    public static final int user_hotel_room_list = 123;//酒店房间列表
    public static final int user_hotel_room_view = 124;
    public static final int user_home_page = 125;//获取首页分类

    public static final int user_hotel_type = 126;//获取酒店标签

    public static final int user_hotel_room_submit = 127;//酒店房间提交

    public static final int user_order_type = 128;//订单类型
    /**
     * Declared out of numeric order: 162 is taken here even though the sequence around it
     * continues at 129.
     */
    public static final int user_club_project_list = 162;//俱乐部项目列表

    public static final int user_competi_order = 129;//赛事提交订单

    public static final int user_worker_healthy = 130;//获取员工健康码
    public static final int user_worker_addHealthy = 131;//提交健康信息
    public static final int user_worker_vaccination = 132;//添加疫苗
    /**
     * Edit uses its own id so add and edit results for the vaccination record reach separate
     * branches.
     */
    public static final int user_worker_vaccination1 = 133;//编辑疫苗

    public static final int user_worker_changQRCode = 134;//更换健康码
    public static final int user_worker_addWarning = 135;//体温异常提醒

    public static final int user_worker_getPinfo = 136;//获取个人生命体征消息
    public static final int user_worker_getCinfo = 137;//获取群体生命体征消息


    public static final int user_apparatuslist = 138;//器材列表
    public static final int user_addBaoxiuList = 139;//添加报修
    public static final int user_apparatusdetail = 140;//器材详情
    public static final int user_apparatusLists = 141;//器材列表
    public static final int user_ruling_list = 142;//裁判专业分类

    //    裁判专业等级列表
    public static final int user_technical_list = 143;//裁判专业等级列表

    //    添加裁判记录
    public static final int user_referee_add = 144;//添加裁判记录

    //    添加裁判证书
    public static final int user_refereecert_add = 145;//添加裁判证书

    //    获取裁判
    public static final int user_get_referee = 146;//获取裁判

    //    添加指导员记录
    public static final int user_instructor_add = 147;//添加指导员记录

    //    获取指导员
    public static final int user_get_instructor = 148;//获取指导员

    //    获取裁判证书
    public static final int user_get_refereecert = 149;//获取裁判证书

//    流动指导员
    public static final int user_guidance_list = 150;//流动指导员

//    人社指导员部门列表
    public static final int user_instructor_department = 151;//人社指导员部门列表

    //    添加课程
    public static final int user_curriculum_add = 152;
    //    课程打卡查询
    public static final int user_curriculum_select_punch = 153;
    //    课程详情
    public static final int user_curriculum_info = 154;
    //    赛事打卡
    public static final int user_match_clock1= 155;
    //     课程搜索
    public static final int user_curriculum_select = 156;
    //     讲师详情
    public static final int user_referee_details1 = 157;
    //     讲师培训打卡
    public static final int user_train_punch_add = 158;
    //     我的培训打卡
    public static final int user_train_punch_list = 159;
//    培训项目
    public static final int user_peixun_xiangmu = 160;

//    健身私课项目
    public static final int user_jlsk_xiangmu = 161;
    public static final int user_cppx_xiangmu = 163;
    public static final int user_jlpx_xiangmu = 164;
    /**
     * user_referee_details, user_referee_details1 and user_referee_details2 are three distinct ids
     * (113, 157, 165), each with its own branch.
     */
    public static final int user_referee_details2 = 165;
    //     国际化赛事详情
    public static final int user_intserv_match_info1 = 166;


 ///////////////////登记抽签//////////////////
    public static final int getEventType = 167;//获取登记抽签项目类型
    public static final int getUserEventListByType=168;//用户列表接口 type:1:登记抽签列表 2：超级抽签报名列表 3登记历史列表（待开赛，进行中）4：超级历史列表 5：成功抽签列表 6互斥,失败抽签列表
    public static final int getDetailsById=169;//项目详情 id项目ID
    public static final int addUserEvent=170;//上传照片或身份证
    public static final int saveUserEvent=171;//保存报名信息  user_event_id 用户参赛Id,agreement_id 协议Id
    public static final int sendEmail=172;//获取报名完成确认邮箱
    public static final int getAgreementByType=173;//获取需要签署的协议
    public static final int showList=174;//显示所有选手的接口

    public static final int userVote=175;//用户投票
    public static final int showBanner=176;//展示轮播图
    public static final int getFileByEventType=177;//根据项目类型获取需要补充上传的资料、
    public static final int sendEmailByEventFileId=178;

    public static final int getFieldByType=179;//根据项目类型获取需要补充的信息
    public static final int saveStep2=180;
    public static final int sendEmailByUrl=181;//报名支付完成邮件确认

    public static final int refundOrder=182;//退款
    public static final int live=183;//直播


    public static final int good=184;//点赞
    /**
     * add takes 186 while passwordCheck below takes 185, so declaration order and numeric order
     * differ here.
     */
    public static final int add = 186;

    public static final int passwordCheck = 185;//判断密码接口
    public static final int edit = 187;//编辑
    public static final int del = 188;//删除
    public static final int detailsv = 189;//详情

    public static final int teamMemberlist = 190;//团队成员列表  cid:团队ID,workertype:家庭成员传1，队员传2

    public static final int sendSms = 191;//短信接口  mobile:手机号

    public static final int puserUpd = 192;//修改接口  id:记录id，name:姓名，id_card:身份证，company:单位


    public static final int puserDel = 193;//删除接口  id: 记录id数组  id 格式：(1,2,3)

    public static final int aid_list = 194;//大型赛事列表（城市名称搜索、根据ip定位）

    public static final int aidLevelOption = 195;//大型赛事等级

    public static final int details = 196;//大型赛事详情  aid:大型赛事id


    public static final int save = 197;//保存信息  aid:大型赛事id name:姓名 gender:性别 birthday:出生年月日

    public static final int departmentOption = 198;//参赛单位列表

    public static final int punchList = 199;//大型赛事打卡列表  aid:大型赛事id

    public static final int voluntaryClockList = 200;//志愿打卡列表  cid:单位id （团队ID） status:1报名中（默认） 2进行中 3已完成

    public static final int voluntaryClock = 201;//志愿打卡  aid:大型赛事id latitude:纬度 longitude:经度 address:打卡详细地址 noid:设备号


    public static final int siteList = 202;//站别列表

    //    上传证件照片 证件号 证件类型
    public static final int instructorCertificateadd = 203;//添加指导员证书

    public static final int instructorCertificateupdate = 204;//修改指导员证书

    public static final int instructorCertificateinfo = 205;//指导员证书信息


    /**
     * 206 is the highest value in the sequential run; a new id must also avoid 391 and 8410.
     */
    public static final int address = 206;//地址
}
