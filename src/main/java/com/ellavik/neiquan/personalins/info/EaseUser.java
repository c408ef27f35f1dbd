/*
 * Mutable holder for one person's profile, contact, sales and call figures and display data, each
 * field behind a plain getter and setter that does no checks or conversion. Setters store whatever
 * they get, null included, and getters hand back that same reference. txt links to another object
 * of this type, so instances can nest, while details and data point to DesInfo and StudyInfo
 * objects. There is no constructor logic, so every field starts null until its setter runs.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

/**
 * No method reads one field to set another, so any mix of filled and empty fields is a valid
 * state, and callers must check for null on each read.
 */
public class EaseUser implements Serializable {

	/**
	 * The fields up to the plan section are private and reachable only through accessors. Many
	 * later ones are protected, so subclasses and same-package code can change those directly
	 * without going through setters.
	 */
	private String respon;


	public String getRespon() {
		return respon;
	}

	public void setRespon(String respon) {
		this.respon = respon;
	}

	private String userType;

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	private String time;
	private String dateStr;


	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}


	/** E 计划修改需要的-----------------------------**/

	private String number;//编辑计划总价
	private String content;//编辑计划上面的日期等




	/**
	 * The plan total is kept as text, so any sum or comparison must parse it first, and a blank or
	 * non-numeric value fails at that point, not here.
	 */
	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}


/** E 计划修改需要的-----------------------------**/






/** E 存去正在进行图片视频的采集的视频路径，已达到可进行视频和图片点击在小界面播放---------*/
private  String image;

	/**
	 * Returns the stored path as is; nothing checks that the file exists or that the value is a
	 * path at all.
	 */
	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}


	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Because txt has this same type, callers can build a chain of nested objects; reading down it
	 * ends with null wherever no setter filled the next link.
	 */
	protected EaseUser txt;

	public EaseUser getTxt() {
		return txt;
	}

	public void setTxt(EaseUser txt) {
		this.txt = txt;
	}

	/** 表单 类型 演示日志 则为对应  1-5*/
	protected String form;

	/**
	 * The form type comes back as a string, so matching it against the range 1 to 5 means
	 * comparing text or parsing it first.
	 */
	public String getForm() {
		return form;
	}

	public void setForm(String form) {
		this.form = form;
	}



	/** 保存跟进数据表单的ID*/
	protected String dataId;

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}



	/** 备注 例如  '男'/'女' **/
	protected String sex;

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
	/** 备注 公司名称 **/
	protected String commpany;

	public String getCommpany() {
		return commpany;
	}

	public void setCommpany(String commpany) {
		this.commpany = commpany;
	}
	/** 备注 地址 **/
	protected String address;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/** 备注 职位 **/
	protected String job;

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	/** 备注 级别 **/
	private String level;

	/**
	 * level is private, unlike the protected fields around it, so subclasses must use these
	 * accessors for it.
	 */
	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	/** 备注  城市-地址* */
	protected String maincity;

	public String getMaincity() {
		return maincity;
	}

	public void setMaincity(String maincity) {
		this.maincity = maincity;
	}
	/** 备注  客户主力产品**/
	protected String mainProduct;

	public String getMainProduct() {
		return mainProduct;
	}

	public void setMainProduct(String mainProduct) {
		this.mainProduct = mainProduct;
	}
	/** 备注  登录标记id,区分哟用户的唯一性*/
	private String userId;

	/**
	 * equals and hashCode are not overridden, so two objects with the same userId still count as
	 * different in sets and maps.
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/** 备注  当前时间,分为早中晚*/

	private String nowTime;

	public String getNowTime() {
		return nowTime;
	}

	public void setNowTime(String nowTime) {
		this.nowTime = nowTime;
	}
	/** 备注  接通件数*/
	private String pieceNum;

	public String getPieceNum() {
		return pieceNum;
	}

	public void setPieceNum(String pieceNum) {
		this.pieceNum = pieceNum;
	}
	/** 备注  完成呼叫通*/
	private String callComple;

	public String getCallComple() {
		return callComple;
	}

	public void setCallComple(String callComple) {
		this.callComple = callComple;
	}
	/** 备注  周转周期算法等于  周转周期除以援助人数*/
	private String turnoverRatio;

	/**
	 * The ratio is stored ready-made and nothing divides here. Code that derives it, for example a
	 * cycle of 12 over 4 people giving 3, must handle a zero head count itself.
	 */
	public String getTurnoverRatio() {
		return turnoverRatio;
	}

	public void setTurnoverRatio(String turnoverRatio) {
		this.turnoverRatio = turnoverRatio;
	}

	/** 备注  本月工作日
	 */
	private String workDays;

	public String getWorkDays() {
		return workDays;
	}

	public void setWorkDays(String workDays) {
		this.workDays = workDays;
	}
	/** 备注  平均每通电话时长
	 */
	private String eachTeleTime;

	/**
	 * The average call time is stored already averaged, and no unit is fixed here, so the writer
	 * and the reader must agree on one.
	 */
	public String getEachTeleTime() {
		return eachTeleTime;
	}

	public void setEachTeleTime(String eachTeleTime) {
		this.eachTeleTime = eachTeleTime;
	}
	/** 备注  周转件数
	 */
	private String turnoverPiece;

	public String getTurnoverPiece() {
		return turnoverPiece;
	}

	public void setTurnoverPiece(String turnoverPiece) {
		this.turnoverPiece = turnoverPiece;
	}

	/** E  姓名* */
	private String name;
	/** E  月累计客户数* */
	private String monthClient;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMonthClient() {
		return monthClient;
	}

	public void setMonthClient(String monthClient) {
		this.monthClient = monthClient;
	}

	/** E  头像* */
	private String headpic;

	public String getHeadpic() {
		return headpic;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}

	/** E  目标营收* */
	private String targetRevenues;

	public String getTargetRevenues() {
		return targetRevenues;
	}

	public void setTargetRevenues(String targetRevenues) {
		this.targetRevenues = targetRevenues;
	}

	/** E  项目目标* */
	private String performanceObjectives;

	public String getPerformanceObjectives() {
		return performanceObjectives;
	}

	public void setPerformanceObjectives(String performanceObjectives) {
		this.performanceObjectives = performanceObjectives;
	}

	/** E  日累计客户数* */
	private String dayClient;

	public String getDayClient() {
		return dayClient;
	}

	public void setDayClient(String dayClient) {
		this.dayClient = dayClient;
	}



	/** 今日有效通话 */
	private String dayTeleNum;

	/**
	 * 今日有效通话
	 * @return
	 */
	public String getDayTeleNum() {
		return dayTeleNum;
	}

	/**
	 * 今日有效通话
	 */
	public void setDayTeleNum(String dayTeleNum) {
		this.dayTeleNum = dayTeleNum;
	}




	/** 平均通话时长 */
	private String dayTeleTime;

	/**
	 * 平均通话时长
	 * @return
	 */
	public String getDayTeleTime() {
		return dayTeleTime;
	}

	/**
	 * 平均通话时长
	 */
	public void setDayTeleTime(String dayTeleTime) {
		this.dayTeleTime = dayTeleTime;
	}

	/** 处理通话的总次数 */
	private String title;

	/**
	 * 处理通话的总次数
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 处理通话的总次数
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**  部门/职位  */
	private String accountType;

	/**
	 * 部门/职位
	 */
	public String getAccountType() {
		return accountType;
	}

	/**
	 * 部门/职位
	 */
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	/** 详情 **/
	protected DesInfo details;

	/**
	 * Returns the held DesInfo reference itself, so changes made through the returned object show
	 * up in this one as well.
	 */
	public DesInfo getDetails() {
		return details;
	}

	public void setDetails(DesInfo details) {
		this.details = details;
	}
	/** 学习数据 **/
	protected StudyInfo data;

	/**
	 * Same sharing as details: the StudyInfo returned is the stored object, not a copy.
	 */
	public StudyInfo getData() {
		return data;
	}

	public void setData(StudyInfo data) {
		this.data = data;
	}




	/** E 存主界面的数据------------------------------------------- **/
	protected String maindata;

	public String getMaindata() {
		return maindata;
	}

	public void setMaindata(String maindata) {
		this.maindata = maindata;
	}


	/** 星座 **/
	protected String constellation;

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}
	/** 血型 **/
	protected String blood_type;

	/**
	 * Accessor names keep the underscore in blood_type, as with sales_merit and introduce_my
	 * below, so callers use these exact names.
	 */
	public String getBlood_type() {
		return blood_type;
	}

	public void setBlood_type(String blood_type) {
		this.blood_type = blood_type;
	}
	/** 备注  行业名称**/
	protected String tradeName;

	public String getTradeName() {
		return tradeName;
	}

	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}

	/** 备注  销售简历**/
	protected String sales_merit;

	public String getSales_merit() {
		return sales_merit;
	}

	public void setSales_merit(String sales_merit) {
		this.sales_merit = sales_merit;
	}

	/** 备注  介绍**/
	protected String introduce_my;

	public String getIntroduce_my() {
		return introduce_my;
	}
	public void setIntroduce_my(String introduce_my) {
		this.introduce_my = introduce_my;
	}
	/** 口才展示**/
	protected String mouthMent;

	public String getMouthMent() {
		return mouthMent;
	}

	public void setMouthMent(String mouthMent) {
		this.mouthMent = mouthMent;
	}

	/** 口才认知评论**/
	protected String mouthAccept;

	public String getMouthAccept() {
		return mouthAccept;
	}

	public void setMouthAccept(String mouthAccept) {
		this.mouthAccept = mouthAccept;
	}

	/** 客户名称 **/
	protected String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/** 客户电话 **/
	protected String phone;

	/**
	 * The phone number is held as text, so leading zeros or a leading plus sign are kept as given.
	 */
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/** 头像地址 **/
	protected String avatar;

	/** 首字母 **/
	protected String initialLetter;
}
