/*
 * Holds the integer IDs used to tag notifications, built by adding an offset to one of three
 * private bases: 10000 for user, contact, circle, public-account and plugin events, 100000 for the
 * external group, and 200000 for engine-configuration changes. Each ID is computed once, when the
 * class is initialised, from the base value at that moment. MESSAGECOUNT_NEW is the only value not
 * built from a base.
 */
package com.vellania.notify;

/**
 * 通知ID定义
 */
public class VellaniaNotifyConfig {
	/**
	 * Offsets in this range are not contiguous (there is no +4, +6, +8 or +9, for example), so
	 * check every existing value before adding an ID; two names sharing one value would make their
	 * notifications indistinguishable. Example: NOTIFY_ADDFRIEND is 10000 + 1 = 10001.
	 */
	private static int NOTIFY_BASE = 10000;
	
	
	/**
	 * 有人请求加关注
	 */
	public static int NOTIFY_ADDFRIEND = NOTIFY_BASE + 1;
	/**
	 * 有人取消关注
	 */
	public static int NOTIFY_DELFRIEND = NOTIFY_BASE + 2;
	/**
	 * 有一项资料更改
	 */
	public static int NOTIFY_EDITFRIEND = NOTIFY_BASE + 3;
	/**
	 * 删除不活跃好友
	 */
	public static int NOTIFY_DELUNACTIVEFRIEND = NOTIFY_BASE + 5;
	/**
	 * 增加粉丝
	 */
	public static int NOTIFY_ADDFANS = NOTIFY_BASE + 7;
	/**
	 * 留言列表更新
	 */
	public static int NOTIFY_MSGBOX = NOTIFY_BASE + 10;
	public static int NOTIFY_NEWMSG_SELF = NOTIFY_BASE + 12;
	/**
	 * 有新消息时所有的消息通知都使用这个ID
	 */
	public static int NOTIFY_NEWMSG_ALL = NOTIFY_BASE + 13;
	/**
	 * 导入用户信息
	 */
	public static int NOTIFY_IMPORTUSER = NOTIFY_BASE + 14;
	/**
	 * 本地联系人增加一项
	 */
	public static int NOTIFY_ADDCONTACT = NOTIFY_BASE + 16;
	/**
	 * 本地联系人删除一项
	 */
	public static int NOTIFY_DELCONTACT = NOTIFY_BASE + 17;
	/**
	 *  数据可以拉取
	 */
	public static int NOTIFY_PULL   = NOTIFY_BASE + 18;
	/**
	 *  圈子信息改变
	 */
	public static int NOTIFY_CIRCLE_INFOCHANGED = NOTIFY_BASE + 19;
	/**
	 *  创建圈子被邀请加入圈子
	 */
	public static int NOTIFY_CIRCLE_ADD = NOTIFY_BASE + 20;
	/**
	 *  被踢出圈子
	 */
	public static int NOTIFY_CIRCLE_KICK = NOTIFY_BASE + 21;
	/**
	 *  圈子中有新转控
	 */
	public static int NOTIFY_CIRCLE_SHARE = NOTIFY_BASE + 22;
	/**
	 *  重新加载通讯录
	 */
	public static int NOTIFY_RELOAD_CONTACT = NOTIFY_BASE + 23;
    /**
     * 刪除Mainview指定项
     */
    public static int NOTIFY_DELETE_MAINVIEW_ITEM = NOTIFY_BASE + 26;
    /**
     * 好友在线状态发生改变
     */
    public static int NOTIFY_FRIENDS_ONLINE = NOTIFY_BASE + 27;
    /**
     * 可能认识的人列表, MaybeKnowFriends
     */
    public static int NOTIFY_MAYBEKNOW_FRIENDS = NOTIFY_BASE + 28;
    /**
     * 更新联系人信息
     */
    public static int NOTIFY_UPLOADCONTACT = NOTIFY_BASE + 32;
    /**
     * These two evaluate to 10033 and 10034.
     */
    public static int NOTIFY_INVITE_ACCOUNT_CALLBACK = NOTIFY_BASE + 33;
    public static int NOTIFY_INVITE_CALLBACK = NOTIFY_BASE + 34;
    /**
     * 通过好友请求
     */
    public static int NOTIFY_PASSREQUEST_ADDFRIENDS = NOTIFY_BASE + 36;
    /**
     * 加入或取消黑名单
     */
    public static int NOTIFY_BLACKLIST = NOTIFY_BASE + 37;
    /**
     * 自动更新或铃声提示切换等
     */
    public static int NOTIFY_USERCONFIG_CHANGED = NOTIFY_BASE + 38;
    /**
     * 自已资料修改
     */
    public static int NOTIFY_SELF_INFOCHANGED = NOTIFY_BASE + 39;
    /**
     * 他人信息修改
     */
    public static int NOTIFY_USER_INFOCHANGED = NOTIFY_BASE + 40;
    /**
     * 重新加载本地登录信息
     */
    public static int NOTIFY_RELOAD_LOGININFO = NOTIFY_BASE + 41;
    /**
     * 重新加载本地圈子信息
     */
    public static int NOTIFY_LOAD_CIRCLELISTINFO = NOTIFY_BASE + 42;
    /**
     * 重新加载本地黑名单信息
     */
    public static int NOTIFY_LOAD_BLACKLISTINFO = NOTIFY_BASE + 43;
    
    public static int NOTIFY_CIRCLE_AVATAR_CHANGED = NOTIFY_BASE + 44;
    
    /**
     * NOTIFY_FRIEND_REQUEST below has the same description as NOTIFY_ADDFRIEND but is a different
     * ID, 10047 against 10001, so the two cannot be swapped.
     */
    public static int NOTIFY_BIND_ACCOUNT_COMPLETE = NOTIFY_BASE + 45;
    
	/**
	 * 有人请求加关注
	 */
	public static int NOTIFY_FRIEND_REQUEST = NOTIFY_BASE + 47;
    /**
     * 导入用户信息数据
     */
    public static int NOTIFY_IMPORTINFO_CHANGED = NOTIFY_BASE + 49;
    
    public static int NOTIFY_NEED_INSTALL_OCHAT = NOTIFY_BASE + 50;
    
    public static int NOTIFY_NEED_SOFTWARE_RECOMMEND = NOTIFY_BASE + 51;
    
    public static int NOTIFY_NEED_LOAD_FRIENDSINFO = NOTIFY_BASE + 52;
    
    
    public static int NOTIFY_FRIENDS_REQUEST_JOIN_CIRCLE = NOTIFY_BASE + 53;
    
	/**
	 * 邀请好友加入圈子
	 */
	public static int NOTIFY_FRIENDS_INVITE_JOIN_CIRCLE = NOTIFY_BASE + 54;
	
	public static int NOTIFY_AGREE_FRIENDS_JOIN_CIRCLE = NOTIFY_BASE + 55;
	
	public static int NOTIFY_BE_KICKED_OUT = NOTIFY_BASE + 56;
	/**
	 * 圈子人员改变,类似邀请功能
	 */
	public static int NOTIFY_CIRCLE_MEMBER_CHANGED = NOTIFY_BASE + 57;
	/**
	 * 个人profile信息改变
	 */
	public static int NOTIFY_PROFILE_INFO_CHANGED = NOTIFY_BASE + 60;
	/**
	 * 推送消息状态设置改变
	 */
	public static int NOTIFY_PUSH_STATUS_CHANGED = NOTIFY_BASE + 61;
	
	
	/**
	 * Offsets 62 to 65 give 10062 through 10065; offset 67 is skipped, so NOTIFY_PLUGIN_ENABLE
	 * below is 10068.
	 */
	public static int NOTIFY_FRIENDS_AGREE_ADD_CHANGED = NOTIFY_BASE + 62;
	public static int NOTIFY_CIRCLE_AGREE_ADD_CHANGED = NOTIFY_BASE + 63;
	public static int NOTIFY_PUBLICACCOUNT_ADD = NOTIFY_BASE + 64;
	public static int NOTIFY_PUBLICACCOUNT_DELETE = NOTIFY_BASE + 65;
	/**
	 * 信息改变
	 */
	public static int NOTIFY_PUBLICACCOUNT_MODIFY = NOTIFY_BASE + 66;
	public static int NOTIFY_PLUGIN_ENABLE = NOTIFY_BASE + 68;
	/**
	 * 公共消息中有新消息
	 */
	public static int NOTIFY_PUBLICACCOUNT_NEWMESSAGE = NOTIFY_BASE + 69;
	/**
	 * 公共消息中更新
	 */
	public static int NOTIFY_PUBLICACCOUNT_NEWS = NOTIFY_BASE + 70;
	/**
	 * 消息中心更新
	 */
	public static int NOTIFY_PLUGIN_NEWS = NOTIFY_BASE + 71;
	/**
	 * 应用中心应用列表增加
	 */
	public static int NOTIFY_PLUGIN_ADD = NOTIFY_BASE + 72;
	/**
	 * 应用中心应用列表减少
	 */
	public static int NOTIFY_PLUGIN_DEL = NOTIFY_BASE + 73;
	/**
	 * 应用修改
	 */
	public static int NOTIFY_PLUGIN_MODIFY = NOTIFY_BASE + 74;
	
	/**
	 * Evaluates to 10075; NOTIFY_FRIENDSWEIGHT_CHANGED at 10077 is the highest ID in the first
	 * range.
	 */
	public static int NOTIFY_BEADDFRIENDS_NOTNEEDVERIFY = NOTIFY_BASE + 75;
	
	public static int NOTIFY_FRIENDSPLAYING = NOTIFY_BASE + 76;
	
	/**
	 * 好友关系变化
	 */
	public static int NOTIFY_FRIENDSWEIGHT_CHANGED = NOTIFY_BASE + 77;
	
	/**
	 * 外部调用的
	 */
	private static int NOTIFY_EXTERNAL_BASE = 100000;
	
	/**
	 * Evaluates to 100000 + 4 = 100004. The base must stay declared above this line, because Java
	 * rejects a static initialiser that reads a static field by simple name before its
	 * declaration.
	 */
	public static int NOTIFY_EXTERNAL_SOFTWARE = NOTIFY_EXTERNAL_BASE + 4;
	
	/**
	 * 引擎配置更新通知
	 */
	private static int NOTIFY_ENGINECONFIG_BASE = 200000;
	/**
	 * These two, 200001 and 200002, make up the whole engine-configuration range.
	 */
	public static int NOTIFY_ENGINECONFIG_SOFTWARE_ICON_CHANGED = NOTIFY_ENGINECONFIG_BASE + 1;
	public static int NOTIFY_ENGINECONFIG_SERVERIP_CHANGED = NOTIFY_ENGINECONFIG_BASE + 2;
	
	/**
	 * A fixed literal, not an offset from any base above.
	 */
	public static int MESSAGECOUNT_NEW = 99999999;
}
