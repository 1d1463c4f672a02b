/*
 * Maps numeric error codes to readable messages for the SDK. Entries are held in three static
 * lists, one per error source (client interface calls, the platform or server side, and the
 * Android layer). All three are filled once by the static initializer when the class is first
 * loaded. Callers pass a code together with one of the three type constants to getErrorMsg, which
 * scans only the matching list and hands back the shared ErrorMsg entry or null. The public int
 * constants name the Android-layer codes, so the code that raises them and the table entries that
 * describe them use the same values.
 */
package com.lanvatia.cube.util.constant;

import java.util.ArrayList;
import java.util.List;

public class ErrorCode {

    /**
     * Each list is appended to only inside the static block below and afterwards only read by
     * getErrorMsg. Java class initialization finishes that block before any other thread can use
     * the class, so readers see the complete tables. Insertion order matters because lookups
     * return the earliest entry whose id matches.
     */
    private static List<ErrorMsg> errorMsgInterface = new ArrayList<>();
    private static List<ErrorMsg> errorMsgPlatform = new ArrayList<>();
    private static List<ErrorMsg> errorMsgAndroid = new ArrayList<>();

    /**
     * These values are the errorType argument of getErrorMsg and choose which list is searched. A
     * code is found only under its own type: getErrorMsg(60001, ERROR_PLATFORM) returns null even
     * though 60001 is in the interface list.
     */
    public static final int ERROR_INTERFACE = 0;                // 接口错误
    public static final int ERROR_PLATFORM = 1;                 // 平台错误
    public static final int ERROR_ANDROID = 2;                  // Android错误（本SDK专有错误）

    /******Android Error Code*/

    // basic error code.
    public static final int BLOCKINGQUEUE_CONTAINS_RUNNING_ASSIGNMENT = 900000;    // session queue no space.


    // interface core create.
    public static final int CSC_INITCORE_ARG_CONTEXT_NULL = 912010;                // CSC:lanvatia single core.
    public static final int CSC_INITCORE_ARG_COREPARAM_NULL = 912011;
    public static final int CSC_INITCORE_ARG_ONCREATEL_NULL = 912012;

    // interface core launch.
    public static final int CSC_STARTRECORD_ARG_CONTEXT_NULL = 922010;
    /**
     * The startRecord checks share the 9220xx block. The last two digits number the individual
     * check: 10 context, 11 engine, 12 launch parameter, 13 listener, 14 invalid engine.
     */
    public static final int CSC_STARTRECORD_ARG_ENGINE_NULL = 922011;
    public static final int CSC_STARTRECORD_ARG_COREPARAM_NULL = 922012;
    public static final int CSC_STARTRECORD_ARG_ONLAUNCHL_NULL = 922013;
    public static final int CSC_STARTRECORD_MED_ENGINEPOINT_NULL = 922014;
    public static final int RDC_AUDIORECORD_STATE_UNINITIALIZED = 923010;          // RDC:recorder data collector.
    /**
     * Both recorder codes point the user to the record permission. 923010 is used when AudioRecord
     * reports it is uninitialized, and 923011 when it reports it is stopped.
     */
    public static final int RDC_AUDIORECORD_RECORDSTATE_STOPPED = 923011;
    public static final int FRC_AUDIO_SOURCE_NOT_EXIST = 924010;                   // FRC:file read collector.
    public static final int FRC_AUDIO_SOURCE_IO_ERROR = 924011;

    // interface core replay.
    public static final int CSC_STARTREPLAY_ARG_CONTEXT_NULL = 940010;
    /**
     * Replay codes use the 9400xx block. 940014 carries a different prefix but belongs to the same
     * replay group by its number.
     */
    public static final int CSC_STARTREPLAY_ARG_FILE_NULL = 940011;
    public static final int CSC_STARTREPLAY_ARG_ONREPLAYL_NULL = 940012;
    public static final int CSC_STARTREPLAY_MED_AUDIONOTEXIST_ERROR = 940013;
    public static final int CEC_STARTREPLAY_MED_SETMEIDASOURCE_ERROR = 940014;     //CEC: core error collector.

    // init core argument tip.
    public static final int CCPC_GETCORECREATEPARAMS_RST_CLOUDS_NULL = 960010;
    /**
     * Cloud and native variants differ in the third digit (960 against 961). Core-create and
     * core-launch parameters differ in the last digit (10 against 11). So 960011 reads as the
     * cloud launch case, and 961010 as the native create case.
     */
    public static final int CCPC_GETCORECREATEPARAMS_RST_NATIVE_NULL = 961010;

    public static final int CLPC_GETCORELAUNCHPARAMS_RST_CLOUDS_NULL = 960011;
    public static final int CLPC_GETCORELAUNCHPARAMS_RST_NATIVE_NULL = 961011;


    /**
     * The startSynthe checks use the 9320xx block, parallel to the startRecord block 9220xx. The
     * same last two digits mark the same kind of missing argument, so 932013 is the listener case
     * just as 922013 is.
     */
    public static final int CSC_STARTSYNTH_ARG_CONTEXT_NULL = 932010;
    public static final int CSC_STARTSYNTH_ARG_ENGINE_NULL = 932011;
    public static final int CSC_STARTSYNTH_ARG_COREPARAM_NULL = 932012;
    public static final int CSC_STARTSYNTH_ARG_ONSYNTHL_NULL = 932013;
    public static final int CSC_STARTSYNTH_MED_ENGINEPOINT_NULL = 932014;

    static{

        // 0 错误：客户接口调用错误
        errorMsgInterface.add(new ErrorMsg(60001, "param参数错误", "开始评测请求时传入的param参数非json格式","应检查代码修改"));
        // Each entry carries the code, a short description, a reason (an empty string when none is
        // given) and a suggested action. The 600xx entries cover bad call parameters and call
        // order, and the 610xx entries below cover engine initialization and recording.
        errorMsgInterface.add(new ErrorMsg(60002, "param参数错误", "使用本地服务，开始评测请求时传入的param中无request参数","应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(60003, "param参数错误", "使用云服务，无audioType(音频格式)参数","应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(60004, "param参数错误", "使用云服务，采样率(sampleRate)设置错误","应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(60005, "param参数错误", "使用云服务，声道数(channel)设置错误","应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(60006, "param参数错误", "使用云服务，采样字节数(sampleBytes)设置错误","应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(60007, "param参数错误", "使用本地服务，设置的coreType不存在","应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(60008, "param参数错误", "使用本地服务，内核参数无效(start失败)","应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(60009, "param参数错误", "使用本地服务，保存音频参数设置错误(windows平台)","应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(60010, "网络异常", "使用云服务，设备未连接网络","提示用户连接网络"));
        errorMsgInterface.add(new ErrorMsg(60011, "Interface calls in the wrong order", "SDK接口调用序错误","应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(60012, "no native configure", "使用本地服务，但代码中没有指定本地调用的相关参数","应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(60013, "no cloud configure", "使用云服务，但代码中没有指定云服务的相关参数","应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(60014, "server timeout", "使用云服务，服务响应超时(即在stop后指定时间内无结果返回)","语音云评分失败"));
        errorMsgInterface.add(new ErrorMsg(60015, "auth failed", "授权认证失败","应与语音服务提供商确认授权是否过期或超限"));


        // 1 错误：初始化引擎错误类型
        errorMsgInterface.add(new ErrorMsg(61000, "引擎初始化成功", "", "不需要处理"));
        // 61000 above is a success status kept in the same table, so looking it up returns an
        // entry exactly as an error code does.
        errorMsgInterface.add(new ErrorMsg(61001, "引擎尚未初始化", "", "应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(61002, "引擎正在初始化，不可调用", "", "应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(61003, "引擎初始化失败", "", "应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(61004, "引擎已初始化，不需要重新初始化", "", "应检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(61005, "初始化时缺少必要参数", "在json字符串中查看详情", "应根据json字符串的具体错误，检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(61006, "当前机型不支持或用户禁用了录音权限", "", "提示用户"));
        errorMsgInterface.add(new ErrorMsg(61007, "外部存储不可用", "", "提示用户"));
        errorMsgInterface.add(new ErrorMsg(61008, "离线资源复制或解压失败", "一般为没有足够的存储空间", "提示用户"));
        errorMsgInterface.add(new ErrorMsg(61009, "发送获取序列号的请求失败", "一般为网络不给力", "提示用户连接网络"));
        errorMsgInterface.add(new ErrorMsg(61010, "获取序列号失败", "在json字符串中查看详情", "应与语音服务提供商确认授权是否过期或超限"));
        errorMsgInterface.add(new ErrorMsg(61011, "录音时缺少必要参数", "在json字符串中查看详情", "应根据json字符串的具体错误，检查代码修改"));
        errorMsgInterface.add(new ErrorMsg(61012, "录音失败", "", "不需要处理（一般会先有其它详细错误）"));
        errorMsgInterface.add(new ErrorMsg(61013, "传入的录音自定义存放目录非法或不可用", "", "请确认传入的路径正确，相关读写权限也正确"));


        // 平台错误
        errorMsgPlatform.add(new ErrorMsg(5501, "内核跳转内部的参数不符合规则", "内核内部原因", "语音云评分失败"));
        // Platform codes are listed out of numeric order (5501 ahead of the 4xxxx codes). The
        // linear scan in getErrorMsg needs no sorting, so new rows can be appended anywhere.
        errorMsgPlatform.add(new ErrorMsg(40001, "未指定请求参数", "初始化引擎或发起评测请求时未添加必要的参数信息","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(40002, "未在参数中添加request参数项", "没有将内核需要的必要参数request项传给服务端","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(40092, "传输的音频时长超限", "服务端对每次请求的录音时长有限制","应用层应对录音时长进行一定限制，建议：单词：5s； 句子：40s； 考辅题型：120s"));
        errorMsgPlatform.add(new ErrorMsg(40400, "请求的内核资源不存在", "服务端未配置相应的内核资源","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(40400, "请求的内核资源不存在", "服务端未配置相应的内核资源","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41001, "参数非JSON格式", "sdk和服务端的加密不兼容，或者sdk确实未发送json","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41002, "控制消息的格式出错没有cmd项", "没有必需的cmd项","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41003, "控制消息的格式出错没有param项", "没有必需的param项","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41007, "未传输音频格式", "没有将音频格式告知服务端","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41008, "音频格式不支持", "传输的音频格式不支持","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41009, "音频信息不合法", "音频信息中的sampleRate不存在","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41010, "音频信息不合法", "音频信息中的channel不存在或不支持（只支持1）","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41011, "音频信息不合法", "音频信息中的sampleBytes不存在或不支持（只支持1和2）","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41012, "未传输音频信息", "参数中没有audio信息","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41014, "request中的信息不合法", "request中的信息不合法","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41015, "参数中有遗漏或不合法", "参数中有遗漏或不合法","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41016, "参数中有遗漏或不合法", "参数中有遗漏或不合法","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41017, "参数中有遗漏或不合法", "参数中有遗漏或不合法","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41018, "参数中有遗漏或不合法", "参数中有遗漏或不合法","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41019, "参数中有遗漏或不合法", "参数中有遗漏或不合法","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41020, "参数中有遗漏或不合法", "参数中有遗漏或不合法","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41021, "参数中有遗漏或不合法", "参数中有遗漏或不合法","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41022, "参数中有遗漏或不合法", "参数中有遗漏或不合法","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41023, "参数中有遗漏或不合法", "参数中有遗漏或不合法","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41024, "参数中有遗漏或不合法", "参数中有遗漏或不合法","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41025, "参数中有遗漏或不合法", "参数中有遗漏或不合法","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(41030, "auth验证未通过", "auth验证未通过，看相关授权是否合法或过期","应与语音服务提供商确认授权是否过期或超限"));
        errorMsgPlatform.add(new ErrorMsg(41031, "auth验证异常", "auth服务器返回出错","应与语音服务提供商确认授权是否过期或超限"));
        errorMsgPlatform.add(new ErrorMsg(41032, "auth验证异常", "sdk未按照流程发送auth信息","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(51000, "初始化内核出错", "传文本参数给内核时，内核返回出错","应检查代码修改"));
        errorMsgPlatform.add(new ErrorMsg(51001, "feed音频给内核时出错", "将音频传输给内核时，返回出错","应提示用户录音失败，重新录音"));
        errorMsgPlatform.add(new ErrorMsg(51002, "生成内核结果时出错", "在最后内核生成结果时出错","语音云评分失败"));
        errorMsgPlatform.add(new ErrorMsg(52000, "集群进程资源短缺", "由于请求过多导致集群进程数超限制","语音云评分失败"));
        errorMsgPlatform.add(new ErrorMsg(53000, "内核进程崩溃", "由于内核代码问题或sdk传参问题导致内核进程崩溃","语音云评分失败"));
        errorMsgPlatform.add(new ErrorMsg(55200, "内核跳转出错", "由于服务端的配置异常导致内核跳转异常","语音云评分失败"));
        errorMsgPlatform.add(new ErrorMsg(55201, "内核跳转出错", "未知原因引起的内核跳转流水线混乱","语音云评分失败"));
        errorMsgPlatform.add(new ErrorMsg(55202, "内核跳转出错", "可能客户端直接请求虚拟内核，或者配置中将虚拟内核加入了中间跳转步骤中","语音云评分失败"));
        errorMsgPlatform.add(new ErrorMsg(70001, "SDK版本需要升级", "该版本SDK被禁止使用或者有限支持","应与语音服务提供商确认是否使用正确版本的SDK"));

        // Android rows are keyed by the constants declared above, so changing a constant's value
        // moves its table row with it. An Android code that is raised without a matching add here
        // makes getErrorMsg return null.
        errorMsgAndroid.add(new ErrorMsg(BLOCKINGQUEUE_CONTAINS_RUNNING_ASSIGNMENT, "sesson queue no space.", "", "offer session later."));
        errorMsgAndroid.add(new ErrorMsg(CSC_INITCORE_ARG_CONTEXT_NULL, "context null.", "", "check before invoke initCore."));
        errorMsgAndroid.add(new ErrorMsg(CSC_INITCORE_ARG_COREPARAM_NULL, "coreCreateParam null.", "", "check before invoke initCore."));
        errorMsgAndroid.add(new ErrorMsg(CSC_INITCORE_ARG_ONCREATEL_NULL, "onCoreCreateListener null.", "", "check before invoke initCore."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTRECORD_ARG_CONTEXT_NULL, "context null.", "", "check before invoke startRecord."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTRECORD_ARG_ENGINE_NULL, "engine null.", "", "check before invoke startRecord."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTRECORD_ARG_COREPARAM_NULL, "coreLaunchParam null.", "", "check before invoke startRecord."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTRECORD_ARG_ONLAUNCHL_NULL, "onLaunchProcessListener null.", "", "check before invoke startRecord."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTRECORD_MED_ENGINEPOINT_NULL, "engine invalid.", "", "check engine."));
        errorMsgAndroid.add(new ErrorMsg(RDC_AUDIORECORD_STATE_UNINITIALIZED, "Android AudioRecord State UnInitialized.", "", "audio recorder permission denied! please open it."));
        errorMsgAndroid.add(new ErrorMsg(RDC_AUDIORECORD_RECORDSTATE_STOPPED, "Android AudioRecord State Stopped.", "", "audio recorder permission denied! please open it."));
        errorMsgAndroid.add(new ErrorMsg(FRC_AUDIO_SOURCE_NOT_EXIST, "audio source not exist.", "", "check audio source file path."));
        errorMsgAndroid.add(new ErrorMsg(FRC_AUDIO_SOURCE_IO_ERROR, "audio source io error.", "", "read audio source file error."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTSYNTH_ARG_CONTEXT_NULL, "context null.", "", "check before invoke startSynthe."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTSYNTH_ARG_ENGINE_NULL, "engine null.", "", "check before invoke startSynthe."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTSYNTH_ARG_COREPARAM_NULL, "coreLaunchParam null.", "", "check before invoke startSynthe."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTSYNTH_ARG_ONSYNTHL_NULL, "onSyntheProcessListener", "", "check before invoke startSynthe."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTSYNTH_MED_ENGINEPOINT_NULL, "engine invalid.", "", "check engine."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTREPLAY_ARG_CONTEXT_NULL, "context null.", "", "check before invoke startReplay."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTREPLAY_ARG_FILE_NULL, "file null.", "", "check before invoke startReplay."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTREPLAY_ARG_ONREPLAYL_NULL, "onReplayListener null.", "", "check before invoke startReplay."));
        errorMsgAndroid.add(new ErrorMsg(CSC_STARTREPLAY_MED_AUDIONOTEXIST_ERROR, "audio file not exist.", "", "check your audio file."));
        errorMsgAndroid.add(new ErrorMsg(CEC_STARTREPLAY_MED_SETMEIDASOURCE_ERROR, "MediaPlayer's audio source error.", "", "check audio source."));

        errorMsgAndroid.add(new ErrorMsg(940000, "", "", ""));
        /**
         * 960010 云INIT
         */
        errorMsgAndroid.add(new ErrorMsg(CCPC_GETCORECREATEPARAMS_RST_CLOUDS_NULL, "cfgText null.", "", "Check CoreCreatePram field for clouds."));

        /**
         * 961010 native INIT
         */
        errorMsgAndroid.add(new ErrorMsg(CCPC_GETCORECREATEPARAMS_RST_NATIVE_NULL, "cfgText null.", "", "Check CoreCreatePram field for native."));


        /**
         * 960011 云launch
         */
        errorMsgAndroid.add(new ErrorMsg(CLPC_GETCORELAUNCHPARAMS_RST_CLOUDS_NULL, "cfgText null.", "", "check CoreLaunchParam field for clouds."));

        /**
         * 961011 native launch
         */
        errorMsgAndroid.add(new ErrorMsg(CLPC_GETCORELAUNCHPARAMS_RST_NATIVE_NULL, "cfgText null.", "", "check CoreLaunchParam field for native."));

    }

    /**
     * Returns the first entry in the list chosen by errorType whose id equals errorId. It returns
     * null when the type is unknown or the id is absent from that list. The scan is linear over a
     * few dozen rows and allocates nothing. Callers must check for null before using the result,
     * because codes from other sources are not in these tables.
     */
    public static ErrorMsg getErrorMsg(int errorId, int errorType) {
        switch (errorType) {
            case ERROR_INTERFACE:
                for (ErrorMsg err : errorMsgInterface) {
                    if (errorId == err.getErrorId()) {
                        // This is the shared instance held in the list, not a copy. Setters called
                        // on it change what every later lookup of this code returns.
                        return err;
                    }
                }
                // Reached only when no entry matched; control then falls through to the null
                // return at the end.
                break;
            case ERROR_PLATFORM:
                for (ErrorMsg err : errorMsgPlatform) {
                    if (errorId == err.getErrorId()) {
                        return err;
                    }
                }
                break;
            case ERROR_ANDROID:
                for (ErrorMsg err : errorMsgAndroid) {
                    if (errorId == err.getErrorId()) {
                        return err;
                    }
                }
                break;
            // Any errorType other than 0, 1 or 2 searches no list.
            default:
                break;
        }
        // Reached on every miss, for example getErrorMsg(12345, ERROR_ANDROID), since no Android
        // row has that id.
        return null;
    }

    /**
     * Plain value holder for one table row. Fields are set only through the setters, which the
     * constructor calls in turn. No check is made, so empty strings and repeated ids are stored as
     * given.
     */
    public static class ErrorMsg {
        private int errorId;
        private String description;
        /**
         * May be an empty string for rows with no stated cause. toString leaves this field out.
         */
        private String reason;
        private String suggest;

        /**
         * The constructor routes every field through its setter. Any logic later added to a setter
         * therefore also applies to the rows built in the static block.
         */
        public ErrorMsg(int errorId, String description, String reason, String suggest) {
            super();
            this.setErrorId(errorId);
            this.setDescription(description);
            this.setReason(reason);
            this.setSuggest(suggest);
        }

        public int getErrorId() {
            return errorId;
        }

        /**
         * Changing the id of an entry already in a list changes which code finds it, because
         * getErrorMsg compares against this field on every call.
         */
        public void setErrorId(int errorId) {
            this.errorId = errorId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        @Override
        public String toString() {
            // For row 61001 this builds "errorId:61001 description:引擎尚未初始化 suggest:应检查代码修改".
            // Reason is not included, so text shown through toString lacks the cause even when a
            // row has one. A null description or suggest would print as "null" through string
            // concatenation.
            String idStr = "errorId:" + errorId;
            String descStr = " description:" + description;
            String suggStr = " suggest:" + suggest;
            return idStr + descStr + suggStr;
        }

    }
}
