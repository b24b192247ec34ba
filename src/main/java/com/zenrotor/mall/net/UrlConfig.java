/*
 * Holds the server endpoints as strings, each built once during class initialization by joining
 * one of two base addresses with a path. Templates containing %s are meant for String.format. For
 * example, String.format(USER_INFO, "42") gives BASE_URL followed by /member/42, and
 * ORDER_DELIVERGOODS and ORDER_DELIVER_LOGISTICS each take two arguments in order. Paths that end
 * in "/", such as DELIVERYINFO, SHOPPING_CAT, PERFORMTOTAL and PERFORM_LIST, expect the caller to
 * append segments. DELIVERYINFO, for instance, takes the carrier code and then the tracking
 * number.
 */
package com.zenrotor.mall.net;

/**
 * Every member is public, static and not final. Each path field is computed from BASE_URL or
 * BASE_URL_NEW in the static initializer, so assigning a new base later leaves every derived field
 * on the old one. Choosing another host therefore means setting the system property before the
 * class is first touched. Some fields hold identical strings, such as WITHDRAW_LIST and WITH_DRAW,
 * or USER_CONDITION and APPLY_AGENT, so those pairs differ only in name.
 */
public class UrlConfig {
    /**
     * Read from the system property mall.base_url, with the built-in default used when the
     * property is unset. The value has no trailing slash, so every path joined to it starts with
     * "/". A property value ending in "/" would produce a doubled slash before each path. This
     * field must stay declared above every field that uses it, because Java rejects a simple-name
     * forward reference in a static initializer.
     */
    public static String BASE_URL = System.getProperty("mall.base_url", "https://backend.mall.example/backend");
    /**
     * Read from the system property mall.base_url_new, with its own default. Unlike BASE_URL, it
     * ends in "/", so the short video paths joined to it start without one. For example,
     * SHORT_VIDEO_LIST is the base followed directly by user/center/video/short/list. A property
     * value without a trailing slash would fuse the last base segment with "user".
     */
    public static String BASE_URL_NEW = System.getProperty("mall.base_url_new", "https://backend.mall.example/bqjadmin/");

    /**
     * 获取快抢拼单的秒数和进度，参数 goods_id
     */
    public static String ORDER = BASE_URL + "/order";
    /**
     * 提交申请接口 post
     */
    public static String APPLY = BASE_URL + "/apply";
    /**
     * 抢购提醒，参数 goods_id、phone
     */
    public static String SNAPUPNOTICE = BASE_URL + "/system/remind";
    /**
     * 物流信息，路径后接 物流公司代码/物流单号
     */
    public static String DELIVERYINFO = BASE_URL + "/system/deliveryInfo/";

    /**
     * 物品搜索
     */
    public static String HOME_GOODS = BASE_URL + "/goods";
    /**
     * 预售列表
     */
    public static String HOEM_PRESALE = BASE_URL + "/goods/PreSale";
    /**
     * 首页
     */
    public static String HOME_BASE_INFO = BASE_URL + "/optimized/home/base";
    /**
     * 优化首页商品信息，参数 cate_id、page、size
     */
    public static String HOME_GOODE_NEW = BASE_URL + "/optimized/home/goods";

    /**
     * 优化详情，参数 goods_id
     */
    public static String GOODS_DETAILS = BASE_URL + "/optimized/goods/detail";
    /**
     * 优化update
     */
    public static String ORDER_UPDATE = BASE_URL + "/optimized/order/update";
    /**
     * 优化取消
     */
    public static String ORDER_CANCEL = BASE_URL + "/optimized/order/cancel";
    /**
     * 订单警告
     */
    public static String ORDER_WARN = BASE_URL + "/optimized/order/warn";
    /**
     * 确认收货
     */
    public static String ORDER_RECEIVER = BASE_URL + "/optimized/order/receive";
    /**
     * 优化搜索
     */
    public static String ORDER_SEARCH = BASE_URL + "/searchOrder";

    /**
     * 用户信息
     */
    public static String USER_INFO = BASE_URL + "/member/%s";

    /**
     * 版本检查
     */
    public static String CHECK_VERSION = BASE_URL + "/android/version";

    /**
     * 购物车
     */
    public static String SHOPPING_CAT = BASE_URL + "/shoppingCart/";

    /**
     * 分红排名
     * 中间参数业绩type，1：月业绩；2：直属月业绩；3：间接下属月业绩
     */
    public static String PERFORMTOTAL = BASE_URL + "/PerformTotal/";
    /**
     * 业绩列表
     */
    public static String PERFORM_LIST = BASE_URL + "/Perform/";

    /**
     * 商品下查询
     */
    public static String GOODS_FILTER = BASE_URL + "/goods/public/screen";
    /**
     * 发布种草权限
     */
    public static String DIARY_PUBLISH_AUTH = BASE_URL + "/diary/%s/auth";
    /**
     * 种草列表
     */
    public static String DIARY_LIST = BASE_URL + "/diary/list";
    /**
     * 分享
     */
    public static String DIARY_SHARE_URL = BASE_URL + "/diary/%s/forward";
    /**
     * 点赞
     */
    public static String DIARY_LIKE = BASE_URL + "/diary/%s/like";
    /**
     * 种草评论
     */
    public static String DIARY_COMMENT_PUBLISH = BASE_URL + "/diaryComment/%s/publish";
    /**
     * 地址列表
     */
    public static String ADDRESS_LIST = BASE_URL + "/member/%s/address";
    /**
     * 我的团队
     */
    public static String MINE_TEAM = BASE_URL + "/agent/%s/agentTeam";
    /**
     * 团队成员备注
     */
    public static String TEAM_ADD_REMARK = BASE_URL + "/agent/%s/agentRemark";
    /**
     * 获取分类
     */
    public static String CATEGORY_LIST = BASE_URL + "/goods/cates";
    /**
     * 注销登录
     */
    public static String LOGOUT = BASE_URL + "/member/%s/logout";
    /**
     * 商品搜索，参数 goods_name
     */
    public static String GOODS_SEARCH = BASE_URL + "/goods/Search";
    /**
     * 更改客服
     */
    public static String MODIFY_CLIENT_SERVICES = BASE_URL + "/apply/%s/staff";
    /**
     * 种草评论列表
     */
    public static String DIARY_COMMENT_LIST = BASE_URL + "/diaryComment/list";
    /**
     * 种草评论删除
     */
    public static String DIARY_COMMENT_DEL = BASE_URL + "/diaryComment/%s/del";
    /**
     * 种草详情评论点赞
     */
    public static String DIARY_COMMENT_LIKE = BASE_URL + "/diaryComment/%s/like";
    /**
     * 种草详情评论回复评论
     */
    public static String DIARY_COMMENT_REPLY = BASE_URL + "/diaryComment/%s/reply";
    /**
     * 种草已阅读
     */
    public static String DIARY_READ = BASE_URL + "/diary/%s/read";
    /**
     * 申请条件查询详情
     */
    public static String WITHDRAW_DETAILS = BASE_URL + "/apply/%s/details";
    /**
     * 提现记录列表，参数 page、pageSize
     */
    public static String WITHDRAW_LIST = BASE_URL + "/apply/%s/cash";
    /**
     * 用户条件状态
     */
    public static String USER_CONDITION = BASE_URL + "/apply/%s/agent/condition";
    /**
     * 订单数
     */
    public static String ORDER_COUNT = BASE_URL + "/member/%s/orderCount";
    /**
     * 审核个人信息接口
     */
    public static String AGENT_PROCESS = BASE_URL + "/apply/%s/agent/process";
    /**
     * 获取客服id和微信号
     */
    public static String MEMBER_STAFF = BASE_URL + "/member/%s/staff";
    /**
     * 多图上传
     */
    public static String MUTILY_IMAGE_UPLOAD = BASE_URL + "/system/filesUploadForMany";
    /**
     * 退换货
     */
    public static String ORDER_CHANGE_GOODS = BASE_URL + "/apply/%s/returned";
    /**
     * 退款订单商品信息
     */
    public static String ORDER_REFUND_GOODS_INFO = BASE_URL + "/preApplyRefund/orderGoods/%s";
    /**
     * 根据状态获取消息列表
     */
    public static String SYSTEM_MSG_INFO = BASE_URL + "/system/Msg/%s";
    /**
     * 标记为已读
     */
    public static String SYSTEM_MSG_READ = BASE_URL + "/system/MsgReaded/%s";
    /**
     * 查询已取消/已完成订单物品加入购物车
     */
    public static String ORDER_ADD_CART = BASE_URL + "/order/%s/addCart";
    /**
     * 查询已评论
     */
    public static String ORDER_WATCH_EVALUATE = BASE_URL + "/order/comment/%s";

    /**
     * 评论
     */
    public static String ORDER_EVALUATE = BASE_URL + "/comments/%s/create";
    /**
     * 获取二级消息列表
     */
    public static String MESSAGE_DETAILS = BASE_URL + "/system/MsgSecond/%s";
    /**
     * 删除二级消息
     */
    public static String CLEAR_MSG_BY_TYPE = BASE_URL + "/system/clearMsgByType/%s";

    /**
     * 邀请好友二维码
     */
    public static String INVITE_FRIEND_BANNER = BASE_URL + "/system/QRCode/invite";
    /**
     * 获取职位 任务列表：兼职，专职等
     */
    public static String JOB_CLASS = BASE_URL + "/member/%s/jobs";
    /**
     * 获取邀请列表
     */
    public static String INVITE_LIST = BASE_URL + "/agent/%s/inviteList";

    /**
     * 微信登录
     */
    public static String WECHATE_LOGIN = BASE_URL + "/shm/wxlogin";
    /**
     * 请求验证码，参数为手机号
     */
    public static String GET_AUTH_CODE = BASE_URL + "/system/mobileCode/%s";
    /**
     * 注册接口
     */
    public static String WXCHAT_LOGIN_BIND_PHONE = BASE_URL + "/member";
    /**
     * 获取审核修改代理列表
     */
    public static String APPALY_MODIFY_AGENT_LIST = BASE_URL + "/agent/%s/applyList";
    /**
     * 审核修改代理
     */
    public static String APPALY_MODIFY_AGENT = BASE_URL + "/agent/%s/processApply";
    /**
     * 购物车打包接口
     */
    public static String SHOPPING_CART = BASE_URL + "/shoppingCart/%s";
    /**
     * QQ登录
     */
    public static String QQ_LOGIN = BASE_URL + "/shm/qqlogin";
    /**
     * 忘记密码
     */
    public static String FORGET_PASSWORD = BASE_URL + "/member/password";
    /**
     * 验证验证码
     */
    public static String CHECK_AUTH_CODE = BASE_URL + "/system/mobileCode/%s/check";
    /**
     * 修改个人密码
     */
    public static String MODIFY_PASSWORD = BASE_URL + "/member/%s/privacy";
    /**
     * 验证账户
     */
    public static String CHECK_WITH_DRAW_ACCOUNT = BASE_URL + "/apply/%s/cash/check";
    /**
     * 提现
     */
    public static String WITH_DRAW = BASE_URL + "/apply/%s/cash";
    /**
     * 关注列表
     */
    public static String FOCUS_LIST = BASE_URL + "/member/%s/focus";
    /**
     * 注册登录
     */
    public static String USER_LOGIN = BASE_URL + "/shm/longin";
    /**
     * 一键登录
     */
    public static String ONE_KEY_LOGIN = BASE_URL + "/shm/onekeyLogin";
    /**
     * 用户注册
     */
    public static String USER_REGISTER = BASE_URL + "/member/register";
    /**
     * 商品推荐
     */
    public static String GOODS_RECOMMEND = BASE_URL + "/goods/recommend";
    /**
     * 发布种草
     */
    public static String DIARY_PUBLISH = BASE_URL + "/diary/%s/publish";
    /**
     * 订单金额
     */
    public static String SELL_ORDER_AMOUNT = BASE_URL + "/agent/%s/sales/amount";
    /**
     * 销售订单
     */
    public static String SELL_ORDER = BASE_URL + "/agent/%s/sales";
    /**
     * 分销佣金
     */
    public static String DISTRUBUTION_COMMISION = BASE_URL + "/agent/%s/commission";
    /**
     * 下级销售
     */
    public static String AGENT_SUBSALES = BASE_URL + "/agent/%s/subsales";
    /**
     * 内购中心
     */
    public static String INSIDE_CENTER = BASE_URL + "/agent/%s";
    /**
     * 内购中心 代理目标，参数 type
     */
    public static String INSIDE_CENTER_SALES_TARGET = BASE_URL + "/salestarget/%s";
    /**
     * 天榜
     */
    public static String INSIDE_RANKLIST_BY_DAY = BASE_URL + "/agent/%s/sortByDay/new";
    /**
     * 月榜
     */
    public static String INSIDE_RANKLIST_BY_MONTH = BASE_URL + "/agent/%s/sortByMonth/new";
    /**
     * 埋点
     */
    public static String GOODS_STATISTIC = BASE_URL + "/burial/browse/goodsDetail";
    /**
     * 帮助文档接口
     */
    public static String HELP_DOC = BASE_URL + "/system/help";
    /**
     * 请求公告
     */
    public static String SYSTEM_NEWS = BASE_URL + "/system/sysNews";
    /**
     * 我的评价
     */
    public static String MINE_EALUATE = BASE_URL + "/agent/%s/comments";
    /**
     * 邀请好友
     */
    public static String SEARCH_AGENT = BASE_URL + "/agent/%s/searchAgent";
    /**
     * 填写信息modify 获取用户提交的资料数据
     */
    public static String APPLY_AGENT = BASE_URL + "/apply/%s/agent/condition";
    /**
     * 提交申请
     */
    public static String APPLY_AGENT_SUBMIT_INFO = BASE_URL + "/apply/%s/agent";
    /**
     * 取消申请
     */
    public static String APPLY_AGENT_CANCEL = BASE_URL + "/apply/%s/agent/cancel";
    /**
     * 意见反馈
     */
    public static String FEEDBACK = BASE_URL + "/system/Opinion/%s";
    /**
     * 评论列表
     */
    public static String SUMMARY_GOODS_EVALUATE = BASE_URL + "/comments/summary";
    /**
     * 查询商品评论，参数为商品id
     */
    public static String GOODS_EVALUATE = BASE_URL + "/comments/%s/query";
    /**
     * 预售详情
     */
    public static String PRE_SALES_DETAILS = BASE_URL + "/goods/PreSale/%s";
    /**
     * 发货，参数为订单id和id
     */
    public static String ORDER_DELIVERGOODS = BASE_URL + "/order/deliveryGoods/%s/%s";
    /**
     * 取得常用物流信息，参数为 物流公司代码/物流单号
     */
    public static String ORDER_DELIVER_LOGISTICS = BASE_URL + "/system/deliveryInfo/%s/%s";
    /**
     * 注销用户
     */
    public static String USER_LOG_OUT = BASE_URL + "/account/cancel/apply";
    /**
     * 查询物流公司名称
     */
    public static String GET_EXPRESS_COMPANY_NAME = BASE_URL + "/post/companyByCode";
    /**
     * 提现订单
     */
    public static String GET_BACK_TAX_ORDER_LIST = BASE_URL + "/apply/%s/cash/recoverOrder";
    /**
     * 代理小视频列表新
     */
    public static String SHORT_VIDEO_LIST = BASE_URL_NEW + "user/center/video/short/list";
    /**
     * 小视频上传凭证
     */
    public static String SHORT_VIDEO_UPLOAD_AUTH = BASE_URL_NEW + "user/center/video/short/upload/auth";
    /**
     * 小视频上传token
     */
    public static String SHORT_VIDEO_UPLOAD_TOKEN = BASE_URL_NEW + "user/center/video/short/upload/token";
    /**
     * 短视频发布
     */
    public static String SHORT_VIDEO_PUBLSIH = BASE_URL_NEW + "user/center/video/short/create";
    /**
     * 短视频选择商品
     */
    public static String SHORT_VIDEO_GOODS_LIST = BASE_URL_NEW + "user/center/video/short/goods";
}
