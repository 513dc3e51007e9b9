/*
 * Most endpoint URLs are built by appending a path to SERVER_ADDR, which a static block assigns
 * before the constants below are initialized. Static initializers run in textual order, so each
 * HTTP_ constant captures SERVER_ADDR as it stands when the class loads. Assigning the public,
 * non-final SERVER_ADDR later changes none of them. The host can be replaced at startup through
 * the galletor.server system property.
 */
package com.galletor.app.http;

/**
 * Every member is static, so nothing needs an instance. The static block runs once, when the class
 * is initialized, before any field declared after it receives its value.
 */
public class UrlPath {

	/**
	 * Selector values for the switch in the static block; only their equality to SERVER matters,
	 * not the numbers themselves.
	 */
	private static final int SERVER_ONLINE = 1;
    private static final int SERVER_TEST =2;
	/** 服务器地址 */
	public static String SERVER_ADDR = "";
	static {
		// SERVER is a local fixed to SERVER_ONLINE, so the switch always takes the first case. The
		// test and default branches are reached only when this assignment names another value.
		int SERVER = SERVER_ONLINE;
		switch (SERVER) {
		case SERVER_ONLINE:
			// System.getProperty returns galletor.server when that property is set, else the
			// built-in default host. Paths are appended with no separator, so a supplied value
			// must end with a slash.
			SERVER_ADDR = System.getProperty("galletor.server", "https://www.app-server.example/");
			break;
		// This case reads the same property with the same fallback as the online case, so
		// selecting it yields an identical address.
		case SERVER_TEST:
			SERVER_ADDR = System.getProperty("galletor.server", "https://www.app-server.example/");
			break;
		default:
			// The default branch ignores galletor.server and always uses a fixed local-network
			// address with port 8080.
			SERVER_ADDR = "http://192.168.56.99:8080/";
			break;
		}
	}
    /**
     * Built without SERVER_ADDR. When galletor.server is unset, this URL falls back to its own
     * host and port, which differ from SERVER_ADDR's default. When the property is set, both
     * resolve to the same prefix. The value is concatenated directly, so it needs a trailing
     * slash.
     */
    public static final String HTTP_LIST_TEST = System.getProperty("galletor.server", "http://203.0.113.47:8080/") + "HealthManager_web/homepage/recommend/getRecommend.do";
    //登录接口
	public static final String HTTP_LOGIN = SERVER_ADDR + "user/v1/login.json" ;
	//活动列表
	public static final String HTTP_ACTIVITY_LIST = SERVER_ADDR + "activity/v1/list.json" ;
	//反馈建议
	public static final String HTTP_FEEDBACK = SERVER_ADDR + "feedBack/v1/add.json" ;
	//学习推荐
	public static final String HTTP_STUDY_RECOMMEND = SERVER_ADDR + "cmm/v1/getImages.json";
	//学习详情
	public static final String HTTP_ACT_DETAIL = SERVER_ADDR + "activity/v1/detail.json";
	//获取验证码
	public static final String HTTP_GET_VALIDCODE = SERVER_ADDR + "cmm/v1/getValidCode.json";
	//验证验证码
	public static final String HTTP_VALID_CODE = SERVER_ADDR + "cmm/v1/validCode.json";
	//注册接口
	public static final String HTTP_REGISTER = SERVER_ADDR + "user/v1/registerForMobile.json";
	//生成订单接口
    public static final String HTTP_CREATEACTORDER = SERVER_ADDR + "activity/v1/createActOrder.json";
	//学习列表
	public static final String HTTP_CMS_NEWSLIST = SERVER_ADDR + "cms/v1/getCmsNewsList.json";
	//同行汇
	public static final String HTTP_QIYOU_LIST = SERVER_ADDR + "user/v1/findAllQiYou.json";
	//保存我的定制
	public static final String HTTP_ADD_MYCUSTOM = SERVER_ADDR + "custom/v1/addMyCustom.json";
	//点赞
	public static final String HTTP_ADD_PRAISE = SERVER_ADDR + "cmm/v1/addPraise.json";
    //其友详情
	public static final String HTTP_GETQIYOUINFO = SERVER_ADDR + "user/v1/getQiYouInfo.json";
	//个人优惠券
	public static final String HTTP_GETPERSONTICKET = SERVER_ADDR + "cmm/v1/getPersonTicket.json";
	//学习详情
	public static final String HTTP_GETCMSNEWS = SERVER_ADDR +"cms/v1/getCmsNews.json";
    //发表评论
	public static final String HTTP_ADDCOMMENT = SERVER_ADDR + "cmm/v1/addComment.json";
	//我的订单
	public static final String HTTP_ORDER_LIST = SERVER_ADDR  + "order/v1/list.json";
	//查看我的定制
	public static final String HTTP_FIND_MYCUSTOMS = SERVER_ADDR + "custom/v1/findMyCustoms.json";
	//修改密码
	public static final String HTTP_EDIT_PASSWORD = SERVER_ADDR + "user/v1/editPassword.json";
	//修改个人信息
	public static final String HTTP_EDITACCOUNT = SERVER_ADDR + "user/v1/editAccount.json?clientType=3";
    //查看我的愿望
	public static final String HTTP_FINDMYWISH = SERVER_ADDR + "custom/v1/findMyWish.json";
    //积分列表
	public static final String HTTP_FINDCREDIT = SERVER_ADDR + "credit/v1/findCreditByPage.json";
    //签到
	public static final String HTTP_SIGN = SERVER_ADDR + "credit/v1/sign.json";
	//根据活动id获取升级状态
	public static final String HTTP_GETBYACTIVITYID = SERVER_ADDR + "activityUserForm/v1/getByActivityId.json";
	//升级时编辑用户信息
	public static final String HTTP_ACT_ADD_ALL = SERVER_ADDR + "activityUser/v1/addAll.json";
    //订单详情
	public static final String HTTP_ORDER_DETAIL = SERVER_ADDR + "order/v1/detail.json";
	//查看定制详情
	public static final String HTTP_FINDCUSTOMLIST = SERVER_ADDR + "custom/v1/findCustomList.json";
	//删除订单
	public static final String HTTP_DELINFOBYCODE = SERVER_ADDR + "order/v1/delInfoByCode.json";
	//取消退款
	public static final String HTTP_REFUND = SERVER_ADDR + "orderRefund/v1/refund.json";
	//第三方登录
	public static final String HTTP_THIRDPARTYLOGIN = SERVER_ADDR + "thirdPartyLogin/v1/login.json";
	//优越者大神帮
	public static final String HTTP_FINDLEADER = SERVER_ADDR + "activity/v1/findLeader.json"; 
	//获取微信支付订单
	public final static String HTTP_GETWXPREPAYNO = SERVER_ADDR + "cmm/v1/getWxPrepayNo.json";
	//用户评价
	public final static String HTTP_ADDEVAL = SERVER_ADDR + "score/v1/addEval.json?clientType=3";
	//点赞历史
	public final static String HTTP_GETPRAISES = SERVER_ADDR + "cmm/v1/getPraises.json";
	//更多报名用户
	public final static String HTTP_GETMORESIGNEDUSER = SERVER_ADDR + "activity/v1/getMoreSignedUser.json";
    //学习评论列表
	public final static String HTTP_GETCOMMENTS = SERVER_ADDR + "cmm/v1/getComments.json";
	//评论评论
	public final static String HTTP_ADDCOMMENTREPLY = SERVER_ADDR + "cmm/v1/addCommentReply.json";
	//积分详情
	public final static String HTTP_ACCOUNTDETAIL = SERVER_ADDR + "user/v1/accountDetail.json";
	//消息列表
	public final static String HTTP_MESSAGELIST = SERVER_ADDR + "message/v1/messageList.json";
	//第三方登录绑定手机号
	public final static String HTTP_LOGIN_BIND = SERVER_ADDR + "thirdPartyLogin/v1/bind.json";
	//关于我们、其他协议
	public final static String HTTP_ABOUT_US = SERVER_ADDR + "wx/about_us.html?isApp=1";
	/**
	 * Help pages served as HTML under wx/. Their fixed strings already contain the isApp=1 query,
	 * so any extra parameter must be appended with an ampersand, not a question mark.
	 */
	public final static String HTTP_TICKET_USE_EXPLAIN = SERVER_ADDR + "wx/ticket_use_explain.html?isApp=1";
	/**
	 * Like the ticket page, this carries isApp=1 and takes its host from SERVER_ADDR as captured
	 * at class load.
	 */
	public final static String HTTP_CREDIT_RULE = SERVER_ADDR + "wx/credit_rule.html?isApp=1";
	//删除我的定制
	public final static String HTTP_DELMYCUSTOM = SERVER_ADDR + "custom/v1/delMyCustom.json";
	//删除我的意愿
	public final static String HTTP_DELMYWISH = SERVER_ADDR + "custom/v1/delMyWish.json";
	//获取分享信息
	public final static String HTTP_GETSHARE = SERVER_ADDR + "shareInfo/v1/getShare.json";
	//分享活动
	public final static String HTTP_ACTDETAIL_SHARE = SERVER_ADDR + "wx/actDetail.html";
	//分享资讯
	public final static String HTTP_NEWDETAIL_SHARE = SERVER_ADDR + "wx/newDetail.html";
	//重置密码
	public final static String HTTP_RESETPWD = SERVER_ADDR + "user/v1/resetPwd.json";
	//定制分享图片
	public final static String HTTP_CUSTOMSHARE_PIC = SERVER_ADDR + "uploadFiles/share/customShare.png";
	//个人消息列表
	public final static String HTTP_PERSONMESSAGE = SERVER_ADDR + "message/v1/personMessage.json";
	//会员价钱计算
	public final static String HTTP_GETVIPPRICE = SERVER_ADDR  + "vip/v1/getVipPrice.json";
	//会员下单
	public final static String HTTP_CREATE_VIPORDER = SERVER_ADDR  + "vip/v1/createVipOrder.json";
	//报名之前添加Message
	public final static String HTTP_ADD_MESSAGE = SERVER_ADDR  +"message/v1/addmessage.json";
	//报名之后删除Message
	public final static String HTTP_DEL_MESSAGE = SERVER_ADDR + "message/v1/delmessage.json";
	//字典表
	public final static String HTTP_GETDICTS = SERVER_ADDR + "cmm/v1/getDicts.json";
	//其友意愿更多
	public final static String HTTP_GETQIYOUWISHMORE = SERVER_ADDR + "user/v1/getQiyouWishMore.json";
	//其友活动更多
	public final static String HTTP_GETQIYOUACTIVITYMORE = SERVER_ADDR + "user/v1/getQiyouActivityMore.json";
	//其友定制更多
	public final static String HTTP_GETQIYOUCUSTOMMORE = SERVER_ADDR + "user/v1/getQiyouCustomMore.json";
	//支付宝订单签名
	public final static String HTTP_ALIPAY = SERVER_ADDR + "alipay/v1/alipayMobile.json";
	//三点联系人
	public final static String HTTP_GETCONTACTS = SERVER_ADDR + "activityUser/v1/getContacts.json";
	//分享记录
	public final static String HTTP_SHARERECORD = SERVER_ADDR + "shareRecord/v1/add.json";

	
}
