/*
 * Collects the client's server addresses and a set of process-wide mutable values in one static
 * holder. Two hosts are read from JVM system properties once, when the class initializes, and each
 * falls back to the default given beside it. Each host is joined to a scheme to form a base URL,
 * and all but one of the URL fields are built by appending a fixed path to a base URL. All URLs
 * are therefore fixed strings once the class has loaded, and a few paths end in a slash so that a
 * value appended to them becomes the last path segment. The remaining public static fields hold
 * session, device, paging, study-plan and share values that any caller may read or overwrite.
 */
package com.eltelix.client.net;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers use the class without creating instances; an instance, if
 * made, carries no state of its own.
 */
public class HttpUrl {
    /**
     * Date pattern strings: the full form has year, month and day separated by slashes, and the
     * short form drops the year. They are plain mutable fields, so reassigning one changes the
     * pattern for every later reader in the process.
     */
    public static String dateFormatFull = "yyyy/MM/dd";
    public static String dateFormatShort = "MM/dd";
    /**
     * Read from the named system property when the class initializes, with the second argument
     * used if the property is unset. The value is captured once, so setting the property after
     * this class has loaded has no effect on any URL built here.
     */
    public static String webHost = System.getProperty("eltelix.webHost", "web-host.example");
    /**
     * Same lookup as webHost but for a separate property. In this class, httpsBaseUrl is the only
     * field built from this host.
     */
    public static String apiHost = System.getProperty("eltelix.apiHost", "api-host.example");
    public static String httpBaseUrl = "http://" + webHost;

    /**
     * HTTPS base built from apiHost. Only the two guide page URLs use it, while every /api
     * endpoint and the default avatar are built on httpBaseUrl instead.
     */
    public static String httpsBaseUrl = "https://" + apiHost;


    /**
     * Session and client identity values shared across the whole process. They start as empty
     * strings rather than null, so callers can concatenate or compare them before anything assigns
     * them, without a null check.
     */
    public static String sessionToken = "";
    public static String sessionId = "";
    public static String deviceId = "";
    public static String channelName = "";
    public static String appVersionName = "";
    /**
     * These numeric fields have no initializer, so they start at zero. For example, maxRetries and
     * retryCount are both 0 until some caller assigns them.
     */
    public static long lastSyncTime;
    public static int retryCount;
    public static int maxRetries;
    /**
     * Starts at 0 like the other uninitialized int fields; any meaning of its values lies with the
     * code that sets it.
     */
    public static int loadState;
    /**
     * Location strings start empty rather than null, the same convention as the session fields
     * above.
     */
    public static String cityName = "";
    public static String provinceName = "";
    public static String countryCode = "";
    /**
     * Two paging counters declared together; both start at 0.
     */
    public static int pageIndex, maxPageCount;
    /**
     * The exam date is held as three separate int parts rather than as one date value; all three
     * start at 0 until assigned.
     */
    public static int examYearIndex, examMonthIndex, examDayIndex;
    /**
     * Study-plan values; all three start at 0 until assigned.
     */
    public static int targetBandIndex, studyDaysCount, studyHoursCount;
    /**
     * Defaults to false because it has no initializer.
     */
    public static boolean isPushEnabled;
    /**
     * Share-related values, declared together and all starting at 0.
     */
    public static int shareFrom, sharePopState, sharePopType;

    /**
     * A complete external address stored as a literal. Unlike every other URL field here, it
     * ignores both configured hosts, and its query string is used exactly as written.
     */
    public static String tmallItemUrl = "https://detail.tmall.com/item.htm?spm=a220z.1000880.0.0.FhsKn9&id=571164773308&sku_properties=174664868:59730";
    /**
     * The guide pages are the only URLs built on httpsBaseUrl. They are not final, so a caller can
     * point either one elsewhere at runtime.
     */
    public static String clockGuideUrl = httpsBaseUrl + "/appPage/ClockGuide.html";
    public static String voiceGuideUrl = httpsBaseUrl + "/appPage/VoiceGuide.html";
    /**
     * Process-wide caches held as nested ArrayLists: the tree has three levels of lists and the
     * flat list has two, both ending in strings. The fields themselves can be reassigned as well
     * as their lists changed in place, so code holding an earlier reference keeps the old list
     * after a reassignment.
     */
    public static List<List<List<String>>> cachedCategoryTree = new ArrayList<>();
    public static List<List<String>> cachedCategoryList = new ArrayList<>();

    /**
     * 问题列表
     */
    public static final String questionsTypeListUrl = httpBaseUrl + "/api/questionsType/list";

    /**
     * 版本检测
     */
    public static final String appVersionCheckUrl = httpBaseUrl + "/api/appVersion/check";


    /**
     * 轮播图
     */
    public static final String carouselFigureListUrl = httpBaseUrl + "/api/carouselFigure/list";
    /**
     * 考試日期
     */
    public static final String examListUrl = httpBaseUrl + "/api/exam/list";
    /**
     * 出分题目列表
     */
    public static final String commonExecUrl = httpBaseUrl + "/exec/common";


    /**
     * 查询问题列表
     */
    public static final String questionsUrl = httpBaseUrl + "/api/questions";
    /**
     * 获取类别
     */
    public static final String categoriesGetUrl = httpBaseUrl + "/api/categories/get";
    /**
     * 资讯列表
     */
    public static final String postsListUrl = httpBaseUrl + "/api/posts/list";


    /**
     * 课程封面列表
     */
    public static final String courseCoverListUrl = httpBaseUrl + "/api/course/coverlist";
    /**
     * 登录验证(微信登录)
     */
    public static final String loginWxClientUrl = httpBaseUrl + "/api/auth/loginWxClient";
    /**
     * 同步用户信息
     */
    public static final String getUserUrl = httpBaseUrl + "/api/auth/getUser";
    /**
     * 手机验证码登录
     */
    public static final String loginPhoneUrl = httpBaseUrl + "/api/auth/loginPhone";
    /**
     * 验证用户是否存在
     */
    public static final String validationUserPhoneUrl = httpBaseUrl + "/api/auth/validationUserPhone";
    /**
     * 极验验证
     */
    public static final String geetestLoginUrl = httpBaseUrl + "/api/geetest/login";
    /**
     * 收藏的问题列表
     */
    public static final String collectionQuestionsListUrl = httpBaseUrl + "/api/collectionQuestions/list";
    /**
     * 收藏问题
     */
    public static final String collectionQuestionsSaveUrl = httpBaseUrl + "/api/collectionQuestions/save";
    /**
     * 保存评论
     */
    public static final String commentsAddUrl = httpBaseUrl + "/api/comments/add";
    /**
     * 点击喜欢
     */
    public static final String commentsLikeUrl = httpBaseUrl + "/api/comments/like";
    /**
     * 评论列表
     */
    public static final String commentsListUrl = httpBaseUrl + "/api/comments/list";
    /**
     * 我的评论
     */
    public static final String commentsMyCommentsUrl = httpBaseUrl + "/api/comments/myComments";
    /**
     * 考场题库列表
     */
    public static final String examQuestionsListUrl = httpBaseUrl + "/api/examQuestions/list";
    /**
     * 我的喜欢
     */
    public static final String likesMyLikeUrl = httpBaseUrl + "/api/likes/myLike";
    /**
     * 记录文章浏览次数
     */
    public static final String postsAddPageViewUrl = httpBaseUrl + "/api/posts/addpageview";
    /**
     * 收藏(文章/攻略)
     */
    public static final String postsCollectUrl = httpBaseUrl + "/api/posts/collect";
    /**
     * 点击已读
     */
    public static final String postsExaminedUrl = httpBaseUrl + "/api/posts/examed";
    /**
     * 根据UUID获取文章或攻略
     */
    public static final String postsGetUrl = httpBaseUrl + "/api/posts/get";
    /**
     * 点击喜欢
     */
    public static final String postsLikeUrl = httpBaseUrl + "/api/posts/like";
    /**
     * 获取全部文章列表
     */
    public static final String postsListAltUrl = httpBaseUrl + "/api/posts/list";
    /**
     * 点击已读
     */
    public static final String postsReadUrl = httpBaseUrl + "/api/posts/read";

    /**
     * Shares the /api/posts prefix with the read, examined and like endpoints above. If that
     * group's path changes on the server, each of these strings has to be updated separately,
     * since none is derived from another.
     */
    public static final String postsBatchClearReadUrl = httpBaseUrl + "/api/posts/batchClearRead";
    /**
     * 获取收藏
     */
    public static final String userGetCollectUrl = httpBaseUrl + "/api/user/getCollect";
    /**
     * app首页配置
     */
    public static final String appIndexCfgUrl = httpBaseUrl + "/api/appIndex/appCfg";

    /**
     * Holds the same string as userGetPushMessageAltUrl further down. The two are separate fields,
     * each built on its own during initialization, so editing one path leaves the other unchanged.
     */
    public static final String userGetPushMessageUrl = httpBaseUrl + "/api/user/getPushMessage";

    /**
     * 该用户点击了哪些文章
     */
    public static final String userGetReadUrl = httpBaseUrl + "/api/user/getRead";
    /**
     * 我喜欢的列表
     */
    public static final String userMyLikesUrl = httpBaseUrl + "/api/user/myLikes";


    /**
     * 阅读量统计
     */
    public static final String postsReadCountUrl = httpBaseUrl + "/api/posts/readCount";

    /**
     * 获取推送消息
     */
    public static final String userGetPushMessageAltUrl = httpBaseUrl + "/api/user/getPushMessage";
    /**
     * 修改用户基本信息
     */
    public static final String userUpdateImageAndNikeNameUrl = httpBaseUrl + "/api/user/updateImageAndNikeName";
    /**
     * 意见反馈
     */
    public static final String userFeedbackUrl = httpBaseUrl + "/api/user/feedback";

    /**
     * Lives in the /api/message group. Like every field built from httpBaseUrl, its host comes
     * from the eltelix.webHost property or its default.
     */
    public static final String messageSendSmsUrl = httpBaseUrl + "/api/message/sendSms";

    /**
     * Same /api/message prefix as the SMS endpoint just above; the path itself carries no
     * parameters.
     */
    public static final String messageCountryListUrl = httpBaseUrl + "/api/message/countryList";

    /**
     * 用户收藏的文章
     */
    public static final String userGetCollectAltUrl = httpBaseUrl + "/api/user/getCollect";
    /**
     * 科目列表
     */
    public static final String dynamicGetListUrl = httpBaseUrl + "/api/dynamic/getList";

    /**
     * 树形科目列表
     */
    public static final String dynamicHierarchyUrl = httpBaseUrl + "/api/dynamic/hierarchy";

    /**
     * Sits in the /api/dynamic group next to addPost; the two differ only in their final path
     * segment.
     */
    public static final String dynamicAddDynamicUrl = httpBaseUrl + "/api/dynamic/addDynamic";

    /**
     * 添加森友圈帖子
     */
    public static final String dynamicAddPostUrl = httpBaseUrl + "/api/dynamic/addPost";

    /**
     * 发帖指定用户昵称获取
     */
    public static final String dynamicGetPostUrl = httpBaseUrl + "/api/dynamic/getPost";

    /**
     * 获取一条评论
     */
    public static final String dynamicGetCommentsByIdUrl = httpBaseUrl + "/api/dynamic/getCommentsById";

    /**
     * 对回复点赞
     */
    public static final String dynamicAddDynamicLikeUrl = httpBaseUrl + "/api/dynamic/addDynamicLike";
    /**
     * 添加回复
     */
    public static final String dynamicAddCommentsUrl = httpBaseUrl + "/api/dynamic/addComments";

    /**
     * 对内容点赞
     */
    public static final String dynamicLikeUrl = httpBaseUrl + "/api/dynamic/like";
    /**
     * /api/dynamic/getDynamic
     * 获取指定科目学习贴子/api/dynamic/getDynamic
     */
    public static final String dynamicGetDynamicUrl = httpBaseUrl + "/api/dynamic/getDynamic";
    /**
     * 删除评论
     */
    public static final String dynamicDelDynamicUrl = httpBaseUrl + "/api/dynamic/delDynamic";


    /**
     * 口音打卡按照单词拼写单词时添加或更新用户信息
     */
    public static final String voiceAddUrl = httpBaseUrl + "/api/voice/add";


    /**
     * Differs from voiceAddUrl above only by its final segment, addVoice versus add. Both share
     * the /api/voice prefix, so a change to one segment does not affect the other.
     */
    public static final String voiceAddVoiceUrl = httpBaseUrl + "/api/voice/addVoice";

    /**
     * 获取口音打卡中排名前五的颜色
     */
    public static final String voiceGetColorUrl = httpBaseUrl + "/api/voice/getColor";

    /**
     * 获取荣耀英雄
     */
    public static final String voiceGetVoiceUrl = httpBaseUrl + "/api/voice/getVoice";

    /**
     * 根据单词获取该单词的信息
     */
    public static final String voiceGetByWordUrl = httpBaseUrl + "/api/voice/getByWord";

    /**
     * 弹窗后更新状态
     */
    public static final String appPushUpdateStatusUrl = httpBaseUrl + "/api/appPush/updateStatus";

    /**
     * 获取用户需要弹窗的状态
     */
    public static final String appPushGetWindowUrl = httpBaseUrl + "/api/appPush/getWindow";
    /**
     * 根据Type获取数据是否弹窗
     */
    public static final String appPushGetWindowByTypeUrl = httpBaseUrl + "/api/appPush/getWindowByType";

    /**
     * 添加会员信息
     */
    public static final String membersAddUrl = httpBaseUrl + "/api/members/add";

    /**
     * 修改邀请码
     */
    public static final String membersUpdateCodeUrl = httpBaseUrl + "/api/members/updateCode";

    /**
     * 根据用户id获取会员信息
     */
    public static final String membersGetByUserIdUrl = httpBaseUrl + "/api/members/getByUserId";


    /**
     * 日卡初始化
     */
    public static final String clockGetCardUrl = httpBaseUrl + "/api/clock/getCard";

    /**
     * Part of the /api/clock group declared around it. Unlike the slash-terminated endpoints in
     * this class, it ends without a separator.
     */
    public static final String clockDynamicListUrl = httpBaseUrl + "/api/clock/dynamicList";
    /**
     * 点赞
     */
    public static final String clockAddLikeUrl = httpBaseUrl + "/api/clock/addLike";
    /**
     * 保存评论
     */
    public static final String clockSaveCommentUrl = httpBaseUrl + "/api/clock/saveComment";
    /**
     * 评论列表
     */
    public static final String clockCommentListUrl = httpBaseUrl + "/api/clock/commentList";
    /**
     * 添加动态
     */
    public static final String clockAddDynamicUrl = httpBaseUrl + "/api/clock/addDynamic";

    /**
     * 获取7卡数据
     */
    public static final String clockGetByCardUrl = httpBaseUrl + "/api/clock/getByCard";

    /**
     * 获取分享日卡信息
     */
    public static final String clockGetShareCardUrl = httpBaseUrl + "/api/clock/getShareCard";

    /**
     * 根据IeltsCategory 的UUID获取问题列表(P1_1)
     */
    public static final String ieltsCategoryQuestionByIdUrl = httpBaseUrl + "/api/ieltsCategory/QuestionById";

    /**
     * 真题词汇,分页获取双语数据
     */
    public static final String ieltsCategoryTermInfoUrl = httpBaseUrl + "/api/ieltsCategory/termInfo";


    /**
     * 作文例题
     */
    public static final String ieltsCategoryWritingInfoUrl = httpBaseUrl + "/api/ieltsCategory/writingInfo";
    /**
     * 日卡初始化
     */
    public static final String clockAddClockUrl = httpBaseUrl + "/api/clock/addClock";

    /**
     * 每日的真题
     */
    public static final String clockGetUrl = httpBaseUrl + "/api/clock/get";

    /**
     * 获取卡的题目
     */
    public static final String clockGetQuestionsUrl = httpBaseUrl + "/api/clock/getQuestions";
    /**
     * 获取顾问的自定义数据，URL见参数url
     */
    public static final String clockGetCustomQuestionsUrl = httpBaseUrl + "/api/clock/getCustomQuestions";

    /**
     * 修改日卡的题目
     */
    public static final String clockAddQuestionsUrl = httpBaseUrl + "/api/clock/addQuestions";

    /**
     * 获取日卡顾问的分享时间
     */
    public static final String clockGetSharingTimeUrl = httpBaseUrl + "/api/clock/getSharingTime";

    /**
     * 七卡弹窗关闭记录
     */
    public static final String clockOpenCardLoggingUrl = httpBaseUrl + "/api/clock/openCardLogging";

    /**
     * 整理各科目答案分页获取
     */
    public static final String questionsCommentMyAnswersUrl = httpBaseUrl + "/api/questionsComment/myAnswers";

    /**
     * 体验课预约排行榜 /api/experience/addLike
     */
    public static final String experienceAddLikeUrl = httpBaseUrl + "/api/experience/addLike";

    /**
     * 体验课预约时间评论列表
     */
    public static final String experienceCommentListUrl = httpBaseUrl + "/api/experience/ExperienceCommentList";

    /**
     * 预约时间判定
     */
    public static final String experienceAddCommentUrl = httpBaseUrl + "/api/experience/addExperienceComment";

    /**
     * 获取真题分类列表
     */
    public static final String ieltsCategoryListUrl = httpBaseUrl + "/api/ieltsCategory/list";

    /**
     * 根据IeltsCategory 的UUID获取问题列表
     */
    public static final String ieltsCategoryQuestionUrl = httpBaseUrl + "/api/ieltsCategory/Question";

    /**
     * 体验课预约
     */
    public static final String experienceListUrl = httpBaseUrl + "/api/experience/list";

    /**
     * 体验课列表
     */
    public static final String experienceList2Url = httpBaseUrl + "/api/experience/list2";

    /**
     * 通过类型分页获取全部
     */
    public static final String ieltsCategoryListByTypeUrl = httpBaseUrl + "/api/ieltsCategory/listByType";

    /**
     * 真题分类类型
     */
    public static final String ieltsCategoryTypesUrl = httpBaseUrl + "/api/ieltsCategory/types";

    /**
     * 获取小组话题列表
     */
    public static final String experienceTopicListUrl = httpBaseUrl + "/api/experience/topicList";

    /**
     * 获取话题下所有录音信息和点赞、收藏情况
     */
    public static final String experienceAudiosByTopicIdUrl = httpBaseUrl + "/api/experience/getAudiosByTopicId/";

    /**
     * 获取音频详情
     */
    public static final String experienceInfoUrl = httpBaseUrl + "/api/experience/info/";

    /**
     * 用户点赞
     */
    public static final String experienceUserAudioLikeUrl = httpBaseUrl + "/api/experience/userAudioLike/";

    /**
     * 用户录音查询返回句子列表
     */
    public static final String experienceResultSentencesUrl = httpBaseUrl + "/api/experience/resultSentences/";

    /**
     * 收藏/取消收藏
     */
    public static final String experienceCollectionUrl = httpBaseUrl + "/api/experience/collection";

    /**
     * 标记已练习
     */
    public static final String experienceExaminedUrl = httpBaseUrl + "/api/experience/examed";

    /**
     * 用户提交录音
     */
    public static final String experienceUserRecordUrl = httpBaseUrl + "/api/experience/userRecord";

    /**
     * 获取小组话题分页列表
     */
    public static final String experienceTopicListAltUrl = httpBaseUrl + "/api/experience/topicList";

    /**
     * 获取所有小组数据
     */
    public static final String experienceGetExperienceUrl = httpBaseUrl + "/api/experience/getExperience";

    /**
     * card 收藏题点击
     */
    public static final String categoryCollectCollectionUrl = httpBaseUrl + "/api/categoryCollect/collection/";

    /**
     * 绿卡分享
     */
    public static final String experienceShareUrl = httpBaseUrl + "/api/experience/share";

    /**
     * 类别首页
     */
    public static final String homeAddTargetUrl = httpBaseUrl + "/api/home/addTarget";


    /**
     * 类别首页
     */
    public static final String homeGetHomePageUrl = httpBaseUrl + "/api/home/getHomePage";

    /**
     * 学习设计
     */
    public static final String institutionsGetStateUrl = httpBaseUrl + "/api/institutions/getState";

    /**
     * 机构查询
     */
    public static final String institutionsGetOrganizationUrl = httpBaseUrl + "/api/institutions/getOrganization";

    /**
     * 期望列表
     */
    public static final String experienceExpectListUrl = httpBaseUrl + "/api/experience/expectList";

    /**
     * 听力章节取题
     */
    public static final String ieltsCategoryCategoryListenUrl = httpBaseUrl + "/api/ieltsCategory/categoryListen";

    /**
     * 话题类型列表
     */
    public static final String gambitTypeListUrl = httpBaseUrl + "/api/gambitType/list";


    /**
     * 词汇列表
     */
    public static final String frequencyWordsDetailsUrl = httpBaseUrl + "/api/frequencywords/details";

    /**
     * 词汇用户录音
     */
    public static final String frequencyWordsAddUserAudioUrl = httpBaseUrl + "/api/frequencywords/addUserAudio";

    /**
     * 词汇返回词汇用户录音
     */
    public static final String frequencyWordsUserAudioUrl = httpBaseUrl + "/api/frequencywords/userAudio";

    /**
     * 删除录音
     */
    public static final String frequencyWordsDelUserAudioUrl = httpBaseUrl + "/api/frequencywords/delUserAudio";

    /**
     * 获取主页各类型单词
     */
    public static final String listenClassifyUrl = httpBaseUrl + "/api/listencontroller/classify";

    /**
     * 获取类型对应的词汇和已听次数
     */
    public static final String listenGetListUrl = httpBaseUrl + "/api/listencontroller/getList";

    /**
     * 收藏 / 取消收藏单词并点击听多少次
     */
    public static final String listenCollectionUrl = httpBaseUrl + "/api/listencontroller/collection";


    /**
     * 根据类型获取章节
     */
    public static final String listenGetListenListUrl = httpBaseUrl + "/api/listencontroller/getListenList";


    /**
     * 单词听力搜索
     */
    public static final String listenGetByWordUrl = httpBaseUrl + "/api/listencontroller/getByWord";


    /**
     * 加入单词本
     */
    public static final String listenWordsCollectUrl = httpBaseUrl + "/api/listenWords/collect";

    /**
     * 标记 不认识 / 认识
     */
    public static final String listenFlagWordUrl = httpBaseUrl + "/api/listencontroller/flagWord";

    /**
     * 分享
     */
    public static final String listenShareUrl = httpBaseUrl + "/api/listencontroller/share";

    /**
     * 练句式试听
     */
    public static final String experienceGetQuarterListByGambitTypeUrl = httpBaseUrl + "/api/experience/getQuarterListByGambitType";

    /**
     * 口语首页框架
     */
    public static final String experienceFrameInfoUrl = httpBaseUrl + "/api/experienceFrame/info";

    /**
     * 框架下预约时间Tab列表
     */
    public static final String experienceFrameListByExpIdUrl = httpBaseUrl + "/api/experienceFrame/listByExpId";

    /**
     * 话题分页库
     */
    public static final String experienceFrameRecordingListByPageUrl = httpBaseUrl + "/api/experienceFrameRecording/listByPage";

    /**
     * 保存用户录音
     */
    public static final String experienceFrameRecordingSaveUserRecordingUrl = httpBaseUrl + "/api/experienceFrameRecording/saveUserRecording";

    /**
     * 点赞话题
     */
    public static final String experienceFrameRecordingClickLikeUrl = httpBaseUrl + "/api/experienceFrameRecording/clickLike/";

    /**
     * 口语打卡分享
     */
    public static final String experienceFrameShareSaveUrl = httpBaseUrl + "/api/experienceFrameShare/save";

    /**
     * 口语打卡时间状态信息
     */
    public static final String experienceFrameClockUrl = httpBaseUrl + "/api/experience/frameClock/";

    /**
     * 话题分类列表
     */
    public static final String gambitTypeTopListByTypeUrl = httpBaseUrl + "/api/gambitType/topListByType";

    /**
     * 行动卡更新
     */
    public static final String clockHimtLogSaveUrl = httpBaseUrl + "/api/clockHimtLog/save/";

    /**
     * 行动卡日卡用户信息
     */
    public static final String gambitCardGambitsUrl = httpBaseUrl + "/api/gambitCard/gambits";

    /**
     * 用户日卡更新
     */
    public static final String clockDynamicSaveUrl = httpBaseUrl + "/api/clockDynamic/save";

    /**
     * Shares the /api/gambitCard prefix with gambitCardGambitsUrl above; only the final segment,
     * info, tells the two apart.
     */
    public static final String gambitCardInfoUrl = httpBaseUrl + "/api/gambitCard/info";

    /**
     * 行动卡真题分组获取
     */
    public static final String experienceQueryListGroupUrl = httpBaseUrl + "/api/experience/queryListGroup/";

    /**
     * 行动卡用户记录更新
     */
    public static final String clockDynamicSaveRecallUrl = httpBaseUrl + "/api/clockDynamic/saveRecall";

    /**
     * 默认类目
     */
    public static final String ieltsTargetTargetUrl = httpBaseUrl + "/api/IeltsTarget/target";


    /**
     * Equal in value to ieltsTargetTargetUrl just above. Both are built from httpBaseUrl
     * independently, so if the path changes, both must be edited to stay equal.
     */
    public static final String ieltsTargetTargetAltUrl = httpBaseUrl + "/api/IeltsTarget/target";

    /**
     * 系统课程所有年份列表
     */
    public static final String courseListUrl = httpBaseUrl + "/api/course/list";

    /**
     * 根据UUID获取微课
     */
    public static final String onlineCourseGetUrl = httpBaseUrl + "/api/onlineCourse/get";

    /**
     * 获取所有微课 可以根据 ieltstopic 参数筛选出 词汇拓展 思路模板 专题备战
     */
    public static final String onlineCourseGetAllGroupTypeUrl = httpBaseUrl + "/api/onlineCourse/getAllGroupType";

    /**
     * app视频课封面列表
     */
    public static final String courseAppCoverListUrl = httpBaseUrl + "/api/course/appCoverList";

    /**
     * 获取课程内容信息
     */
    public static final String courseContentTypesUrl = httpBaseUrl + "/api/course/contentTypes";


    /**
     * 获取课程直播地址
     */
    public static final String courseLivesUrl = httpBaseUrl + "/api/course/lives";

    /**
     * 申请课程
     */
    public static final String courseApplyUrl = httpBaseUrl + "/api/course/apply";

    /**
     * 根据UUID获取微课
     */
    public static final String onlineCourseGetAltUrl = httpBaseUrl + "/api/onlineCourse/get";
    /**
     * 数据组机构独立后台
     */
    public static final String dataGroupDataGroupsUrl = httpBaseUrl + "/api/dataGroup/dataGroups";

    /**
     * 提交数据反馈
     */
    public static final String dataGroupFeedbackUrl = httpBaseUrl + "/api/dataGroup/feedback";

    /**
     * 查看数据反馈
     */
    public static final String dataGroupFeedbacksUrl = httpBaseUrl + "/api/dataGroup/feedbacks";

    /**
     * 自动获取学生词典ID,APP第一次加载,手机号登录成功，微信登录成功，三个环节必须调用
     */
    public static final String lexiconGetStuUrl = httpBaseUrl + "/api/lexicon/getStu";

    /**
     * 根据手机uuid查询词典ID，手机换绑的时候需要调用
     */
    public static final String lexiconInquireByUidUrl = httpBaseUrl + "/api/lexicon/inquireByUid";

    /**
     * 查询用户是否新增单词，没有单词需要调用
     */
    public static final String lexiconGetLexiconListUrl = httpBaseUrl + "/api/lexicon/getLexiconList";

    /**
     * 再天再来刷新调用接口练习词典
     */
    public static final String lexiconResetUrl = httpBaseUrl + "/api/lexicon/reset";

    /**
     * 点击开始练习和下一个词时调用, 计划外词汇调用
     */
    public static final String lexiconGetByWordUrl = httpBaseUrl + "/api/lexicon/getByWord";

    /**
     * 签到调用
     */
    public static final String lexiconSaveUserSigInUrl = httpBaseUrl + "/api/lexicon/saveUserSigIn";

    /**
     * 获取本词汇表下单词，登录调用
     */
    public static final String lexiconGetLexiconWordsUrl = httpBaseUrl + "/api/lexicon/getLexiconWords";

    /**
     * 绑定手机号
     */
    public static final String bindPhoneUrl = httpBaseUrl + "/api/auth/bindPhone";

    /**
     * 剑雅听力/阅读分组列表（topicType）
     */
    public static final String listenSectionListUrl = httpBaseUrl + "/api/section/list";

    /**
     * 阅读真经列表
     */
    public static final String READ_PRACTICE_LIST = httpBaseUrl + "/api/experience/readList";

    /**
     * 句子跟读记录
     */
    public static final String SENTENCE_RECORD = httpBaseUrl + "/api/listencontroller/sentenceRecord";

    /**
     * 默认头像
     */
    public static final String DEFAULT_AVATAR_URL = httpBaseUrl + "/static/avatar.png";
}
