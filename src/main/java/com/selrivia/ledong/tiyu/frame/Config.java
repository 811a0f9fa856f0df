package com.selrivia.ledong.tiyu.frame;

/**
 * 配置
 */
public class Config {
    //服务器地址，由系统属性 tiyu.api 指定，默认本机
    public static final String BASEURL = System.getProperty("tiyu.api", "http://127.0.0.1:8080/");
    //版本号，放在请求头version-name里
    public static final String banben = "1.0";
    //项目：1为精简版（隐藏订单、发布等入口），0为完整版
    public static final int xiangmu = 0;
    //1为强制更新（更新对话框不能关闭）
    public static final int type = 0;
}
